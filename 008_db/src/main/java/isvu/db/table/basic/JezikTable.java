/*
 * Declares the jezik table, keyed by the two-place CHAR oznJezik, with nazJezik, rbr, defJezik and
 * zastava columns and no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table jezik: one row per oznJezik.
 */
public class JezikTable extends DbTable {

    public JezikTable() {
        setName("jezik");

        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazJezik", true, 150, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbr", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "defJezik", true, 1, 1, false));
        // zastava uses the three-argument constructor with no width or format, and it is the only
        // binary column in this table.
        addDbField(new DbField(Types.LONGVARBINARY, "zastava", true));

        addPrimKey("oznJezik");
    }
}
