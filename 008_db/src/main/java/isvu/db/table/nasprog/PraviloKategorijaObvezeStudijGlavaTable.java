/*
 * Declares the praviloKategorijaObvezeStudijGlava table, whose only columns, sifSmjer and sifVU,
 * form its key and must name a smjer row; praviloKategorijaObvezeStudij hangs its rows from it.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table praviloKategorijaObvezeStudijGlava: one row per sifSmjer and sifVU, with a foreign key to
 * each of its smjer rows.
 */
public class PraviloKategorijaObvezeStudijGlavaTable extends DbTable {

    public PraviloKategorijaObvezeStudijGlavaTable() {
        setName("praviloKategorijaObvezeStudijGlava");

        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        // The pairs map sifVU and sifSmjer onto the smjer columns of the same names, so both must
        // match one smjer row.
        ForeignKey fk = new ForeignKey("fkPraviloKategorijaObvezeStudijGlavaSmjer", "praviloKategorijaObvezeStudijGlava", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
