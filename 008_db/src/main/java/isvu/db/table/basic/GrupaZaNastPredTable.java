/*
 * Declares grupaZaNastPred with an eight-column key: the six key columns of grupaZaNastPredGlava
 * plus oznVrNast and oznGrupa. One four-column foreign key points to optKompIzvPred.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table grupaZaNastPred: one row per sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina,
 * rbrElUstNast, oznVrNast and oznGrupa, with a foreign key to each of its optKompIzvPred rows.
 */
public class GrupaZaNastPredTable extends DbTable {

    public GrupaZaNastPredTable() {
        setName("grupaZaNastPred");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "oznGrupa", false, 10, 0, true));
        // oznGrupaNad, oznVrNastNad and grupaZaNastPredNad are outside the key and are not linked
        // by any constraint declared here.
        addDbField(new DbField(Types.CHAR, "oznGrupaNad", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVrNastNad", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "kapacitetGrupe", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznJezik", true, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "grupaZaNastPredNad", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "brojStudGrupaZaNast", true, 4, "###0", false));

        addPrimKey("sifVU");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");
        addPrimKey("oznVrNast");
        addPrimKey("oznGrupa");

        // The pairs are listed in a different order from the columns (rbrKompIzvPred first).
        // sifVU, akGodina, rbrElUstNast and oznGrupa are key columns that this constraint leaves
        // out.
        ForeignKey fk = new ForeignKey("fkGrupaZaNastPredOptKompIzvPred", "grupaZaNastPred", "optKompIzvPred", "optKompIzvPred");
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
