/*
 * Registers the ishodUcenja table with four columns, a one-column key and a single foreign key
 * from sifVU to orgJed.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ishodUcenja: one row per sifIshodUcenja, with a foreign key to each of its orgJed rows.
 */
public class IshodUcenjaTable extends DbTable {

    public IshodUcenjaTable() {
        setName("ishodUcenja");

        // Width 4 goes with the four-character pattern "###0", one pattern character per digit,
        // the same rule the sifVU column follows with 6 and "#####0".
        addDbField(new DbField(Types.INTEGER, "sifIshodUcenja", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "labela", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "opisIshodUcenja", true, 255, 0, false));

        addPrimKey("sifIshodUcenja");

        ForeignKey fk = new ForeignKey("fkIshodUcenjaOrgJed", "ishodUcenja", "orgJed", "orgJed");
        // sifVU is outside the key, so sifIshodUcenja values are unique across all sifVU values,
        // not within each one.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
