/*
 * Declares studStudijVUZavrsetakStudij, keyed by one INTEGER column with four further columns. It
 * has no foreign keys, so it makes no addForKey call and imports only DbField and DbTable.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table studStudijVUZavrsetakStudij: one row per sifStudStudijVUZavrsetakStudij.
 */
public class StudStudijVUZavrsetakStudijTable extends DbTable {

    public StudStudijVUZavrsetakStudijTable() {
        setName("studStudijVUZavrsetakStudij");

        addDbField(new DbField(Types.INTEGER, "sifStudStudijVUZavrsetakStudij", false, 6, "#####0", false));
        // All four non-key columns are flagged true; the two DATE columns use the three-argument
        // constructor.
        addDbField(new DbField(Types.CHAR, "brDokum", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datDokumZavStudij", true));
        addDbField(new DbField(Types.DATE, "datZavrsetakStudij", true));
        addDbField(new DbField(Types.CHAR, "brSupp", true, 40, 0, false));

        addPrimKey("sifStudStudijVUZavrsetakStudij");
    }
}
