/*
 * Declares the indUpis table: a two-digit code as the primary key, with one description column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table indUpis: one row per sifIndUpis.
 */
public class IndUpisTable extends DbTable {

    public IndUpisTable() {
        setName("indUpis");

        // The code is a SMALLINT with width 2 and pattern "#0".
        addDbField(new DbField(Types.SMALLINT, "sifIndUpis", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisIndUpis", true, 255, 0, false));

        addPrimKey("sifIndUpis");
    }
}
