/*
 * Declares the nasProgPredOpt table, whose five-column key combines the three key columns of a
 * kompIzvPred row with rbrIspis and sifNasProgSmjer. Its other columns are two 40-character texts
 * and trajeElUstNast.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nasProgPredOpt: one row per sifPred, rbrIzvedba, rbrKompIzvPred, rbrIspis and
 * sifNasProgSmjer, with a foreign key to each of its kompIzvPred and nasProgSmjer rows.
 */
public class NasProgPredOptTable extends DbTable {

    public NasProgPredOptTable() {
        setName("nasProgPredOpt");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIspis", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nositelji", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "opterecenje", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "trajeElUstNast", true, 2, "#0", false));

        // Because rbrIspis is part of the key, the same kompIzvPred row and sifNasProgSmjer may
        // appear several times, for example rbrIspis 1 and 2 for sifPred 100, rbrIzvedba 1,
        // rbrKompIzvPred 1.
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("rbrIspis");
        addPrimKey("sifNasProgSmjer");

        // The three pairs must all match one kompIzvPred row; rbrIspis and sifNasProgSmjer are
        // left out of this key.
        ForeignKey fk = new ForeignKey("fkNasProgPredOptKompIzvPred", "nasProgPredOpt", "kompIzvPred", "kompIzvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);

        fk = new ForeignKey("fkNasProgPredOptNasProgSmjer", "nasProgPredOpt", "nasProgSmjer", "nasProgSmjer");
        // sifNasProgSmjer alone selects the nasProgSmjer row.
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        addForKey(fk);
    }
}
