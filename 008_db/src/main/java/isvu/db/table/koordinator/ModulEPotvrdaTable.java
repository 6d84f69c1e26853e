/*
 * Declares modulEPotvrda with one row per sifVU and five further columns. One foreign key, with a
 * single pair, matches sifVU to clientVU.sifVU.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table modulEPotvrda: one row per sifVU, with a foreign key to each of its clientVU rows.
 */
public class ModulEPotvrdaTable extends DbTable {

    public ModulEPotvrdaTable() {
        setName("modulEPotvrda");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "IDmodulEPotvrda", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "IPmodulEPotvrda", true, 40, 0, false));
        // The two e-mail columns are 100 wide and are the only columns in this table passing true
        // as the last argument.
        addDbField(new DbField(Types.CHAR, "emailAdmin", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "emailTest", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "saljiNaTest", true, 40, 0, false));

        addPrimKey("sifVU");

        // Here sifVU points into clientVU rather than orgJed, and it keeps the same column name on
        // both sides.
        ForeignKey fk = new ForeignKey("fkModulEPotvrdaClientVU", "modulEPotvrda", "clientVU", "clientVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
