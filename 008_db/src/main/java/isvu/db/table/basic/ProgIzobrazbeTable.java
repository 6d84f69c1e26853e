/*
 * Declares progIzobrazbe as four columns keyed by sifProgIzobrazbe alone, with sifStruka as the
 * one column that refers to another table.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table progIzobrazbe: one row per sifProgIzobrazbe, with a foreign key to each of its struka
 * rows.
 */
public class ProgIzobrazbeTable extends DbTable {

    public ProgIzobrazbeTable() {
        setName("progIzobrazbe");

        addDbField(new DbField(Types.SMALLINT, "sifProgIzobrazbe", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "opisProgIzobrazbe", true, 255, 0, false));
        addDbField(new DbField(Types.SMALLINT, "trajanjeIzobrazbe", true, 4, "###0", false));
        // sifStruka is declared with true like the other non-key columns. It is the only column
        // paired in the struka foreign key below, so many rows here can share one struka row.
        addDbField(new DbField(Types.SMALLINT, "sifStruka", true, 4, "###0", false));

        addPrimKey("sifProgIzobrazbe");

        ForeignKey fk = new ForeignKey("fkProgIzobrazbeStruka", "progIzobrazbe", "struka", "struka");
        fk.addKeyPair(new KeyPair("sifStruka", "sifStruka"));
        addForKey(fk);
    }
}
