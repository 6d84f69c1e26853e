/*
 * Declares the praviloKategorijaObvezeStudij table: for each sifKategorijaObveze under a
 * (sifSmjer, sifVU) head row it holds akademskaGodinaDo, akademskaGodinaOd and an amount, iznos.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloKategorijaObvezeStudij: one row per sifKategorijaObveze, sifSmjer and sifVU, with a
 * foreign key to each of its kategorijaObveze and praviloKategorijaObvezeStudijGlava rows.
 */
public class PraviloKategorijaObvezeStudijTable extends DbTable {

    public PraviloKategorijaObvezeStudijTable() {
        setName("praviloKategorijaObvezeStudij");

        addDbField(new DbField(Types.INTEGER, "sifKategorijaObveze", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // akademskaGodinaDo and akademskaGodinaOd are 40-character text columns, not SMALLINT like
        // the akGodina columns of the other tables.
        addDbField(new DbField(Types.CHAR, "akademskaGodinaDo", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "akademskaGodinaOd", true, 40, 0, false));
        // iznos is a DECIMAL of 10 digits with 2 after the point, so its largest value is
        // 99999999.99.
        addDbField(new DbField(Types.DECIMAL, "iznos", true, 10, 2, "######0.00", false));

        addPrimKey("sifKategorijaObveze");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkPraviloKategorijaObvezeStudijKategorijaObveze", "praviloKategorijaObvezeStudij", "kategorijaObveze", "kategorijaObveze");
        fk.addKeyPair(new KeyPair("sifKategorijaObveze", "sifKategorijaObveze"));
        addForKey(fk);

        // This key covers all of the key of praviloKategorijaObvezeStudijGlava, so a row needs its
        // head row; sifKategorijaObveze is checked separately against kategorijaObveze.
        fk = new ForeignKey("fkPraviloKategorijaObvezeStudijPraviloKategorijaObvezeStudijGlava", "praviloKategorijaObvezeStudij", "praviloKategorijaObvezeStudijGlava", "praviloKategorijaObvezeStudijGlava");
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
