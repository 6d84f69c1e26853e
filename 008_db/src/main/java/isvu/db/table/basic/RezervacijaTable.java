package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rezervacija: one row per sifRezervacija, with a foreign key to each of its dvorana, orgJed,
 * vOsobaUstPub and vrRezervacija rows.
 */
public class RezervacijaTable extends DbTable {

    public RezervacijaTable() {
        setName("rezervacija");

        addDbField(new DbField(Types.INTEGER, "sifRezervacija", false, 6, "#####0", false));
        addDbField(new DbField(Types.TIMESTAMP, "VrijemeOd", true, null, 0, 5));
        addDbField(new DbField(Types.CHAR, "oznVlasnik", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVrRezervacija", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "samoZaVlasnika", true, 1, 1, false));
        addDbField(new DbField(Types.INTEGER, "sifDvorana", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "trajanje", true, 4, "###0", false));

        addPrimKey("sifRezervacija");

        ForeignKey fk = new ForeignKey("fkRezervacijaDvorana", "rezervacija", "dvorana", "dvorana");
        fk.addKeyPair(new KeyPair("sifDvorana", "sifDvorana"));
        addForKey(fk);

        fk = new ForeignKey("fkRezervacijaOrgJed", "rezervacija", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkRezervacijaVOsobaUstPub", "rezervacija", "VOsobaUstPub", "vOsobaUstPub");
        fk.addKeyPair(new KeyPair("oznVlasnik", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkRezervacijaVrRezervacija", "rezervacija", "vrRezervacija", "vrRezervacija");
        fk.addKeyPair(new KeyPair("oznVrRezervacija", "oznVrRezervacija"));
        addForKey(fk);
    }
}
