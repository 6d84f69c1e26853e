/*
 * Declares dodECTSStudStudijVU in the constructor: name, eleven columns, a four-column primary key
 * and one foreign key to studStudijVU. The key is the three studStudijVU columns plus rbrDodECTS,
 * so rows under one studStudijVU row are told apart by rbrDodECTS alone.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table dodECTSStudStudijVU: one row per paralelniStudij, rbrDodECTS, sifVU and JMBAG, with a
 * foreign key to each of its studStudijVU rows.
 */
public class DodECTSStudStudijVUTable extends DbTable {

    public DodECTSStudStudijVUTable() {
        setName("dodECTSStudStudijVU");

        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrDodECTS", false, 3, "##0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU", true, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "sifOcjena", true, 2, "#0", false));
        // ECTSBod passes 4 and 1 with the pattern "##0.0", whose single place after the point
        // matches the 1.
        addDbField(new DbField(Types.DECIMAL, "ECTSBod", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.CHAR, "gdjeDodECTS", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "kadaDodECTS", true, 50, 0, false));
        addDbField(new DbField(Types.CHAR, "nazDodECTS", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "ulaziProsjek", true, 1, 1, false));

        addPrimKey("paralelniStudij");
        addPrimKey("rbrDodECTS");
        addPrimKey("sifVU");
        addPrimKey("JMBAG");

        // The pairs list JMBAG, sifVU and paralelniStudij, the same three columns in the same
        // order that diplStudIzborGlava uses for its key to studStudijVU.
        ForeignKey fk = new ForeignKey("fkDodECTSStudStudijVUStudStudijVU", "dodECTSStudStudijVU", "studStudijVU", "studStudijVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
