/*
 * Declares vrDokum, keyed by the SMALLINT sifVrDokum. verzijaSadrzajVrDokum and vrDokumVU
 * reference it through a column with that same name.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrDokum: one row per sifVrDokum.
 */
public class VrDokumTable extends DbTable {

    public VrDokumTable() {
        setName("vrDokum");

        addDbField(new DbField(Types.SMALLINT, "sifVrDokum", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazVrDokum", true, 150, 0, false));

        addPrimKey("sifVrDokum");
    }
}
