/*
 * Declares the osobaUstMobilnost table with a five-column key, date, rjesenje and text columns,
 * and three foreign keys to orgJed, programLL and osobaUst.
 */
package isvu.db.table.kadrovska;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table osobaUstMobilnost: one row per rbrMobilnost, oznOsoba, sifOrgJedPartner, sifProgramLL and
 * sifUstanova, with a foreign key to each of its orgJed, programLL and osobaUst rows.
 */
public class OsobaUstMobilnostTable extends DbTable {

    public OsobaUstMobilnostTable() {
        setName("osobaUstMobilnost");

        addDbField(new DbField(Types.SMALLINT, "rbrMobilnost", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifOrgJedPartner", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifProgramLL", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "napomena", true, 255, 0, true));
        addDbField(new DbField(Types.CHAR, "tipMobilnost", true, 40, 0, false));

        // rbrMobilnost is part of the key, so one person can hold several rows for the same
        // partner, program and institution that differ only in this number.
        addPrimKey("rbrMobilnost");
        addPrimKey("oznOsoba");
        addPrimKey("sifOrgJedPartner");
        addPrimKey("sifProgramLL");
        addPrimKey("sifUstanova");

        ForeignKey fk = new ForeignKey("fkOsobaUstMobilnostOrgJed", "osobaUstMobilnost", "orgJed", "orgJed");
        // The local column name differs from the referenced one: sifOrgJedPartner here is matched
        // to sifOrgJed in orgJed, which shows that the KeyPair gives this table's column first.
        fk.addKeyPair(new KeyPair("sifOrgJedPartner", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkOsobaUstMobilnostProgramLL", "osobaUstMobilnost", "programLL", "programLL");
        fk.addKeyPair(new KeyPair("sifProgramLL", "sifProgramLL"));
        addForKey(fk);

        // This key uses two pairs, so a row needs an osobaUst row with the same oznOsoba and
        // sifUstanova together, not just each value existing somewhere.
        fk = new ForeignKey("fkOsobaUstMobilnostOsobaUst", "osobaUstMobilnost", "osobaUst", "osobaUst");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifUstanova", "sifUstanova"));
        addForKey(fk);
    }
}
