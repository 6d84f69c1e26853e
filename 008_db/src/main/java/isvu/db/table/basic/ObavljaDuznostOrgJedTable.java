/*
 * Declares obavljaDuznostOrgJed in its constructor: six columns, a four-column primary key, and
 * three foreign keys that each reuse part of that key. The key pairs show that sifVU is matched to
 * sifUstanova in osobaUst, not to a column of the same name.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table obavljaDuznostOrgJed: one row per sifDuznost, oznOsoba, sifOrgJed and sifVU, with a
 * foreign key to each of its osobaUst, duznost and orgJed rows.
 */
public class ObavljaDuznostOrgJedTable extends DbTable {

    public ObavljaDuznostOrgJedTable() {
        setName("obavljaDuznostOrgJed");

        addDbField(new DbField(Types.INTEGER, "sifDuznost", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.DATE, "datumDo", true));

        // With all four columns in the key, the same oznOsoba can hold the same sifDuznost under
        // several sifOrgJed values, one row each. datumOd and datumDo stay outside the key.
        addPrimKey("sifDuznost");
        addPrimKey("oznOsoba");
        addPrimKey("sifOrgJed");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkObavljaDuznostOrgJedOsobaUst", "obavljaDuznostOrgJed", "osobaUst", "osobaUst");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkObavljaDuznostOrgJedDuznost", "obavljaDuznostOrgJed", "duznost", "duznost");
        fk.addKeyPair(new KeyPair("sifDuznost", "sifDuznost"));
        addForKey(fk);

        // Only sifOrgJed is paired here; sifVU plays no part in this link.
        fk = new ForeignKey("fkObavljaDuznostOrgJedOrgJed", "obavljaDuznostOrgJed", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);
    }
}
