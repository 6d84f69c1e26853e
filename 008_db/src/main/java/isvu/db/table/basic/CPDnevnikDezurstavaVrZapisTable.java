/*
 * Declares the cPDnevnikDezurstavaVrZapis table: a ten-character oznVrZapis key plus two text
 * columns, with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table cPDnevnikDezurstavaVrZapis: one row per oznVrZapis.
 */
public class CPDnevnikDezurstavaVrZapisTable extends DbTable {

    public CPDnevnikDezurstavaVrZapisTable() {
        setName("cPDnevnikDezurstavaVrZapis");

        // The key is text rather than an integer like most keys in these tables.
        addDbField(new DbField(Types.CHAR, "oznVrZapis", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "prioritet", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "opisVrZapis", true, 150, 0, false));

        addPrimKey("oznVrZapis");
    }
}
