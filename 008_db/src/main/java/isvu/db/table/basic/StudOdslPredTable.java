package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table studOdslPred: one row per JMBAG, sifVU, sifPred and sifStatUpPred.
 */
public class StudOdslPredTable extends DbTable {

    public StudOdslPredTable() {
        setName("studOdslPred");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifStatUpPred", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "imaPreduvjet", true, 1, 1, false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifPred");
        addPrimKey("sifStatUpPred");
    }
}
