/*
 * Declares the zahtjevSlanjeUISeVOX table: one row per JMBAG, sifVU, paralelniStudij and
 * sifStudStudijVUZaISeVO. idZahtjev, three timestamps, status, operation and komentar are the
 * non-key columns. The first three key columns also form one foreign key to studStudijVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table zahtjevSlanjeUISeVOX: one row per JMBAG, sifVU, paralelniStudij and
 * sifStudStudijVUZaISeVO, with a foreign key to each of its studStudijVU rows.
 */
public class ZahtjevSlanjeUISeVOXTable extends DbTable {

    public ZahtjevSlanjeUISeVOXTable() {
        setName("zahtjevSlanjeUISeVOX");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        // sifStudStudijVUZaISeVO is the one key column outside the foreign key, so a single
        // studStudijVU row can own several rows here, one per sifStudStudijVUZaISeVO value.
        addDbField(new DbField(Types.INTEGER, "sifStudStudijVUZaISeVO", false, 6, "#####0", false));
        // idZahtjev is a plain column here: it is outside the key and not tied to any other table.
        addDbField(new DbField(Types.INTEGER, "idZahtjev", true, 6, "#####0", false));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemePostavljanje", true, null, 0, 5));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeObrada", true, null, 0, 5));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemePromjenaStatusa", true, null, 0, 5));
        addDbField(new DbField(Types.CHAR, "status", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "operation", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");
        addPrimKey("sifStudStudijVUZaISeVO");

        ForeignKey fk = new ForeignKey("fkZahtjevSlanjeUISeVOXStudStudijVU", "zahtjevSlanjeUISeVOX", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
