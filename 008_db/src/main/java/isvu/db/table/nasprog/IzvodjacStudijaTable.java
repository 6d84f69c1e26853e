/*
 * Declares the izvodjacStudija table, whose three-column key adds sifOrgJed to the key of
 * izvodjacStudijaGlava. Each row links both to an orgJed row and to its izvodjacStudijaGlava head
 * row.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table izvodjacStudija: one row per sifOrgJed, sifSmjer and sifVU, with a foreign key to each of
 * its orgJed rows.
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

        // sifVU and sifSmjer are exactly the two key columns of izvodjacStudijaGlava, so every row
        // here hangs under one head row, and one head row can have a row for each sifOrgJed.
        fk = new ForeignKey("fkIzvodjacStudijaIzvodjacStudijaGlava", "izvodjacStudija", "izvodjacStudijaGlava", "izvodjacStudijaGlava");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
