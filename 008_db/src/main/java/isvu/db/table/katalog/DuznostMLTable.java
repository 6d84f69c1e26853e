package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table duznostML: one row per sifDuznost.
 */
public class DuznostMLTable extends DbTable {

    public DuznostMLTable() {
        setName("duznostML");

        addDbField(new DbField(Types.INTEGER, "sifDuznost", false, 6, "#####0", false));

        addPrimKey("sifDuznost");
    }
}
