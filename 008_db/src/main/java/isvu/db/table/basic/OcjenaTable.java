/*
 * Declares ocjena in its constructor: seven columns keyed by sifOcjena alone, with no foreign
 * keys. ocjenaUOcjena refers to this table twice, both times through sifOcjena.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table ocjena: one row per sifOcjena.
 */
public class OcjenaTable extends DbTable {

    public OcjenaTable() {
        setName("ocjena");

        addDbField(new DbField(Types.SMALLINT, "sifOcjena", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "kratOcjena", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrstaOcjena", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznProlaz", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "opisnaOcjena", true, 255, 0, false));
        // tezinaOcjena is DECIMAL with mask #0.00, which keeps two places after the point,
        // matching the 2 passed before it.
        addDbField(new DbField(Types.DECIMAL, "tezinaOcjena", true, 4, 2, "#0.00", false));
        addDbField(new DbField(Types.CHAR, "nazOcjena", true, 150, 0, false));

        addPrimKey("sifOcjena");
    }
}
