/*
 * Declares the duznost table: an integer code as the primary key, with a full text name and a
 * short text name.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table duznost: one row per sifDuznost.
 */
public class DuznostTable extends DbTable {

    public DuznostTable() {
        setName("duznost");

        // The code column gets width 4 and the four-position pattern "###0", the same shape as
        // other four-digit codes in these tables.
        addDbField(new DbField(Types.INTEGER, "sifDuznost", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazDuznostM", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "kratNazDuznostM", true, 30, 0, false));

        addPrimKey("sifDuznost");
    }
}
