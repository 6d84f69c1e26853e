/*
 * Declares studMentor: a five-column key of JMBAG, sifVU, sifSmjer, oznOsoba and rbrIzborMentor,
 * four optional detail columns and seven foreign keys. The first three key columns are the key of
 * studMentorGlava, so each row is one mentor choice under a head row. oznOsoba and rbrIzborMentor
 * tell the choices apart. The same three columns are also checked against stud, studVU, smjer and
 * studVUSmjerSada, so the values must exist in each.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studMentor: one row per JMBAG, sifVU, sifSmjer, oznOsoba and rbrIzborMentor,
 * with a foreign key to each of its vOsobaPub, orgJed, smjer, stud, studMentorGlava, studVU,
 * studVUSmjerSada rows.
 */
public class StudMentorTable extends DbTable {

    public StudMentorTable() {
        setName("studMentor");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        // oznOsoba is a five-character key column and the only join column to VOsobaPub.
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrIzborMentor", false, 2, "#0", false));
        // sifOrgJed is optional here, whereas studMentorGlava requires it.
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "mentorVazi", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datDodjelaMentor", true));
        addDbField(new DbField(Types.CHAR, "napStudMentor", true, 250, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("oznOsoba");
        addPrimKey("rbrIzborMentor");

        // The mentor named by oznOsoba must have a row in VOsobaPub. The pair uses the same column
        // name on both sides.
        ForeignKey fk = new ForeignKey("fkStudMentorVOsobaPub", "studMentor", "VOsobaPub", "vOsobaPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        fk = new ForeignKey("fkStudMentorOrgJed", "studMentor", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkStudMentorSmjer", "studMentor", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkStudMentorStud", "studMentor", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        // This reference and the studVUSmjerSada one below use the same three columns.
        fk = new ForeignKey("fkStudMentorStudMentorGlava", "studMentor", "studMentorGlava", "studMentorGlava");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // Only JMBAG and sifVU are matched here, so sifSmjer is not checked against studVU.
        fk = new ForeignKey("fkStudMentorStudVU", "studMentor", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkStudMentorStudVUSmjerSada", "studMentor", "studVUSmjerSada", "studVUSmjerSada");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
