/*
 * Declares statusStudijaP, a lookup table keyed by a two-digit INTEGER sifStatusaStudija, with
 * three CHAR columns and no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table statusStudijaP: one row per sifStatusaStudija.
 */
public class StatusStudijaPTable extends DbTable {

    public StatusStudijaPTable() {
        setName("statusStudijaP");

        addDbField(new DbField(Types.INTEGER, "sifStatusaStudija", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "naTeretMZT", true, 40, 0, false));
        // opisStatusa allows up to 255 characters, while naTeretMZT and pravoPrehrane allow 40.
        addDbField(new DbField(Types.CHAR, "opisStatusa", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "pravoPrehrane", true, 40, 0, false));

        addPrimKey("sifStatusaStudija");
    }
}
