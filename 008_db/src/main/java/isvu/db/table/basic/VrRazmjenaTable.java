/*
 * Declares the two-column table vrRazmjena, keyed by the SMALLINT sifVrRazmjena that vrRazmjenaML
 * references, with a 150-character name.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrRazmjena: one row per sifVrRazmjena.
 */
public class VrRazmjenaTable extends DbTable {

    public VrRazmjenaTable() {
        setName("vrRazmjena");

        addDbField(new DbField(Types.SMALLINT, "sifVrRazmjena", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "nazVrRazmjena", true, 150, 0, false));

        addPrimKey("sifVrRazmjena");
    }
}
