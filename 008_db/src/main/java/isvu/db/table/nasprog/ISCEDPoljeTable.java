package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table iSCEDPolje: one row per sifISCEDPolje.
 */
public class ISCEDPoljeTable extends DbTable {

    public ISCEDPoljeTable() {
        setName("iSCEDPolje");

        addDbField(new DbField(Types.INTEGER, "sifISCEDPolje", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazISCEDPolje", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "oznISCEDPolje", true, 10, 0, true));

        addPrimKey("sifISCEDPolje");
    }
}
