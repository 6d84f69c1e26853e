package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table jezikKatML: one row per rbrPrikaz.
 */
public class JezikKatMLTable extends DbTable {

    public JezikKatMLTable() {
        setName("jezikKatML");

        addDbField(new DbField(Types.SMALLINT, "rbrPrikaz", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezikKat", true, 10, 0, true));

        addPrimKey("rbrPrikaz");
    }
}
