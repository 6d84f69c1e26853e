/*
 * Declares predstavEkvivPred as a one-column table. Its only column, sifPredStari, is both the
 * primary key and the foreign key to pred's sifPred, so any pred row appears here at most once.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table predstavEkvivPred: one row per sifPredStari, with a foreign key to each of its pred rows.
 */
public class PredstavEkvivPredTable extends DbTable {

    public PredstavEkvivPredTable() {
        setName("predstavEkvivPred");

        addDbField(new DbField(Types.INTEGER, "sifPredStari", false, 6, "#####0", false));

        addPrimKey("sifPredStari");

        ForeignKey fk = new ForeignKey("fkPredstavEkvivPredPred", "predstavEkvivPred", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPredStari", "sifPred"));
        addForKey(fk);
    }
}
