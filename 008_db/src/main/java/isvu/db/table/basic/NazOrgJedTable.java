/*
 * Gives the DbTable base the layout of nazOrgJed. It is keyed on sifOrgJed, oznJezik and oznPadez
 * and holds one name of up to 150 characters for each combination.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazOrgJed: one row per sifOrgJed, oznJezik and oznPadez, with a foreign key to each of its
 * orgJed and padezJezik rows.
 */
public class NazOrgJedTable extends DbTable {

    public NazOrgJedTable() {
        setName("nazOrgJed");

        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazOrgJed", true, 150, 0, false));

        addPrimKey("sifOrgJed");
        addPrimKey("oznJezik");
        addPrimKey("oznPadez");

        // The unit code is joined to orgJed on its own.
        ForeignKey fk = new ForeignKey("fkNazOrgJedOrgJed", "nazOrgJed", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        // This table has no separate jezik key. oznJezik is checked only as part of the oznJezik
        // and oznPadez pair against padezJezik.
        fk = new ForeignKey("fkNazOrgJedPadezJezik", "nazOrgJed", "padezJezik", "padezJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);
    }
}
