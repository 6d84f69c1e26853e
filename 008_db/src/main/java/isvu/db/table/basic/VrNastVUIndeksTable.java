/*
 * Declares vrNastVUIndeks with the same key as vrNastVU, sifVU and oznVrNast, and three foreign
 * keys. Its key columns point to vrNastVU as a pair, and sifVU on its own also points to orgJed.
 * oznTipIndeks is a separate link to tipIndeks.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vrNastVUIndeks: one row per sifVU and oznVrNast, with a foreign key to each of its
 * vrNastVU, tipIndeks and orgJed rows.
 */
public class VrNastVUIndeksTable extends DbTable {

    public VrNastVUIndeksTable() {
        setName("vrNastVUIndeks");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        addDbField(new DbField(Types.CHAR, "oznTipIndeks", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "rubrikaUIndeksu", true, 40, 0, false));

        addPrimKey("sifVU");
        addPrimKey("oznVrNast");

        ForeignKey fk = new ForeignKey("fkVrNastVUIndeksVrNastVU", "vrNastVUIndeks", "vrNastVU", "vrNastVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        addForKey(fk);

        // oznTipIndeks is the only non-key column tied to another table, and it is matched by the
        // same name in tipIndeks.
        fk = new ForeignKey("fkVrNastVUIndeksTipIndeks", "vrNastVUIndeks", "tipIndeks", "tipIndeks");
        fk.addKeyPair(new KeyPair("oznTipIndeks", "oznTipIndeks"));
        addForKey(fk);

        // This link repeats half of the vrNastVU reference: sifVU is also checked directly against
        // orgJed's sifOrgJed.
        fk = new ForeignKey("fkVrNastVUIndeksOrgJed", "vrNastVUIndeks", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
