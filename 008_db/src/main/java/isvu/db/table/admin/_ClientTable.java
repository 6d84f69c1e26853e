/*
 * Declares the _client table's columns and key when constructed, so every new instance describes
 * the same three-column table keyed by IP.
 */
package isvu.db.table.admin;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table _client: one row per client computer's IP, with its description and whether it connects
 * through the tunnel.
 */
public class _ClientTable extends DbTable {

    public _ClientTable() {
        setName("_client");

        addDbField(new DbField(Types.CHAR, "IP", false, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "useTunnel", true, 1, 0, false));
        addDbField(new DbField(Types.CHAR, "description", true, 127, 0, false));

        // IP alone forms the key, so each address has exactly one row.
        addPrimKey("IP");
    }
}
