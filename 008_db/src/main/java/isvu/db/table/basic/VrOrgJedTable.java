/*
 * Declares vrOrgJed, keyed by sifVrOrgJed, with a name, an oznVU code column of length 10 and an
 * ispodVU column, and no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrOrgJed: one row per sifVrOrgJed.
 */
public class VrOrgJedTable extends DbTable {

    public VrOrgJedTable() {
        setName("vrOrgJed");

        addDbField(new DbField(Types.INTEGER, "sifVrOrgJed", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazVrOrgJed", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVU", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "ispodVU", true, 40, 0, false));

        addPrimKey("sifVrOrgJed");
    }
}
