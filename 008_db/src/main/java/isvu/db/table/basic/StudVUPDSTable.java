/*
 * Describes the studVUPDS table to the DbTable base: a ten-character JMBAG column and a six-place
 * INTEGER sifVU column, which together form the composite primary key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table studVUPDS: one row per JMBAG and sifVU.
 */
public class StudVUPDSTable extends DbTable {

    public StudVUPDSTable() {
        setName("studVUPDS");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
    }
}
