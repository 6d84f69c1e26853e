/*
 * Defines potvrda as a code list keyed by sifPotvrda, an INTEGER of width 3, with nazPotvrda of up
 * to 150 characters, a one-character aktivna column and a 40-character ePotvrda column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table potvrda: one row per sifPotvrda.
 */
public class PotvrdaTable extends DbTable {

    public PotvrdaTable() {
        setName("potvrda");

        addDbField(new DbField(Types.INTEGER, "sifPotvrda", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazPotvrda", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "aktivna", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "ePotvrda", true, 40, 0, false));

        addPrimKey("sifPotvrda");
    }
}
