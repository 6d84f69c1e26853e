/*
 * Declares table skolarinaVUGlava, which has three key columns and no others. Its foreign keys
 * check sifVU against orgJed, and the sifVU and sifSmjer pair against smjer.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table skolarinaVUGlava: one row per akGodina, sifSmjer and sifVU, with a foreign key to each of
 * its orgJed and smjer rows. It is the view of the studies and years that skolarinaVU has fees for,
 * so deleting a head deletes those fees.
 */
public class SkolarinaVUGlavaTable extends DbTable {

    public SkolarinaVUGlavaTable() {
        setName("skolarinaVUGlava");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        // Each combination of sifVU and sifSmjer can have one row per akGodina.
        addPrimKey("akGodina");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        // The local sifVU is matched against orgJed's sifOrgJed, so the column name differs
        // between the two tables.
        ForeignKey fk = new ForeignKey("fkSkolarinaVUGlavaOrgJed", "skolarinaVUGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkSkolarinaVUGlavaSmjer", "skolarinaVUGlava", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
