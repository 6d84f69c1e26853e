/*
 * Declares the dugiRazStudij table: a small-integer code as the primary key and one text column
 * holding the long name.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table dugiRazStudij: one row per sifRazStudij.
 */
public class DugiRazStudijTable extends DbTable {

    public DugiRazStudijTable() {
        setName("dugiRazStudij");

        // The width 4 matches the four digit positions in the pattern "###0". Widening the column
        // means widening the pattern as well.
        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "dugiNazivRazStudij", true, 40, 0, false));

        addPrimKey("sifRazStudij");
    }
}
