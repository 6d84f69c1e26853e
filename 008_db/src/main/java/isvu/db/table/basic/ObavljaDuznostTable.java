/*
 * Declares obavljaDuznost in its constructor. Like its OrgJed and Smjer variants it is keyed by
 * sifDuznost, oznOsoba and sifVU, but it has no unit column, and it adds priznavanjeIspita.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table obavljaDuznost: one row per sifDuznost, oznOsoba and sifVU, with a foreign key to each of
 * its osobaUst and duznost rows.
 */
public class ObavljaDuznostTable extends DbTable {

    public ObavljaDuznostTable() {
        setName("obavljaDuznost");

        // sifDuznost is declared here with width 4 and mask ###0, while the OrgJed and Smjer
        // variants use 5 and ####0 for a column of the same name.
        addDbField(new DbField(Types.INTEGER, "sifDuznost", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.CHAR, "priznavanjeIspita", true, 1, 1, false));

        addPrimKey("sifDuznost");
        addPrimKey("oznOsoba");
        addPrimKey("sifVU");

        // As in the variants, sifVU pairs with osobaUst.sifUstanova, so the oznOsoba and sifVU
        // values must exist together in one osobaUst row.
        ForeignKey fk = new ForeignKey("fkObavljaDuznostOsobaUst", "obavljaDuznost", "osobaUst", "osobaUst");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkObavljaDuznostDuznost", "obavljaDuznost", "duznost", "duznost");
        fk.addKeyPair(new KeyPair("sifDuznost", "sifDuznost"));
        addForKey(fk);
    }
}
