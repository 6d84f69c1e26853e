/*
 * Builds the razlogPrekid lookup table: an INTEGER code of width 3 as primary key and a
 * 255-character description, with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table razlogPrekid: one row per sifRazlogPrekid.
 */
public class RazlogPrekidTable extends DbTable {

    public RazlogPrekidTable() {
        setName("razlogPrekid");

        addDbField(new DbField(Types.INTEGER, "sifRazlogPrekid", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "opisRazlogPrekid", true, 255, 0, false));

        addPrimKey("sifRazlogPrekid");
    }
}
