/*
 * Describes analizaAnketaStatPod: one decimal iznos per survey run, with sifVrStatPod and the unit
 * given as sifOrgJed and sifVU. The four key columns also form the foreign key to izvedbaAnketa,
 * and two more keys check sifVU and sifVrStatPod.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table analizaAnketaStatPod: one row per sifAnketa, akGodina, oznElUstNast and rbrElustNast, with a foreign key to each of its izvedbaAnketa, orgJed, vrStatPod rows.
 */
public class AnalizaAnketaStatPodTable extends DbTable {

    public AnalizaAnketaStatPodTable() {
        setName("analizaAnketaStatPod");

        addDbField(new DbField(Types.INTEGER, "sifAnketa", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznElUstNast", false, 1, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrElustNast", false, 1, "0", false));
        // sifOrgJed takes part in no foreign key here; only sifVU is checked against orgJed's
        // sifOrgJed.
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVrStatPod", true, 2, "#0", false));
        // The 10 and 2 given before the pattern line up with its two digits after the point.
        addDbField(new DbField(Types.DECIMAL, "iznos", true, 10, 2, "######0.00", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        // The key is exactly the foreign key to izvedbaAnketa, so each survey run in izvedbaAnketa
        // has at most one row here.
        addPrimKey("sifAnketa");
        addPrimKey("akGodina");
        addPrimKey("oznElUstNast");
        addPrimKey("rbrElustNast");

        ForeignKey fk = new ForeignKey("fkAnalizaAnketaStatPodIzvedbaAnketa", "analizaAnketaStatPod", "izvedbaAnketa", "izvedbaAnketa");
        fk.addKeyPair(new KeyPair("sifAnketa", "sifAnketa"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznElUstNast", "oznElUstNast"));
        fk.addKeyPair(new KeyPair("rbrElustNast", "rbrElustNast"));
        addForKey(fk);

        fk = new ForeignKey("fkAnalizaAnketaStatPodOrgJed", "analizaAnketaStatPod", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkAnalizaAnketaStatPodVrStatPod", "analizaAnketaStatPod", "vrStatPod", "vrStatPod");
        fk.addKeyPair(new KeyPair("sifVrStatPod", "sifVrStatPod"));
        addForKey(fk);
    }
}
