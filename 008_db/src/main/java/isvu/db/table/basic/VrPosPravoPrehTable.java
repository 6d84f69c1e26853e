/*
 * Declares vrPosPravoPreh, keyed by sifVrPosPravoPreh, with a 150-character name and an oznAktivno
 * code column of length 10. It has no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrPosPravoPreh: one row per sifVrPosPravoPreh.
 */
public class VrPosPravoPrehTable extends DbTable {

    public VrPosPravoPrehTable() {
        setName("vrPosPravoPreh");

        addDbField(new DbField(Types.INTEGER, "sifVrPosPravoPreh", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazVrPosPravoPreh", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "oznAktivno", true, 10, 0, true));

        addPrimKey("sifVrPosPravoPreh");
    }
}
