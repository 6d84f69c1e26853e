/*
 * Defines upisGodineTerminal, a table with one column, sifUpGod, which is also its primary key,
 * and no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table upisGodineTerminal: one row per sifUpGod.
 */
public class UpisGodineTerminalTable extends DbTable {

    public UpisGodineTerminalTable() {
        setName("upisGodineTerminal");

        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 6, "#####0", false));

        addPrimKey("sifUpGod");
    }
}
