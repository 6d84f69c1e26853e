package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of paramVU that its wrappers and their callers use, keyed by sifVU; each parent (orgJed)
 * is reached through its own foreign key.
 */
public class ParamVUTable extends DbTable {

    public ParamVUTable() {
        setName("paramVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "skolarinaKrozISVU", true, 1, 1, false));
        addDbField(new DbField(Types.INTEGER, "skolarinaOd", true, 6, "#####0", false));

        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkParamVUOrgJed", "paramVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
