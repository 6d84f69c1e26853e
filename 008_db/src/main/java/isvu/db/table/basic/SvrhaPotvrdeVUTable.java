/*
 * Describes svrhaPotvrdeVU, which links a potvrdaVU row to a svrhaPotvrde row and stores a
 * dozvBroj with the link. The constructor adds four columns, makes the first three the key, and
 * then adds the two foreign keys. Between them the foreign keys use all three key columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table svrhaPotvrdeVU: one row per sifPotvrda, sifSvrhaPotvrde and sifVU, with a foreign key to
 * each of its potvrdaVU and svrhaPotvrde rows.
 */
public class SvrhaPotvrdeVUTable extends DbTable {

    public SvrhaPotvrdeVUTable() {
        setName("svrhaPotvrdeVU");

        addDbField(new DbField(Types.INTEGER, "sifPotvrda", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifSvrhaPotvrde", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "dozvBroj", true, 40, 0, false));

        // The key has three parts, so the same sifSvrhaPotvrde can appear once per sifPotvrda and
        // sifVU pair.
        addPrimKey("sifPotvrda");
        addPrimKey("sifSvrhaPotvrde");
        addPrimKey("sifVU");

        // potvrdaVU is matched on two columns, so both KeyPairs go into one ForeignKey rather than
        // two.
        ForeignKey fk = new ForeignKey("fkSvrhaPotvrdeVUPotvrdaVU", "svrhaPotvrdeVU", "potvrdaVU", "potvrdaVU");
        fk.addKeyPair(new KeyPair("sifPotvrda", "sifPotvrda"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkSvrhaPotvrdeVUSvrhaPotvrde", "svrhaPotvrdeVU", "svrhaPotvrde", "svrhaPotvrde");
        fk.addKeyPair(new KeyPair("sifSvrhaPotvrde", "sifSvrhaPotvrde"));
        addForKey(fk);
    }
}
