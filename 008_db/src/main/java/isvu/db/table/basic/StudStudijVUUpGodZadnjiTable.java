/*
 * Declares studStudijVUUpGodZadnji, keyed by the same JMBAG, sifVU and paralelniStudij as
 * studStudijVU, with four more columns and one foreign key. That key maps sifUpGodUpisGodineZadnji
 * onto sifUpGod of upisGodine and passes upisGodineZadnji as its fourth argument instead of the
 * table name.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studStudijVUUpGodZadnji: one row per JMBAG, sifVU and paralelniStudij, with a foreign key
 * to each of its upisGodineZadnji rows.
 */
public class StudStudijVUUpGodZadnjiTable extends DbTable {

    public StudStudijVUUpGodZadnjiTable() {
        setName("studStudijVUUpGodZadnji");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        // These three descriptive CHAR columns are flagged true and belong to no key.
        addDbField(new DbField(Types.CHAR, "izvedbaStudijZadnji", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nazSmjerZadnji", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "razinaVrstaStudijZadnji", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifUpGodUpisGodineZadnji", true, 6, "#####0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");

        // Unlike most keys here, the referenced table name and the fourth argument differ.
        ForeignKey fk = new ForeignKey("fkStudStudijVUUpGodZadnjiUpisGodineZadnji", "studStudijVUUpGodZadnji", "upisGodine", "upisGodineZadnji");
        fk.addKeyPair(new KeyPair("sifUpGodUpisGodineZadnji", "sifUpGod"));
        addForKey(fk);
    }
}
