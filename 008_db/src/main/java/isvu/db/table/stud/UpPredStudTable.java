/*
 * Describes upPredStud: eleven columns, seven forming the primary key, and four foreign keys built
 * in the constructor. Five of the key columns reach upPredStudGlava, and JMBAG with sifVU reach
 * studVU. The non-key columns oznCentarVU and sifRazStudij lead to centarVU and razStudij.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upPredStud: one row per JMBAG, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina and
 * rbrElUstNast, with a foreign key to each of its studVU, upPredStudGlava, centarVU and razStudij
 * rows.
 */
public class UpPredStudTable extends DbTable {

    public UpPredStudTable() {
        setName("upPredStud");

        // The key columns come first, each passing false; the four after rbrElUstNast pass true.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        // sifSmjer, declared last, belongs to no key and no foreign key.
        addDbField(new DbField(Types.CHAR, "centriVUInacinIzvedbe", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", true, 4, "###0", false));

        // The key follows declaration order, from JMBAG to rbrElUstNast.
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");

        ForeignKey fk = new ForeignKey("fkUpPredStudStudVU", "upPredStud", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // The pairs list upPredStudGlava's five key columns in that table's own key order,
        // starting with rbrKompIzvPred.
        fk = new ForeignKey("fkUpPredStudUpPredStudGlava", "upPredStud", "upPredStudGlava", "upPredStudGlava");
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // sifVU joins with oznCentarVU to reach centarVU, the same pair UpisGodineCZUTable uses.
        fk = new ForeignKey("fkUpPredStudCentarVU", "upPredStud", "centarVU", "centarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznCentarVU", "oznCentarVU"));
        addForKey(fk);

        // Only this key uses sifRazStudij.
        fk = new ForeignKey("fkUpPredStudRazStudij", "upPredStud", "razStudij", "razStudij");
        fk.addKeyPair(new KeyPair("sifRazStudij", "sifRazStudij"));
        addForKey(fk);
    }
}
