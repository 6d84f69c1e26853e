/*
 * Declares studPDS, with one row per JMBAG and three further columns. It declares no foreign key,
 * so JMBAG is not linked to stud by this definition.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table studPDS: one row per JMBAG.
 */
public class StudPDSTable extends DbTable {

    public StudPDSTable() {
        setName("studPDS");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "MBZ", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifStudProgUpisnikZavrsio", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "opisKvalifikacije", true, 2000, 0, false));

        addPrimKey("JMBAG");
    }
}
