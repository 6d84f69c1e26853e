/*
 * Declares vrDokumAdmin, keyed by sifVrDokumAdmin, with a 150-character name. validVrDokumAdmin
 * refers to it through that key column.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrDokumAdmin: one row per sifVrDokumAdmin.
 */
public class VrDokumAdminTable extends DbTable {

    public VrDokumAdminTable() {
        setName("vrDokumAdmin");

        addDbField(new DbField(Types.INTEGER, "sifVrDokumAdmin", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazVrDokumAdmin", true, 150, 0, false));

        addPrimKey("sifVrDokumAdmin");
    }
}
