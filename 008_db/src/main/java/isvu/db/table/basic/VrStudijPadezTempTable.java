/*
 * Declares the vrStudijPadezTemp table: key columns oznVrStudij, oznJezik and oznPadez plus
 * nazVrStudij. Two foreign keys tie each row to a padezJezik row and a vrStudij row.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vrStudijPadezTemp: one row per oznPadez, oznVrStudij and oznJezik, with a foreign key to
 * each of its padezJezik and vrStudij rows.
 */
public class VrStudijPadezTempTable extends DbTable {

    public VrStudijPadezTempTable() {
        setName("vrStudijPadezTemp");

        addDbField(new DbField(Types.CHAR, "oznVrStudij", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazVrStudij", true, 150, 0, false));

        // The key columns are added in a different order from the column declarations above, with
        // oznPadez first.
        addPrimKey("oznPadez");
        addPrimKey("oznVrStudij");
        addPrimKey("oznJezik");

        // This key pairs two columns at once, so a row must match padezJezik on oznJezik and
        // oznPadez together, not on each separately.
        ForeignKey fk = new ForeignKey("fkVrStudijPadezTempPadezJezik", "vrStudijPadezTemp", "padezJezik", "padezJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);

        fk = new ForeignKey("fkVrStudijPadezTempVrStudij", "vrStudijPadezTemp", "vrStudij", "vrStudij");
        fk.addKeyPair(new KeyPair("oznVrStudij", "oznVrStudij"));
        addForKey(fk);
    }
}
