/*
 * Declares statusZahtjevEPotvrda, a lookup table keyed by an INTEGER code of width 3 with a
 * 150-character name and no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table statusZahtjevEPotvrda: one row per sifStatusZahtjevEPotvrda.
 */
public class StatusZahtjevEPotvrdaTable extends DbTable {

    public StatusZahtjevEPotvrdaTable() {
        setName("statusZahtjevEPotvrda");

        addDbField(new DbField(Types.INTEGER, "sifStatusZahtjevEPotvrda", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazStatusZahtjevEPotvrda", true, 150, 0, false));

        addPrimKey("sifStatusZahtjevEPotvrda");
    }
}
