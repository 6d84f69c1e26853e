/*
 * Declares the vrZakljucavanje table: INTEGER key sifVrZakljucavanje with pattern "#0" and a name
 * column. zakljucavanje refers to it through sifVrZakljucavanje.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrZakljucavanje: one row per sifVrZakljucavanje.
 */
public class VrZakljucavanjeTable extends DbTable {

    public VrZakljucavanjeTable() {
        setName("vrZakljucavanje");

        addDbField(new DbField(Types.INTEGER, "sifVrZakljucavanje", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "nazVrZakljucavanje", true, 150, 0, false));

        addPrimKey("sifVrZakljucavanje");
    }
}
