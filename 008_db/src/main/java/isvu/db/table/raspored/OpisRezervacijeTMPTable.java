/*
 * Describes a table keyed by one code column that holds a reservation kind, an owner code, a
 * one-character flag, a long opis and a napomena. Two foreign keys match oznVlasnik to oznOsoba in
 * VOsobaPub and oznVrRezervacija to vrRezervacija.
 */
package isvu.db.table.raspored;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Temporary table opisRezervacijeTMP that the reservation search creates: what the reservation that is made says, with a foreign key to its vOsobaPub row.
 */
public class OpisRezervacijeTMPTable extends DbTable {

    public OpisRezervacijeTMPTable() {
        setName("opisRezervacijeTMP");

        // The key column uses the numeric type code 542734 shared by the other single-key raspored
        // tables.
        addDbField(new DbField(542734, "sifOpisRezervacije", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznVrRezervacija", true, 2, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVlasnik", true, 5, 0, true));
        addDbField(new DbField(Types.CHAR, "samoZaVlasnika", true, 1, 1, true));
        // opis is LONGVARCHAR and is built with a constructor that takes a single 0 after the
        // flag, unlike the CHAR columns.
        addDbField(new DbField(Types.LONGVARCHAR, "opis", true, 0));
        addDbField(new DbField(Types.CHAR, "napomena", true, 100, 0, false));

        addPrimKey("sifOpisRezervacije");

        // The owner column here is oznVlasnik, but in VOsobaPub it is oznOsoba. The KeyPair maps
        // the first name to the second.
        ForeignKey fk = new ForeignKey("fkOpisRezervacijeTMPVOsobaPub", "opisRezervacijeTMP", "VOsobaPub", "VOsobaPub");
        fk.addKeyPair(new KeyPair("oznVlasnik", "oznOsoba"));
        addForKey(fk);

        // This key is the second one on the table, so rows point at both a person and a
        // reservation kind.
        fk = new ForeignKey("fkOpisRezervacijeTMPVrRezervacija", "opisRezervacijeTMP", "vrRezervacija", "vrRezervacija");
        fk.addKeyPair(new KeyPair("oznVrRezervacija", "oznVrRezervacija"));
        addForKey(fk);
    }
}
