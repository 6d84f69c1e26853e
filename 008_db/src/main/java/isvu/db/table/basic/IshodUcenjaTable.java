package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of ishodUcenja that its wrappers and their callers use, keyed by sifIshodUcenja; each
 * parent (orgJed) is reached through its own foreign key.
 */
public class IshodUcenjaTable extends DbTable {

    public IshodUcenjaTable() {
        setName("ishodUcenja");

        addDbField(new DbField(Types.INTEGER, "sifIshodUcenja", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "labela", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "opisIshodUcenja", true, 255, 0, false));

        addPrimKey("sifIshodUcenja");

        ForeignKey fk = new ForeignKey("fkIshodUcenjaOrgJed", "ishodUcenja", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
