/*
 * Describes the djelatDozvMentorGlava table: one row per sifVU and oznMentor with no other data.
 * djelatDozvMentor rows reference it as their parent.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table djelatDozvMentorGlava: one row per sifVU and oznMentor, with a foreign key to each of its
 * mentorAllOsobaUstPub and orgJed rows.
 */
public class DjelatDozvMentorGlavaTable extends DbTable {

    public DjelatDozvMentorGlavaTable() {
        setName("djelatDozvMentorGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznMentor", false, 10, 0, true));

        addPrimKey("sifVU");
        addPrimKey("oznMentor");

        // The KeyPairs rename columns: oznMentor is matched to oznOsoba, and sifVU to sifUstanova
        // of allOsobaUstPub. So oznMentor must be found as an oznOsoba under the same sifVU value.
        ForeignKey fk = new ForeignKey("fkDjelatDozvMentorAllOsobaUstPub", "djelatDozvMentorGlava", "allOsobaUstPub", "mentorAllOsobaUstPub");
        fk.addKeyPair(new KeyPair("oznMentor", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        // In orgJed, sifVU is matched to sifOrgJed, so sifVU 12 needs orgJed row 12.
        fk = new ForeignKey("fkDjelatDozvMentorGlavaOrgJed", "djelatDozvMentorGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
