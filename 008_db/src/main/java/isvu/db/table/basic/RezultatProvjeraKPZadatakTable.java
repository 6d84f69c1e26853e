/*
 * Adds two foreign keys to the inherited rezultatProvjeraKPZadatak definition. One points to stud
 * by JMBAG, and the other points to zadatakProvjeraKP by eight columns whose names are the same in
 * both tables.
 */
package isvu.db.table.basic;

import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezultatProvjeraKPZadatak, with the columns and keys of isvu.db.table.kontpracenje.RezultatProvjeraKPZadatakTable,
 * and the object names and foreign keys that this package's wrapper uses.
 */
public class RezultatProvjeraKPZadatakTable extends isvu.db.table.kontpracenje.RezultatProvjeraKPZadatakTable {

    /**
     * Java runs the superclass constructor before this body, so these two keys are added after
     * whatever that constructor sets up; no columns or primary key are declared here.
     */
    public RezultatProvjeraKPZadatakTable() {
        ForeignKey fk;

        fk = new ForeignKey("fkRezultatProvjeraKPZadatakStud", "rezultatProvjeraKPZadatak", "stud", "stud");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        addForKey(fk);

        fk = new ForeignKey("fkRezultatProvjeraKPZadatakZadatakProvjeraKP", "rezultatProvjeraKPZadatak", "zadatakProvjeraKP", "zadatakProvjeraKP");
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrOdrzProvjera", "rbrOdrzProvjera"));
        fk.addKeyPair(new KeyPair("rbrVrProvjera", "rbrVrProvjera"));
        fk.addKeyPair(new KeyPair("rbrZadatak", "rbrZadatak"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("sifVrProvjera", "sifVrProvjera"));
        addForKey(fk);
    }
}
