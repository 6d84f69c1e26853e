/*
 * Describes upGodSmjerCZU: a table made only of its two key columns, rbrIzvodjenja (up to four
 * digits) and sifUpGod (up to six digits).
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table upGodSmjerCZU: one row per rbrIzvodjenja and sifUpGod.
 */
public class UpGodSmjerCZUTable extends DbTable {

    public UpGodSmjerCZUTable() {
        setName("upGodSmjerCZU");

        addDbField(new DbField(Types.SMALLINT, "rbrIzvodjenja", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 6, "#####0", false));

        addPrimKey("rbrIzvodjenja");
        addPrimKey("sifUpGod");
    }
}
