/*
 * Describes oslobDioIspitGlava, a two-column table that oslobDioIspit2 references by akGodina and
 * sifPred. The constructor registers both columns, makes them the key and links sifPred to pred.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table oslobDioIspitGlava: one row per akGodina and sifPred, with a foreign key to each of its
 * pred rows.
 */
public class OslobDioIspitGlavaTable extends DbTable {

    public OslobDioIspitGlavaTable() {
        setName("oslobDioIspitGlava");

        // akGodina is a four-digit SMALLINT with the mask "###0", the same shape it has in
        // oslobDioIspit2.
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));

        addPrimKey("akGodina");
        addPrimKey("sifPred");

        ForeignKey fk = new ForeignKey("fkOslobDioIspitGlavaPred", "oslobDioIspitGlava", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
