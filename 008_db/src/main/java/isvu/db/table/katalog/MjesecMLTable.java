package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table mjesecML: one row per rbrMjesec.
 */
public class MjesecMLTable extends DbTable {

    public MjesecMLTable() {
        setName("mjesecML");

        addDbField(new DbField(Types.SMALLINT, "rbrMjesec", false, 4, "###0", false));

        addPrimKey("rbrMjesec");
    }
}
