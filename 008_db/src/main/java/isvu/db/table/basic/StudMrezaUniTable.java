/*
 * Declares studMrezaUni, a table keyed on sifStudMrezaUni with five further columns and no foreign
 * keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table studMrezaUni: one row per sifStudMrezaUni.
 */
public class StudMrezaUniTable extends DbTable {

    public StudMrezaUniTable() {
        setName("studMrezaUni");

        // Like sifStrukturaIzvjestajaAnkete, this key uses type code 542734 rather than a Types
        // constant, with width 8 and the eight-character pattern "#######0".
        addDbField(new DbField(542734, "sifStudMrezaUni", false, 8, "#######0", false));
        addDbField(new DbField(Types.CHAR, "ESI", false, 255, 0, true));
        addDbField(new DbField(Types.DATE, "datRodj", true));
        addDbField(new DbField(Types.CHAR, "imeStud", false, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "prezStud", false, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "spol", true, 1, 1, true));

        addPrimKey("sifStudMrezaUni");
    }
}
