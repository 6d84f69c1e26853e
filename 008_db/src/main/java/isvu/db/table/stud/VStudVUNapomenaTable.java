/*
 * Describes the VStudVUNapomena table: ten columns, a primary key of sifNapomena, JMBAG and sifVU,
 * and three foreign keys. The keys overlap. JMBAG and sifVU appear in both the studVU key and the
 * studStudijVU key, and the studStudijVU key adds paralelniStudij. sifUpGod links alone to
 * upisGodine. fk is reused, so each key is registered before the next is built.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table VStudVUNapomena: one row per sifNapomena, JMBAG and sifVU (a note on the student leaves
 * paralelniStudij and sifUpGod empty), with a foreign key to its studVU, studStudijVU and upisGodine rows.
 */
public class VStudVUNapomenaTable extends DbTable {

    public VStudVUNapomenaTable() {
        setName("VStudVUNapomena");

        addDbField(new DbField(Types.INTEGER, "sifNapomena", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        // paralelniStudij and sifUpGod pass true as third argument, unlike the three key columns.
        // They are used only in the studStudijVU and upisGodine keys.
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "loginIzmjena", true, 32, 0, true));
        // Both TIMESTAMP columns, vrijemeIzmjena and vrijemeUnos, use the same argument shape: a
        // null length followed by 0 and 5.
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeIzmjena", true, null, 0, 5));
        addDbField(new DbField(Types.CHAR, "tekstNapomena", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "loginUnos", true, 32, 0, true));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeUnos", true, null, 0, 5));

        addPrimKey("sifNapomena");
        addPrimKey("JMBAG");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkVStudVUNapomenaStudVU", "VStudVUNapomena", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // The three pairs must stay together, because studStudijVU is matched on all of JMBAG,
        // sifVU and paralelniStudij at once.
        fk = new ForeignKey("fkVStudVUNapomenaStudStudijVU", "VStudVUNapomena", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);

        fk = new ForeignKey("fkVStudVUNapomenaUpisGodine", "VStudVUNapomena", "upisGodine", "upisGodine");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        addForKey(fk);
    }
}
