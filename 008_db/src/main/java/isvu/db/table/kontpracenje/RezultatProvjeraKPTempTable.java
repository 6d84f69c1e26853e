/*
 * Describes _rezultatProvjeraKPTemp, which holds the same ten columns as rezultatProvjeraKP plus
 * sifStatUpPred. Unlike that table, it passes true as the third DbField argument on every column,
 * including the check columns and JMBAG. It also never calls addPrimKey, so this description
 * declares no primary key and does not limit one check and student to one row. The three foreign
 * keys mirror those of rezultatProvjeraKP, to provjeraKP, stud and osoba, under their own names.
 */
package isvu.db.table.kontpracenje;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Temporary table _rezultatProvjeraKPTemp that the results screen creates to edit the points of a check, with foreign keys to its stud and osoba rows.
 */
public class RezultatProvjeraKPTempTable extends DbTable {

    public RezultatProvjeraKPTempTable() {
        setName("_rezultatProvjeraKPTemp");

        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrProvjera", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVrProvjera", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrOdrzProvjera", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.DECIMAL, "brojBodProvjera", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 0, true));
        // sifStatUpPred appears only in this temp table, and no foreign key covers it.
        addDbField(new DbField(Types.SMALLINT, "sifStatUpPred", true, 4, "###0", false));


        // The foreign key lists all seven check columns even though none of them is a declared key
        // here, so rows must still match an existing provjeraKP row on those values.
        ForeignKey fk = new ForeignKey("fkRezultatProvjeraKPTempProvjeraKP", "_rezultatProvjeraKPTemp", "provjeraKP", "provjeraKP");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("sifVrProvjera", "sifVrProvjera"));
        fk.addKeyPair(new KeyPair("rbrVrProvjera", "rbrVrProvjera"));
        fk.addKeyPair(new KeyPair("rbrOdrzProvjera", "rbrOdrzProvjera"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatProvjeraKPTempStud", "_rezultatProvjeraKPTemp", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatProvjeraKPTempOsoba", "_rezultatProvjeraKPTemp", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);
    }
}
