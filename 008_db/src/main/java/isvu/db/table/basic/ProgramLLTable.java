/*
 * Builds the programLL schema for the hr.fer.zpm table framework entirely in the constructor. It
 * names the table, adds ten column definitions and sets sifProgramLL as the only primary key. It
 * then registers three foreign keys, reusing one ForeignKey variable that is handed to addForKey
 * before each reassignment.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table programLL: one row per sifProgramLL, with a foreign key to each of its vrProgramLL, orgJed
 * and vrRazmjena rows.
 */
public class ProgramLLTable extends DbTable {

    public ProgramLLTable() {
        setName("programLL");

        // sifProgramLL is the only column that passes false as the third argument, and it is also
        // the primary key; every other column passes true.
        addDbField(new DbField(Types.SMALLINT, "sifProgramLL", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrProgramLL", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "nazProgramLL", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "aktivanProgramLL", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "kratNazPotProgramLL", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "kratNazProgramLL", true, 30, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrRazmjena", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "studPrava", true, 40, 0, false));

        addPrimKey("sifProgramLL");

        ForeignKey fk = new ForeignKey("fkProgramLLVrProgramLL", "programLL", "vrProgramLL", "vrProgramLL");
        fk.addKeyPair(new KeyPair("sifVrProgramLL", "sifVrProgramLL"));
        addForKey(fk);

        fk = new ForeignKey("fkProgramLLOrgJed", "programLL", "orgJed", "orgJed");
        // The local column sifVU is matched to the differently named sifOrgJed column of orgJed,
        // so a key pair can join columns whose names differ.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkProgramLLVrRazmjena", "programLL", "vrRazmjena", "vrRazmjena");
        fk.addKeyPair(new KeyPair("sifVrRazmjena", "sifVrRazmjena"));
        addForKey(fk);
    }
}
