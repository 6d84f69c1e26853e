package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vrNagradaVUML: one row per sifVU and sifVrNagrada, with a foreign key to each of its
 * orgJed rows.
 */
public class VrNagradaVUMLTable extends DbTable {

    public VrNagradaVUMLTable() {
        setName("vrNagradaVUML");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrNagrada", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nazML_0", true, 150, 0, false));

        addPrimKey("sifVU");
        addPrimKey("sifVrNagrada");

        ForeignKey fk = new ForeignKey("fkVrNagradaVUMLOrgJed", "vrNagradaVUML", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
