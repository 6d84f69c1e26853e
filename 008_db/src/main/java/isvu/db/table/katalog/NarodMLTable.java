package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table narodML: one row per sifNarod.
 */
public class NarodMLTable extends DbTable {

    public NarodMLTable() {
        setName("narodML");

        addDbField(new DbField(Types.SMALLINT, "sifNarod", false, 4, "###0", false));

        addPrimKey("sifNarod");
    }
}
