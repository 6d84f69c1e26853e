/*
 * Describes _role, a one-column table whose only column, rolename, is also its key; _sysuser
 * points at it.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table _role: one row per rolename.
 */
public class _RoleTable extends DbTable {

    public _RoleTable() {
        setName("_role");

        addDbField(new DbField(Types.CHAR, "rolename", false, 40, 0, false));

        addPrimKey("rolename");
    }
}
