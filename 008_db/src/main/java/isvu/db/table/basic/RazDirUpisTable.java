package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Columns of razDirUpis that its wrappers and their callers use, keyed by sifRazDirUpis.
 */
public class RazDirUpisTable extends DbTable {

    public RazDirUpisTable() {
        setName("razDirUpis");

        addDbField(new DbField(Types.SMALLINT, "sifRazDirUpis", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opisRazDirUpis", true, 255, 0, false));

        addPrimKey("sifRazDirUpis");
    }
}
