/*
 * Extends the inherited izvPredSemAGCiljKPOcjena definition with one foreign key,
 * fkIzvPredSemAGCiljKPOcjenaOcjena. It ties this table's sifOcjena to the column of the same name
 * in ocjena.
 */
package isvu.db.table.basic;

import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvPredSemAGCiljKPOcjena, with the columns and keys of isvu.db.table.kontpracenje.IzvPredSemAGCiljKPOcjenaTable,
 * and the object names and foreign keys that this package's wrapper uses.
 */
public class IzvPredSemAGCiljKPOcjenaTable extends isvu.db.table.kontpracenje.IzvPredSemAGCiljKPOcjenaTable {

    /**
     * The implicit super() call runs before this body, so the parent's columns and keys already
     * exist when the key is added. No column is declared here.
     */
    public IzvPredSemAGCiljKPOcjenaTable() {
        ForeignKey fk;

        fk = new ForeignKey("fkIzvPredSemAGCiljKPOcjenaOcjena", "izvPredSemAGCiljKPOcjena", "ocjena", "ocjena");
        fk.addKeyPair(new KeyPair("sifOcjena", "sifOcjena"));
        addForKey(fk);
    }
}
