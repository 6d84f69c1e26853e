package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of izvodjacStudija that its wrappers and their callers use, keyed by sifOrgJed, sifSmjer
 * and sifVU; each parent (orgJed) is reached through its own foreign key.
 */
public class IzvodjacStudijaTable extends DbTable {

    public IzvodjacStudijaTable() {
        setName("izvodjacStudija");

        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("sifOrgJed");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkIzvodjacStudijaOrgJed", "izvodjacStudija", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);
    }
}
