package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ogranOsoba: one row per oznOsoba, with a foreign key to each of its vOsobaUstPub rows.
 */
public class OgranOsobaTable extends DbTable {

    public OgranOsobaTable() {
        setName("ogranOsoba");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "praviloRasp", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifPravilo", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("oznOsoba");

        ForeignKey fk = new ForeignKey("fkOgranOsobaVOsobaUstPub", "ogranOsoba", "VOsobaUstPub", "vOsobaUstPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);
    }
}
