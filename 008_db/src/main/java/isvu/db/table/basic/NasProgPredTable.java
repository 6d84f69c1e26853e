/*
 * Describes nasProgPred: one row per sifNasProgSmjer and sifPred. It links to nasProgSmjer by
 * sifNasProgSmjer, and to kompIzvPred by sifPred with the two rbr columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nasProgPred: one row per sifNasProgSmjer and sifPred, with a foreign key to each of its kompIzvPred, nasProgSmjer rows.
 */
public class NasProgPredTable extends DbTable {

    public NasProgPredTable() {
        setName("nasProgPred");

        addDbField(new DbField(Types.INTEGER, "sifNasProgSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        // rbrIspis takes no part in any key.
        addDbField(new DbField(Types.SMALLINT, "rbrIspis", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", true, 2, "#0", false));

        // Only sifNasProgSmjer and sifPred form the key, so a course appears once per program,
        // with a single rbrIzvedba and rbrKompIzvPred chosen for it.
        addPrimKey("sifNasProgSmjer");
        addPrimKey("sifPred");

        // The three pairs match kompIzvPred's full three-column key. rbrIzvedba and rbrKompIzvPred
        // lie outside this table's key, yet they select the exact kompIzvPred row.
        ForeignKey fk = new ForeignKey("fkNasProgPredKompIzvPred", "nasProgPred", "kompIzvPred", "kompIzvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);

        fk = new ForeignKey("fkNasProgPredNasProgSmjer", "nasProgPred", "nasProgSmjer", "nasProgSmjer");
        fk.addKeyPair(new KeyPair("sifNasProgSmjer", "sifNasProgSmjer"));
        addForKey(fk);
    }
}
