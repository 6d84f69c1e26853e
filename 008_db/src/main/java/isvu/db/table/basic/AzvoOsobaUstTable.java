/*
 * Builds the azvoOsobaUst table: a two-column key, then foreign keys to zvanje, orgJed and
 * azvoOsoba.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table azvoOsobaUst: one row per oznOsoba and sifUstanova, with a foreign key to each of its zvanje, orgJed, azvoOsoba rows.
 */
public class AzvoOsobaUstTable extends DbTable {

    public AzvoOsobaUstTable() {
        setName("azvoOsobaUst");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));
        // sifZvanje is SMALLINT with size 3, unlike the INTEGER columns around it.
        addDbField(new DbField(Types.SMALLINT, "sifZvanje", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "statOsobaUst", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        // The key order is oznOsoba, then sifUstanova; one oznOsoba can have many rows, one per
        // sifUstanova.
        addPrimKey("oznOsoba");
        addPrimKey("sifUstanova");

        ForeignKey fk = new ForeignKey("fkAzvoOsobaUstZvanje", "azvoOsobaUst", "zvanje", "zvanje");
        fk.addKeyPair(new KeyPair("sifZvanje", "sifZvanje"));
        addForKey(fk);

        fk = new ForeignKey("fkAzvoOsobaUstOrgJed", "azvoOsobaUst", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        // Only oznOsoba, the first half of this table's key and the whole key of azvoOsoba, joins
        // that table.
        fk = new ForeignKey("fkAzvoOsobaUstAzvoOsoba", "azvoOsobaUst", "azvoOsoba", "azvoOsoba");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);
    }
}
