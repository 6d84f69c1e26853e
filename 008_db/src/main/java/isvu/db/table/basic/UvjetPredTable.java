/*
 * Defines uvjetPred, which has four columns that together form the primary key. Its two subject
 * codes both point into pred.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table uvjetPred: one row per oznAkcija, oznUvjet, sifPredAkc and sifPredUvj, with a foreign key
 * to each of its predAkc and predUvj rows.
 */
public class UvjetPredTable extends DbTable {

    public UvjetPredTable() {
        setName("uvjetPred");

        addDbField(new DbField(Types.CHAR, "oznAkcija", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznUvjet", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPredAkc", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPredUvj", false, 6, "#####0", false));

        // Every column is in the key, so the same set of values can appear in only one row.
        addPrimKey("oznAkcija");
        addPrimKey("oznUvjet");
        addPrimKey("sifPredAkc");
        addPrimKey("sifPredUvj");

        // sifPredAkc uses the role predAkc here, and sifPredUvj uses the role predUvj in the next
        // key. Both match pred's sifPred, so the fourth argument alone tells the two keys apart.
        ForeignKey fk = new ForeignKey("fkUvjetPredPredAkc", "uvjetPred", "pred", "predAkc");
        fk.addKeyPair(new KeyPair("sifPredAkc", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkUvjetPredPredUvj", "uvjetPred", "pred", "predUvj");
        fk.addKeyPair(new KeyPair("sifPredUvj", "sifPred"));
        addForKey(fk);
    }
}
