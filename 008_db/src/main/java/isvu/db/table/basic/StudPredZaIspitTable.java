/*
 * Declares the studPredZaIspit table: four columns, a three-column primary key and three foreign
 * keys, each built from columns registered above it. JMBAG and sifVU are part of the primary key
 * and also make up the whole studVU link. sifStatUpPred is the one column outside the key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studPredZaIspit: one row per JMBAG, sifVU and sifPred, with a foreign key to each of its
 * studVU, pred and statUpPred rows.
 */
public class StudPredZaIspitTable extends DbTable {

    public StudPredZaIspitTable() {
        setName("studPredZaIspit");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        // sifStatUpPred is the only column flagged true and the only source of the statUpPred key.
        addDbField(new DbField(Types.SMALLINT, "sifStatUpPred", true, 4, "###0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifPred");

        // The studVU key reuses two of the three primary-key columns; sifPred alone goes to pred.
        ForeignKey fk = new ForeignKey("fkStudPredZaIspitStudVU", "studPredZaIspit", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkStudPredZaIspitPred", "studPredZaIspit", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkStudPredZaIspitStatUpPred", "studPredZaIspit", "statUpPred", "statUpPred");
        fk.addKeyPair(new KeyPair("sifStatUpPred", "sifStatUpPred"));
        addForKey(fk);
    }
}
