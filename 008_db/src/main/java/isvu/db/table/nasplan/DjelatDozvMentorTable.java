/*
 * Describes the djelatDozvMentor table, which holds the one-character mozeMijenjati column for
 * each oznMentor, oznOsoba and sifVU. Its foreign keys check both ozn columns against osobaUst,
 * check oznOsoba against allOsobaUstPub, and check the oznMentor and sifVU pair against
 * djelatDozvMentorGlava.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table djelatDozvMentor: one row per oznMentor, oznOsoba and sifVU, with a foreign key to each of
 * its allOsobaUstPub and djelatDozvMentorGlava rows.
 */
public class DjelatDozvMentorTable extends DbTable {

    public DjelatDozvMentorTable() {
        setName("djelatDozvMentor");

        addDbField(new DbField(Types.CHAR, "oznMentor", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "mozeMijenjati", true, 1, 1, false));

        addPrimKey("oznMentor");
        addPrimKey("oznOsoba");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkDjelatDozvMentorAllOsobaUstPub", "djelatDozvMentor", "allOsobaUstPub", "allOsobaUstPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        // The djelatDozvMentorGlava parent must exist first: with sifVU 12 and oznMentor M1, the
        // parent row (12, M1) is required.
        fk = new ForeignKey("fkDjelatDozvMentorDjelatDozvMentorGlava", "djelatDozvMentor", "djelatDozvMentorGlava", "djelatDozvMentorGlava");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznMentor", "oznMentor"));
        addForKey(fk);

        // The fourth argument, mentorOsobaUst, differs from the table name osobaUst, which keeps
        // this key apart from fkDjelatDozvMentorOsobaUst. Both reach osobaUst, one through
        // oznMentor and one through oznOsoba.
        fk = new ForeignKey("fkDjelatDozvMentorMentorOsobaUst", "djelatDozvMentor", "osobaUst", "mentorOsobaUst");
        fk.addKeyPair(new KeyPair("oznMentor", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkDjelatDozvMentorOsobaUst", "djelatDozvMentor", "osobaUst", "osobaUst");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);
    }
}
