/*
 * Declares the schema of rjesUpisPredBezPreduvjet to the DbTable framework: the constructor names
 * the table, adds its twelve columns in order, sets a single-column primary key and then registers
 * three foreign keys. Two of those keys point at pred, so each gets its own alias.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesUpisPredBezPreduvjet: one row per sifRjesUpisPredBezPreduvjet, with a foreign key to
 * each of its studVU, pred and predU rows.
 */
public class RjesUpisPredBezPreduvjetTable extends DbTable {

    public RjesUpisPredBezPreduvjetTable() {
        setName("rjesUpisPredBezPreduvjet");

        addDbField(new DbField(542734, "sifRjesUpisPredBezPreduvjet", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznUvjet", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPredUvjet", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "aktivanUvjetPred", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "oznAkcija", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "rjesenjeIzdanoTemeljem", true, 40, 0, false));

        // Only sifRjesUpisPredBezPreduvjet forms the key, and it is the one column whose third
        // DbField argument is false. The same holds for key columns throughout these tables.
        addPrimKey("sifRjesUpisPredBezPreduvjet");

        ForeignKey fk = new ForeignKey("fkRjesUpisPredBezPreduvjetStudVU", "rjesUpisPredBezPreduvjet", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkRjesUpisPredBezPreduvjetPred", "rjesUpisPredBezPreduvjet", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // This is the second reference into pred. The fourth argument predU tells it apart from
        // fkRjesUpisPredBezPreduvjetPred, and the pair maps the local sifPredUvjet onto pred's
        // sifPred.
        fk = new ForeignKey("fkRjesUpisPredBezPreduvjetPredU", "rjesUpisPredBezPreduvjet", "pred", "predU");
        fk.addKeyPair(new KeyPair("sifPredUvjet", "sifPred"));
        addForKey(fk);
    }
}
