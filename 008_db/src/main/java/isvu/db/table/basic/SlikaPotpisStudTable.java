/*
 * Declares slikaPotpisStud, keyed only by the ten-character JMBAG, with two binary columns and no
 * foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table slikaPotpisStud: one row per JMBAG.
 */
public class SlikaPotpisStudTable extends DbTable {

    public SlikaPotpisStudTable() {
        setName("slikaPotpisStud");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        // The binary columns use the short constructor, which takes no width or display pattern.
        addDbField(new DbField(Types.LONGVARBINARY, "potpis", true));
        addDbField(new DbField(Types.LONGVARBINARY, "slika", true));

        addPrimKey("JMBAG");
    }
}
