package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table paramVU: one row per sifVU, with a foreign key to each of its orgJed rows.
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
