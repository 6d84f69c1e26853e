/*
 * Extends the zahtjevPonUpPred declaration from isvu.db.table.stud and adds one foreign key. That
 * key pairs sifPred and rbrIzvedba with the same-named columns of izvPred.
 */
package isvu.db.table.basic;

import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zahtjevPonUpPred, with the columns and keys of isvu.db.table.stud.ZahtjevPonUpPredTable,
 * and the object names and foreign keys that this package's wrapper uses.
 */
public class ZahtjevPonUpPredTable extends isvu.db.table.stud.ZahtjevPonUpPredTable {

    public ZahtjevPonUpPredTable() {
        // The superclass constructor runs first, so this key is added after whatever that
        // constructor set up.
        ForeignKey fk;

        fk = new ForeignKey("fkZahtjevPonUpPredIzvPred", "zahtjevPonUpPred", "izvPred", "izvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        addForKey(fk);
    }
}
