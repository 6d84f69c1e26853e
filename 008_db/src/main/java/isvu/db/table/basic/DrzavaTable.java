/*
 * Declares the drzava table: a two-character code column as the sole primary key, plus two text
 * columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table drzava: one row per oznDrzava.
 */
public class DrzavaTable extends DbTable {

    public DrzavaTable() {
        setName("drzava");

        // oznDrzava is the only column here declared with false as its third argument, the same
        // value the key columns of the other tables get.
        addDbField(new DbField(Types.CHAR, "oznDrzava", false, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "nazDrzava", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "clanEU", true, 40, 0, false));

        addPrimKey("oznDrzava");
    }
}
