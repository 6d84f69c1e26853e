/*
 * Defines ustanovaOP, keyed by sifVU, with one name column and one foreign key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ustanovaOP: one row per sifVU, with a foreign key to each of its genOrgJed rows.
 */
public class UstanovaOPTable extends DbTable {

    public UstanovaOPTable() {
        setName("ustanovaOP");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazOrgJed", true, 150, 0, false));

        addPrimKey("sifVU");

        // The local sifVU is matched against orgJed's sifOrgJed under the role name genOrgJed.
        // Each sifVU here is therefore tied to the orgJed row with the same sifOrgJed.
        ForeignKey fk = new ForeignKey("fkUstanovaOPGenOrgJed", "ustanovaOP", "orgJed", "genOrgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
