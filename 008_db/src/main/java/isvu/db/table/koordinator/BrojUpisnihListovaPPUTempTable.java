/*
 * Declares brojUpisnihListovaPPUTemp with a primary key of akGodina and sifVU, one text column and
 * one numeric column, and no foreign keys.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table brojUpisnihListovaPPUTemp: one row per akGodina and sifVU.
 */
public class BrojUpisnihListovaPPUTempTable extends DbTable {

    public BrojUpisnihListovaPPUTempTable() {
        setName("brojUpisnihListovaPPUTemp");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opis", true, 30, 0, true));
        addDbField(new DbField(Types.INTEGER, "broj", true, 6, "#####0", false));

        // The primary key lists akGodina first, although sifVU is declared first among the columns
        // above.
        addPrimKey("akGodina");
        addPrimKey("sifVU");
    }
}
