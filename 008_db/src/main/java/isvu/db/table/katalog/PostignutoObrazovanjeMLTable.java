package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table postignutoObrazovanjeML: one row per sifPostignutoObrazovanje.
 */
public class PostignutoObrazovanjeMLTable extends DbTable {

    public PostignutoObrazovanjeMLTable() {
        setName("postignutoObrazovanjeML");

        addDbField(new DbField(Types.INTEGER, "sifPostignutoObrazovanje", false, 6, "#####0", false));

        addPrimKey("sifPostignutoObrazovanje");
    }
}
