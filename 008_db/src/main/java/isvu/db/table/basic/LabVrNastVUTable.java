package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of labVrNastVU that its wrappers and their callers use, keyed by oznLabVrNastVU; each
 * parent (orgJed) is reached through its own foreign key.
 */
public class LabVrNastVUTable extends DbTable {

    public LabVrNastVUTable() {
        setName("labVrNastVU");

        addDbField(new DbField(Types.CHAR, "oznLabVrNastVU", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "rbrLabVrNastVU", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("oznLabVrNastVU");

        ForeignKey fk = new ForeignKey("fkLabVrNastVUOrgJed", "labVrNastVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
