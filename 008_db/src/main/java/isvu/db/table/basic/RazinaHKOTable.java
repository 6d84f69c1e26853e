/*
 * Builds the razinaHKO lookup table keyed by sifRazinaHKO, which razStudij references;
 * sifRazinaEQF is a plain column with no foreign key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table razinaHKO: one row per sifRazinaHKO.
 */
public class RazinaHKOTable extends DbTable {

    public RazinaHKOTable() {
        setName("razinaHKO");

        addDbField(new DbField(Types.SMALLINT, "sifRazinaHKO", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "oznRazinaHKO", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifRazinaEQF", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazRazinaHKO", true, 150, 0, false));

        addPrimKey("sifRazinaHKO");
    }
}
