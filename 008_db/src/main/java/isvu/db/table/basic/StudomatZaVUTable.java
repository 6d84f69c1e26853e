package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table studomatZaVU: one row per sifVU.
 */
public class StudomatZaVUTable extends DbTable {

    public StudomatZaVUTable() {
        setName("studomatZaVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "IDstudomat", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "orgJed", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "studomat", true, 40, 0, false));

        addPrimKey("sifVU");
    }
}
