/*
 * Declares objektProcjena in its constructor as a two-column table keyed by sifObjektProcjena,
 * with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table objektProcjena: one row per sifObjektProcjena.
 */
public class ObjektProcjenaTable extends DbTable {

    public ObjektProcjenaTable() {
        setName("objektProcjena");

        // The mask #0 has two characters, matching the width 2.
        addDbField(new DbField(Types.SMALLINT, "sifObjektProcjena", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisObjektProcjena", true, 255, 0, false));

        addPrimKey("sifObjektProcjena");
    }
}
