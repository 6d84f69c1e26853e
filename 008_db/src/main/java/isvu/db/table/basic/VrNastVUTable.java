/*
 * Declares vrNastVU, keyed by sifVU and oznVrNast, the pair that vrNastKalendarAnketa and
 * vrNastVUIndeks reference together. Each key column has its own foreign key, one to vrNast and
 * one to orgJed. A third foreign key links oznLabVrNastVU to labVrNastVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vrNastVU: one row per sifVU and oznVrNast, with a foreign key to each of its vrNast,
 * orgJed and labVrNastVU rows.
 */
public class VrNastVUTable extends DbTable {

    public VrNastVUTable() {
        setName("vrNastVU");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        // rbrVrNast, bgColor and fgColor are plain attributes with no constraint in this
        // definition.
        addDbField(new DbField(Types.SMALLINT, "rbrVrNast", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "bgColor", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "fgColor", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznLabVrNastVU", true, 10, 0, true));

        addPrimKey("sifVU");
        addPrimKey("oznVrNast");

        ForeignKey fk = new ForeignKey("fkVrNastVUVrNast", "vrNastVU", "vrNast", "vrNast");
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        addForKey(fk);

        fk = new ForeignKey("fkVrNastVUOrgJed", "vrNastVU", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        // oznLabVrNastVU is not a key column here, and it is matched by the same name in
        // labVrNastVU.
        fk = new ForeignKey("fkVrNastVULabVrNastVU", "vrNastVU", "labVrNastVU", "labVrNastVU");
        fk.addKeyPair(new KeyPair("oznLabVrNastVU", "oznLabVrNastVU"));
        addForKey(fk);
    }
}
