/*
 * Declares clanRadnoTijelo, which has one row per member number within a sifRadnoTijelo. The row
 * holds a role, a date range and a note. Two foreign keys tie the optional oznOsoba to vOsobaPub
 * and the key column sifRadnoTijelo to radnoTijelo.
 */
package isvu.db.table.zavrsetakstudijpds;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table clanRadnoTijelo: one row per sifRadnoTijelo and rbrClanRadnoTijelo, with a foreign key to each
 * of its vOsobaPub and radnoTijelo rows.
 */
public class ClanRadnoTijeloTable extends DbTable {

    public ClanRadnoTijeloTable() {
        setName("clanRadnoTijelo");

        // rbrClanRadnoTijelo is unique only together with sifRadnoTijelo, as the two-column key
        // shows.
        addDbField(new DbField(Types.SMALLINT, "rbrClanRadnoTijelo", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "uloga", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.CHAR, "napomena", true, 255, 0, true));
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifRadnoTijelo", false, 4, "###0", false));

        // sifRadnoTijelo is part of the key and also the reference to radnoTijelo, so every member
        // row must belong to an existing radnoTijelo row.
        addPrimKey("sifRadnoTijelo");
        addPrimKey("rbrClanRadnoTijelo");

        // oznOsoba passes true as the third argument and is not a key column.
        ForeignKey fk = new ForeignKey("fkClanRadnoTijeloVOsobaPub", "clanRadnoTijelo", "VOsobaPub", "vOsobaPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        fk = new ForeignKey("fkClanRadnoTijeloRadnoTijelo", "clanRadnoTijelo", "radnoTijelo", "radnoTijelo");
        fk.addKeyPair(new KeyPair("sifRadnoTijelo", "sifRadnoTijelo"));
        addForKey(fk);
    }
}
