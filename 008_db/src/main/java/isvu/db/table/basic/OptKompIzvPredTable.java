/*
 * Declares optKompIzvPred in its constructor. Its key of rbrKompIzvPred, oznVrNast, rbrIzvedba and
 * sifPred is the one OgranPredTable and OgranIstovNastPredTable point at, and satiUkupno and sifVU
 * sit outside it. Its two foreign keys split that key: kompIzvPred takes sifPred, rbrIzvedba and
 * rbrKompIzvPred, and optPred takes sifPred and oznVrNast together with sifVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table optKompIzvPred: one row per rbrKompIzvPred, oznVrNast, rbrIzvedba and sifPred, with a
 * foreign key to each of its optPred and kompIzvPred rows.
 */
public class OptKompIzvPredTable extends DbTable {

    public OptKompIzvPredTable() {
        setName("optKompIzvPred");

        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "satiUkupno", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("rbrKompIzvPred");
        addPrimKey("oznVrNast");
        addPrimKey("rbrIzvedba");
        addPrimKey("sifPred");

        ForeignKey fk = new ForeignKey("fkOptKompIzvPredOptPred", "optKompIzvPred", "optPred", "optPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        // sifVU is outside the primary key, so the optPred row referenced depends on this ordinary
        // column as well as on sifPred and oznVrNast.
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkOptKompIzvPredKompIzvPred", "optKompIzvPred", "kompIzvPred", "kompIzvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);
    }
}
