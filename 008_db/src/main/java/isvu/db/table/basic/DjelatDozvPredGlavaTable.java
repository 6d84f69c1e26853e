/*
 * Declares djelatDozvPredGlava by name, three columns, a primary key on sifPred and sifVU, and
 * foreign keys to pred and orgJed, all added in the constructor.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table djelatDozvPredGlava: one row per sifPred and sifVU, with a foreign key to each of its
 * pred and orgJed rows.
 */
public class DjelatDozvPredGlavaTable extends DbTable {

    public DjelatDozvPredGlavaTable() {
        setName("djelatDozvPredGlava");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // oznOsoba is left out of the key and out of every foreign key, so each sifPred and sifVU
        // pair holds at most one oznOsoba value, unlike djelatDozvPred, where oznOsoba is a key
        // column.
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 1, true));

        addPrimKey("sifPred");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkDjelatDozvPredGlavaPred", "djelatDozvPredGlava", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkDjelatDozvPredGlavaOrgJed", "djelatDozvPredGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
