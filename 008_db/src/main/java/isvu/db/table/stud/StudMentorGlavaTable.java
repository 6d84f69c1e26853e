/*
 * Declares studMentorGlava, keyed by JMBAG, sifVU and sifSmjer, with a required sifOrgJed outside
 * the key. Four foreign keys tie it to stud, to smjer and twice to orgJed. studMentor refers to
 * this three-column key.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studMentorGlava: one row per JMBAG, sifVU and sifSmjer, with a foreign key to
 * each of its orgJed, smjer, stud, orgjed rows.
 */
public class StudMentorGlavaTable extends DbTable {

    public StudMentorGlavaTable() {
        setName("studMentorGlava");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifSmjer");

        // sifOrgJed is required here and points at an orgJed row.
        ForeignKey fk = new ForeignKey("fkStudMentorGlavaOrgJed", "studMentorGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        // sifVU and sifSmjer must name an existing smjer.
        fk = new ForeignKey("fkStudMentorGlavaSmjer", "studMentorGlava", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkStudMentorGlavaStud", "studMentorGlava", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        // This is a second reference to orgJed, this time from sifVU, and the fourth argument
        // orgjed separates it from the first. Both the row's own sifOrgJed and its sifVU must be
        // orgJed rows.
        fk = new ForeignKey("fkStudMentorGlavaOrgjed", "studMentorGlava", "orgJed", "orgjed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
