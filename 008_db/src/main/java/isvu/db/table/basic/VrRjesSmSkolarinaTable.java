/*
 * Declares the vrRjesSmSkolarina table: INTEGER key sifRazlogSmSkol with a CHAR description
 * opisRazlogSmSkola. The two column names use different stems, so queries must spell each one
 * exactly as declared.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrRjesSmSkolarina: one row per sifRazlogSmSkol.
 */
public class VrRjesSmSkolarinaTable extends DbTable {

    public VrRjesSmSkolarinaTable() {
        setName("vrRjesSmSkolarina");

        addDbField(new DbField(Types.INTEGER, "sifRazlogSmSkol", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opisRazlogSmSkola", true, 150, 0, false));

        addPrimKey("sifRazlogSmSkol");
    }
}
