/*
 * Declares djelatDozvPred through the constructor: name, four columns, a three-column key on
 * oznOsoba, sifPred and sifVU, and two foreign keys. Because oznOsoba is in the key, the same
 * sifPred and sifVU pair can appear once for each person.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table djelatDozvPred: one row per oznOsoba, sifPred and sifVU, with a foreign key to each of its
 * osobaUst and pred rows.
 */
public class DjelatDozvPredTable extends DbTable {

    public DjelatDozvPredTable() {
        setName("djelatDozvPred");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // mozeMijenjati is the only column outside the key, and no key uses it.
        addDbField(new DbField(Types.CHAR, "mozeMijenjati", true, 1, 1, false));

        addPrimKey("oznOsoba");
        addPrimKey("sifPred");
        addPrimKey("sifVU");

        // oznOsoba and sifVU must name an osobaUst row, matched there as oznOsoba and sifUstanova.
        ForeignKey fk = new ForeignKey("fkDjelatDozvPredOsobaUst", "djelatDozvPred", "osobaUst", "osobaUst");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkDjelatDozvPredPred", "djelatDozvPred", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
