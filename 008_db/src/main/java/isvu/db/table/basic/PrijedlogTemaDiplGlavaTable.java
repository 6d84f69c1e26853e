/*
 * Declares the header table prijedlogTemaDiplGlava, keyed on sifVU and akGodina, which
 * prijedlogTemaDipl refers back to by those same two columns. oznOsoba is the only non-key column
 * and points at VOsobaPub.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table prijedlogTemaDiplGlava: one row per sifVU and akGodina, with a foreign key to each of its
 * orgJed and vOsobaPub rows.
 */
public class PrijedlogTemaDiplGlavaTable extends DbTable {

    public PrijedlogTemaDiplGlavaTable() {
        setName("prijedlogTemaDiplGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 1, true));

        addPrimKey("sifVU");
        addPrimKey("akGodina");

        ForeignKey fk = new ForeignKey("fkPrijedlogTemaDiplGlavaOrgJed", "prijedlogTemaDiplGlava", "orgJed", "orgJed");
        // sifVU maps onto orgJed's sifOrgJed, as in the other tables that reference orgJed.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // The referenced table is written VOsobaPub with a capital V, while the fourth argument is
        // vOsobaPub.
        fk = new ForeignKey("fkPrijedlogTemaDiplGlavaVOsobaPub", "prijedlogTemaDiplGlava", "VOsobaPub", "vOsobaPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);
    }
}
