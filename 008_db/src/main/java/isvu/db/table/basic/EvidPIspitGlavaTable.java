/*
 * Declares evidPIspitGlava, keyed by a sifVU code and a date, with sifVU linked to orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table evidPIspitGlava: one row per sifVU and exam date, with a foreign key to its orgJed row.
 */
public class EvidPIspitGlavaTable extends DbTable {

    public EvidPIspitGlavaTable() {
        setName("evidPIspitGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // This DATE column uses the shorter constructor with only type, name and a flag, so it has
        // no width or pattern. Because it is part of the key, a given sifVU can have one row per
        // date.
        addDbField(new DbField(Types.DATE, "datumRok", false));

        addPrimKey("sifVU");
        addPrimKey("datumRok");

        // sifVU is matched against orgJed's sifOrgJed, the same mapping the other tables here use
        // for sifVU.
        ForeignKey fk = new ForeignKey("fkEvidPIspitGlavaOrgJed", "evidPIspitGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
