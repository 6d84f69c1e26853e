/*
 * Declares nazZvanje in its constructor: five columns keyed by sifZvanje and oznJezik, with no
 * foreign keys registered.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table nazZvanje: one row per sifZvanje and oznJezik.
 */
public class NazZvanjeTable extends DbTable {

    public NazZvanjeTable() {
        setName("nazZvanje");

        addDbField(new DbField(Types.SMALLINT, "sifZvanje", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "kratTitula", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "nazZvanjeM", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "nazZvanjeZ", true, 150, 0, false));

        // With this two-column key, each sifZvanje holds at most one row per oznJezik, and
        // kratTitula, nazZvanjeM and nazZvanjeZ are stored together in that row.
        addPrimKey("sifZvanje");
        addPrimKey("oznJezik");
    }
}
