/*
 * Describes studVURazred, a wide record of a student on a classification result, keyed on sifVU,
 * sifSmjerRazred, rbrRokRazred, rbrPrijavaRazred and JMBAG. Beside the key it holds enrolment
 * choices, identity and contact fields, dates and a fee, and eleven foreign keys tie the coded
 * columns to reference tables. Several references reuse one table under different role names;
 * smjer, for instance, is referenced three times. Column names often differ between the two sides
 * of a KeyPair.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studVURazred: one row per sifVU, sifSmjerRazred, rbrRokRazred, rbrPrijavaRazred and JMBAG
 * (a student with the classification result enrolled on), with a foreign key to each of its stud,
 * rezultatRazred, smjerUpis, smjerUpis2, orgJed, smjer, centarVU, drzava, posStat, temeljFinUpis and
 * razlprestprava rows.
 */
public class StudVURazredTable extends DbTable {

    public StudVURazredTable() {
        setName("studVURazred");

        // The first five columns form the key and take false as the third argument. Later columns
        // such as oznDrzavlj, sifVUSmjerUpis, sifTemeljFinUpis and oznCentarVU also take false but
        // sit outside the key.
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjerRazred", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrRokRazred", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "rbrPrijavaRazred", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznDrzavlj", false, 2, 0, false));
        // sifVUSmjerUpis with sifSmjerUpis makes up the first enrolment choice, and both take
        // false. The second choice, sifVUSmjerUpis2 with sifSmjerUpis2, takes true.
        addDbField(new DbField(Types.INTEGER, "sifVUSmjerUpis", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifTemeljFinUpis", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjerUpis2", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjerUpis", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVUSmjerUpis2", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznCentarVU", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodinaRazred", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "OIB", true, 11, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifPosStat", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "koristiPosStat", true, 1, 1, false));
        // DATE columns use the three-argument DbField form, with no length or pattern.
        addDbField(new DbField(Types.DATE, "datUpis", true));
        // This DECIMAL column takes seven arguments: length 10, scale 2, and a pattern whose two
        // digits after the point match that scale.
        addDbField(new DbField(Types.DECIMAL, "iznSkolarina", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.CHAR, "virtualIDstatus", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "AAIkorisnickaOznaka", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "AAIuid", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "emailNaVU", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "izvorPodataka", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznDrzava", true, 2, 1, true));
        addDbField(new DbField(Types.CHAR, "postOzn", true, 10, 0, false));
        addDbField(new DbField(Types.CHAR, "ulicaBr", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "telStud", true, 30, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodinaRazred2", true, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datUpisGodina", true));
        addDbField(new DbField(Types.CHAR, "emailAktivan", true, 100, 0, true));
        addDbField(new DbField(Types.CHAR, "potpunoUISVU", true, 1, 1, false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifRazlPrestPrava", true, 6, "#####0", false));

        addPrimKey("sifVU");
        addPrimKey("sifSmjerRazred");
        addPrimKey("rbrRokRazred");
        addPrimKey("rbrPrijavaRazred");
        addPrimKey("JMBAG");

        ForeignKey fk = new ForeignKey("fkStudVURazredStud", "studVURazred", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        // On the rezultatRazred side the key columns are renamed: sifSmjerRazred becomes sifSmjer,
        // rbrRokRazred becomes rbrRok and rbrPrijavaRazred becomes rbrPrijava. akGodinaRazred,
        // which is outside the key and takes true, supplies akGodina.
        fk = new ForeignKey("fkStudVURazredRezultatRazred", "studVURazred", "rezultatRazred", "rezultatRazred");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodinaRazred", "akGodina"));
        fk.addKeyPair(new KeyPair("sifSmjerRazred", "sifSmjer"));
        fk.addKeyPair(new KeyPair("rbrRokRazred", "rbrRok"));
        fk.addKeyPair(new KeyPair("rbrPrijavaRazred", "rbrPrijava"));
        addForKey(fk);

        // smjerUpis, smjerUpis2 and smjer are three roles on the same smjer table. The first two
        // take their sifVU from their own columns, while smjer reuses the row's key column sifVU.
        fk = new ForeignKey("fkStudVURazredSmjerUpis", "studVURazred", "smjer", "smjerUpis");
        fk.addKeyPair(new KeyPair("sifVUSmjerUpis", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjerUpis", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkStudVURazredSmjerUpis2", "studVURazred", "smjer", "smjerUpis2");
        fk.addKeyPair(new KeyPair("sifVUSmjerUpis2", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjerUpis2", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkStudVURazredOrgJed", "studVURazred", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkStudVURazredSmjer", "studVURazred", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // centarVU is matched on sifVU and oznCentarVU together.
        fk = new ForeignKey("fkStudVURazredCentarVU", "studVURazred", "centarVU", "centarVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznCentarVU", "oznCentarVU"));
        addForKey(fk);

        fk = new ForeignKey("fkStudVURazredDrzava", "studVURazred", "drzava", "drzava");
        fk.addKeyPair(new KeyPair("oznDrzava", "oznDrzava"));
        addForKey(fk);

        fk = new ForeignKey("fkStudVURazredPosStat", "studVURazred", "posStat", "posStat");
        fk.addKeyPair(new KeyPair("sifPosStat", "sifPosStat"));
        addForKey(fk);

        // The referenced table is temeljFinStudij under the role temeljFinUpis, and
        // sifTemeljFinUpis maps to its sifTemeljFin column.
        fk = new ForeignKey("fkStudVURazredTemeljFinUpis", "studVURazred", "temeljFinStudij", "temeljFinUpis");
        fk.addKeyPair(new KeyPair("sifTemeljFinUpis", "sifTemeljFin"));
        addForKey(fk);

        // The role name razlprestprava is all lower case, unlike the referenced table name
        // razlPrestPrava.
        fk = new ForeignKey("fkStudVURazredRazlprestprava", "studVURazred", "razlPrestPrava", "razlprestprava");
        fk.addKeyPair(new KeyPair("sifRazlPrestPrava", "sifRazlPrestPrava"));
        addForKey(fk);
    }
}
