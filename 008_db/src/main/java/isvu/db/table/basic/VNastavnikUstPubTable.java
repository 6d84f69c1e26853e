/*
 * Defines vNastavnikUstPub, one row per oznOsoba, sifUstanova and sifOrgJed. It links a
 * VNastavnikPub row to two orgJed rows and to zvanje.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table vNastavnikUstPub: one row per oznOsoba, sifUstanova and sifOrgJed, with a foreign key to each
 * of its orgJed, ustanova, vNastavnikPub and zvanje rows.
 */
public class VNastavnikUstPubTable extends DbTable {

    public VNastavnikUstPubTable() {
        setName("vNastavnikUstPub");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifZvanje", true, 3, "##0", false));

        addPrimKey("oznOsoba");
        addPrimKey("sifUstanova");
        addPrimKey("sifOrgJed");

        ForeignKey fk = new ForeignKey("fkVNastavnikUstPubOrgJed", "vNastavnikUstPub", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);

        // sifOrgJed and sifUstanova both match orgJed's sifOrgJed, under the role names orgJed and
        // ustanova. Both codes are therefore checked against the same table.
        fk = new ForeignKey("fkVNastavnikUstPubUstanova", "vNastavnikUstPub", "orgJed", "ustanova");
        fk.addKeyPair(new KeyPair("sifUstanova", "sifOrgJed"));
        addForKey(fk);

        // oznOsoba matches the VNastavnikPub key. Because it is only part of this table's key, one
        // oznOsoba can have many rows here, one per sifUstanova and sifOrgJed pair.
        fk = new ForeignKey("fkVNastavnikUstPubVNastavnikPub", "vNastavnikUstPub", "VNastavnikPub", "vNastavnikPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        fk = new ForeignKey("fkVNastavnikUstPubZvanje", "vNastavnikUstPub", "zvanje", "zvanje");
        fk.addKeyPair(new KeyPair("sifZvanje", "sifZvanje"));
        addForKey(fk);
    }
}
