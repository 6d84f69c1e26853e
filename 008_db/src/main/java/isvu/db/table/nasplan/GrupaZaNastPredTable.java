/*
 * Extends the grupaZaNastPred description from the basic package with one more foreign key. The
 * constructor adds it after the implicit parent constructor has set up the rest.
 */
package isvu.db.table.nasplan;

import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table grupaZaNastPred, as {@link isvu.db.table.basic.GrupaZaNastPredTable} describes it, under the package of the wrappers here.
 */
public class GrupaZaNastPredTable extends isvu.db.table.basic.GrupaZaNastPredTable {

    /**
     * With the foreign key to the component of the course that the group teaches (optKompIzvPred),
     * which the list of groups shows.
     */
    public GrupaZaNastPredTable() {
        // Four columns of the group row must together match a single optKompIzvPred row.
        ForeignKey fk = new ForeignKey("fkGrupaZaNastPredOptKompIzvPred", "grupaZaNastPred", "optKompIzvPred", "optKompIzvPred");
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
