/*
 * Defines uvjetPredGlava, keyed by sifPredAkc and oznAkcija, with sifPredAkc tied to pred.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table uvjetPredGlava: one row per sifPredAkc and oznAkcija, with a foreign key to each of its
 * predAkc rows.
 */
public class UvjetPredGlavaTable extends DbTable {

    public UvjetPredGlavaTable() {
        setName("uvjetPredGlava");

        addDbField(new DbField(Types.INTEGER, "sifPredAkc", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "oznAkcija", false, 10, 0, true));

        addPrimKey("sifPredAkc");
        addPrimKey("oznAkcija");

        // sifPredAkc is matched against pred's sifPred under the role name predAkc, the same role
        // that uvjetPred uses for its own sifPredAkc.
        ForeignKey fk = new ForeignKey("fkUvjetPredGlavaPredAkc", "uvjetPredGlava", "pred", "predAkc");
        fk.addKeyPair(new KeyPair("sifPredAkc", "sifPred"));
        addForKey(fk);
    }
}
