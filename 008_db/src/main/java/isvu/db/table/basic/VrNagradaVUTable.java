package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Columns of vrNagradaVU that its wrappers and their callers use, keyed by sifVU and sifVrNagrada;
 * each parent (orgJed) is reached through its own foreign key.
 */
public class VrNagradaVUTable extends DbTable {

    public VrNagradaVUTable() {
        setName("vrNagradaVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrNagrada", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "opisVrNagrada", true, 255, 0, false));

        addPrimKey("sifVU");
        addPrimKey("sifVrNagrada");

        ForeignKey fk = new ForeignKey("fkVrNagradaVUOrgJed", "vrNagradaVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
