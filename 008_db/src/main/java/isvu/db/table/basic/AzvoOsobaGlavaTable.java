/*
 * Declares the azvoOsobaGlava table: two integer columns, with sifUstanova as the key and a
 * foreign key to orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table azvoOsobaGlava: one row per sifUstanova, with a foreign key to each of its orgJed rows.
 */
public class AzvoOsobaGlavaTable extends DbTable {

    public AzvoOsobaGlavaTable() {
        setName("azvoOsobaGlava");

        addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("sifUstanova");

        ForeignKey fk = new ForeignKey("fkAzvoOsobaGlavaOrgJed", "azvoOsobaGlava", "orgJed", "orgJed");
        // The pair maps sifVU onto orgJed's sifOrgJed, not the key column sifUstanova, so it is
        // sifVU that holds an orgJed code.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
