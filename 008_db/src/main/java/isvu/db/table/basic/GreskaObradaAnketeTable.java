/*
 * Declares greskaObradaAnkete: an error code and a request code that together form the primary
 * key, plus an error text column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table greskaObradaAnkete: one row per sifGreskaOA and sifZahtjevOA.
 */
public class GreskaObradaAnketeTable extends DbTable {

    public GreskaObradaAnketeTable() {
        setName("greskaObradaAnkete");

        addDbField(new DbField(Types.INTEGER, "sifGreskaOA", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifZahtjevOA", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "tekstPogreske", true, 40, 0, false));

        // Because both codes form the key, one request can have several errors, each under a
        // different sifGreskaOA.
        addPrimKey("sifGreskaOA");
        addPrimKey("sifZahtjevOA");
    }
}
