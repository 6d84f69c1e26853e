/*
 * Declares table sastavAnalizaAnketaStatPod, all six of whose columns make up the key. It mirrors
 * sastavAnalizaAnketa but uses sifVrStatPod in place of sifPodElement, and it registers three
 * foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table sastavAnalizaAnketaStatPod: one row per akGodina, oznElUstNast, rbrElustNast, sifAnketa,
 * sifNadElement and sifVrStatPod, with a foreign key to each of its element, izvedbaAnketa and
 * vrStatPod rows.
 */
public class SastavAnalizaAnketaStatPodTable extends DbTable {

    public SastavAnalizaAnketaStatPodTable() {
        setName("sastavAnalizaAnketaStatPod");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        // rbrElustNast is one digit wide with pattern 0, and it is matched under the same name in
        // izvedbaAnketa.
        addDbField(new DbField(Types.SMALLINT, "rbrElustNast", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifAnketa", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifNadElement", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrStatPod", false, 2, "#0", false));

        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElustNast");
        addPrimKey("sifAnketa");
        addPrimKey("sifNadElement");
        addPrimKey("sifVrStatPod");

        // Only the parent side of an element pair exists here, so there is a single element link,
        // mapping sifNadElement onto sifElement.
        ForeignKey fk = new ForeignKey("fkSastavAnalizaAnketaStatPodElement", "sastavAnalizaAnketaStatPod", "element", "element");
        fk.addKeyPair(new KeyPair("sifNadElement", "sifElement"));
        addForKey(fk);

        // Four of the six key columns, sifAnketa, akGodina, oznElUstNast and rbrElustNast,
        // together select one izvedbaAnketa row.
        fk = new ForeignKey("fkSastavAnalizaAnketaStatPodIzvedbaAnketa", "sastavAnalizaAnketaStatPod", "izvedbaAnketa", "izvedbaAnketa");
        fk.addKeyPair(new KeyPair("sifAnketa", "sifAnketa"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElustNast", "rbrElustNast"));
        addForKey(fk);

        // sifVrStatPod is the only column checked against vrStatPod.
        fk = new ForeignKey("fkSastavAnalizaAnketaStatPodVrStatPod", "sastavAnalizaAnketaStatPod", "vrStatPod", "vrStatPod");
        fk.addKeyPair(new KeyPair("sifVrStatPod", "sifVrStatPod"));
        addForKey(fk);
    }
}
