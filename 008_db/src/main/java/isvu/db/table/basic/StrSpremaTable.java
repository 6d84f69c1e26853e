/*
 * Describes the strSprema table to the DbTable framework: its name, three columns and a primary
 * key on sifStrSprema alone. The constructor sets all of this, so each new instance is complete.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table strSprema: one row per sifStrSprema.
 */
public class StrSpremaTable extends DbTable {

    public StrSpremaTable() {
        setName("strSprema");

        addDbField(new DbField(Types.INTEGER, "sifStrSprema", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "kratStrSprema", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "nazStrSprema", true, 150, 0, false));

        addPrimKey("sifStrSprema");
    }
}
