/*
 * Describes a table keyed by sifVU, sifSmjer, sifStudProgUpisnik and akGodina, with two more
 * columns outside the key. One foreign key links the sifVU and sifSmjer pair to smjer. The other
 * links sifStudProgUpisnik on its own to studProgUpisnik.
 */
package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upisnikSmjerAkGodina: one row per sifVU, sifSmjer, sifStudProgUpisnik and akGodina, with a
 * foreign key to each of its smjer and studProgUpisnik rows.
 */
public class UpisnikSmjerAkGodinaTable extends DbTable {

    public UpisnikSmjerAkGodinaTable() {
        setName("upisnikSmjerAkGodina");

        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifStudProgUpisnik", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        // akGodinaOd and akGodinaDo are the only columns outside the primary key. They are also
        // the only ones built with true as the third argument.
        addDbField(new DbField(Types.SMALLINT, "akGodinaOd", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaDo", true, 4, "###0", false));

        // The key is all four leading columns together, so one smjer and study program pair may
        // have a row for each akGodina.
        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("sifStudProgUpisnik");
        addPrimKey("akGodina");

        ForeignKey fk = new ForeignKey("fkUpisnikSmjerAkGodinaSmjer", "upisnikSmjerAkGodina", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // Only sifStudProgUpisnik is matched here, so the sifVU in this row is not checked against
        // this parent.
        fk = new ForeignKey("fkUpisnikSmjerAkGodinaStudProgUpisnik", "upisnikSmjerAkGodina", "studProgUpisnik", "studProgUpisnik");
        fk.addKeyPair(new KeyPair("sifStudProgUpisnik", "sifStudProgUpisnik"));
        addForKey(fk);
    }
}
