/*
 * Declares the ISCEDPolje table for DbTable: five columns, a one-column primary key, and two
 * foreign keys, one of which points back into ISCEDPolje itself.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ISCEDPolje: one row per sifISCEDPolje.
 */
public class ISCEDPoljeTable extends DbTable {

    public ISCEDPoljeTable() {
        setName("ISCEDPolje");

        addDbField(new DbField(Types.INTEGER, "sifISCEDPolje", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "nazISCEDPolje", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "oznISCEDPolje", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifNadISCEDPolje", true, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrISCEDPolje", true, 6, "#####0", false));

        addPrimKey("sifISCEDPolje");

        // The table references itself: sifNadISCEDPolje maps onto this table's own sifISCEDPolje,
        // so a row points at another row of the same table. Both columns have length 5 and pattern
        // '####0'.
        ForeignKey fk = new ForeignKey("fkISCEDPoljeNadISCEDPolje", "ISCEDPolje", "ISCEDPolje", "nadISCEDPolje");
        fk.addKeyPair(new KeyPair("sifNadISCEDPolje", "sifISCEDPolje"));
        addForKey(fk);

        // sifVrISCEDPolje keeps its name in vrISCEDPolje.
        fk = new ForeignKey("fkISCEDPoljeVrISCEDPolje", "ISCEDPolje", "vrISCEDPolje", "vrISCEDPolje");
        fk.addKeyPair(new KeyPair("sifVrISCEDPolje", "sifVrISCEDPolje"));
        addForKey(fk);
    }
}
