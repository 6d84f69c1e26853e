/*
 * Declares vrNastKalendarAnketa, keyed by sifVU, akGodina, rbrElUstNast and sifAnketa, with two
 * composite foreign keys. The first reaches kalendarAnketa through five column pairs. The second
 * reaches vrNastVU through sifVU and oznVrNast, so neither reference is a single-column link.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vrNastKalendarAnketa: one row per sifVU, akGodina, rbrElUstNast and sifAnketa, with a foreign
 * key to each of its kalendarAnketa and vrNastVU rows.
 */
public class VrNastKalendarAnketaTable extends DbTable {

    public VrNastKalendarAnketaTable() {
        setName("vrNastKalendarAnketa");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifAnketa", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznElustNast", true, 1, 1, true));
        addDbField(new DbField(Types.CHAR, "oznVrNast", true, 3, 1, true));

        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("rbrElUstNast");
        addPrimKey("sifAnketa");

        // These key pairs include oznElustNast, which is not part of this table's primary key, and
        // they map sifVU onto sifOrgJed. A row must match one kalendarAnketa row on all five pairs
        // at once. For example, sifAnketa 7 and sifVU 12 must meet sifAnketa 7 and sifOrgJed 12 in
        // the same target row.
        ForeignKey fk = new ForeignKey("fkVrNastKalendarAnketaKalendarAnketa", "vrNastKalendarAnketa", "kalendarAnketa", "kalendarAnketa");
        fk.addKeyPair(new KeyPair("sifAnketa", "sifAnketa"));
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        fk.addKeyPair(new KeyPair("oznElustNast", "oznElustNast"));
        fk.addKeyPair(new KeyPair("rbrElUstNast", "rbrElUstNast"));
        addForKey(fk);

        // oznVrNast is not in this table's primary key, but it joins sifVU in this reference. The
        // pair must exist in vrNastVU, whose primary key is exactly those two columns.
        fk = new ForeignKey("fkVrNastKalendarAnketaVrNastVU", "vrNastKalendarAnketa", "vrNastVU", "vrNastVU");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("oznVrNast", "oznVrNast"));
        addForKey(fk);
    }
}
