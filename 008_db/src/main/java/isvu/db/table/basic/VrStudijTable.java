/*
 * Declares the vrStudij table: CHAR primary key oznVrStudij and name nazVrStudij;
 * vrStudijPadezTemp refers to it through oznVrStudij.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrStudij: one row per oznVrStudij.
 */
public class VrStudijTable extends DbTable {

    public VrStudijTable() {
        setName("vrStudij");

        addDbField(new DbField(Types.CHAR, "oznVrStudij", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "nazVrStudij", true, 150, 0, false));

        addPrimKey("oznVrStudij");
    }
}
