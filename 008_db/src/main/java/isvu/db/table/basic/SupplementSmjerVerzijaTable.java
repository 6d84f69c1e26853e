/*
 * Declares supplementSmjerVerzija. sifVU and sifSmjer identify a smjer through a foreign key, and
 * rbrVerzija, a four-place SMALLINT, numbers rows within that smjer to complete the primary key.
 * datumOd and datumDo are two DATE columns declared with only the type, the name and the flag.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table supplementSmjerVerzija: one row per sifVU, sifSmjer and rbrVerzija, with a foreign key to
 * each of its smjer rows.
 */
public class SupplementSmjerVerzijaTable extends DbTable {

    public SupplementSmjerVerzijaTable() {
        setName("supplementSmjerVerzija");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrVerzija", false, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumDo", true));
        addDbField(new DbField(Types.DATE, "datumOd", true));

        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("rbrVerzija");

        ForeignKey fk = new ForeignKey("fkSupplementSmjerVerzijaSmjer", "supplementSmjerVerzija", "smjer", "smjer");
        // Only the first two key columns go into the smjer reference; rbrVerzija stays local to
        // this table.
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
