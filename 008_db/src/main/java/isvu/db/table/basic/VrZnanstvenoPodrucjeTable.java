package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of vrZnanstvenoPodrucje that its wrappers and their callers use, keyed by
 * sifVrZnanstvenoPodrucje; each parent (vrZnanstvenoPodrucje) is reached through its own foreign
 * key.
 */
public class VrZnanstvenoPodrucjeTable extends DbTable {

    public VrZnanstvenoPodrucjeTable() {
        setName("vrZnanstvenoPodrucje");

        addDbField(new DbField(Types.INTEGER, "sifVrZnanstvenoPodrucje", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazVrZnanstvenoPodrucje", true, 150, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifNadVrZnanstvenoPodrucje", true, 6, "#####0", false));

        addPrimKey("sifVrZnanstvenoPodrucje");

        ForeignKey fk = new ForeignKey("fkVrZnanstvenoPodrucjeVrZnanstvenoPodrucje", "vrZnanstvenoPodrucje", "vrZnanstvenoPodrucje", "vrZnanstvenoPodrucje");
        fk.addKeyPair(new KeyPair("sifVrZnanstvenoPodrucje", "sifVrZnanstvenoPodrucje"));
        addForKey(fk);
    }
}
