/*
 * Declares greskaObjavaNasProg: an error code and a request code that together form the primary
 * key, plus an error text column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table greskaObjavaNasProg: one row per sifGreskaONP and sifZahtjevONP.
 */
public class GreskaObjavaNasProgTable extends DbTable {

    public GreskaObjavaNasProgTable() {
        setName("greskaObjavaNasProg");

        addDbField(new DbField(Types.INTEGER, "sifGreskaONP", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifZahtjevONP", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "tekstPogreske", true, 40, 0, false));

        // Because both codes form the key, one request can have several errors, each under a
        // different sifGreskaONP.
        addPrimKey("sifGreskaONP");
        addPrimKey("sifZahtjevONP");
    }
}
