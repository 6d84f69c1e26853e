/*
 * Describes mjestoNedomic, a two-column table whose whole key, oznDrzava plus postOzn, is also a
 * foreign key into mjesto. oznDrzava alone is linked again to drzava.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table mjestoNedomic: one row per oznDrzava and postOzn, with a foreign key to each of its drzava, mjesto rows.
 */
public class MjestoNedomicTable extends DbTable {

    public MjestoNedomicTable() {
        setName("mjestoNedomic");

        addDbField(new DbField(Types.CHAR, "oznDrzava", false, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOzn", false, 10, 0, false));

        addPrimKey("oznDrzava");
        addPrimKey("postOzn");

        ForeignKey fk = new ForeignKey("fkMjestoNedomicDrzava", "mjestoNedomic", "drzava", "drzava");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        addForKey(fk);

        // Both key columns form this foreign key, so a row can only exist for a place already
        // present in mjesto. The drzava key above checks the country part on its own.
        fk = new ForeignKey("fkMjestoNedomicMjesto", "mjestoNedomic", "mjesto", "mjesto");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOzn", "postOzn"));
        addForKey(fk);
    }
}
