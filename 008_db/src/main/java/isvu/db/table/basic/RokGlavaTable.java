package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of rokGlava that its wrappers and their callers use, keyed by sifPred; each parent
 * (pred) is reached through its own foreign key.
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
