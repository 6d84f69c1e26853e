package isvu.db.table.katalog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ishodUcenjaML: one row per sifIshodUcenja, with a foreign key to each of its orgJed rows.
 */
public class IshodUcenjaMLTable extends DbTable {

    public IshodUcenjaMLTable() {
        setName("ishodUcenjaML");

        addDbField(new DbField(Types.INTEGER, "sifIshodUcenja", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "labela", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("sifIshodUcenja");

        ForeignKey fk = new ForeignKey("fkIshodUcenjaMLOrgJed", "ishodUcenjaML", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
