/*
 * Declares VOsobaUstNapomena, which carries the same three key columns as osobaUstNapomena plus
 * tekstNapomena and the login and time of entry and of last change. It links oznOsoba and
 * sifUstanova to osobaUst.
 */
package isvu.db.table.kadrovska;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table VOsobaUstNapomena: one row per oznOsoba, sifNapomena and sifUstanova, with a foreign key
 * to each of its osobaUst rows.
 */
public class VOsobaUstNapomenaTable extends DbTable {

    public VOsobaUstNapomenaTable() {
        setName("VOsobaUstNapomena");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifNapomena", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));
        // The two TIMESTAMP columns use another argument form, with null in the fourth place,
        // unlike the CHAR and INTEGER columns.
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeIzmjena", true, null, 0, 5));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeUnos", true, null, 0, 5));
        // loginIzmjena and loginUnos share the last argument true with oznOsoba, while
        // tekstNapomena has false.
        addDbField(new DbField(Types.CHAR, "loginIzmjena", true, 32, 0, true));
        addDbField(new DbField(Types.CHAR, "loginUnos", true, 32, 0, true));
        addDbField(new DbField(Types.CHAR, "tekstNapomena", true, 255, 0, false));

        addPrimKey("oznOsoba");
        addPrimKey("sifNapomena");
        addPrimKey("sifUstanova");

        ForeignKey fk = new ForeignKey("fkVOsobaUstNapomenaOsobaUst", "VOsobaUstNapomena", "osobaUst", "osobaUst");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifUstanova", "sifUstanova"));
        addForKey(fk);
    }
}
