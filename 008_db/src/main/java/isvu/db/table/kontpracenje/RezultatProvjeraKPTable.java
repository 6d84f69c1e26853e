/*
 * Describes rezultatProvjeraKP, with one row per check and student. The seven provjeraKP key
 * columns plus JMBAG form the primary key, brojBodProvjera holds the points and oznOsoba names a
 * person. Three foreign keys tie each row to its check, to the student in stud and to the person
 * in osoba, so a result can be stored only for a check and a student that already exist. The
 * constructor builds the description in one pass: table name, fields, key columns, then foreign
 * keys.
 */
package isvu.db.table.kontpracenje;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezultatProvjeraKP: the points a student won in a check and who entered them, with foreign keys to its provjeraKP, stud and osoba rows.
 */
public class RezultatProvjeraKPTable extends DbTable {

    public RezultatProvjeraKPTable() {
        setName("rezultatProvjeraKP");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrProvjera", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVrProvjera", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.DECIMAL, "brojBodProvjera", true, 8, 2, "#####0.00", false));
        // oznOsoba lies outside the primary key, so one check and student keep a single row
        // whatever person is recorded in it.
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 0, true));

        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("akGodina");
        addPrimKey("sifVrProvjera");
        addPrimKey("rbrVrProvjera");
        addPrimKey("rbrOdrzProvjera");
        addPrimKey("JMBAG");

        ForeignKey fk = new ForeignKey("fkRezultatProvjeraKPProvjeraKP", "rezultatProvjeraKP", "provjeraKP", "provjeraKP");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVrProvjera", "sifVrProvjera"));
        fk.addKeyPair(new KeyPair("rbrVrProvjera", "rbrVrProvjera"));
        fk.addKeyPair(new KeyPair("rbrOdrzProvjera", "rbrOdrzProvjera"));
        addForKey(fk);

        // The student link goes to stud, not to studOP as in moguciKandidatProvjeraKP.
        fk = new ForeignKey("fkRezultatProvjeraKPStud", "rezultatProvjeraKP", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatProvjeraKPOsoba", "rezultatProvjeraKP", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);
    }
}
