package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table nacIzvStudijML: one row per oznNacIzvStudij.
 */
public class NacIzvStudijMLTable extends DbTable {

    public NacIzvStudijMLTable() {
        setName("nacIzvStudijML");

        addDbField(new DbField(Types.CHAR, "oznNacIzvStudij", false, 10, 0, true));

        addPrimKey("oznNacIzvStudij");
    }
}
