/*
 * Declares vrNast, keyed by the three-character code oznVrNast, which vrNastAkGodVU and vrNastVU
 * refer to. It also holds a name and a 255-character komentar.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrNast: one row per oznVrNast.
 */
public class VrNastTable extends DbTable {

    public VrNastTable() {
        setName("vrNast");

        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "nazVrNast", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));

        addPrimKey("oznVrNast");
    }
}
