/*
 * Defines uvjetiDohvataTemp: fourteen columns keyed by sifUvjet alone. It has no foreign keys, so
 * none of its codes are tied to other tables.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table uvjetiDohvataTemp: one row per condition (sifUvjet), which fills the columns its kind
 * (tipUvjet) needs.
 */
public class UvjetiDohvataTempTable extends DbTable {

    public UvjetiDohvataTempTable() {
        setName("uvjetiDohvataTemp");

        addDbField(new DbField(Types.INTEGER, "sifUpPred", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznGrupa", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVrNast", true, 3, 1, true));
        // rbrElUstNast and tipUvjet are length 1 with pattern "0", so each holds one digit, 0 to
        // 9.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", true, 4, "###0", false));
        // sifUvjet is the only column that passes false as the third argument. Like sifUpGod in
        // upisGodine, it uses the literal type code 542734 instead of a Types constant.
        addDbField(new DbField(542734, "sifUvjet", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "tipUvjet", true, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGod", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "daNe", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "uvjet", true, 40, 0, false));

        addPrimKey("sifUvjet");
    }
}
