package isvu.db.table.basic;

import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesSmSkolarina, with the columns and keys of isvu.db.table.stud.RjesSmSkolarinaTable,
 * and the object names and foreign keys that this package's wrapper uses.
 */
public class RjesSmSkolarinaTable extends isvu.db.table.stud.RjesSmSkolarinaTable {

    public RjesSmSkolarinaTable() {
        ForeignKey fk;

        fk = new ForeignKey("fkRjesSmSkolarinaVrRjesSmSkolarina", "rjesSmSkolarina", "vrRjesSmSkolarina", "vrRjesSmSkolarina");
        fk.addKeyPair(new KeyPair("sifRazlogSmSkol", "sifRazlogSmSkol"));
        addForKey(fk);
    }
}
