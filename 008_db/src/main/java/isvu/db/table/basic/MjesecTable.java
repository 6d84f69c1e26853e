/*
 * Describes the mjesec table: rbrMjesec as a three-digit SMALLINT key plus a nazMjesec text of up
 * to 150 characters, with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table mjesec: one row per rbrMjesec.
 */
public class MjesecTable extends DbTable {

    public MjesecTable() {
        setName("mjesec");

        addDbField(new DbField(Types.SMALLINT, "rbrMjesec", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazMjesec", true, 150, 0, false));

        addPrimKey("rbrMjesec");
    }
}
