/*
 * Declares the elUstNast table: a one-character code as the primary key, a name, and two
 * small-integer count columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table elUstNast: one row per oznElUstNast.
 */
public class ElUstNastTable extends DbTable {

    public ElUstNastTable() {
        setName("elUstNast");

        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.CHAR, "nazElUstNast", true, 150, 0, false));
        // brojElAkGod is outside the key yet is declared with false as its third argument, unlike
        // the other non-key columns in this table.
        addDbField(new DbField(Types.SMALLINT, "brojElAkGod", false, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "brojTjedana", true, 3, "##0", false));

        addPrimKey("oznElUstNast");
    }
}
