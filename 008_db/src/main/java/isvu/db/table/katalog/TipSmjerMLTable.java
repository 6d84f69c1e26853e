package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table tipSmjerML: one row per sifTipSmjer.
 */
public class TipSmjerMLTable extends DbTable {

    public TipSmjerMLTable() {
        setName("tipSmjerML");

        addDbField(new DbField(Types.SMALLINT, "sifTipSmjer", false, 4, "###0", false));

        addPrimKey("sifTipSmjer");
    }
}
