/*
 * Extends the studMentor table definition from isvu.db.table.stud with one more foreign key, from
 * oznOsoba to osoba.
 */
package isvu.db.table.basic;

import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studMentor, with the columns and keys of isvu.db.table.stud.StudMentorTable,
 * and the object names and foreign keys that this package's wrapper uses.
 */
public class StudMentorTable extends isvu.db.table.stud.StudMentorTable {

    /**
     * The parent constructor runs first, so this foreign key is added after whatever that
     * constructor declares.
     */
    public StudMentorTable() {
        ForeignKey fk;

        fk = new ForeignKey("fkStudMentorOsoba", "studMentor", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);
    }
}
