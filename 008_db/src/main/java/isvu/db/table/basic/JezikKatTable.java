/*
 * Declares the jezikKat table: a single CHAR key oznJezikKat of width 10, a name column and a
 * rbrPrikaz number, with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table jezikKat: one row per oznJezikKat.
 */
public class JezikKatTable extends DbTable {

    public JezikKatTable() {
        setName("jezikKat");

        addDbField(new DbField(Types.CHAR, "oznJezikKat", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "nazJezikKat", true, 150, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrPrikaz", true, 3, "##0", false));

        addPrimKey("oznJezikKat");
    }
}
