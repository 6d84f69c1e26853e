/*
 * Builds razStudijPadezTemp with a three-column primary key and a single foreign key that maps two
 * columns at once onto padezJezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table razStudijPadezTemp: one row per oznPadez, sifRazStudij and oznJezik, with a foreign key to
 * each of its padezJezik rows.
 */
public class RazStudijPadezTempTable extends DbTable {

    public RazStudijPadezTempTable() {
        setName("razStudijPadezTemp");

        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazRazStudij", true, 150, 0, false));

        // The key order is oznPadez, sifRazStudij, oznJezik, which differs from the order in which
        // the fields were added above.
        addPrimKey("oznPadez");
        addPrimKey("sifRazStudij");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkRazStudijPadezTempPadezJezik", "razStudijPadezTemp", "padezJezik", "padezJezik");
        // Both key pairs go into one ForeignKey object, so oznJezik and oznPadez are matched
        // together as one composite reference rather than as two separate ones.
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);
    }
}
