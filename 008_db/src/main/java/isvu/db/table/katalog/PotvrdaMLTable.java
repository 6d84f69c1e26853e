package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table potvrdaML: one row per sifPotvrda.
 */
public class PotvrdaMLTable extends DbTable {

    public PotvrdaMLTable() {
        setName("potvrdaML");

        addDbField(new DbField(Types.INTEGER, "sifPotvrda", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "aktivna", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "ePotvrda", true, 40, 0, false));

        addPrimKey("sifPotvrda");
    }
}
