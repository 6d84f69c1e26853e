/*
 * Describes osobaKoristiDvoranu, a three-column table in which every column belongs to the primary
 * key. Its rows hold only links, checked by foreign keys to dvorana and to VOsobaUstPub.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table osobaKoristiDvoranu: one row per sifDvorana, sifVU and oznOsoba, with a foreign key to each of its dvorana, vOsobaUstPub rows.
 */
public class OsobaKoristiDvoranuTable extends DbTable {

    public OsobaKoristiDvoranuTable() {
        setName("osobaKoristiDvoranu");

        addDbField(new DbField(Types.INTEGER, "sifDvorana", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));

        addPrimKey("sifDvorana");
        addPrimKey("sifVU");
        addPrimKey("oznOsoba");

        ForeignKey fk = new ForeignKey("fkOsobaKoristiDvoranuDvorana", "osobaKoristiDvoranu", "dvorana", "dvorana");
        fk.addKeyPair(new KeyPair("sifDvorana", "sifDvorana"));
        addForKey(fk);

        // The referenced table is passed as VOsobaUstPub and the last argument as vOsobaUstPub,
        // differing only in case. This table's sifVU is paired with sifUstanova there, so paired
        // columns need not share a name.
        fk = new ForeignKey("fkOsobaKoristiDvoranuVOsobaUstPub", "osobaKoristiDvoranu", "VOsobaUstPub", "vOsobaUstPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);
    }
}
