/*
 * Declares priznatiIspit as a single INTEGER key column, sifPriznatiIspit, with no other columns
 * and no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table priznatiIspit: one row per sifPriznatiIspit.
 */
public class PriznatiIspitTable extends DbTable {

    public PriznatiIspitTable() {
        setName("priznatiIspit");

        addDbField(new DbField(Types.INTEGER, "sifPriznatiIspit", false, 6, "#####0", false));

        addPrimKey("sifPriznatiIspit");
    }
}
