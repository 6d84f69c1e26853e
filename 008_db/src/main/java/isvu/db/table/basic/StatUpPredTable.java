/*
 * Declares statUpPred, a lookup table keyed by a SMALLINT code of width 3 and pattern ##0, with a
 * 255-character description and no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table statUpPred: one row per sifStatUpPred.
 */
public class StatUpPredTable extends DbTable {

    public StatUpPredTable() {
        setName("statUpPred");

        addDbField(new DbField(Types.SMALLINT, "sifStatUpPred", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "opisStatUpPred", true, 255, 0, false));

        addPrimKey("sifStatUpPred");
    }
}
