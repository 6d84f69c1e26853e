/*
 * Declares ogranPred in its constructor, the widest of the ogran tables. Its eight key columns are
 * the five that identify a praviloRasp rule followed by sifPred, rbrIzvedba and rbrKompIzvPred. It
 * carries both links seen separately elsewhere: praviloRasp as in ogranDvorana and optKompIzvPred
 * as in ogranIstovNastPred.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ogranPred: one row per sifVU, akGodina, oznElUstNast, rbrElUstNast, sifPravilo, sifPred, rbrIzvedba and rbrKompIzvPred, with a foreign key to each of its optKompIzvPred, praviloRasp rows.
 */
public class OgranPredTable extends DbTable {

    public OgranPredTable() {
        setName("ogranPred");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifPravilo", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        // oznVrNast is the only non-key column, yet it takes part in the optKompIzvPred link
        // below.
        addDbField(new DbField(Types.CHAR, "oznVrNast", true, 3, 1, true));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNast");
        addPrimKey("sifPravilo");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");

        // These pairs mirror OgranIstovNastPredTable: rbrKompIzvPred, oznVrNast, rbrIzvedba and
        // sifPred, in the key order of optKompIzvPred.
        ForeignKey fk = new ForeignKey("fkOgranPredOptKompIzvPred", "ogranPred", "optKompIzvPred", "optKompIzvPred");
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // Rows for one rule differ only in the last three key columns; e.g. a rule with two
        // rbrKompIzvPred values of one sifPred and rbrIzvedba gives two rows that share the first
        // five values.
        fk = new ForeignKey("fkOgranPredPraviloRasp", "ogranPred", "praviloRasp", "praviloRasp");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("sifPravilo", "sifPravilo"));
        addForKey(fk);
    }
}
