/*
 * Declares the kategorijaObvezePred table: each row adds a sifKategorijaObveze to a (sifPred,
 * sifVU) head row in kategorijaObvezePredGlava, so one head row can hold many categories.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table kategorijaObvezePred: one row per sifKategorijaObveze, sifPred and sifVU, with a foreign
 * key to each of its kategorijaObveze and kategorijaObvezePredGlava rows.
 */
public class KategorijaObvezePredTable extends DbTable {

    public KategorijaObvezePredTable() {
        setName("kategorijaObvezePred");

        addDbField(new DbField(Types.INTEGER, "sifKategorijaObveze", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        // All three columns make up the key, so the same sifKategorijaObveze may occur once for
        // each sifPred and sifVU pair, for example 7 under (100, 20) and again under (101, 20).
        addPrimKey("sifKategorijaObveze");
        addPrimKey("sifPred");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkKategorijaObvezePredKategorijaObveze", "kategorijaObvezePred", "kategorijaObveze", "kategorijaObveze");
        fk.addKeyPair(new KeyPair("sifKategorijaObveze", "sifKategorijaObveze"));
        addForKey(fk);

        // This key covers the whole primary key of kategorijaObvezePredGlava, so a row here needs
        // its head row to exist first.
        fk = new ForeignKey("fkKategorijaObvezePredKategorijaObvezePredGlava", "kategorijaObvezePred", "kategorijaObvezePredGlava", "kategorijaObvezePredGlava");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
