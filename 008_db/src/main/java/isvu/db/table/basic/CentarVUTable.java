/*
 * Builds the centarVU table: a two-column key, address columns, and two foreign keys, the second
 * of which spans two columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table centarVU: one row per sifVU and oznCentarVU, with a foreign key to each of its orgJed and
 * mjesto rows.
 */
public class CentarVUTable extends DbTable {

    public CentarVUTable() {
        setName("centarVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // oznCentarVU is a text part of the key, so the same value can repeat under different
        // sifVU values.
        addDbField(new DbField(Types.CHAR, "oznCentarVU", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "nazCentarVU", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "udaljenOdVU", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznDrzava", true, 2, 1, true));
        // postOzn is text of size 10, not a number.
        addDbField(new DbField(Types.CHAR, "postOzn", true, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "ulicaBr", true, 40, 0, false));

        addPrimKey("sifVU");
        addPrimKey("oznCentarVU");

        ForeignKey fk = new ForeignKey("fkCentarVUOrgJed", "centarVU", "orgJed", "orgJed");
        // sifVU, the first key column, is matched against orgJed's sifOrgJed.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkCentarVUMjesto", "centarVU", "mjesto", "mjesto");
        // oznDrzava and postOzn together must match one mjesto row; both are ordinary non-key
        // columns here.
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOzn", "postOzn"));
        addForKey(fk);
    }
}
