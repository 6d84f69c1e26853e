/*
 * Declares the code-and-name table vrPdsZavrsetakStudija, which pdsZavrsetakStudija references
 * through sifVrPdsZavrsetakStudija.
 */
package isvu.db.table.zavrsetakstudijpds;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table vrPdsZavrsetakStudija: one row per sifVrPdsZavrsetakStudija.
 */
public class VrPdsZavrsetakStudijTable extends DbTable {

    public VrPdsZavrsetakStudijTable() {
        setName("vrPdsZavrsetakStudija");

        // This is the same column name and length that pdsZavrsetakStudija pairs on.
        addDbField(new DbField(Types.INTEGER, "sifVrPdsZavrsetakStudija", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazVrPdsZavrsetakStudija", true, 150, 0, false));

        addPrimKey("sifVrPdsZavrsetakStudija");
    }
}
