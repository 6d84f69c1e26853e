/*
 * Declares studOdslPred, keyed on JMBAG, sifVU, sifPred and sifStatUpPred, with three more columns
 * and links to statUpPred and studVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studOdslPred: one row per JMBAG, sifVU, sifPred and sifStatUpPred, with a foreign key to each
 * of its statUpPred and studVU rows.
 */
public class StudOdslPredTable extends DbTable {

    public StudOdslPredTable() {
        setName("studOdslPred");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifStatUpPred", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "centriVUInacinIzvedbe", true, 255, 0, false));
        addDbField(new DbField(Types.SMALLINT, "imaPreduvjet", true, 1, "0", false));
        addDbField(new DbField(Types.CHAR, "naAktivnomStudiju", true, 1, 1, false));

        // sifStatUpPred is part of the key, so the same JMBAG, sifVU and sifPred can have one row
        // per sifStatUpPred value.
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifPred");
        addPrimKey("sifStatUpPred");

        ForeignKey fk = new ForeignKey("fkStudOdslPredStatUpPred", "studOdslPred", "statUpPred", "statUpPred");
        fk.addKeyPair(new KeyPair("sifStatUpPred", "sifStatUpPred"));
        addForKey(fk);

        // studVU is matched on JMBAG and sifVU only; sifPred is not tied to any table by this
        // definition.
        fk = new ForeignKey("fkStudOdslPredStudVU", "studOdslPred", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
