/*
 * Declares the emailAkcija table: a text code as the primary key, a name, and two one-character
 * flag columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table emailAkcija: one row per oznAkcija.
 */
public class EmailAkcijaTable extends DbTable {

    public EmailAkcijaTable() {
        setName("emailAkcija");

        addDbField(new DbField(Types.CHAR, "oznAkcija", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "nazAkcija", true, 150, 0, false));
        // obavezna and aktivna both have width 1, so each holds a single character.
        addDbField(new DbField(Types.CHAR, "obavezna", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "aktivna", true, 1, 1, false));

        addPrimKey("oznAkcija");
    }
}
