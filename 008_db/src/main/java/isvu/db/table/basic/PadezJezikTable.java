/*
 * Describes padezJezik, a pure link table. Its two columns together form the primary key, and each
 * is checked by its own single-column foreign key, to jezik and to padez.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table padezJezik: one row per oznJezik and oznPadez, with a foreign key to each of its jezik and
 * padez rows.
 */
public class PadezJezikTable extends DbTable {

    public PadezJezikTable() {
        setName("padezJezik");

        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));

        // The key order, oznJezik then oznPadez, is the order orgJedPadezTemp uses when it pairs
        // both columns against this table.
        addPrimKey("oznJezik");
        addPrimKey("oznPadez");

        ForeignKey fk = new ForeignKey("fkPadezJezikJezik", "padezJezik", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        fk = new ForeignKey("fkPadezJezikPadez", "padezJezik", "padez", "padez");
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);
    }
}
