/*
 * Declares the azvoOptPred table to the DbTable base: the constructor sets the name, adds the
 * columns, then the key and two foreign keys, in that order.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table azvoOptPred: one row per sifPred, with a foreign key to each of its azvoPred, vrNastVU rows.
 */
public class AzvoOptPredTable extends DbTable {

    public AzvoOptPredTable() {
        setName("azvoOptPred");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznVrNast", true, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "satiUkupno", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("sifPred");

        ForeignKey fk = new ForeignKey("fkAzvoOptPredAzvoPred", "azvoOptPred", "azvoPred", "azvoPred");
        // sifPred is the whole key here and is also azvoPred's whole key, so each azvoPred row has
        // at most one row in this table.
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // A two-column key: a row's sifVU and oznVrNast must together match one vrNastVU row.
        fk = new ForeignKey("fkAzvoOptPredVrNastVU", "azvoOptPred", "vrNastVU", "vrNastVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        addForKey(fk);
    }
}
