/*
 * Declares the vrZnanstvenoPodrucje table as a self-referencing hierarchy. Each row has a code, a
 * name and sifNadVrZnanstvenoPodrucje, which names another row of the same table.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vrZnanstvenoPodrucje: one row per sifVrZnanstvenoPodrucje, with a foreign key to its
 * parent vrZnanstvenoPodrucje row (sifNadVrZnanstvenoPodrucje).
 */
public class VrZnanstvenoPodrucjeTable extends DbTable {

    public VrZnanstvenoPodrucjeTable() {
        setName("vrZnanstvenoPodrucje");

        addDbField(new DbField(Types.INTEGER, "sifVrZnanstvenoPodrucje", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazVrZnanstvenoPodrucje", true, 150, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifNadVrZnanstvenoPodrucje", true, 6, "#####0", false));

        addPrimKey("sifVrZnanstvenoPodrucje");

        // Source and target are the same table, so a row whose sifNadVrZnanstvenoPodrucje is 12
        // points at the row whose sifVrZnanstvenoPodrucje is 12.
        ForeignKey fk = new ForeignKey("fkVrZnanstvenoPodrucjeVrZnanstvenoPodrucje", "vrZnanstvenoPodrucje", "vrZnanstvenoPodrucje", "vrZnanstvenoPodrucje");
        fk.addKeyPair(new KeyPair("sifNadVrZnanstvenoPodrucje", "sifVrZnanstvenoPodrucje"));
        addForKey(fk);
    }
}
