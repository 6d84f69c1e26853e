/*
 * Declares table skola, keyed by sifSkola, with one foreign key into mjesto and one back into
 * skola itself.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table skola: one row per sifSkola, with a foreign key to each of its mjesto and skolaPreth rows.
 */
public class SkolaTable extends DbTable {

    public SkolaTable() {
        setName("skola");

        addDbField(new DbField(Types.INTEGER, "sifSkola", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazSkola", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "oznDrzava", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOzn", true, 10, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifSkolaPreth", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "ulicaBr", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrSkola", true, 10, 0, true));

        addPrimKey("sifSkola");

        // mjesto is matched on oznDrzava and postOzn together, so a row's postOzn is checked
        // within its own oznDrzava.
        ForeignKey fk = new ForeignKey("fkSkolaMjesto", "skola", "mjesto", "mjesto");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOzn", "postOzn"));
        addForKey(fk);

        // This is a self-reference: sifSkolaPreth must name another skola row's sifSkola. The
        // alias skolaPreth separates this join from the table's own name.
        fk = new ForeignKey("fkSkolaSkolaPreth", "skola", "skola", "skolaPreth");
        fk.addKeyPair(new KeyPair("sifSkolaPreth", "sifSkola"));
        addForKey(fk);
    }
}
