/*
 * Registers nazVrStudij: a ten-character code, a language and a padez form the primary key,
 * followed by one text column. It adds three foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazVrStudij: the texts of a vrStudij row in each language (oznJezik, oznPadez).
 */
public class NazVrStudijTable extends DbTable {

    public NazVrStudijTable() {
        setName("nazVrStudij");

        // Unlike the numeric codes in these tables, oznVrStudij is a CHAR key column of width 10,
        // and it passes 0 as its fifth argument.
        addDbField(new DbField(Types.CHAR, "oznVrStudij", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazVrStudij", true, 150, 0, false));

        addPrimKey("oznVrStudij");
        addPrimKey("oznJezik");
        addPrimKey("oznPadez");

        ForeignKey fk = new ForeignKey("fkNazVrStudijVrStudij", "nazVrStudij", "vrStudij", "vrStudij");
        fk.addKeyPair(new KeyPair("oznVrStudij", "oznVrStudij"));
        addForKey(fk);
        // oznJezik is checked twice: alone against jezik, and together with oznPadez against
        // padezJezik.
        fk = new ForeignKey("fkNazVrStudijJezik", "nazVrStudij", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
        // Both pairs go into one key, so an oznPadez is only accepted together with an oznJezik it
        // is paired with in padezJezik.
        fk = new ForeignKey("fkNazVrStudijPadezJezik", "nazVrStudij", "padezJezik", "padezJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);
    }
}
