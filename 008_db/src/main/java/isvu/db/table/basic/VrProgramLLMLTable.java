package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vrProgramLLML: one row per oznJezik and sifVrProgramLL, with a foreign key to its jezik row.
 */
public class VrProgramLLMLTable extends DbTable {

    public VrProgramLLMLTable() {
        setName("vrProgramLLML");

        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.INTEGER, "sifVrProgramLL", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazVrProgramLL", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "vrProgramLL", true, 40, 0, false));

        addPrimKey("oznJezik");
        addPrimKey("sifVrProgramLL");

        ForeignKey fk = new ForeignKey("fkVrProgramLLMLJezik", "vrProgramLLML", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
