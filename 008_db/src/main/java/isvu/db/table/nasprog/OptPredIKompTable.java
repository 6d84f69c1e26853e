package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table optPredIKomp: one row per sifOptPredIKomp.
 */
public class OptPredIKompTable extends DbTable {

    public OptPredIKompTable() {
        setName("optPredIKomp");

        addDbField(new DbField(542734, "sifOptPredIKomp", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.DECIMAL, "ECTSBod", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.CHAR, "satiUkupno", true, 40, 0, false));

        addPrimKey("sifOptPredIKomp");
    }
}
