/*
 * Declares the izvodjacStudijaGlava table: two key columns, sifSmjer and sifVU, which together
 * must also name one smjer row.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvodjacStudijaGlava: one row per sifSmjer and sifVU, with a foreign key to each of its
 * smjer rows.
 */
public class IzvodjacStudijaGlavaTable extends DbTable {

    public IzvodjacStudijaGlavaTable() {
        setName("izvodjacStudijaGlava");

        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        // Both key columns feed this one foreign key, so a row needs a smjer row that matches its
        // sifVU and its sifSmjer at once, not just either of them.
        ForeignKey fk = new ForeignKey("fkIzvodjacStudijaGlavaSmjer", "izvodjacStudijaGlava", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
