/*
 * Declares funkcijaServisaUISVU: an integer code as the primary key, with one name column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table funkcijaServisaUISVU: one row per sifFunkcijaServisaUISVU.
 */
public class FunkcijaServisaUISVUTable extends DbTable {

    public FunkcijaServisaUISVUTable() {
        setName("funkcijaServisaUISVU");

        // The code has width 3 and the three-position pattern "##0".
        addDbField(new DbField(Types.INTEGER, "sifFunkcijaServisaUISVU", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazFunkcijaServisaUISVU", true, 150, 0, false));

        addPrimKey("sifFunkcijaServisaUISVU");
    }
}
