package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of oslobDioIspitGlava that its wrappers and their callers use, keyed by akGodina and
 * sifPred; each parent (pred) is reached through its own foreign key.
 */
public class OslobDioIspitGlavaTable extends DbTable {

    public OslobDioIspitGlavaTable() {
        setName("oslobDioIspitGlava");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));

        addPrimKey("akGodina");
        addPrimKey("sifPred");

        ForeignKey fk = new ForeignKey("fkOslobDioIspitGlavaPred", "oslobDioIspitGlava", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
