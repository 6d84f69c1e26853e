package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Columns of kategorijaNastava that its wrappers and their callers use, keyed by
 * sifKategorijaNastava.
 */
public class KategorijaNastavaTable extends DbTable {

    public KategorijaNastavaTable() {
        setName("kategorijaNastava");

        addDbField(new DbField(Types.SMALLINT, "sifKategorijaNastava", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisKategorijaNastava", true, 255, 0, false));

        addPrimKey("sifKategorijaNastava");
    }
}
