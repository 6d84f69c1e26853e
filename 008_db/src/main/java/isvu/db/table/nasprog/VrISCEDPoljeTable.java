/*
 * Describes a plain code table with a two-digit numeric key and a name of up to 250 characters,
 * and no foreign keys.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrISCEDPolje: one row per sifVrISCEDPolje.
 */
public class VrISCEDPoljeTable extends DbTable {

    public VrISCEDPoljeTable() {
        setName("vrISCEDPolje");

        // The width 2 matches the pattern "#0".
        addDbField(new DbField(Types.INTEGER, "sifVrISCEDPolje", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "nazVrISCEDPolje", true, 250, 0, false));

        addPrimKey("sifVrISCEDPolje");
    }
}
