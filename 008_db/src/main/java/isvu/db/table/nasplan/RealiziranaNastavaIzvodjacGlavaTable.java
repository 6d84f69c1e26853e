/*
 * Declares the realiziranaNastavaIzvodjacGlava table for DbTable: three columns, a primary key of
 * sifVU and akGodina, and one foreign key.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table realiziranaNastavaIzvodjacGlava: one row per sifVU and akGodina, with a foreign key to
 * each of its orgJed rows.
 */
public class RealiziranaNastavaIzvodjacGlavaTable extends DbTable {

    public RealiziranaNastavaIzvodjacGlavaTable() {
        setName("realiziranaNastavaIzvodjacGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumDo", true));

        addPrimKey("sifVU");
        addPrimKey("akGodina");

        // sifVU here maps onto sifOrgJed in orgJed, a column with a different name.
        // RealiziranaNastavaIzvodjacTable links to this table through its own sifVU and
        // akGodinaIzvKom.
        ForeignKey fk = new ForeignKey("fkRealiziranaNastavaIzvodjacGlavaOrgJed", "realiziranaNastavaIzvodjacGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
