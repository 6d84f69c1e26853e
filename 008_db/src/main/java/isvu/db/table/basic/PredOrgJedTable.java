/*
 * Sets up the link table predOrgJed, whose two-column primary key is made of exactly the columns
 * its two foreign keys point at orgJed and pred. Each row thus joins one orgJed row to one pred
 * row, and a given pairing can appear only once.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table predOrgJed: one row per sifPred and sifOrgjed, with a foreign key to each of its orgJed and
 * pred rows.
 */
public class PredOrgJedTable extends DbTable {

    public PredOrgJedTable() {
        setName("predOrgJed");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgjed", false, 4, "###0", false));

        addPrimKey("sifPred");
        addPrimKey("sifOrgjed");

        ForeignKey fk = new ForeignKey("fkPredOrgJedOrgJed", "predOrgJed", "orgJed", "orgJed");
        // The local column is spelled sifOrgjed, as declared above, while the referenced orgJed
        // column is given as sifOrgJed.
        fk.addKeyPair(new KeyPair("sifOrgjed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkPredOrgJedPred", "predOrgJed", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
