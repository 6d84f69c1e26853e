package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Columns of cPFunkcijaUISVU that its wrappers and their callers use, keyed by sifFunkcijaUISVU.
 */
public class CPFunkcijaUISVUTable extends DbTable {

    public CPFunkcijaUISVUTable() {
        setName("cPFunkcijaUISVU");

        addDbField(new DbField(Types.SMALLINT, "sifFunkcijaUISVU", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "opisFunkcijaUISVU", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "javnaFunkcijaUISVU", true, 40, 0, false));

        addPrimKey("sifFunkcijaUISVU");
    }
}
