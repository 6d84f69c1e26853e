/*
 * Declares table sastavAnalizaAnketa, whose six columns are all key columns. Four of them pick an
 * izvedbaAnketa row, and two, sifNadElement and sifPodElement, name a parent and a child element.
 * The constructor adds the fields, then the key, then three foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table sastavAnalizaAnketa: one row per akGodina, oznElUstNast, rbrElustNast, sifAnketa,
 * sifNadElement and sifPodElement, with a foreign key to each of its elementNad, elementPod and
 * izvedbaAnketa rows.
 */
public class SastavAnalizaAnketaTable extends DbTable {

    public SastavAnalizaAnketaTable() {
        setName("sastavAnalizaAnketa");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElustNast", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifAnketa", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifNadElement", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPodElement", false, 4, "###0", false));

        // Because sifNadElement and sifPodElement are both in the key, the same element pair can
        // appear once per izvedbaAnketa row.
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElustNast");
        addPrimKey("sifAnketa");
        addPrimKey("sifNadElement");
        addPrimKey("sifPodElement");

        // Both element links target the same table, element. The aliases elementNad and elementPod
        // keep the two joins apart, and each maps its local column onto sifElement.
        ForeignKey fk = new ForeignKey("fkSastavAnalizaAnketaElementNad", "sastavAnalizaAnketa", "element", "elementNad");
        fk.addKeyPair(new KeyPair("sifNadElement", "sifElement"));
        addForKey(fk);

        fk = new ForeignKey("fkSastavAnalizaAnketaElementPod", "sastavAnalizaAnketa", "element", "elementPod");
        fk.addKeyPair(new KeyPair("sifPodElement", "sifElement"));
        addForKey(fk);

        // This is the same four-column link to izvedbaAnketa as in sastavAnalizaAnketaStatPod.
        fk = new ForeignKey("fkSastavAnalizaAnketaIzvedbaAnketa", "sastavAnalizaAnketa", "izvedbaAnketa", "izvedbaAnketa");
        fk.addKeyPair(new KeyPair("sifAnketa", "sifAnketa"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElustNast", "rbrElustNast"));
        addForKey(fk);
    }
}
