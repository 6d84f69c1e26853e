/*
 * Extends the raspored RezervacijaTable. Once the parent constructor has run, this one adds a
 * foreign key from oznVrRezervacija to vrRezervacija, on the same column that
 * RezervacijaGlavaTable uses.
 */
package isvu.db.table.basic;

import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezervacija, with the columns and keys of isvu.db.table.raspored.RezervacijaTable,
 * and the object names and foreign keys that this package's wrapper uses.
 */
public class RezervacijaTable extends isvu.db.table.raspored.RezervacijaTable {

    public RezervacijaTable() {
        ForeignKey fk;

        fk = new ForeignKey("fkRezervacijaVrRezervacija", "rezervacija", "vrRezervacija", "vrRezervacija");
        fk.addKeyPair(new KeyPair("oznVrRezervacija", "oznVrRezervacija"));
        addForKey(fk);
    }
}
