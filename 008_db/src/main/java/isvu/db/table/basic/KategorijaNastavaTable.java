/*
 * Declares the kategorijaNastava table, keyed by the two-place SMALLINT sifKategorijaNastava, with
 * one description column of width 255 and no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table kategorijaNastava: one row per sifKategorijaNastava.
 */
public class KategorijaNastavaTable extends DbTable {

    public KategorijaNastavaTable() {
        setName("kategorijaNastava");

        addDbField(new DbField(Types.SMALLINT, "sifKategorijaNastava", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisKategorijaNastava", true, 255, 0, false));

        addPrimKey("sifKategorijaNastava");
    }
}
