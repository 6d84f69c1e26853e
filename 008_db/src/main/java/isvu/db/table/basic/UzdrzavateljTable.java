/*
 * Defines uzdrzavatelj, which maps a SMALLINT sifUzdrzavatelj of up to four digits to a text of up
 * to 255 characters, with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table uzdrzavatelj: one row per sifUzdrzavatelj.
 */
public class UzdrzavateljTable extends DbTable {

    public UzdrzavateljTable() {
        setName("uzdrzavatelj");

        addDbField(new DbField(Types.SMALLINT, "sifUzdrzavatelj", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opisUzdrzavatelj", true, 255, 0, false));

        addPrimKey("sifUzdrzavatelj");
    }
}
