/*
 * Declares the code-and-name table vrPdsZavrsniRad, which pdsZavrsetakStudija references through
 * sifVrPdsZavrsniRad.
 */
package isvu.db.table.zavrsetakstudijpds;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrPdsZavrsniRad: one row per sifVrPdsZavrsniRad.
 */
public class VrPdsZavrsniRadTable extends DbTable {

    public VrPdsZavrsniRadTable() {
        setName("vrPdsZavrsniRad");

        // Its length 6 and mask "#####0" match the referencing column.
        addDbField(new DbField(Types.INTEGER, "sifVrPdsZavrsniRad", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazVrPdsZavrsniRad", true, 150, 0, false));

        addPrimKey("sifVrPdsZavrsniRad");
    }
}
