/*
 * Defines rjesPonUpPred: eight columns keyed by sifRjesPonUpPred, with foreign keys to studVU and
 * pred.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesPonUpPred: one row per sifRjesPonUpPred, with a foreign key to each of its studVU and pred rows.
 */
public class RjesPonUpPredTable extends DbTable {

    public RjesPonUpPredTable() {
        setName("rjesPonUpPred");

        addDbField(new DbField(542734, "sifRjesPonUpPred", false, 6, "#####0", false));
        // sifVU and sifPred are declared with false as the third argument, like the key column,
        // while jmbag has true, although all three feed foreign keys.
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "jmbag", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));

        addPrimKey("sifRjesPonUpPred");

        ForeignKey fk = new ForeignKey("fkRjesPonUpPredStudVU", "rjesPonUpPred", "studVU", "studVU");
        // The column here is spelled jmbag in lower case, and the KeyPair maps it to JMBAG in
        // studVU, so each side's name must stay as written.
        fk.addKeyPair(new KeyPair("jmbag", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkRjesPonUpPredPred", "rjesPonUpPred", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
