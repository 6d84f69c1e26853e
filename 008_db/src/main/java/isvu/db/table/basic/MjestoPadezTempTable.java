/*
 * Describes mjestoPadezTemp: a nazMjesto text per oznPadez and oznJezik, with two foreign keys.
 * The key columns link to padezJezik, and the place columns oznDrzava and postOzn link to mjesto.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table mjestoPadezTemp: one row per oznPadez and oznJezik, with a foreign key to each of its
 * padezJezik and mjesto rows.
 */
public class MjestoPadezTempTable extends DbTable {

    public MjestoPadezTempTable() {
        setName("mjestoPadezTemp");

        addDbField(new DbField(Types.CHAR, "oznDrzava", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOzn", true, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazMjesto", true, 150, 0, false));

        // The key holds only oznPadez and oznJezik, so at most one row can exist per oznPadez and
        // oznJezik pair, whatever place it names.
        addPrimKey("oznPadez");
        addPrimKey("oznJezik");

        ForeignKey fk = new ForeignKey("fkMjestoPadezTempPadezJezik", "mjestoPadezTemp", "padezJezik", "padezJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);

        // The mjesto link uses oznDrzava and postOzn, two columns outside the key that both pass
        // true after their name.
        fk = new ForeignKey("fkMjestoPadezTempMjesto", "mjestoPadezTemp", "mjesto", "mjesto");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOzn", "postOzn"));
        addForKey(fk);
    }
}
