/*
 * Declares brojRestZahtjevaOgranicenja with sifVU as its only primary key column and two more
 * columns. Unlike the Glava table, it declares no foreign key.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table brojRestZahtjevaOgranicenja: one row per sifVU.
 */
public class BrojRestZahtjevaOgranicenjaTable extends DbTable {

    public BrojRestZahtjevaOgranicenjaTable() {
        setName("brojRestZahtjevaOgranicenja");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "maxBrojZahtjeva", true, 4, "###0", false));
        // trenutniBrojZahtjeva is declared as Types.CHAR with width 40, while maxBrojZahtjeva is a
        // SMALLINT with width 4.
        addDbField(new DbField(Types.CHAR, "trenutniBrojZahtjeva", true, 40, 0, false));

        addPrimKey("sifVU");
    }
}
