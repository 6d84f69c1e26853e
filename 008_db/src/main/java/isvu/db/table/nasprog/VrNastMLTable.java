package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrNastML: one row per oznVrNast.
 */
public class VrNastMLTable extends DbTable {

    public VrNastMLTable() {
        setName("vrNastML");

        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));

        addPrimKey("oznVrNast");
    }
}
