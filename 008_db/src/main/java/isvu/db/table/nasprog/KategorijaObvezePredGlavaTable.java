/*
 * Declares the kategorijaObvezePredGlava table, keyed by sifPred and sifVU, with sifVU pointing at
 * orgJed and sifPred at pred; kategorijaObvezePred refers to it by the same pair.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table kategorijaObvezePredGlava: one row per sifPred and sifVU, with a foreign key to each of
 * its orgJed and pred rows.
 */
public class KategorijaObvezePredGlavaTable extends DbTable {

    public KategorijaObvezePredGlavaTable() {
        setName("kategorijaObvezePredGlava");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("sifPred");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkKategorijaObvezePredGlavaOrgJed", "kategorijaObvezePredGlava", "orgJed", "orgJed");
        // Here sifVU is matched to the sifOrgJed column of orgJed, so every sifVU value must exist
        // there as a sifOrgJed.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkKategorijaObvezePredGlavaPred", "kategorijaObvezePredGlava", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
