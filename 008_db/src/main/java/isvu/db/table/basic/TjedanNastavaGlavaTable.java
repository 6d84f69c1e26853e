/*
 * Describes tjedanNastavaGlava, a table made only of its four key columns: sifVU, akGodina,
 * oznElUstNast and rbrElUstNast.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table tjedanNastavaGlava: one row per sifVU, akGodina, oznElUstNast and rbrElUstNast.
 */
public class TjedanNastavaGlavaTable extends DbTable {

    public TjedanNastavaGlavaTable() {
        setName("tjedanNastavaGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        // Width 1 with pattern "0" gives a single digit place, so rbrElUstNast takes values from 0
        // to 9.
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElUstNast");
    }
}
