package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of mjestoRada that its wrappers and their callers use, keyed by sifMjestoRada; each
 * parent (orgJed) is reached through its own foreign key.
 */
public class MjestoRadaTable extends DbTable {

    public MjestoRadaTable() {
        setName("mjestoRada");

        addDbField(new DbField(Types.INTEGER, "sifMjestoRada", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", true, 6, "#####0", false));

        addPrimKey("sifMjestoRada");

        ForeignKey fk = new ForeignKey("fkMjestoRadaOrgJed", "mjestoRada", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);
    }
}
