/*
 * Declares the osobaUstZaposlenje table, keyed on oznOsoba and sifUstanova, with dates and a
 * statOsobaUst text, and tied to osobaUst through both key columns.
 */
package isvu.db.table.kadrovska;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table osobaUstZaposlenje: one row per oznOsoba and sifUstanova, with a foreign key to each of
 * its osobaUst rows.
 */
public class OsobaUstZaposlenjeTable extends DbTable {

    public OsobaUstZaposlenjeTable() {
        setName("osobaUstZaposlenje");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));
        addDbField(new DbField(Types.CHAR, "statOsobaUst", true, 40, 0, false));

        addPrimKey("oznOsoba");
        addPrimKey("sifUstanova");

        // Both key columns map onto osobaUst together. With one row here per such pair, each
        // osobaUst row has at most one row in this table.
        ForeignKey fk = new ForeignKey("fkOsobaUstZaposlenjeOsobaUst", "osobaUstZaposlenje", "osobaUst", "osobaUst");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifUstanova", "sifUstanova"));
        addForKey(fk);
    }
}
