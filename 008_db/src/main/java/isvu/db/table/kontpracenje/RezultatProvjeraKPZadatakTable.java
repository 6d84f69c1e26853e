/*
 * Describes rezultatProvjeraKPZadatak, the per-task breakdown of check points, with brojBodZadatak
 * and oznOsoba outside the key. The seven check columns, rbrZadatak and JMBAG form a nine-column
 * primary key. One foreign key ties each row to the person in osoba. The other ties it to a
 * zadatakProvjeraKP row by the seven check columns and rbrZadatak, so points can be stored only
 * for a task defined for that check. No foreign key here leads to rezultatProvjeraKP or stud.
 */
package isvu.db.table.kontpracenje;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezultatProvjeraKPZadatak: the points a student won in one task of a check, with foreign keys to its osoba row.
 */
public class RezultatProvjeraKPZadatakTable extends DbTable {

    public RezultatProvjeraKPZadatakTable() {
        setName("rezultatProvjeraKPZadatak");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrProvjera", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVrProvjera", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrZadatak", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.DECIMAL, "brojBodZadatak", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 0, true));

        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("akGodina");
        addPrimKey("sifVrProvjera");
        addPrimKey("rbrVrProvjera");
        addPrimKey("rbrOdrzProvjera");
        // With rbrZadatak in the key, each student has one row per task of a check; a check with 3
        // tasks written by 2 students holds 6 rows.
        addPrimKey("rbrZadatak");
        addPrimKey("JMBAG");

        ForeignKey fk = new ForeignKey("fkRezultatProvjeraKPZadatakOsoba", "rezultatProvjeraKPZadatak", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        // The pairs come in a different order from the primary key, starting with akGodina and
        // ending with sifVrProvjera. Each pair still maps a column to the one of the same name.
        fk = new ForeignKey("fkRezultatProvjeraKPZadatakZadatakProvjeraKP", "rezultatProvjeraKPZadatak", "zadatakProvjeraKP", "zadatakProvjeraKP");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("rbrOdrzProvjera", "rbrOdrzProvjera"));
        fk.addKeyPair(new KeyPair("rbrVrProvjera", "rbrVrProvjera"));
        fk.addKeyPair(new KeyPair("rbrZadatak", "rbrZadatak"));
        fk.addKeyPair(new KeyPair("sifVrProvjera", "sifVrProvjera"));
        addForKey(fk);
    }
}
