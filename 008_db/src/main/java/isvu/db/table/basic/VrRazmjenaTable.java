package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Columns of vrRazmjena that its wrappers and their callers use, keyed by sifVrRazmjena.
 */
public class VrRazmjenaTable extends DbTable {

    public VrRazmjenaTable() {
        setName("vrRazmjena");

        addDbField(new DbField(Types.SMALLINT, "sifVrRazmjena", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazVrRazmjena", true, 150, 0, false));

        addPrimKey("sifVrRazmjena");
    }
}
