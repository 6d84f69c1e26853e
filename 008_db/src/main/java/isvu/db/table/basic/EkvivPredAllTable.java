package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Columns of ekvivPredAll that its wrappers and their callers use, keyed by sifPred and
 * sifPredEkviv.
 */
public class EkvivPredAllTable extends DbTable {

    public EkvivPredAllTable() {
        setName("ekvivPredAll");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPredEkviv", false, 6, "#####0", false));

        addPrimKey("sifPred");
        addPrimKey("sifPredEkviv");
    }
}
