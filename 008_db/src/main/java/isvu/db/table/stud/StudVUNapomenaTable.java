/*
 * Describes studVUNapomena, which attaches a note code sifNapomena to a student entry (JMBAG with
 * sifVU), keyed on all three columns. paralelniStudij and sifUpGod sit outside the key and take
 * true as their third argument. Each of them still takes part in a foreign key: paralelniStudij as
 * the third column of the studStudijVU reference, and sifUpGod alone in the upisGodine reference.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studVUNapomena: one row per sifNapomena, JMBAG and sifVU (a note on the student leaves
 * paralelniStudij and sifUpGod empty), with a foreign key to each of its studVU, napomena,
 * studStudijVU and upisGodine rows.
 */
public class StudVUNapomenaTable extends DbTable {

    public StudVUNapomenaTable() {
        setName("studVUNapomena");

        addDbField(new DbField(Types.INTEGER, "sifNapomena", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", true, 6, "#####0", false));

        addPrimKey("sifNapomena");
        addPrimKey("JMBAG");
        addPrimKey("sifVU");

        // The studVU and studStudijVU keys share JMBAG and sifVU. The studStudijVU key adds
        // paralelniStudij, which narrows its match to one row for that pair.
        ForeignKey fk = new ForeignKey("fkStudVUNapomenaStudVU", "studVUNapomena", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // Only the code sifNapomena is stored here; it is checked against napomena.
        fk = new ForeignKey("fkStudVUNapomenaNapomena", "studVUNapomena", "napomena", "napomena");
        fk.addKeyPair(new KeyPair("sifNapomena", "sifNapomena"));
        addForKey(fk);

        fk = new ForeignKey("fkStudVUNapomenastudStudijVU", "studVUNapomena", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        fk = new ForeignKey("fkStudVUNapomenaUpisGodine", "studVUNapomena", "upisGodine", "upisGodine");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        addForKey(fk);
    }
}
