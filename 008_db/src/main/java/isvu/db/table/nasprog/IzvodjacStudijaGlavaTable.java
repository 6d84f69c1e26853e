package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of izvodjacStudijaGlava that its wrappers and their callers use, keyed by sifSmjer and
 * sifVU; each parent (smjer) is reached through its own foreign key.
 */
public class IzvodjacStudijaGlavaTable extends DbTable {

    public IzvodjacStudijaGlavaTable() {
        setName("izvodjacStudijaGlava");

        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkIzvodjacStudijaGlavaSmjer", "izvodjacStudijaGlava", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
