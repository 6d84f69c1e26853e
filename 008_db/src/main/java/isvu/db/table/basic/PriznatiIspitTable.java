package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Columns of priznatiIspit that its wrappers and their callers use, keyed by sifPriznatiIspit.
 */
public class PriznatiIspitTable extends DbTable {

    public PriznatiIspitTable() {
        setName("priznatiIspit");

        addDbField(new DbField(Types.INTEGER, "sifPriznatiIspit", false, 6, "#####0", false));

        addPrimKey("sifPriznatiIspit");
    }
}
