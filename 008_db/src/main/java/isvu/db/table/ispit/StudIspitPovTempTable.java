/*
 * Registers the columns of studIspitPovTemp in its constructor. It starts with identifying columns
 * and sifElemPraviloIspitPov, brojRjesenje and genBrojRjesenje. Then come sifOcjena1 to
 * sifOcjena10 plus sifOcjenaUk, datumIspit and pkey, followed by the kratOcjena text columns and
 * finally oznDjelUsmeni. It ends with the key and three foreign keys.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studIspitPovTemp: the temporary table that the committee exam screen creates (its columns
 * as StudIspitPovTempListaForm creates them), one row per JMBAG, sifPred and sifTerminIspitPov,
 * with a foreign key to each of its ispit, vNastavnikPub (the oral examiner) and terminIspitPov
 * rows.
 */
public class StudIspitPovTempTable extends DbTable {

    public StudIspitPovTempTable() {
        setName("studIspitPovTemp");

        // sifTerminIspitPov is registered first but is listed last among the key columns below.
        addDbField(new DbField(Types.INTEGER, "sifTerminIspitPov", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        // oznRazlog is a single-character CHAR.
        addDbField(new DbField(Types.CHAR, "oznRazlog", true, 1, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifElemPraviloIspitPov", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 20, 0, false));
        addDbField(new DbField(Types.INTEGER, "genBrojRjesenje", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "mozeOcjena", true, 4, "###0", false));
        // The numbered sifOcjena columns and sifOcjenaUk share one shape: SMALLINT, width 4, mask
        // "###0". Each one has a kratOcjenaZaVU column with the same suffix further down.
        addDbField(new DbField(Types.SMALLINT, "sifOcjena1", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjena2", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjena3", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjena4", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjena5", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjena6", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjena7", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjena8", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjena9", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjena10", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaUk", true, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumIspit", true));
        // pkey uses the literal type code 542734, as sifIspitGrupa does elsewhere. It is not part
        // of the primary key.
        addDbField(new DbField(542734, "pkey", true, 6, "#####0", false));
        // These short texts are two wide, narrower than the five-wide kratOcjenaZaVU in
        // oslobDioIspit2.
        addDbField(new DbField(Types.CHAR, "kratOcjenaPZaVU", true, 2, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU1", true, 2, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU2", true, 2, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU3", true, 2, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU4", true, 2, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU5", true, 2, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU6", true, 2, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU7", true, 2, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU8", true, 2, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU9", true, 2, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU10", true, 2, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVUUk", true, 2, 0, false));
        // oznDjelUsmeni is five wide and passes 1 as the fifth argument, matching the oznDjel
        // columns in otkljucRokIspit.
        addDbField(new DbField(Types.CHAR, "oznDjelUsmeni", true, 5, 1, true));

        // Rows are keyed by student, subject and term. The same JMBAG and sifPred can appear once
        // for each sifTerminIspitPov.
        addPrimKey("JMBAG");
        addPrimKey("sifPred");
        addPrimKey("sifTerminIspitPov");

        // ispit is matched on JMBAG, sifPred and datumRok. datumRok is outside the key, so two
        // rows with different sifTerminIspitPov can reference different ispit rows for the same
        // student and subject.
        ForeignKey fk = new ForeignKey("fkStudIspitPovTempIspit", "studIspitPovTemp", "ispit", "ispit");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);

        // Only the examiner code is paired, matched to oznOsoba. Unlike the VOsobaUstPub links in
        // otkljucRokIspit, the pair has no institution column.
        fk = new ForeignKey("fkStudIspitPovTempVNastavnikPub", "studIspitPovTemp", "VNastavnikPub", "vNastavnikPub");
        fk.addKeyPair(new KeyPair("oznDjelUsmeni", "oznOsoba"));
        addForKey(fk);

        // terminIspitPov is matched on sifTerminIspitPov, which is also one of this table's key
        // columns.
        fk = new ForeignKey("fkStudIspitPovTempTerminIspitPov", "studIspitPovTemp", "terminIspitPov", "terminIspitPov");
        fk.addKeyPair(new KeyPair("sifTerminIspitPov", "sifTerminIspitPov"));
        addForKey(fk);
    }
}
