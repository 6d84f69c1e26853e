/*
 * Declares izvPredSemAGVrProvjeraKP, keyed on an izvPredSemAG row's four columns plus
 * sifVrProvjera, with sumaBodProvjera. It has three foreign keys: to izvPredSemAG, to optPred
 * through sifPred, oznVrNast and sifVU, and to vrProvjera.
 */
package isvu.db.table.kontpracenje;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvPredSemAGVrProvjeraKP: the kinds of check of a subject run and the points each carries, with foreign keys to its izvPredSemAG and optPred rows.
 */
public class IzvPredSemAGVrProvjeraKPTable extends DbTable {

    public IzvPredSemAGVrProvjeraKPTable() {
        setName("izvPredSemAGVrProvjeraKP");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifVrProvjera", false, 2, "#0", false));
        // oznVrNast and sifVU lie outside the key, yet together with sifPred they feed the optPred
        // foreign key.
        addDbField(new DbField(Types.CHAR, "oznVrNast", true, 3, 1, true));
        addDbField(new DbField(Types.DECIMAL, "sumaBodProvjera", true, 8, 2, "#####0.00", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrElUstNast");
        addPrimKey("akGodina");
        addPrimKey("sifVrProvjera");

        ForeignKey fk = new ForeignKey("fkIzvPredSemAGVrProvjeraKPIzvPredSemAG", "izvPredSemAGVrProvjeraKP", "izvPredSemAG", "izvPredSemAG");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        addForKey(fk);

        // This key mixes a key column, sifPred, with two non-key columns, so the optPred row it
        // names can change while the row's own key stays the same.
        fk = new ForeignKey("fkIzvPredSemAGVrProvjeraKPOptPred", "izvPredSemAGVrProvjeraKP", "optPred", "optPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // vrProvjera is matched by sifVrProvjera alone, the last key column. _ciljProvjeraKPTemp
        // uses the same column as part of its key to provjeraKP.
        fk = new ForeignKey("fkIzvPredSemAGVrProvjeraKPVrProvjera", "izvPredSemAGVrProvjeraKP", "vrProvjera", "vrProvjera");
        fk.addKeyPair(new KeyPair("sifVrProvjera", "sifVrProvjera"));
        addForKey(fk);
    }
}
