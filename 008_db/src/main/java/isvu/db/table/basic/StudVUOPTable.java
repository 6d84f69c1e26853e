/*
 * Declares studVUOP, keyed by JMBAG and sifVU, with five further columns and two single-column
 * foreign keys. JMBAG reaches stud directly, while sifVU is renamed to sifOrgJed in orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studVUOP: one row per JMBAG and sifVU, with a foreign key to each of its stud and orgJed
 * rows.
 */
public class StudVUOPTable extends DbTable {

    public StudVUOPTable() {
        setName("studVUOP");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "mbrStudStari", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datIspis", true));
        // The three e-mail columns are CHAR of size 100 and flagged true, and their sixth argument
        // is true, as it is for JMBAG.
        addDbField(new DbField(Types.CHAR, "emailAktivan", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "emailNaVU", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "eMailStud", true, 100, 0, true));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");

        // Only JMBAG is paired, matching the single-column primary key that StudTable declares for
        // stud.
        ForeignKey fk = new ForeignKey("fkStudVUOPStud", "studVUOP", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        fk = new ForeignKey("fkStudVUOPOrgJed", "studVUOP", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
