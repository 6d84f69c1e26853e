/*
 * Declares dodPodUpisGodineP: the constructor names it, adds five columns, keys it on JMBAG and
 * sifVU, and links those same two columns to studVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table dodPodUpisGodineP: one row per JMBAG and sifVU, with a foreign key to each of its studVU rows.
 */
public class DodPodUpisGodinePTable extends DbTable {

    public DodPodUpisGodinePTable() {
        setName("dodPodUpisGodineP");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "potrosioSemNaTeretMZT", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "brPonRacunaSe", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "prviUpisPrveGodineStudija", true, 4, "###0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");

        // The foreign key uses exactly the primary-key columns, so each JMBAG and sifVU pair in
        // studVU can have at most one row here, and the other three columns are extra data for
        // that pair.
        ForeignKey fk = new ForeignKey("fkDodPodUpisGodinePStudVU", "dodPodUpisGodineP", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
