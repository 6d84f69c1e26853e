/*
 * Declares the zanimanje table: SMALLINT primary key sifZanimanje, unlike the INTEGER codes of
 * most tables here, and a CHAR description opisZanimanje, with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table zanimanje: one row per sifZanimanje.
 */
public class ZanimanjeTable extends DbTable {

    public ZanimanjeTable() {
        setName("zanimanje");

        addDbField(new DbField(Types.SMALLINT, "sifZanimanje", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opisZanimanje", true, 255, 0, false));

        addPrimKey("sifZanimanje");
    }
}
