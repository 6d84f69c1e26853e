/*
 * Declares vrPraviloIzbPred, keyed by sifVrPravilo, with a 255-character opisVrPravilo and a
 * 2000-character dugiOpisVrPravilo. No other table is referenced.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrPraviloIzbPred: one row per sifVrPravilo.
 */
public class VrPraviloIzbPredTable extends DbTable {

    public VrPraviloIzbPredTable() {
        setName("vrPraviloIzbPred");

        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "opisVrPravilo", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "dugiOpisVrPravilo", true, 2000, 0, false));

        addPrimKey("sifVrPravilo");
    }
}
