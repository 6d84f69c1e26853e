/*
 * Describes studUppredTmpGrupa, a wide table with one row per JMBAG, sifPred, rbrKompIzvPred and
 * sifSmjer. Each row holds up to fifteen slots of group data laid out as repeated, numbered
 * columns. The leading columns give the enrolment context, and most of them take true as the third
 * argument, unlike the key columns. Only two foreign keys are declared, to studVU and statUpPred.
 * The slot columns are therefore plain text with no declared reference.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studUppredTmpGrupa: one row per JMBAG, sifPred, rbrKompIzvPred and sifSmjer, with a foreign
 * key to each of its studVU, statUpPred rows.
 */
public class StudUppredTmpGrupaTable extends DbTable {

    public StudUppredTmpGrupaTable() {
        setName("studUppredTmpGrupa");

        // sifVU is outside the primary key but still takes false as its third argument. It feeds
        // the studVU foreign key together with JMBAG.
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "nastGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 4, "###0", false));
        // The CHAR columns pass 0 as the fifth argument, while the numeric columns pass a digit
        // pattern, such as "###0" for length 4.
        addDbField(new DbField(Types.CHAR, "nacUpPred", true, 1, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastSlusa", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifStatUpPred", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oslPolaganja", true, 1, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 4, "###0", false));
        // This is slot 1 of 15. Every slot has the same four columns, each with the slot number as
        // a suffix: oznVrNast (length 3), oznGrupa (20), oznOsoba (5) and prezImeOsoba (60). Each
        // slot adds 3 + 20 + 5 + 60 = 88 characters, so the fifteen slots take 1320 characters of
        // the row. All slot columns take true as the third argument.
        addDbField(new DbField(Types.CHAR, "oznVrNast1", true, 3, 0, false));
        addDbField(new DbField(Types.CHAR, "oznGrupa1", true, 20, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsoba1", true, 5, 0, false));
        addDbField(new DbField(Types.CHAR, "prezImeOsoba1", true, 60, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrNast2", true, 3, 0, false));
        addDbField(new DbField(Types.CHAR, "oznGrupa2", true, 20, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsoba2", true, 5, 0, false));
        addDbField(new DbField(Types.CHAR, "prezImeOsoba2", true, 60, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrNast3", true, 3, 0, false));
        addDbField(new DbField(Types.CHAR, "oznGrupa3", true, 20, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsoba3", true, 5, 0, false));
        addDbField(new DbField(Types.CHAR, "prezImeOsoba3", true, 60, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrNast4", true, 3, 0, false));
        addDbField(new DbField(Types.CHAR, "oznGrupa4", true, 20, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsoba4", true, 5, 0, false));
        addDbField(new DbField(Types.CHAR, "prezImeOsoba4", true, 60, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrNast5", true, 3, 0, false));
        addDbField(new DbField(Types.CHAR, "oznGrupa5", true, 20, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsoba5", true, 5, 0, false));
        addDbField(new DbField(Types.CHAR, "prezImeOsoba5", true, 60, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrNast6", true, 3, 0, false));
        addDbField(new DbField(Types.CHAR, "oznGrupa6", true, 20, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsoba6", true, 5, 0, false));
        addDbField(new DbField(Types.CHAR, "prezImeOsoba6", true, 60, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrNast7", true, 3, 0, false));
        addDbField(new DbField(Types.CHAR, "oznGrupa7", true, 20, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsoba7", true, 5, 0, false));
        addDbField(new DbField(Types.CHAR, "prezImeOsoba7", true, 60, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrNast8", true, 3, 0, false));
        addDbField(new DbField(Types.CHAR, "oznGrupa8", true, 20, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsoba8", true, 5, 0, false));
        addDbField(new DbField(Types.CHAR, "prezImeOsoba8", true, 60, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrNast9", true, 3, 0, false));
        addDbField(new DbField(Types.CHAR, "oznGrupa9", true, 20, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsoba9", true, 5, 0, false));
        addDbField(new DbField(Types.CHAR, "prezImeOsoba9", true, 60, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrNast10", true, 3, 0, false));
        addDbField(new DbField(Types.CHAR, "oznGrupa10", true, 20, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsoba10", true, 5, 0, false));
        addDbField(new DbField(Types.CHAR, "prezImeOsoba10", true, 60, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrNast11", true, 3, 0, false));
        addDbField(new DbField(Types.CHAR, "oznGrupa11", true, 20, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsoba11", true, 5, 0, false));
        addDbField(new DbField(Types.CHAR, "prezImeOsoba11", true, 60, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrNast12", true, 3, 0, false));
        addDbField(new DbField(Types.CHAR, "oznGrupa12", true, 20, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsoba12", true, 5, 0, false));
        addDbField(new DbField(Types.CHAR, "prezImeOsoba12", true, 60, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrNast13", true, 3, 0, false));
        addDbField(new DbField(Types.CHAR, "oznGrupa13", true, 20, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsoba13", true, 5, 0, false));
        addDbField(new DbField(Types.CHAR, "prezImeOsoba13", true, 60, 0, false));
        addDbField(new DbField(Types.CHAR, "oznVrNast14", true, 3, 0, false));
        addDbField(new DbField(Types.CHAR, "oznGrupa14", true, 20, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsoba14", true, 5, 0, false));
        addDbField(new DbField(Types.CHAR, "prezImeOsoba14", true, 60, 0, false));
        // Slot 15 closes the column list. Adding a sixteenth slot means four more calls in the
        // same order and with the next suffix.
        addDbField(new DbField(Types.CHAR, "oznVrNast15", true, 3, 0, false));
        addDbField(new DbField(Types.CHAR, "oznGrupa15", true, 20, 0, false));
        addDbField(new DbField(Types.CHAR, "oznOsoba15", true, 5, 0, false));
        addDbField(new DbField(Types.CHAR, "prezImeOsoba15", true, 60, 0, false));

        // The key leaves out sifVU, akGodina and every slot column. At most one row therefore
        // exists for each student, subject, component and sifSmjer, whatever akGodina holds.
        addPrimKey("JMBAG");
        addPrimKey("sifPred");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifSmjer");

        // Uses the same JMBAG and sifVU pair that studStuDom2 and studVUNapomena use for their
        // studVU reference.
        ForeignKey fk = new ForeignKey("fkStudUppredTmpGrupaStudVU", "studUppredTmpGrupa", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // This is the only declared reference among the status columns; nacUpPred and oslPolaganja
        // are stored without one.
        fk = new ForeignKey("fkStudUppredTmpGrupaStatUpPred", "studUppredTmpGrupa", "statUpPred", "statUpPred");
        fk.addKeyPair(new KeyPair("sifStatUpPred", "sifStatUpPred"));
        addForKey(fk);
    }
}
