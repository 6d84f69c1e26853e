/*
 * Declares the two-column table vrProvjera, keyed by the SMALLINT sifVrProvjera that vrProvjeraKP
 * references, with a 150-character description.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrProvjera: one row per sifVrProvjera.
 */
public class VrProvjeraTable extends DbTable {

    public VrProvjeraTable() {
        setName("vrProvjera");

        addDbField(new DbField(Types.SMALLINT, "sifVrProvjera", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisVrProvjera", true, 150, 0, false));

        addPrimKey("sifVrProvjera");
    }
}
