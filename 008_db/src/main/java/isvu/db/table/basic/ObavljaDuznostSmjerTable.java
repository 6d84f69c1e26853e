/*
 * Declares obavljaDuznostSmjer in its constructor, built like obavljaDuznostOrgJed but with
 * sifSmjer in place of sifOrgJed. sifVU takes part in two foreign keys at once, so one value has
 * to match both smjer.sifVU and osobaUst.sifUstanova.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table obavljaDuznostSmjer: one row per sifDuznost, oznOsoba, sifSmjer and sifVU, with a foreign
 * key to each of its smjer, osobaUst and duznost rows.
 */
public class ObavljaDuznostSmjerTable extends DbTable {

    public ObavljaDuznostSmjerTable() {
        setName("obavljaDuznostSmjer");

        addDbField(new DbField(Types.INTEGER, "sifDuznost", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        // sifSmjer is a SMALLINT of width 4, narrower than the INTEGER sifOrgJed in
        // ObavljaDuznostOrgJedTable.
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.DATE, "datumDo", true));

        addPrimKey("sifDuznost");
        addPrimKey("oznOsoba");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkObavljaDuznostSmjerSmjer", "obavljaDuznostSmjer", "smjer", "smjer");
        // The smjer key pairs both sifVU and sifSmjer, so a sifSmjer is looked up within its
        // sifVU; e.g. sifVU 10 with sifSmjer 3 needs a smjer row holding both 10 and 3.
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkObavljaDuznostSmjerOsobaUst", "obavljaDuznostSmjer", "osobaUst", "osobaUst");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkObavljaDuznostSmjerDuznost", "obavljaDuznostSmjer", "duznost", "duznost");
        fk.addKeyPair(new KeyPair("sifDuznost", "sifDuznost"));
        addForKey(fk);
    }
}
