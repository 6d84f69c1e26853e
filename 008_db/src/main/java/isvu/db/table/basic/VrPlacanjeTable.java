/*
 * Declares the two-column table vrPlacanje, keyed by the SMALLINT sifVrPlacanje, with a
 * 255-character description and no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrPlacanje: one row per sifVrPlacanje.
 */
public class VrPlacanjeTable extends DbTable {

    public VrPlacanjeTable() {
        setName("vrPlacanje");

        addDbField(new DbField(Types.SMALLINT, "sifVrPlacanje", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisVrPlacanje", true, 255, 0, false));

        addPrimKey("sifVrPlacanje");
    }
}
