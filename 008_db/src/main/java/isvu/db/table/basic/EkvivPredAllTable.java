/*
 * Declares the ekvivPredAll table: two integer course codes that together form the primary key,
 * with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table ekvivPredAll: one row per sifPred and sifPredEkviv.
 */
public class EkvivPredAllTable extends DbTable {

    public EkvivPredAllTable() {
        setName("ekvivPredAll");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPredEkviv", false, 6, "#####0", false));

        // Because the key is composite, the pair of codes identifies a row, while each code on its
        // own may appear in many rows.
        addPrimKey("sifPred");
        addPrimKey("sifPredEkviv");
    }
}
