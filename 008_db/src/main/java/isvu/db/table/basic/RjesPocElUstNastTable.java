/*
 * Defines rjesPocElUstNast: nine columns keyed by sifRjesPocElUstNast alone, with foreign keys to
 * studVU and studStudijVUPDS. Every column other than the key is declared with true as its third
 * argument.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesPocElUstNast: one row per sifRjesPocElUstNast, with a foreign key to each of its
 * studVU and studStudijVUPDS rows.
 */
public class RjesPocElUstNastTable extends DbTable {

    public RjesPocElUstNastTable() {
        setName("rjesPocElUstNast");

        addDbField(new DbField(542734, "sifRjesPocElUstNast", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        // paralelniStudij is not in the primary key but is needed for the studStudijVUPDS lookup
        // below.
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastPoc", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "rjesenjeIzdanoTemeljem", true, 40, 0, false));

        addPrimKey("sifRjesPocElUstNast");

        // The studVU key uses JMBAG and sifVU, and the studStudijVUPDS key uses the same two plus
        // paralelniStudij, so both referenced rows belong to the same JMBAG and sifVU.
        ForeignKey fk = new ForeignKey("fkRjesPocElUstNastStudVU", "rjesPocElUstNast", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkRjesPocElUstNastStudStudijVUPDS", "rjesPocElUstNast", "studStudijVUPDS", "studStudijVUPDS");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
