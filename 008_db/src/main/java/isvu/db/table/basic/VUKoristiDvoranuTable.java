/*
 * Defines VUKoristiDvoranu, one row per sifDvorana and sifVUKoristi, with foreign keys to orgJed
 * and dvorana.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table VUKoristiDvoranu: one row per sifDvorana and sifVUKoristi, with a foreign key to each of
 * its orgJed and dvorana rows.
 */
public class VUKoristiDvoranuTable extends DbTable {

    public VUKoristiDvoranuTable() {
        setName("VUKoristiDvoranu");

        addDbField(new DbField(Types.INTEGER, "sifDvorana", false, 6, "#####0", false));
        // sifVUKoristi is in the key but has no foreign key. Only sifOrgJed, a column outside the
        // key with length 6, is checked against orgJed.
        addDbField(new DbField(Types.INTEGER, "sifVUKoristi", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", true, 6, "#####0", false));

        addPrimKey("sifDvorana");
        addPrimKey("sifVUKoristi");

        ForeignKey fk = new ForeignKey("fkVUKoristiDvoranuOrgJed", "VUKoristiDvoranu", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkVUKoristiDvoranuDvorana", "VUKoristiDvoranu", "dvorana", "dvorana");
        fk.addKeyPair(new KeyPair("sifDvorana", "sifDvorana"));
        addForKey(fk);
    }
}
