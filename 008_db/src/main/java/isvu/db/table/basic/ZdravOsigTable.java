/*
 * Describes the zdravOsig table: a SMALLINT code sifZdravOsig as the only key, a CHAR description
 * of length 255, and no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table zdravOsig: one row per sifZdravOsig.
 */
public class ZdravOsigTable extends DbTable {

    public ZdravOsigTable() {
        setName("zdravOsig");

        addDbField(new DbField(Types.SMALLINT, "sifZdravOsig", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opisZdravOsig", true, 255, 0, false));

        addPrimKey("sifZdravOsig");
    }
}
