/*
 * Builds the description of one table for the DbTable framework inside its constructor. It sets
 * the name, adds three columns, makes all three the primary key and adds two foreign keys. Every
 * step is an inherited call, and nothing reads or writes a database here.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studProgUpisnikIshodUcenjaAkGodGlava: one row per sifStudProgUpisnik, akGodina and sifVU,
 * with a foreign key to each of its studProgUpisnik and orgJed rows.
 */
public class StudProgUpisnikIshodUcenjaAkGodGlavaTable extends DbTable {

    public StudProgUpisnikIshodUcenjaAkGodGlavaTable() {
        setName("studProgUpisnikIshodUcenjaAkGodGlava");

        addDbField(new DbField(Types.INTEGER, "sifStudProgUpisnik", false, 5, "####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        // The key is the three columns together, so one sifVU and akGodina pair may repeat for as
        // many sifStudProgUpisnik values as exist.
        addPrimKey("sifStudProgUpisnik");
        addPrimKey("akGodina");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkStudProgUpisnikIshodUcenjaAkGodGlavaStudProgUpisnik", "studProgUpisnikIshodUcenjaAkGodGlava", "studProgUpisnik", "studProgUpisnik");
        fk.addKeyPair(new KeyPair("sifStudProgUpisnik", "sifStudProgUpisnik"));
        addForKey(fk);

        fk = new ForeignKey("fkStudProgUpisnikIshodUcenjaAkGodGlavaOrgJed", "studProgUpisnikIshodUcenjaAkGodGlava", "orgJed", "orgJed");
        // The first name in a KeyPair is a column of this table and the second is a column of
        // orgJed, so sifVU here is matched to sifOrgJed there.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
