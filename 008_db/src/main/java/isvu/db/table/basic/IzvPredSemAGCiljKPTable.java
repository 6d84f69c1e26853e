/*
 * Extends the inherited izvPredSemAGCiljKP definition with one foreign key,
 * fkIzvPredSemAGCiljKPCiljKP. It ties this table's sifCiljKP to the column of the same name in
 * ciljKP.
 */
package isvu.db.table.basic;

import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvPredSemAGCiljKP, with the columns and keys of isvu.db.table.kontpracenje.IzvPredSemAGCiljKPTable,
 * and the object names and foreign keys that this package's wrapper uses.
 */
public class IzvPredSemAGCiljKPTable extends isvu.db.table.kontpracenje.IzvPredSemAGCiljKPTable {

    /**
     * The implicit super() call runs before this body, so the inherited columns and keys exist
     * when the key is added.
     */
    public IzvPredSemAGCiljKPTable() {
        ForeignKey fk;

        fk = new ForeignKey("fkIzvPredSemAGCiljKPCiljKP", "izvPredSemAGCiljKP", "ciljKP", "ciljKP");
        fk.addKeyPair(new KeyPair("sifCiljKP", "sifCiljKP"));
        addForKey(fk);
    }
}
