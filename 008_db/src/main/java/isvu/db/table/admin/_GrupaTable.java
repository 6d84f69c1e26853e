/*
 * Builds the description of _grupa: an integer code as the single key column plus a name column.
 */
package isvu.db.table.admin;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table _grupa: one row per sifGrupa.
 */
public class _GrupaTable extends DbTable {

    public _GrupaTable() {
        setName("_grupa");

        // The pattern has six digit places, matching the width of 6 given before it.
        addDbField(new DbField(Types.INTEGER, "sifGrupa", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazGrupa", true, 100, 0, true));

        addPrimKey("sifGrupa");
    }
}
