/*
 * Declares the osobaUstNapomena table with three key columns and nothing else, so every column is
 * part of the key.
 */
package isvu.db.table.kadrovska;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table osobaUstNapomena: links a note (napomena) to a person at an institution, one row per
 * sifNapomena, oznOsoba and sifUstanova.
 */
public class OsobaUstNapomenaTable extends DbTable {

    public OsobaUstNapomenaTable() {
        setName("osobaUstNapomena");

        // No foreign key is declared, so unlike VOsobaUstNapomena nothing here ties these codes to
        // osobaUst.
        addDbField(new DbField(Types.INTEGER, "sifNapomena", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));

        addPrimKey("sifNapomena");
        addPrimKey("oznOsoba");
        addPrimKey("sifUstanova");
    }
}
