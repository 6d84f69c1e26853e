/*
 * Sets up the realiziranaNastavaIzvodjac table for DbTable: three columns that together form the
 * primary key, and two foreign keys that between them cover all three columns.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table realiziranaNastavaIzvodjac: one row per sifVU, akGodinaIzvKom and oznOsobaOdrzalaNastavu,
 * with a foreign key to each of its osoba and realiziranaNastavaIzvodjacGlava rows.
 */
public class RealiziranaNastavaIzvodjacTable extends DbTable {

    public RealiziranaNastavaIzvodjacTable() {
        setName("realiziranaNastavaIzvodjac");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaIzvKom", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "oznOsobaOdrzalaNastavu", false, 5, 1, true));

        addPrimKey("sifVU");
        addPrimKey("akGodinaIzvKom");
        addPrimKey("oznOsobaOdrzalaNastavu");

        // oznOsobaOdrzalaNastavu maps onto oznOsoba in osoba, the same pairing
        // OdrzanaNastavaOsobaTable uses.
        ForeignKey fk = new ForeignKey("fkRealiziranaNastavaIzvodjacOsoba", "realiziranaNastavaIzvodjac", "osoba", "osoba");
        fk.addKeyPair(new KeyPair("oznOsobaOdrzalaNastavu", "oznOsoba"));
        addForKey(fk);

        // This key matches the whole two-column primary key of realiziranaNastavaIzvodjacGlava:
        // sifVU with sifVU, and akGodinaIzvKom with akGodina. The names differ only in the second
        // pair.
        fk = new ForeignKey("fkRealiziranaNastavaIzvodjacRealiziranaNastavaIzvodjacGlava", "realiziranaNastavaIzvodjac", "realiziranaNastavaIzvodjacGlava", "realiziranaNastavaIzvodjacGlava");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodinaIzvKom", "akGodina"));
        addForKey(fk);
    }
}
