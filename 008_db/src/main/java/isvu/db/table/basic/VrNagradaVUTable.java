/*
 * Declares vrNagradaVU with a composite primary key of sifVU and sifVrNagrada. The same
 * sifVrNagrada may therefore appear once for each sifVU, each time with its own description.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vrNagradaVU: one row per sifVU and sifVrNagrada, with a foreign key to each of its orgJed
 * rows.
 */
public class VrNagradaVUTable extends DbTable {

    public VrNagradaVUTable() {
        setName("vrNagradaVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrNagrada", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opisVrNagrada", true, 255, 0, false));

        addPrimKey("sifVU");
        addPrimKey("sifVrNagrada");

        // Only sifVU is covered by a foreign key, pointing at orgJed's sifOrgJed. sifVrNagrada has
        // no referenced table in this definition.
        ForeignKey fk = new ForeignKey("fkVrNagradaVUOrgJed", "vrNagradaVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
