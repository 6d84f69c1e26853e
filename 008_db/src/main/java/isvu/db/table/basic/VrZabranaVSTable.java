/*
 * Declares the vrZabranaVS table: INTEGER key sifVrZabranaVs and name nazVrZabranaVs. Both
 * zabranaVS and vrZabranaVSVU point their sifVrZabranaVs foreign keys at it.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrZabranaVS: one row per sifVrZabranaVs.
 */
public class VrZabranaVSTable extends DbTable {

    public VrZabranaVSTable() {
        setName("vrZabranaVS");

        addDbField(new DbField(Types.INTEGER, "sifVrZabranaVs", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "nazVrZabranaVs", true, 150, 0, false));

        addPrimKey("sifVrZabranaVs");
    }
}
