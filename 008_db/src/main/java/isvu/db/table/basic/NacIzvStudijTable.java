/*
 * Describes nacIzvStudij: a ten-character code key with a name of up to 150 characters.
 * nacIzvStudijPadezTemp references it by that code.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table nacIzvStudij: one row per oznNacIzvStudij.
 */
public class NacIzvStudijTable extends DbTable {

    public NacIzvStudijTable() {
        setName("nacIzvStudij");

        addDbField(new DbField(Types.CHAR, "oznNacIzvStudij", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "nazNacIzvStudij", true, 150, 0, false));

        addPrimKey("oznNacIzvStudij");
    }
}
