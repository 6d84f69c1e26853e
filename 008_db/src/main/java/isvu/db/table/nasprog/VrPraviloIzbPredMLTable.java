package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrPraviloIzbPredML: one row per sifVrPravilo.
 */
public class VrPraviloIzbPredMLTable extends DbTable {

    public VrPraviloIzbPredMLTable() {
        setName("vrPraviloIzbPredML");

        addDbField(new DbField(Types.INTEGER, "sifVrPravilo", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "dugiOpisVrPravilo", true, 2000, 0, false));

        addPrimKey("sifVrPravilo");
    }
}
