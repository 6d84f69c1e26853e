/*
 * Declares the azvoPredGlava table: sifOrgJed as the key, sifVU as a second integer, and a foreign
 * key to orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table azvoPredGlava: one row per sifOrgJed, with a foreign key to each of its orgJed rows.
 */
public class AzvoPredGlavaTable extends DbTable {

    public AzvoPredGlavaTable() {
        setName("azvoPredGlava");

        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("sifOrgJed");

        ForeignKey fk = new ForeignKey("fkAzvoPredGlavaOrgJed", "azvoPredGlava", "orgJed", "orgJed");
        // The join uses sifVU rather than the key sifOrgJed, so it is sifVU that must name an
        // orgJed row.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
