package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table razinaHKOML: one row per sifRazinaHKO.
 */
public class RazinaHKOMLTable extends DbTable {

    public RazinaHKOMLTable() {
        setName("razinaHKOML");

        addDbField(new DbField(Types.SMALLINT, "sifRazinaHKO", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznRazinaHKO", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifRazinaEQF", true, 4, "###0", false));

        addPrimKey("sifRazinaHKO");
    }
}
