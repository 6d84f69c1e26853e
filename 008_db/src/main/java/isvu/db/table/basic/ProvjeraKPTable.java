/*
 * Extends the kontpracenje ProvjeraKPTable, whose constructor Java runs first, so its columns and
 * keys already exist when this constructor adds the vrProvjera foreign key on sifVrProvjera.
 */
package isvu.db.table.basic;

import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table provjeraKP, with the columns and keys of isvu.db.table.kontpracenje.ProvjeraKPTable,
 * and the object names and foreign keys that this package's wrapper uses.
 */
public class ProvjeraKPTable extends isvu.db.table.kontpracenje.ProvjeraKPTable {

    public ProvjeraKPTable() {
        ForeignKey fk;

        fk = new ForeignKey("fkProvjeraKPVrProvjera", "provjeraKP", "vrProvjera", "vrProvjera");
        fk.addKeyPair(new KeyPair("sifVrProvjera", "sifVrProvjera"));
        addForKey(fk);
    }
}
