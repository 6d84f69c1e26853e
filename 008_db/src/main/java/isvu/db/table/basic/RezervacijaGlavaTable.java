/*
 * Extends the raspored RezervacijaGlavaTable. The inherited constructor runs first, and this one
 * then adds a foreign key from oznVrRezervacija to vrRezervacija under its own object name.
 */
package isvu.db.table.basic;

import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezervacijaGlava, with the columns and keys of isvu.db.table.raspored.RezervacijaGlavaTable,
 * and the object names and foreign keys that this package's wrapper uses.
 */
public class RezervacijaGlavaTable extends isvu.db.table.raspored.RezervacijaGlavaTable {

    public RezervacijaGlavaTable() {
        ForeignKey fk;

        fk = new ForeignKey("fkRezervacijaGlavaVrRezervacija", "rezervacijaGlava", "vrRezervacija", "vrRezervacija");
        fk.addKeyPair(new KeyPair("oznVrRezervacija", "oznVrRezervacija"));
        addForKey(fk);
    }
}
