/*
 * Builds on the raspored DozvKolizijaTable: Java runs its constructor first, and then this one
 * adds a single foreign key.
 */
package isvu.db.table.basic;

import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table dozvKolizija, with the columns and keys of isvu.db.table.raspored.DozvKolizijaTable,
 * and the object names and foreign keys that this package's wrapper uses.
 */
public class DozvKolizijaTable extends isvu.db.table.raspored.DozvKolizijaTable {

    public DozvKolizijaTable() {
        ForeignKey fk;

        // The fourth argument, "rbrElUstNastWr", differs from the target table name
        // "rbrElUstNast"; the pairs oznElUstNast and rbrElUstNast are named alike on both sides.
        fk = new ForeignKey("fkDozvKolizijaRbrElUstNastWr", "dozvKolizija", "rbrElUstNast", "rbrElUstNastWr");
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);
    }
}
