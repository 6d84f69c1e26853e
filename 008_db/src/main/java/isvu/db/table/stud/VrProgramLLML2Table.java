package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrProgramLLML2: one row per sifVrProgramLL.
 */
public class VrProgramLLML2Table extends DbTable {

    public VrProgramLLML2Table() {
        setName("vrProgramLLML2");

        addDbField(new DbField(Types.INTEGER, "sifVrProgramLL", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "aktivanVrProgramLL", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "partnerMaticnoVU", true, 40, 0, false));

        addPrimKey("sifVrProgramLL");
    }
}
