package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table elUstNastML: one row per oznElUstNast.
 */
public class ElUstNastMLTable extends DbTable {

    public ElUstNastMLTable() {
        setName("elUstNastML");

        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "brojElAkGod", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brojTjedana", true, 4, "###0", false));

        addPrimKey("oznElUstNast");
    }
}
