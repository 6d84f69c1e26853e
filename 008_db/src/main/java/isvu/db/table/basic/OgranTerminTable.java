package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table ogranTermin: one row per rbrOgranTermin.
 */
public class OgranTerminTable extends DbTable {

    public OgranTerminTable() {
        setName("ogranTermin");

        addDbField(new DbField(Types.SMALLINT, "rbrOgranTermin", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPravilo", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrDan", true, 4, "###0", false));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeOd", true, null, 0, 5));
        addDbField(new DbField(Types.CHAR, "trajanje", true, 40, 0, false));

        addPrimKey("rbrOgranTermin");
    }
}
