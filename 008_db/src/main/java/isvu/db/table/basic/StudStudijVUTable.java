/*
 * Declares studStudijVU: twenty-three columns, a three-column primary key and seven foreign keys.
 * Several keys combine JMBAG and sifVU from the primary key with one further column flagged true,
 * such as sifPosStat or rbrPrelaz. The rezultatRazred key instead maps Razred-suffixed columns
 * onto differently named target columns. studStudijVUPDS and studStudijVUUpGodZadnji are keyed by
 * the same three columns as this table.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studStudijVU: one row per JMBAG, sifVU and paralelniStudij, with a foreign key to each of
 * its studVU, tipIndeks, studPosStat, rezultatRazred, studStudijVUPPU, dugiRazStudij and
 * prelazStudVU rows.
 */
public class StudStudijVUTable extends DbTable {

    public StudStudijVUTable() {
        setName("studStudijVU");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        // Every column after the three key columns is flagged true.
        addDbField(new DbField(Types.DATE, "datPravaDo", true));
        addDbField(new DbField(Types.CHAR, "oznGlavniStudij", true, 10, 0, true));
        // razlogPrestanakPrava is a single digit: size 1 with mask "0".
        addDbField(new DbField(Types.SMALLINT, "razlogPrestanakPrava", true, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "oznTipIndeks", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "serijskiBrojIndeksa", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "ispravaTemeljZaUpis", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifPosStat", true, 3, "##0", false));
        // koristiPosStat is a one-character CHAR whose fifth argument is 1 rather than 0, as with
        // oznElUstNast and spol elsewhere.
        addDbField(new DbField(Types.CHAR, "koristiPosStat", true, 1, 1, false));
        addDbField(new DbField(Types.SMALLINT, "akGodUpisStudNaVrStudij", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "mbrStudStudijVU", true, 40, 0, false));
        // The four columns ending in Razred, together with sifVU, make up the rezultatRazred key
        // below.
        addDbField(new DbField(Types.SMALLINT, "akGodinaRazred", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrRokRazred", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjerRazred", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "rbrPrijavaRazred", true, 6, "#####0", false));
        // sifRazStudij is shared by two keys, studStudijVUPPU and dugiRazStudij.
        addDbField(new DbField(Types.SMALLINT, "sifRazStudij", true, 4, "###0", false));
        // rbrStudijPPU joins JMBAG, sifRazStudij and sifVU to match the four-column primary key of
        // studStudijVUPPU.
        addDbField(new DbField(Types.SMALLINT, "rbrStudijPPU", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrPrelaz", true, 3, "##0", false));
        addDbField(new DbField(Types.SMALLINT, "generacijaIspitPov", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "godinaPravilnik", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifStudStudijVUZaISeVO", true, 6, "#####0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("paralelniStudij");

        ForeignKey fk = new ForeignKey("fkStudStudijVUStudVU", "studStudijVU", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkStudStudijVUTipIndeks", "studStudijVU", "tipIndeks", "tipIndeks");
        fk.addKeyPair(new KeyPair("oznTipIndeks", "oznTipIndeks"));
        addForKey(fk);

        // studPosStat is reached through two primary-key columns plus sifPosStat.
        fk = new ForeignKey("fkStudStudijVUStudPosStat", "studStudijVU", "studPosStat", "studPosStat");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifPosStat", "sifPosStat"));
        addForKey(fk);

        // Four of the five pairs rename the column on the target side, so the Razred suffix exists
        // only in this table.
        fk = new ForeignKey("fkStudStudijVURazred", "studStudijVU", "rezultatRazred", "rezultatRazred");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("akGodinaRazred", "akGodina"));
        fk.addKeyPair(new KeyPair("sifSmjerRazred", "sifSmjer"));
        fk.addKeyPair(new KeyPair("rbrRokRazred", "rbrRok"));
        fk.addKeyPair(new KeyPair("rbrPrijavaRazred", "rbrPrijava"));
        addForKey(fk);

        // The pairs list the columns in the same order as the primary key of studStudijVUPPU.
        fk = new ForeignKey("fkStudStudijVUStudStudijVUPPU", "studStudijVU", "studStudijVUPPU", "studStudijVUPPU");
        fk.addKeyPair(new KeyPair("rbrStudijPPU", "rbrStudijPPU"));
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifRazStudij", "sifRazStudij"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkStudStudijVUDugiRazStudij", "studStudijVU", "dugiRazStudij", "dugiRazStudij");
        fk.addKeyPair(new KeyPair("sifRazStudij", "sifRazStudij"));
        addForKey(fk);

        // rbrPrelaz completes JMBAG and sifVU into the three columns matched in prelazStudVU.
        fk = new ForeignKey("fkStudStudijVUPrelazStudVU", "studStudijVU", "prelazStudVU", "prelazStudVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("rbrPrelaz", "rbrPrelaz"));
        addForKey(fk);
    }
}
