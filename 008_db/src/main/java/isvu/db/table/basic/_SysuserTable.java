/*
 * Describes _sysuser, keyed by login_name, with a description, a comment and a rolename. The
 * constructor registers one foreign key, fk_sysuser_role, from rolename to the rolename key of
 * _role.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table _sysuser: one row per login_name.
 */
public class _SysuserTable extends DbTable {

    public _SysuserTable() {
        setName("_sysuser");

        addDbField(new DbField(Types.CHAR, "login_name", false, 32, 0, true));
        addDbField(new DbField(Types.CHAR, "description", true, 127, 0, false));
        addDbField(new DbField(Types.CHAR, "rolename", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "commentUser", true, 40, 0, false));

        addPrimKey("login_name");

        ForeignKey fk = new ForeignKey("fk_sysuser_role", "_sysuser", "_role", "_role");
        fk.addKeyPair(new KeyPair("rolename", "rolename"));
        addForKey(fk);
    }
}
