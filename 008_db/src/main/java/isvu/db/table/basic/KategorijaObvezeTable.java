/*
 * Declares the kategorijaObveze table, keyed by sifKategorijaObveze. It links
 * sifTipKategorijaObveze to tipKategorijaObveze and sifVU to orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table kategorijaObveze: one row per sifKategorijaObveze, with a foreign key to each of its
 * tipKategorijaObveze and orgJed rows.
 */
public class KategorijaObvezeTable extends DbTable {

    public KategorijaObvezeTable() {
        setName("kategorijaObveze");

        // The key is INTEGER but only four places wide with pattern ###0, narrower than six-place
        // INTEGER codes such as sifVU below.
        addDbField(new DbField(Types.INTEGER, "sifKategorijaObveze", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazKategorijaObveze", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "sifTipKategorijaObveze", true, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "mjeraKategorijeObveze", true, 40, 0, false));
        // At 2000, opisKategorijaObveze is the widest column in this table.
        addDbField(new DbField(Types.CHAR, "opisKategorijaObveze", true, 2000, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("sifKategorijaObveze");

        ForeignKey fk = new ForeignKey("fkKategorijaObvezeTipKategorijaObveze", "kategorijaObveze", "tipKategorijaObveze", "tipKategorijaObveze");
        fk.addKeyPair(new KeyPair("sifTipKategorijaObveze", "sifTipKategorijaObveze"));
        addForKey(fk);

        // Both foreign-key columns pass true and sit outside the key. sifVU pairs with orgJed's
        // sifOrgJed rather than a column of the same name.
        fk = new ForeignKey("fkKategorijaObvezeOrgJed", "kategorijaObveze", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
