/*
 * Declares the vrRjesPromSkolarina table: INTEGER primary key sifRazlogPromSkola and a CHAR
 * description opisRazlogPromSkola, with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrRjesPromSkolarina: one row per sifRazlogPromSkola.
 */
public class VrRjesPromSkolarinaTable extends DbTable {

    public VrRjesPromSkolarinaTable() {
        setName("vrRjesPromSkolarina");

        addDbField(new DbField(Types.INTEGER, "sifRazlogPromSkola", false, 4, "###0", false));
        // The description is declared with 255 where vrRjesSmSkolarina uses 150.
        addDbField(new DbField(Types.CHAR, "opisRazlogPromSkola", true, 255, 0, false));

        addPrimKey("sifRazlogPromSkola");
    }
}
