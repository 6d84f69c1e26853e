/*
 * Declares porukaParamVUGlava as a table with a single column: sifVU is its whole primary key and
 * must match a sifOrgJed value in orgJed.
 */
package isvu.db.table.koordinator;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table porukaParamVUGlava: one row per sifVU, with a foreign key to each of its orgJed rows.
 */
public class PorukaParamVUGlavaTable extends DbTable {

    public PorukaParamVUGlavaTable() {
        setName("porukaParamVUGlava");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkPorukaParamVUGlavaOrgJed", "porukaParamVUGlava", "orgJed", "orgJed");
        // This declaration has the same form as brojRestZahtjevaOgranicenjaGlava, and the key name
        // follows the fk plus table plus referenced-table form used throughout these files.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
