package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table intervalOdgovorPitanjeAnketa: one row per sifPitanje.
 */
public class IntervalOdgovorPitanjeAnketaTable extends DbTable {

    public IntervalOdgovorPitanjeAnketaTable() {
        setName("intervalOdgovorPitanjeAnketa");

        addDbField(new DbField(Types.INTEGER, "sifPitanje", false, 6, "####0", false));
        addDbField(new DbField(Types.CHAR, "minVrijednost", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "maksVrijednost", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "brojDecimala", true, 40, 0, false));

        addPrimKey("sifPitanje");
    }
}
