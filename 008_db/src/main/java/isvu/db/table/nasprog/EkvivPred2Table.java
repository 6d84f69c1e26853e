/*
 * Declares the ekvivPred2 table for DbTable: two columns that form the primary key, each with one
 * foreign key.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ekvivPred2: one row per sifPredNovi and sifPredStari, with a foreign key to each of its
 * predNovi and predstavEkvivPred rows.
 */
public class EkvivPred2Table extends DbTable {

    public EkvivPred2Table() {
        setName("ekvivPred2");

        addDbField(new DbField(Types.INTEGER, "sifPredNovi", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPredStari", false, 6, "#####0", false));

        addPrimKey("sifPredNovi");
        addPrimKey("sifPredStari");

        // sifPredNovi maps onto sifPred in pred, and the fourth argument predNovi names this link.
        ForeignKey fk = new ForeignKey("fkEkvivPred2PredNovi", "ekvivPred2", "pred", "predNovi");
        fk.addKeyPair(new KeyPair("sifPredNovi", "sifPred"));
        addForKey(fk);

        // sifPredStari keeps its name in predstavEkvivPred. So the old side points at that table
        // here, not at pred.
        fk = new ForeignKey("fkEkvivPred2PredstavEkvivPred", "ekvivPred2", "predstavEkvivPred", "predstavEkvivPred");
        fk.addKeyPair(new KeyPair("sifPredStari", "sifPredStari"));
        addForKey(fk);
    }
}
