/*
 * Describes tipDvorana: a ten-character oznTipDvorana key with a 255-character description, both
 * set up in the constructor.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table tipDvorana: one row per oznTipDvorana.
 */
public class TipDvoranaTable extends DbTable {

    public TipDvoranaTable() {
        setName("tipDvorana");

        addDbField(new DbField(Types.CHAR, "oznTipDvorana", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "opisTipDvorana", true, 255, 0, false));

        addPrimKey("oznTipDvorana");
    }
}
