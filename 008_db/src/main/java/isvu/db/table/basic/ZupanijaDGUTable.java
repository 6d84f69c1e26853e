/*
 * Describes zupanijaDGU, a three-column table whose key is jedIdZupanija, a CHAR of length 40
 * declared last, rather than the INTEGER idZupanija.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table zupanijaDGU: one row per jedIdZupanija.
 */
public class ZupanijaDGUTable extends DbTable {

    public ZupanijaDGUTable() {
        setName("zupanijaDGU");

        addDbField(new DbField(Types.CHAR, "nazivZupanija", true, 150, 0, false));
        addDbField(new DbField(Types.INTEGER, "idZupanija", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "jedIdZupanija", false, 40, 0, false));

        addPrimKey("jedIdZupanija");
    }
}
