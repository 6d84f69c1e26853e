package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studStudijVUPDS: one row per sifStudStudijVUPDS, with a foreign key to each of its
 * studStudijVU rows.
 */
public class StudStudijVUPDSTable extends DbTable {

    public StudStudijVUPDSTable() {
        setName("studStudijVUPDS");

        addDbField(new DbField(542734, "sifStudStudijVUPDS", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "izvanStudija", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nacinStudiranja", true, 40, 0, false));

        addPrimKey("sifStudStudijVUPDS");

        ForeignKey fk = new ForeignKey("fkStudStudijVUPDSStudStudijVU", "studStudijVUPDS", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
