package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table drzavaML: one row per oznDrzava.
 */
public class DrzavaMLTable extends DbTable {

    public DrzavaMLTable() {
        setName("drzavaML");

        addDbField(new DbField(Types.CHAR, "oznDrzava", false, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "clanEU", true, 40, 0, false));

        addPrimKey("oznDrzava");
    }
}
