/*
 * Registers the izdanaEPotvrda table: four columns keyed on idZahtjev, with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table izdanaEPotvrda: one row per idZahtjev.
 */
public class IzdanaEPotvrdaTable extends DbTable {

    public IzdanaEPotvrdaTable() {
        setName("izdanaEPotvrda");

        addDbField(new DbField(Types.INTEGER, "idZahtjev", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "brojDokumenta", true, 15, 0, false));
        addDbField(new DbField(Types.CHAR, "kontrolniBroj", true, 40, 0, false));
        // The LONGVARBINARY column is built with the three-argument constructor, like the DATE
        // columns, with no width or pattern.
        addDbField(new DbField(Types.LONGVARBINARY, "dokumentEPotvrda", true));

        addPrimKey("idZahtjev");
    }
}
