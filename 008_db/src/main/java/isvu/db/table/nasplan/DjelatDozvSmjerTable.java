/*
 * Describes the djelatDozvSmjer table, which holds the one-character mozeMijenjati column for each
 * oznOsoba, sifSmjer and sifVU. Rows have foreign keys to allOsobaUstPub, djelatDozvSmjerGlava,
 * smjer and osobaUst.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table djelatDozvSmjer: one row per oznOsoba, sifSmjer and sifVU, with a foreign key to each of
 * its allOsobaUstPub and djelatDozvSmjerGlava rows.
 */
public class DjelatDozvSmjerTable extends DbTable {

    public DjelatDozvSmjerTable() {
        setName("djelatDozvSmjer");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "mozeMijenjati", true, 1, 1, false));

        addPrimKey("oznOsoba");
        addPrimKey("sifSmjer");
        addPrimKey("sifVU");

        // allOsobaUstPub and the osobaUst key below are both reached through oznOsoba, with sifVU
        // as sifUstanova. An oznOsoba must therefore exist in both tables under the same sifVU.
        ForeignKey fk = new ForeignKey("fkDjelatDozvSmjerAllOsobaUstPub", "djelatDozvSmjer", "allOsobaUstPub", "allOsobaUstPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        // The djelatDozvSmjerGlava parent and smjer use the same two columns, listed in opposite
        // order. A row with sifSmjer 3 and sifVU 12 needs both of those parents for that pair of
        // values.
        fk = new ForeignKey("fkDjelatDozvSmjerDjelatDozvSmjerGlava", "djelatDozvSmjer", "djelatDozvSmjerGlava", "djelatDozvSmjerGlava");
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkDjelatDozvSmjerSmjer", "djelatDozvSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkDjelatDozvSmjerOsobaUst", "djelatDozvSmjer", "osobaUst", "osobaUst");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);
    }
}
