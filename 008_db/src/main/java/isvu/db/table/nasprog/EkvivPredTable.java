/*
 * Sets up the ekvivPred table for DbTable: two columns that form the primary key, and two foreign
 * keys that both point into pred.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ekvivPred: one row per sifPredStari and sifPredNovi, with a foreign key to each of its
 * predStari and predNovi rows.
 */
public class EkvivPredTable extends DbTable {

    public EkvivPredTable() {
        setName("ekvivPred");

        addDbField(new DbField(Types.INTEGER, "sifPredStari", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPredNovi", false, 4, "###0", false));

        addPrimKey("sifPredStari");
        addPrimKey("sifPredNovi");

        // Both keys map onto sifPred in the same pred table, so the fourth arguments predStari and
        // predNovi are what tell the two links apart. The primary key allows one row per pair of
        // the two columns.
        ForeignKey fk = new ForeignKey("fkEkvivPredPredStari", "ekvivPred", "pred", "predStari");
        fk.addKeyPair(new KeyPair("sifPredStari", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkEkvivPredPredNovi", "ekvivPred", "pred", "predNovi");
        fk.addKeyPair(new KeyPair("sifPredNovi", "sifPred"));
        addForKey(fk);
    }
}
