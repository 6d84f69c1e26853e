/*
 * Describes the optPred table to the DbTable framework. The constructor first registers four
 * columns, then makes three of them a composite primary key, then declares two foreign keys. All
 * of this is done on the instance being built, so the description is complete once the constructor
 * returns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table optPred: one row per sifPred, oznVrNast and sifVU, with a foreign key to each of its
 * vrNastVU and pred rows.
 */
public class OptPredTable extends DbTable {

    public OptPredTable() {
        setName("optPred");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "satiUkupno", true, 40, 0, false));

        // The key is the three columns together, so one sifPred may appear under many oznVrNast
        // and sifVU pairs, but each triple only once.
        addPrimKey("sifPred");
        addPrimKey("oznVrNast");
        addPrimKey("sifVU");

        // Each KeyPair names this table's column first and the vrNastVU column second. The pairs
        // list sifVU before oznVrNast, the reverse of their order in the primary key above.
        ForeignKey fk = new ForeignKey("fkOptPredVrNastVU", "optPred", "vrNastVU", "vrNastVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        addForKey(fk);

        fk = new ForeignKey("fkOptPredPred", "optPred", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
