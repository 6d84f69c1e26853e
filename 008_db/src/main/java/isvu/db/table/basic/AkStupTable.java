/*
 * Describes akStup: an integer code with a short name text and a long name text.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table akStup: one row per sifAkStup.
 */
public class AkStupTable extends DbTable {

    public AkStupTable() {
        setName("akStup");

        addDbField(new DbField(Types.INTEGER, "sifAkStup", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "kratAkStup", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "nazAkStup", true, 150, 0, false));

        // allOsobaPub refers to this key through its sifAkStup column.
        addPrimKey("sifAkStup");
    }
}
