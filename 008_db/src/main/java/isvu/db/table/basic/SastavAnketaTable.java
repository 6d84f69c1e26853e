/*
 * Declares table sastavAnketa, which pairs a parent and a child element with an ordinal rbrElement
 * and a prefiks column. Every column except prefiks forms the key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table sastavAnketa: one row per rbrElement, sifNadElement and sifPodElement, with a foreign key to
 * each of its elementNad and elementPod rows.
 */
public class SastavAnketaTable extends DbTable {

    public SastavAnketaTable() {
        setName("sastavAnketa");

        addDbField(new DbField(Types.SMALLINT, "rbrElement", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifNadElement", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPodElement", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "prefiks", true, 10, 1, true));

        // Because rbrElement is part of the key, the same parent and child pair may occur more
        // than once as long as rbrElement differs, for example with values 1 and 2.
        addPrimKey("rbrElement");
        addPrimKey("sifNadElement");
        addPrimKey("sifPodElement");

        ForeignKey fk = new ForeignKey("fkSastavAnketaElementNad", "sastavAnketa", "element", "elementNad");
        fk.addKeyPair(new KeyPair("sifNadElement", "sifElement"));
        addForKey(fk);

        // This is the second link into element, told apart from the first by the alias elementPod.
        fk = new ForeignKey("fkSastavAnketaElementPod", "sastavAnketa", "element", "elementPod");
        fk.addKeyPair(new KeyPair("sifPodElement", "sifElement"));
        addForKey(fk);
    }
}
