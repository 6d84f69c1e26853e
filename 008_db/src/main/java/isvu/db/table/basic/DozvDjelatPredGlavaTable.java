package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Columns of dozvDjelatPredGlava that its wrappers and their callers use, keyed by oznOsoba and
 * sifVU.
 */
public class DozvDjelatPredGlavaTable extends DbTable {

    public DozvDjelatPredGlavaTable() {
        setName("dozvDjelatPredGlava");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("oznOsoba");
        addPrimKey("sifVU");
    }
}
