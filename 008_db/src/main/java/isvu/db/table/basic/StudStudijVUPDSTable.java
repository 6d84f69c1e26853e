/*
 * Declares studStudijVUPDS, whose three-column primary key is exactly the set of pairs in its one
 * foreign key to studStudijVU. These same three columns, JMBAG, sifVU and paralelniStudij, are the
 * primary key StudStudijVUTable declares for studStudijVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studStudijVUPDS: one row per JMBAG, sifVU and paralelniStudij, with a foreign key to each
 * of its studStudijVU rows.
 */
public class StudStudijVUPDSTable extends DbTable {

    public StudStudijVUPDSTable() {
        setName("studStudijVUPDS");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        // izvanStudija and nacinStudiranja are flagged true and take part in no key.
        addDbField(new DbField(Types.CHAR, "izvanStudija", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nacinStudiranja", true, 40, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");

        // Each row here therefore names one studStudijVU row with identical key values.
        ForeignKey fk = new ForeignKey("fkStudStudijVUPDSStudStudijVU", "studStudijVUPDS", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
