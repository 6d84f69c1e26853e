package isvu.db.table.admin;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table cPRacunalo: one row per IP.
 */
public class CPRacunaloTable extends DbTable {

    public CPRacunaloTable() {
        setName("cPRacunalo");

        addDbField(new DbField(Types.CHAR, "IP", false, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "_client", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "OS", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "vncPwd", true, 40, 0, false));

        addPrimKey("IP");
    }
}
