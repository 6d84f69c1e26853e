/*
 * Declares programLLPadez, keyed on oznPadez, sifProgramLL and oznJezik, so one programLL row can
 * have one row per oznJezik and oznPadez pair. All three key columns take part in the two foreign
 * keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table programLLPadez: one row per oznPadez, sifProgramLL and oznJezik, with a foreign key to
 * each of its padezJezik and programLL rows.
 */
public class ProgramLLPadezTable extends DbTable {

    public ProgramLLPadezTable() {
        setName("programLLPadez");

        addDbField(new DbField(Types.SMALLINT, "sifProgramLL", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazProgramLL", true, 150, 0, false));

        addPrimKey("oznPadez");
        addPrimKey("sifProgramLL");
        addPrimKey("oznJezik");

        // oznJezik and oznPadez are checked as a pair against padezJezik, so only combinations
        // present there are accepted. ProgramLLMLTable instead uses separate jezik and padez
        // references.
        ForeignKey fk = new ForeignKey("fkProgramLLPadezPadezJezik", "programLLPadez", "padezJezik", "padezJezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        fk.addKeyPair(new KeyPair("oznPadez", "oznPadez"));
        addForKey(fk);

        fk = new ForeignKey("fkProgramLLPadezProgramLL", "programLLPadez", "programLL", "programLL");
        fk.addKeyPair(new KeyPair("sifProgramLL", "sifProgramLL"));
        addForKey(fk);
    }
}
