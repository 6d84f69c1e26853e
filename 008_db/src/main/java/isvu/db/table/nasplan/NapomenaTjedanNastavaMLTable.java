/*
 * Describes the napomenaTjedanNastavaML table, whose five key columns are its only columns. It has
 * no foreign keys, so none of akGodina, oznElUstNast, rbrElUstNast, rbrTjedan or sifVU is checked
 * against another table.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table napomenaTjedanNastavaML: one row per akGodina, oznElUstNast, rbrElUstNast, rbrTjedan and
 * sifVU.
 */
public class NapomenaTjedanNastavaMLTable extends DbTable {

    public NapomenaTjedanNastavaMLTable() {
        setName("napomenaTjedanNastavaML");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        // rbrTjedan gets two positions with the pattern "#0", against one for rbrElUstNast.
        addDbField(new DbField(Types.SMALLINT, "rbrTjedan", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrTjedan");
        addPrimKey("sifVU");
    }
}
