/*
 * Describes padez: two columns, keyed by oznPadez alone, with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table padez: one row per oznPadez.
 */
public class PadezTable extends DbTable {

    public PadezTable() {
        setName("padez");

        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazPadez", true, 150, 0, false));

        addPrimKey("oznPadez");
    }
}
