/*
 * Describes _rezultatProvjeraKPZadatakTemp, which repeats the eleven columns and nine-column
 * primary key of rezultatProvjeraKPZadatak. Unlike that table, it passes true as the third DbField
 * argument on every column, the key ones included. It carries three foreign keys: to the student's
 * overall result in rezultatProvjeraKP, to osoba, and to the task in zadatakProvjeraKP. The first
 * has no counterpart in rezultatProvjeraKPZadatak, so a task row here must also match a
 * rezultatProvjeraKP row for the same check and student.
 */
package isvu.db.table.kontpracenje;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Temporary table _rezultatProvjeraKPZadatakTemp that the task results screen creates, with foreign keys to its osoba row.
 */
public class RezultatProvjeraKPZadatakTempTable extends DbTable {

    public RezultatProvjeraKPZadatakTempTable() {
        setName("_rezultatProvjeraKPZadatakTemp");

        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrProvjera", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVrProvjera", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrZadatak", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.DECIMAL, "brojBodZadatak", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 0, true));

        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("akGodina");
        addPrimKey("sifVrProvjera");
        addPrimKey("rbrVrProvjera");
        addPrimKey("rbrOdrzProvjera");
        addPrimKey("rbrZadatak");
        addPrimKey("JMBAG");

        // There are eight pairs: the seven check columns plus JMBAG, which together make the whole
        // primary key of rezultatProvjeraKP, leaving out only rbrZadatak. As a result, all task
        // rows of one student in one check point at the same result row.
        ForeignKey fk = new ForeignKey("fkRezultatProvjeraKPZadatakTempRezultatProvjeraKP", "_rezultatProvjeraKPZadatakTemp", "rezultatProvjeraKP", "rezultatProvjeraKP");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVrProvjera", "sifVrProvjera"));
        fk.addKeyPair(new KeyPair("rbrVrProvjera", "rbrVrProvjera"));
        fk.addKeyPair(new KeyPair("rbrOdrzProvjera", "rbrOdrzProvjera"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatProvjeraKPZadatakTempOsoba", "_rezultatProvjeraKPZadatakTemp", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        // These are the same pairs, in the same order, as the zadatakProvjeraKP key in
        // rezultatProvjeraKPZadatak: the seven check columns plus rbrZadatak, without JMBAG.
        fk = new ForeignKey("fkRezultatProvjeraKPZadatakTempZadatakProvjeraKP", "_rezultatProvjeraKPZadatakTemp", "zadatakProvjeraKP", "zadatakProvjeraKP");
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
