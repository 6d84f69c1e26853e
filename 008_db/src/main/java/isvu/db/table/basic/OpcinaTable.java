/*
 * Declares opcina in its constructor as the code column sifOpcina, which is the primary key, and
 * the name column nazOpcina, with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table opcina: one row per sifOpcina.
 */
public class OpcinaTable extends DbTable {

    public OpcinaTable() {
        setName("opcina");

        addDbField(new DbField(Types.INTEGER, "sifOpcina", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "nazOpcina", true, 150, 0, false));

        addPrimKey("sifOpcina");
    }
}
