/*
 * Declares the two-column odrzanaNastavaStudTerminal table for DbTable, with only
 * sifOdrzanaNastavaStud as primary key and no foreign keys.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table odrzanaNastavaStudTerminal: one row per sifOdrzanaNastavaStud.
 */
public class OdrzanaNastavaStudTerminalTable extends DbTable {

    public OdrzanaNastavaStudTerminalTable() {
        setName("odrzanaNastavaStudTerminal");

        addDbField(new DbField(Types.INTEGER, "sifOdrzanaNastavaStud", false, 6, "#####0", false));
        // sifOdrzanaNastava stays outside the primary key and has no foreign key in this table.
        addDbField(new DbField(Types.INTEGER, "sifOdrzanaNastava", false, 6, "#####0", false));

        addPrimKey("sifOdrzanaNastavaStud");
    }
}
