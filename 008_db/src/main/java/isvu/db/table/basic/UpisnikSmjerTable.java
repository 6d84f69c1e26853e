/*
 * Defines upisnikSmjer, which pairs a smjer row with a studProgUpisnik row and carries akGodinaOd.
 * The three linking columns form the primary key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upisnikSmjer: one row per sifSmjer, sifStudProgUpisnik and sifVU, with a foreign key to
 * each of its smjer and studProgUpisnik rows.
 */
public class UpisnikSmjerTable extends DbTable {

    public UpisnikSmjerTable() {
        setName("upisnikSmjer");

        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifStudProgUpisnik", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // akGodinaOd is the only column outside the key.
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd", true, 4, "###0", false));

        addPrimKey("sifSmjer");
        addPrimKey("sifStudProgUpisnik");
        addPrimKey("sifVU");

        // smjer is reached through the pair sifVU and sifSmjer, not sifSmjer alone. The same
        // sifSmjer under two sifVU values therefore refers to two different smjer rows.
        ForeignKey fk = new ForeignKey("fkUpisnikSmjerSmjer", "upisnikSmjer", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkUpisnikSmjerStudProgUpisnik", "upisnikSmjer", "studProgUpisnik", "studProgUpisnik");
        fk.addKeyPair(new KeyPair("sifStudProgUpisnik", "sifStudProgUpisnik"));
        addForKey(fk);
    }
}
