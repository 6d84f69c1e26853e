/*
 * Registers the ispitGlava table, keyed by sifPred and datumRok, and declares three foreign keys
 * on top of that key. sifPred serves two of them: alone it points to pred, and with datumRok it
 * points to rok. sifVU alone points to orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ispitGlava: one row per sifPred and datumRok, with a foreign key to each of its rok,
 * orgJed and pred rows.
 */
public class IspitGlavaTable extends DbTable {

    public IspitGlavaTable() {
        setName("ispitGlava");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", false));
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        // The two key columns are exactly the columns of the rok reference, so each referenced rok
        // row has at most one ispitGlava row.
        addPrimKey("sifPred");
        addPrimKey("datumRok");

        ForeignKey fk = new ForeignKey("fkIspitGlavaRok", "ispitGlava", "rok", "rok");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);

        fk = new ForeignKey("fkIspitGlavaOrgJed", "ispitGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkIspitGlavaPred", "ispitGlava", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
