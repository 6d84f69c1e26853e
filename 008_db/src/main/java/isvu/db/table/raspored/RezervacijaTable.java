/*
 * Registers the rezervacija table with the DbTable base: fourteen columns, a single-column primary
 * key and four foreign keys, all set up in the constructor. Each KeyPair names a column of this
 * table first and a column of the referenced table second. The pair of sifVU with sifOrgJed shows
 * this, since only sifVU exists here.
 */
package isvu.db.table.raspored;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezervacija: a hall reserved from one hour to another for an owner, with foreign keys to its dvorana, orgJed and vOsobaUstPub rows.
 */
public class RezervacijaTable extends DbTable {

    public RezervacijaTable() {
        setName("rezervacija");

        addDbField(new DbField(542734, "sifRezervacija", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifDvorana", true, 6, "#####0", false));
        addDbField(new DbField(Types.TIMESTAMP, "satOd", true, "HH:mm", 3, 4));
        addDbField(new DbField(Types.TIMESTAMP, "satDo", true, "HH:mm", 3, 4));
        addDbField(new DbField(Types.CHAR, "oznVrRezervacija", true, 2, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVlasnik", true, 5, 0, true));
        addDbField(new DbField(Types.CHAR, "samoZaVlasnika", true, 1, 1, true));
        addDbField(new DbField(Types.LONGVARCHAR, "opis", true, 0));
        addDbField(new DbField(Types.CHAR, "napomena", true, 100, 0, false));
        addDbField(new DbField(Types.SMALLINT, "VrijemeOd", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "trajanje", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", true, 6, "#####0", false));

        // sifRezervacija alone identifies a row, so every other column may repeat across
        // reservations.
        addPrimKey("sifRezervacija");

        ForeignKey fk = new ForeignKey("fkRezervacijaDvorana", "rezervacija", "dvorana", "dvorana");
        fk.addKeyPair(new KeyPair("sifDvorana", "sifDvorana"));
        addForKey(fk);

        fk = new ForeignKey("fkRezervacijaOrgJed", "rezervacija", "orgJed", "orgJed");
        // sifVU is matched to sifOrgJed, so the column names on the two sides of a pair need not
        // agree.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkRezervacijaVOsobaUstPub", "rezervacija", "VOsobaUstPub", "VOsobaUstPub");
        // This key has two pairs: oznVlasnik and sifVU together must match one row, with sifVU
        // taken as sifUstanova. The same sifVU column also feeds the orgJed key above, so changing
        // it affects both keys.
        fk.addKeyPair(new KeyPair("oznVlasnik", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkRezervacijaVrRezervacija", "rezervacija", "vrRezervacija", "vrRezervacija");
        fk.addKeyPair(new KeyPair("oznVrRezervacija", "oznVrRezervacija"));
        addForKey(fk);
    }
}
