/*
 * Declares programLLML, whose primary key sifProgramLL is also its foreign key to programLL, so
 * each programLL row has at most one row here. oznJezik and oznPadez are declared with true and
 * point separately at jezik and padez.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table programLLML: one row per sifProgramLL, with a foreign key to each of its jezik, padez and
 * programLL rows.
 */
public class ProgramLLMLTable extends DbTable {

    public ProgramLLMLTable() {
        setName("programLLML");

        addDbField(new DbField(Types.SMALLINT, "sifProgramLL", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", true, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", true, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazProgramLL", true, 150, 0, false));

        addPrimKey("sifProgramLL");

        ForeignKey fk = new ForeignKey("fkProgramLLMLJezik", "programLLML", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);

        // ProgramLLPadezTable checks oznJezik and oznPadez together against padezJezik, but this
        // table checks each column on its own. Any jezik value may therefore be combined with any
        // padez value here.
        fk = new ForeignKey("fkProgramLLMLPadez", "programLLML", "padez", "padez");
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);

        fk = new ForeignKey("fkProgramLLMLProgramLL", "programLLML", "programLL", "programLL");
        fk.addKeyPair(new KeyPair("sifProgramLL", "sifProgramLL"));
        addForKey(fk);
    }
}
