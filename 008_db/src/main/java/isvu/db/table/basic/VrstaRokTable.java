/*
 * Declares the vrstaRok table: CHAR key oznVrstaRok, opisVrstaRok declared with 255 and zaStudomat
 * declared with 40, with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrstaRok: one row per oznVrstaRok.
 */
public class VrstaRokTable extends DbTable {

    public VrstaRokTable() {
        setName("vrstaRok");

        addDbField(new DbField(Types.CHAR, "oznVrstaRok", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "opisVrstaRok", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "zaStudomat", true, 40, 0, false));

        addPrimKey("oznVrstaRok");
    }
}
