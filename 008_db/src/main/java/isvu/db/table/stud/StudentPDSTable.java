/*
 * Describes studentPDS, a per-student table keyed on JMBAG alone. It carries personal data:
 * identity codes, names, birth place and date, finished school, rights dates, and a binary
 * signature and photo. Eight foreign keys check the coded columns against reference tables, and
 * sifVU points at orgJed under the role orgJedNad. Only JMBAG, sifVU, imeStud and prezStud take
 * false as the third argument; every other column takes true.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studentPDS: one row per JMBAG, with a foreign key to each of its orgJedNad, orgJed,
 * progIzobrazbe, mjesto, skola, narod, nivoPravaVlasnikP, opcina and struka rows.
 */
public class StudentPDSTable extends DbTable {

    public StudentPDSTable() {
        setName("studentPDS");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifStudProgUpisnikZavrsio", true, 5, "####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifNivoaPrava", true, 3, "", false));
        addDbField(new DbField(Types.SMALLINT, "sifNarod", true, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifOpcinaRodj", true, 5, "####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifProgIzobrazbe", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifSkola", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifStrukaZavSkola", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifStud", true, 6, "#####0", false));
        // JMBG (length 13) and OIB (length 11) are CHAR columns outside the key, which stays on
        // the 10-character JMBAG.
        addDbField(new DbField(Types.CHAR, "JMBG", true, 13, 0, false));
        addDbField(new DbField(Types.CHAR, "OIB", true, 11, 0, true));
        addDbField(new DbField(Types.CHAR, "spol", true, 1, 1, true));
        addDbField(new DbField(Types.DATE, "datRodj", true));
        addDbField(new DbField(Types.CHAR, "opisKvalifikacije", true, 2000, 0, false));
        addDbField(new DbField(Types.CHAR, "imeStud", false, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "prezStud", false, 40, 0, true));
        addDbField(new DbField(Types.CHAR, "MBZ", true, 40, 0, false));
        // There are two pairs of rights dates, datPravaOd/datPravaDo and their Umjetni variants.
        // All four are DATE columns in the three-argument form.
        addDbField(new DbField(Types.DATE, "datPravaDo", true));
        addDbField(new DbField(Types.DATE, "datPravaOd", true));
        addDbField(new DbField(Types.CHAR, "oznDrzavaRodj", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOznRodj", true, 10, 0, false));
        addDbField(new DbField(Types.DATE, "datPravaDoUmjetni", true));
        addDbField(new DbField(Types.DATE, "datPravaOdUmjetni", true));
        addDbField(new DbField(Types.DATE, "datumAzuriranja", true));
        addDbField(new DbField(Types.CHAR, "djevPrezime", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "godZavSkola", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "imeMajka", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "imeOtac", true, 150, 0, false));
        // potpis and slika are LONGVARBINARY and, like the DATE columns, carry no length.
        addDbField(new DbField(Types.LONGVARBINARY, "potpis", true));
        addDbField(new DbField(Types.LONGVARBINARY, "slika", true));
        addDbField(new DbField(Types.CHAR, "slobodanStud", true, 40, 0, false));

        // With JMBAG as the only key column, each student has at most one row here, whichever
        // sifVU it holds.
        addPrimKey("JMBAG");

        ForeignKey fk = new ForeignKey("fkStudentPDSOrgJedNad", "studentPDS", "orgJed", "orgJedNad");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkStudentPDSProgIzobrazbe", "studentPDS", "progIzobrazbe", "progIzobrazbe");
        fk.addKeyPair(new KeyPair("sifProgIzobrazbe", "sifProgIzobrazbe"));
        addForKey(fk);

        // The birth place is checked as the pair oznDrzavaRodj and postOznRodj against mjesto's
        // oznDrzava and postOzn, so both values must match a single mjesto row.
        fk = new ForeignKey("fkStudentPDSMjesto", "studentPDS", "mjesto", "mjesto");
        fk.addKeyPair(new KeyPair("oznDrzavaRodj", "oznDrzava"));
        fk.addKeyPair(new KeyPair("postOznRodj", "postOzn"));
        addForKey(fk);

        fk = new ForeignKey("fkStudentPDSSkola", "studentPDS", "skola", "skola");
        fk.addKeyPair(new KeyPair("sifSkola", "sifSkola"));
        addForKey(fk);

        fk = new ForeignKey("fkStudentPDSNarod", "studentPDS", "narod", "narod");
        fk.addKeyPair(new KeyPair("sifNarod", "sifNarod"));
        addForKey(fk);

        fk = new ForeignKey("fkStudentPDSNivoPravaVlasnikP", "studentPDS", "nivoPravaVlasnikP", "nivoPravaVlasnikP");
        fk.addKeyPair(new KeyPair("sifNivoaPrava", "sifNivoaPrava"));
        addForKey(fk);

        // sifOpcinaRodj and sifStrukaZavSkola map to differently named code columns, sifOpcina and
        // sifStruka. sifStud and sifStudProgUpisnikZavrsio get no foreign key here.
        fk = new ForeignKey("fkStudentPDSOpcina", "studentPDS", "opcina", "opcina");
        fk.addKeyPair(new KeyPair("sifOpcinaRodj", "sifOpcina"));
        addForKey(fk);

        fk = new ForeignKey("fkStudentPDSStruka", "studentPDS", "struka", "struka");
        fk.addKeyPair(new KeyPair("sifStrukaZavSkola", "sifStruka"));
        addForKey(fk);
    }
}
