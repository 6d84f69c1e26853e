/*
 * Declares the table named nazVrProgramLL, keyed by sifVrProgramLL and oznJezik. One
 * sifVrProgramLL can therefore carry one nazVrProgramLL text per oznJezik.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazVrProgramLL: one row per sifVrProgramLL and oznJezik, with a foreign key to each of its
 * jezik and vrProgramLL rows.
 */
public class VrProgramLLMLTable extends DbTable {

    public VrProgramLLMLTable() {
        setName("nazVrProgramLL");

        addDbField(new DbField(Types.INTEGER, "sifVrProgramLL", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazVrProgramLL", true, 150, 0, false));

        addPrimKey("sifVrProgramLL");
        addPrimKey("oznJezik");

        // Both key columns are also foreign keys: oznJezik to jezik and sifVrProgramLL to
        // vrProgramLL. A row here needs an existing row in each of those tables.
        ForeignKey fk = new ForeignKey("fkVrProgramLLMLJezik", "nazVrProgramLL", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        fk = new ForeignKey("fkVrProgramLLMLVrProgramLL", "nazVrProgramLL", "vrProgramLL", "vrProgramLL");
        fk.addKeyPair(new KeyPair("sifVrProgramLL", "sifVrProgramLL"));
        addForKey(fk);
    }
}
