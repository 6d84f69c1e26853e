package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrStudijML: one row per oznVrStudij.
 */
public class VrStudijMLTable extends DbTable {

    public VrStudijMLTable() {
        setName("vrStudijML");

        addDbField(new DbField(Types.CHAR, "oznVrStudij", false, 10, 0, true));

        addPrimKey("oznVrStudij");
    }
}
