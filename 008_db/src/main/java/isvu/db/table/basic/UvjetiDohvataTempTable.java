package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table uvjetiDohvataTemp: one row per sifUpPred, oznGrupa, sifSmjer, akGodina, oznCentarVU,
 * oznVrNast, rbrElUstNast, rbrIzvedba, rbrKompIzvPred and sifUvjet.
 */
public class UvjetiDohvataTempTable extends DbTable {

    public UvjetiDohvataTempTable() {
        setName("uvjetiDohvataTemp");

        addDbField(new DbField(Types.INTEGER, "sifUpPred", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznGrupa", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifUvjet", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "tipUvjet", true, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGod", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "daNe", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "uvjet", true, 40, 0, false));

        addPrimKey("sifUpPred");
        addPrimKey("oznGrupa");
        addPrimKey("sifSmjer");
        addPrimKey("akGodina");
        addPrimKey("oznCentarVU");
        addPrimKey("oznVrNast");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifUvjet");
    }
}
