/*
 * Declares ocjenaUOcjena in its constructor. sifOcjenaIz is the sole key, so each value maps to at
 * most one sifOcjenaU, and both columns point at ocjena.sifOcjena through two separate foreign
 * keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ocjenaUOcjena: one row per sifOcjenaIz, with a foreign key to each of its ocjenaIz, ocjenaU rows.
 */
public class OcjenaUOcjenaTable extends DbTable {

    public OcjenaUOcjenaTable() {
        setName("ocjenaUOcjena");

        addDbField(new DbField(Types.SMALLINT, "sifOcjenaIz", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaU", true, 2, "#0", false));

        addPrimKey("sifOcjenaIz");

        // Both keys target ocjena and differ only in their names and last argument, ocjenaIz
        // versus ocjenaU; e.g. a row mapping 5 to 3 needs ocjena rows with sifOcjena 5 and 3.
        ForeignKey fk = new ForeignKey("fkOcjenaUOcjenaOcjenaIz", "ocjenaUOcjena", "ocjena", "ocjenaIz");
        fk.addKeyPair(new KeyPair("sifOcjenaIz", "sifOcjena"));
        addForKey(fk);

        fk = new ForeignKey("fkOcjenaUOcjenaOcjenaU", "ocjenaUOcjena", "ocjena", "ocjenaU");
        fk.addKeyPair(new KeyPair("sifOcjenaU", "sifOcjena"));
        addForKey(fk);
    }
}
