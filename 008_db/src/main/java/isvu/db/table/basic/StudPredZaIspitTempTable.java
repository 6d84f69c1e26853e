/*
 * Declares studPredZaIspitTemp with the same three key columns as studPredZaIspit, plus fifteen
 * extra columns. Only the studVU and statUpPred keys are added, with no pred key, and both take
 * their columns from the first four fields. The primary key lists sifPred before sifVU, the
 * reverse of the field order.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studPredZaIspitTemp: one row per JMBAG, sifPred and sifVU, with a foreign key to each of
 * its studVU and statUpPred rows.
 */
public class StudPredZaIspitTempTable extends DbTable {

    public StudPredZaIspitTempTable() {
        setName("studPredZaIspitTemp");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifStatUpPred", true, 4, "###0", false));
        // Every column from here to the end is flagged true and belongs to no key.
        addDbField(new DbField(Types.SMALLINT, "imaPreduvjet", true, 4, "###0", false));
        // DATE columns use the three-argument DbField constructor, with no size or mask.
        addDbField(new DbField(Types.DATE, "zadnjiDatumRok", true));
        // The zadnji group and the sljedeci group share one shape: a DATE, a four-digit SMALLINT
        // and a 40-character CHAR.
        addDbField(new DbField(Types.SMALLINT, "zadnjiRbrIzlaz", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "zadnjiPredPovj", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "sljedeciDatumRok", true));
        addDbField(new DbField(Types.SMALLINT, "sljedeciRbrIzlaz", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "sljedeciPredPovj", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "obavljenKrozDrugiPred", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "postojiAktivanParaleniStudij", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "postojiDugovanje", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "apsolvent", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "postojiDugovanjeApsolvent", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaRjesenje", true, 4, "###0", false));
        // brojIspitaRjesenje is the one numeric column here with size 2 and mask "#0".
        addDbField(new DbField(Types.SMALLINT, "brojIspitaRjesenje", true, 2, "#0", false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));

        // The key order is JMBAG, sifPred, sifVU, unlike the JMBAG, sifVU, sifPred order used by
        // studPredZaIspit.
        addPrimKey("JMBAG");
        addPrimKey("sifPred");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkStudPredZaIspitTempStudVU", "studPredZaIspitTemp", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkStudPredZaIspitTempStatUpPred", "studPredZaIspitTemp", "statUpPred", "statUpPred");
        fk.addKeyPair(new KeyPair("sifStatUpPred", "sifStatUpPred"));
        addForKey(fk);
    }
}
