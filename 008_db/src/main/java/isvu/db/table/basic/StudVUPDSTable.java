package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table studVUPDS: one row per sifStudVUPDS.
 */
public class StudVUPDSTable extends DbTable {

    public StudVUPDSTable() {
        setName("studVUPDS");

        addDbField(new DbField(Types.INTEGER, "sifStudVUPDS", false, 6, "#####0", false));

        addPrimKey("sifStudVUPDS");
    }
}
