/*
 * Declares the column layout of prijepisDodEctsBodova in the table model: the constructor names
 * the table, registers six columns in order and makes rbrEcts the only primary key column.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table prijepisDodEctsBodova: one row per rbrEcts.
 */
public class PrijepisDodEctsBodovaTable extends DbTable {

    public PrijepisDodEctsBodovaTable() {
        setName("prijepisDodEctsBodova");

        addDbField(new DbField(Types.SMALLINT, "rbrEcts", false, 4, "###0", false));
        // The format "##0.0" shows one decimal digit, which matches the 1 passed after the length
        // 4.
        addDbField(new DbField(Types.DECIMAL, "ectsBod", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.CHAR, "kratOcjena", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "naziv", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "nazOcjena", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "ulaziProsjek", true, 1, 1, false));

        addPrimKey("rbrEcts");
    }
}
