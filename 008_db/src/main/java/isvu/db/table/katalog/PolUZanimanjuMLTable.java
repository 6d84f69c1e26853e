package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table polUZanimanjuML: one row per sifPolUZanimanju.
 */
public class PolUZanimanjuMLTable extends DbTable {

    public PolUZanimanjuMLTable() {
        setName("polUZanimanjuML");

        addDbField(new DbField(Types.INTEGER, "sifPolUZanimanju", false, 6, "#####0", false));

        addPrimKey("sifPolUZanimanju");
    }
}
