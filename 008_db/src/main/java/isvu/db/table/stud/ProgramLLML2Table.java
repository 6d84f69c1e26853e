package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table programLLML2: one row per sifProgramLL, with a foreign key to each of its vrProgramLL,
 * orgJed and vrRazmjena rows.
 */
public class ProgramLLML2Table extends DbTable {

    public ProgramLLML2Table() {
        setName("programLLML2");

        addDbField(new DbField(Types.SMALLINT, "sifProgramLL", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "aktivanProgramLL", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "kratNazPotProgramLL", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "kratNazProgramLL", true, 30, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrProgramLL", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrRazmjena", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "studPrava", true, 40, 0, false));

        addPrimKey("sifProgramLL");

        ForeignKey fk = new ForeignKey("fkProgramLLML2VrProgramLL", "programLLML2", "vrProgramLL", "vrProgramLL");
        fk.addKeyPair(new KeyPair("sifVrProgramLL", "sifVrProgramLL"));
        addForKey(fk);

        fk = new ForeignKey("fkProgramLLML2OrgJed", "programLLML2", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkProgramLLML2VrRazmjena", "programLLML2", "vrRazmjena", "vrRazmjena");
        fk.addKeyPair(new KeyPair("sifVrRazmjena", "sifVrRazmjena"));
        addForKey(fk);
    }
}
