/*
 * Declares vrProgramLL, keyed by sifVrProgramLL, which nazVrProgramLL rows reference. It holds a
 * name, a one-character aktivanVrProgramLL and a partnerMaticnoVU column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrProgramLL: one row per sifVrProgramLL.
 */
public class VrProgramLLTable extends DbTable {

    public VrProgramLLTable() {
        setName("vrProgramLL");

        addDbField(new DbField(Types.INTEGER, "sifVrProgramLL", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "nazVrProgramLL", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "aktivanVrProgramLL", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "partnerMaticnoVU", true, 40, 0, false));

        addPrimKey("sifVrProgramLL");
    }
}
