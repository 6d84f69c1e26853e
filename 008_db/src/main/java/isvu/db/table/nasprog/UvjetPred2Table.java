/*
 * Describes a table that joins two pred rows, one in the sifPredAkc role and one in the sifPredUvj
 * role, each with a ten-character code. The four columns together form the primary key. Three
 * foreign keys point at pred twice and at uvjetPredGlava once.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table uvjetPred2: one row per sifPredAkc, oznAkcija, sifPredUvj and oznUvjet, with a foreign key
 * to each of its predUvj, predAkc and uvjetPredGlava rows.
 */
public class UvjetPred2Table extends DbTable {

    public UvjetPred2Table() {
        setName("uvjetPred2");

        addDbField(new DbField(Types.INTEGER, "sifPredAkc", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznAkcija", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPredUvj", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznUvjet", false, 10, 0, true));

        // Because all four columns are the key, the same pair of subjects may appear with any
        // number of different oznAkcija and oznUvjet codes.
        addPrimKey("sifPredAkc");
        addPrimKey("oznAkcija");
        addPrimKey("sifPredUvj");
        addPrimKey("oznUvjet");

        // Two keys point at the same table, pred, one from sifPredUvj and one from sifPredAkc.
        // Their third arguments match, so only the key name and the fourth argument tell them
        // apart.
        ForeignKey fk = new ForeignKey("fkUvjetPred2PredUvj", "uvjetPred2", "pred", "predUvj");
        fk.addKeyPair(new KeyPair("sifPredUvj", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkUvjetPred2PredAkc", "uvjetPred2", "pred", "predAkc");
        fk.addKeyPair(new KeyPair("sifPredAkc", "sifPred"));
        addForKey(fk);

        // Only sifPredAkc and oznAkcija go to uvjetPredGlava. All rows that share that pair refer
        // to one row there, whatever their sifPredUvj and oznUvjet.
        fk = new ForeignKey("fkUvjetPred2UvjetPredGlava", "uvjetPred2", "uvjetPredGlava", "uvjetPredGlava");
        fk.addKeyPair(new KeyPair("sifPredAkc", "sifPredAkc"));
        fk.addKeyPair(new KeyPair("oznAkcija", "oznAkcija"));
        addForKey(fk);
    }
}
