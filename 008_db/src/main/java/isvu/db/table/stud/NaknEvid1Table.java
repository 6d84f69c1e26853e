/*
 * Builds the schema of naknEvid1. The constructor adds fifteen columns, makes JMBAG, sifPred and
 * datumRok the key and attaches six foreign keys. Two of the targets are used twice: osobaUst,
 * through oznDjelUsmeni and oznDjelPismeni, and ocjena, through sifOcjenaUsmeni and
 * sifOcjenaPismeni. The fourth constructor argument then differs from the third so that each use
 * gets its own name. sifVU feeds three of the keys.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table naknEvid1: the exam records (ispit), in the columns and order of ispit, as the recognised
 * exams are read from ispitAllZaZav; one row per JMBAG, sifPred and datumRok, with a foreign key to
 * each of its osobaUstU, rok, naknEvidGlava, ocjenaP, osobaUstP and ocjenaU rows.
 */
public class NaknEvid1Table extends DbTable {

    public NaknEvid1Table() {
        setName("naknEvid1");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        // datumRok is a DATE in the key, and it is also half of the rok foreign key, so a row's
        // term date has to be one that rok holds for the same sifPred.
        addDbField(new DbField(Types.DATE, "datumRok", false));
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", true, 10, 0, true));
        // sifVU takes false as its third argument but is not in the primary key. It is used in
        // fkNaknEvid1OsobaUstU, fkNaknEvid1NaknEvidGlava and fkNaknEvid1OsobaUstP.
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznDjelPismeni", true, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaPismeni", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznReklam", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaUsmeni", true, 2, "#0", false));
        addDbField(new DbField(Types.DATE, "datumIspit", true));
        addDbField(new DbField(Types.CHAR, "oznDjelUsmeni", true, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "ispitVazi", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzlaz", true, 3, "##0", false));
        addDbField(new DbField(Types.DATE, "datumPriznat", true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("sifPred");
        addPrimKey("datumRok");

        // The column names differ on the two sides: oznDjelUsmeni matches oznOsoba, and sifVU
        // matches sifUstanova. The fourth argument, osobaUstU, separates this key from
        // fkNaknEvid1OsobaUstP, which targets the same osobaUst table.
        ForeignKey fk = new ForeignKey("fkNaknEvid1OsobaUstU", "naknEvid1", "osobaUst", "osobaUstU");
        fk.addKeyPair(new KeyPair("oznDjelUsmeni", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        // rok is matched on sifPred and datumRok, the two key columns other than JMBAG.
        fk = new ForeignKey("fkNaknEvid1Rok", "naknEvid1", "rok", "rok");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);

        fk = new ForeignKey("fkNaknEvid1NaknEvidGlava", "naknEvid1", "naknEvidGlava", "naknEvidGlava");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // The target table is ocjena and the fourth argument is ocjenaP. sifOcjenaPismeni matches
        // sifOcjena.
        fk = new ForeignKey("fkNaknEvid1OcjenaP", "naknEvid1", "ocjena", "ocjenaP");
        fk.addKeyPair(new KeyPair("sifOcjenaPismeni", "sifOcjena"));
        addForKey(fk);

        // This key mirrors fkNaknEvid1OsobaUstU, with oznDjelPismeni in place of oznDjelUsmeni.
        // Both keys share sifVU as the sifUstanova column.
        fk = new ForeignKey("fkNaknEvid1OsobaUstP", "naknEvid1", "osobaUst", "osobaUstP");
        fk.addKeyPair(new KeyPair("oznDjelPismeni", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkNaknEvid1OcjenaU", "naknEvid1", "ocjena", "ocjenaU");
        fk.addKeyPair(new KeyPair("sifOcjenaUsmeni", "sifOcjena"));
        addForKey(fk);
    }
}
