/*
 * Declares pdsTemaPromjena, which stores request and decision data for a theme. It has a single
 * foreign key carrying pdsTema's whole five-column key, while its own key is only JMBAG,
 * sifPDSTema and sifVU.
 */
package isvu.db.table.zavrsetakstudijpds;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table pdsTemaPromjena: one row per JMBAG, sifPDSTema and sifVU, with a foreign key to each of
 * its pdsTema rows.
 */
public class PdsTemaPromjenaTable extends DbTable {

    public PdsTemaPromjenaTable() {
        setName("pdsTemaPromjena");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifPDSTema", false, 5, "####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "brojZahtjeva", true, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumOdluke", true));
        addDbField(new DbField(Types.DATE, "datumZahtjeva", true));
        addDbField(new DbField(Types.CHAR, "naslovOdluke", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "oznJezikRad", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", true, 40, 0, false));

        // Because oznJezikRad and paralelniStudij are left out, this table holds at most one row
        // per JMBAG, sifPDSTema and sifVU.
        addPrimKey("JMBAG");
        addPrimKey("sifPDSTema");
        addPrimKey("sifVU");

        // All five pairs use the same name on both sides and follow the column order of pdsTema's
        // key.
        ForeignKey fk = new ForeignKey("fkPdsTemaPromjenaPdsTema", "pdsTemaPromjena", "pdsTema", "pdsTema");
        fk.addKeyPair(new KeyPair("sifPDSTema", "sifPDSTema"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("oznJezikRad", "oznJezikRad"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        addForKey(fk);
    }
}
