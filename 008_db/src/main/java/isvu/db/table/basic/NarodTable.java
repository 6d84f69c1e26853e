/*
 * Describes narod: a SMALLINT code sifNarod as key with its name nazNarod, and no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table narod: one row per sifNarod.
 */
public class NarodTable extends DbTable {

    public NarodTable() {
        setName("narod");

        addDbField(new DbField(Types.SMALLINT, "sifNarod", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazNarod", true, 150, 0, false));

        addPrimKey("sifNarod");
    }
}
