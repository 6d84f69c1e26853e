/*
 * Declares the vrTema table: CHAR key oznVrTema, a name column, and a SMALLINT rbrPrikaz with
 * pattern "#0". Only oznVrTema is in the key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrTema: one row per oznVrTema.
 */
public class VrTemaTable extends DbTable {

    public VrTemaTable() {
        setName("vrTema");

        addDbField(new DbField(Types.CHAR, "oznVrTema", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "nazVrTema", true, 150, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrPrikaz", true, 2, "#0", false));

        addPrimKey("oznVrTema");
    }
}
