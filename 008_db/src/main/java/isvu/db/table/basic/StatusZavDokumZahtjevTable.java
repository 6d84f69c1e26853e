/*
 * Declares statusZavDokumZahtjev, a lookup table keyed by a SMALLINT sifStatus of width 3, with a
 * 150-character nazStatus and no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table statusZavDokumZahtjev: one row per sifStatus.
 */
public class StatusZavDokumZahtjevTable extends DbTable {

    public StatusZavDokumZahtjevTable() {
        setName("statusZavDokumZahtjev");

        addDbField(new DbField(Types.SMALLINT, "sifStatus", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazStatus", true, 150, 0, false));

        addPrimKey("sifStatus");
    }
}
