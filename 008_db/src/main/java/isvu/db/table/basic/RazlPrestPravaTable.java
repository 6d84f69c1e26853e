/*
 * Builds the razlPrestPrava lookup table: an INTEGER code of width 2 as the sole primary key plus
 * a 255-character description, with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table razlPrestPrava: one row per sifRazlPrestPrava.
 */
public class RazlPrestPravaTable extends DbTable {

    public RazlPrestPravaTable() {
        setName("razlPrestPrava");

        addDbField(new DbField(Types.INTEGER, "sifRazlPrestPrava", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisRazlPrestPrava", true, 255, 0, false));

        addPrimKey("sifRazlPrestPrava");
    }
}
