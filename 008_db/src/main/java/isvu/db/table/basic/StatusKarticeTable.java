/*
 * Declares statusKartice, a lookup table keyed by a two-digit INTEGER code, with five descriptive
 * CHAR columns and no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table statusKartice: one row per sifStatusaKartice.
 */
public class StatusKarticeTable extends DbTable {

    public StatusKarticeTable() {
        setName("statusKartice");

        // statusKarticeStud references this column with a matching INTEGER of width 2 and pattern
        // #0.
        addDbField(new DbField(Types.INTEGER, "sifStatusaKartice", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "aktivna", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "nazStatusaKartice", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "SN", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nivoStatusaKartice", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "povecavaSaldo", true, 40, 0, false));

        addPrimKey("sifStatusaKartice");
    }
}
