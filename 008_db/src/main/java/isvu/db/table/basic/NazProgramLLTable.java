/*
 * Registers nazProgramLL with DbTable: four columns, a three-column primary key, and foreign keys
 * to programLL and jezik. The key adds oznPadez next to the language.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nazProgramLL: the texts of a programLL row in each language (oznJezik, oznPadez).
 */
public class NazProgramLLTable extends DbTable {

    public NazProgramLLTable() {
        setName("nazProgramLL");

        addDbField(new DbField(Types.SMALLINT, "sifProgramLL", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "oznPadez", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazProgramLL", true, 150, 0, false));

        // Because oznPadez is in the key, one programLL row may hold several texts per language.
        // For example, sifProgramLL 7 in "hr" can appear once for each of two oznPadez values.
        addPrimKey("sifProgramLL");
        addPrimKey("oznJezik");
        addPrimKey("oznPadez");

        ForeignKey fk = new ForeignKey("fkNazProgramLLProgramLL", "nazProgramLL", "programLL", "programLL");
        fk.addKeyPair(new KeyPair("sifProgramLL", "sifProgramLL"));
        addForKey(fk);
        // The jezik key checks oznJezik alone; oznPadez is not tied to any table here.
        fk = new ForeignKey("fkNazProgramLLJezik", "nazProgramLL", "jezik", "jezik");
        fk.addKeyPair(new KeyPair("oznJezik", "oznJezik"));
        addForKey(fk);
    }
}
