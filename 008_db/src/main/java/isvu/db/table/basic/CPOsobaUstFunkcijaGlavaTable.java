/*
 * Declares cPOsobaUstFunkcijaGlava, keyed by oznOsoba and sifOrgJed, with foreign keys to osoba
 * and orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table cPOsobaUstFunkcijaGlava: one row per oznOsoba and sifOrgJed, with a foreign key to each of its osoba, orgJed rows.
 */
public class CPOsobaUstFunkcijaGlavaTable extends DbTable {

    public CPOsobaUstFunkcijaGlavaTable() {
        setName("cPOsobaUstFunkcijaGlava");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("oznOsoba");
        // One row per oznOsoba and sifOrgJed, so one oznOsoba may appear under many sifOrgJed
        // values.
        addPrimKey("sifOrgJed");

        ForeignKey fk = new ForeignKey("fkCPOsobaUstFunkcijaGlavaOsoba", "cPOsobaUstFunkcijaGlava", "osoba", "osoba");
        // oznOsoba is both the first key column and the join to osoba.
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        fk = new ForeignKey("fkCPOsobaUstFunkcijaGlavaOrgJed", "cPOsobaUstFunkcijaGlava", "orgJed", "orgJed");
        // The key column sifOrgJed takes no part in this join; sifVU alone must match an orgJed
        // row's sifOrgJed.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
