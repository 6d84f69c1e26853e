/*
 * Declares table rokGlava, whose only column sifPred is both its primary key and a foreign key
 * into pred, so at most one rokGlava row can exist per pred row.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rokGlava: one row per sifPred, with a foreign key to each of its pred rows.
 */
public class RokGlavaTable extends DbTable {

    public RokGlavaTable() {
        setName("rokGlava");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));

        addPrimKey("sifPred");

        ForeignKey fk = new ForeignKey("fkRokGlavaPred", "rokGlava", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
