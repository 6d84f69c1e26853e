/*
 * Extends the raspored table description; Java runs the superclass constructor first, so this
 * constructor only adds one foreign key after whatever that constructor registered.
 */
package isvu.db.table.basic;

import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table dozvKolizijaRez, with the columns and keys of isvu.db.table.raspored.DozvKolizijaRezTable,
 * and the object names and foreign keys that this package's wrapper uses.
 */
public class DozvKolizijaRezTable extends isvu.db.table.raspored.DozvKolizijaRezTable {

    public DozvKolizijaRezTable() {
        ForeignKey fk;

        // sifRezervacija is matched by the same name in rezervacijaNast.
        fk = new ForeignKey("fkDozvKolizijaRezRezervacijaNast", "dozvKolizijaRez", "rezervacijaNast", "rezervacijaNast");
        fk.addKeyPair(new KeyPair("sifRezervacija", "sifRezervacija"));
        addForKey(fk);
    }
}
