/*
 * Describes _application: appName, a CHAR of length 40, is the only key, alongside a description
 * of length 255 and no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table _application: one row per appName.
 */
public class _ApplicationTable extends DbTable {

    public _ApplicationTable() {
        setName("_application");

        addDbField(new DbField(Types.CHAR, "appName", false, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "appDescription", true, 255, 0, false));

        addPrimKey("appName");
    }
}
