/*
 * Declares brojRestZahtjevaOgranicenjaGlava as a table with a single column, sifVU, which is its
 * whole primary key and also the source of its only foreign key, into orgJed.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table brojRestZahtjevaOgranicenjaGlava: one row per sifVU, with a foreign key to each of its
 * orgJed rows.
 */
public class BrojRestZahtjevaOgranicenjaGlavaTable extends DbTable {

    public BrojRestZahtjevaOgranicenjaGlavaTable() {
        setName("brojRestZahtjevaOgranicenjaGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkBrojRestZahtjevaOgranicenjaGlavaOrgJed", "brojRestZahtjevaOgranicenjaGlava", "orgJed", "orgJed");
        // The column name changes across this key: every sifVU stored here must appear as a
        // sifOrgJed value in orgJed.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
