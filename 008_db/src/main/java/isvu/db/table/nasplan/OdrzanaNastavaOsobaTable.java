/*
 * Sets up the odrzanaNastavaOsoba table for the DbTable base class, all in the constructor. It
 * gives the table name, then adds five columns, then the three primary key columns, and last three
 * foreign keys.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table odrzanaNastavaOsoba: one row per oznGost, oznOsobaOdrzalaNastavu and sifOdrzanaNastava, with a
 * foreign key to each of its odrzanaNastava, osobaOdrzala and osobaZamijenjena rows.
 */
public class OdrzanaNastavaOsobaTable extends DbTable {

    public OdrzanaNastavaOsobaTable() {
        setName("odrzanaNastavaOsoba");

        addDbField(new DbField(Types.CHAR, "oznGost", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznOsobaOdrzalaNastavu", false, 5, 1, true));
        // The length and the pattern agree digit for digit: length 6 goes with '#####0', which has
        // six digit places.
        addDbField(new DbField(Types.INTEGER, "sifOdrzanaNastava", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznOsobaZamjenjena", true, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "brSatiPrisutan", true, 4, "###0", false));

        // Each key column is declared above with false as its third argument. oznOsobaZamjenjena
        // and brSatiPrisutan, which are outside the key, take true.
        addPrimKey("oznGost");
        addPrimKey("oznOsobaOdrzalaNastavu");
        addPrimKey("sifOdrzanaNastava");

        ForeignKey fk = new ForeignKey("fkOdrzanaNastavaOsobaOdrzanaNastava", "odrzanaNastavaOsoba", "odrzanaNastavaZaVU", "odrzanaNastava");
        fk.addKeyPair(new KeyPair("sifOdrzanaNastava", "sifOdrzanaNastava"));
        addForKey(fk);

        // Both links to osoba map a column of this table onto oznOsoba. The fourth argument,
        // osobaOdrzala here and osobaZamijenjena below, is what keeps the two links apart.
        fk = new ForeignKey("fkOdrzanaNastavaOsobaOsobaOdrzala", "odrzanaNastavaOsoba", "osoba", "osobaOdrzala");
        fk.addKeyPair(new KeyPair("oznOsobaOdrzalaNastavu", "oznOsoba"));
        addForKey(fk);

        fk = new ForeignKey("fkOdrzanaNastavaOsobaOsobaZamijenjena", "odrzanaNastavaOsoba", "osoba", "osobaZamijenjena");
        fk.addKeyPair(new KeyPair("oznOsobaZamjenjena", "oznOsoba"));
        addForKey(fk);
    }
}
