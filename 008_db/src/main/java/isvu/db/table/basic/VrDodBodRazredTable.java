/*
 * Declares the two-column table vrDodBodRazred, keyed by the INTEGER sifVrDodBodRazred, with a
 * 150-character description and no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrDodBodRazred: one row per sifVrDodBodRazred.
 */
public class VrDodBodRazredTable extends DbTable {

    public VrDodBodRazredTable() {
        setName("vrDodBodRazred");

        addDbField(new DbField(Types.INTEGER, "sifVrDodBodRazred", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisVrDodBodRazred", true, 150, 0, false));

        addPrimKey("sifVrDodBodRazred");
    }
}
