package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table cPFunkcijaUISVU: one row per sifFunkcijaUISVU.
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
