/*
 * Declares the vrRjesOslobStudPPU table: an INTEGER code column that alone forms the primary key,
 * plus a CHAR description column, with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrRjesOslobStudPPU: one row per sifVrRjesOslobStudPPU.
 */
public class VrRjesOslobStudPPUTable extends DbTable {

    public VrRjesOslobStudPPUTable() {
        setName("vrRjesOslobStudPPU");

        addDbField(new DbField(Types.INTEGER, "sifVrRjesOslobStudPPU", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opisVrRjesOslobStudPPU", true, 150, 0, false));

        addPrimKey("sifVrRjesOslobStudPPU");
    }
}
