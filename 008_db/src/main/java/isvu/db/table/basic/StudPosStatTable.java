/*
 * Declares studPosStat, keyed on JMBAG, sifVU and sifPosStat with one date column. It links
 * sifPosStat to posStat, and the JMBAG and sifVU pair to studVU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studPosStat: one row per JMBAG, sifVU and sifPosStat, with a foreign key to each of its
 * posStat and studVU rows.
 */
public class StudPosStatTable extends DbTable {

    public StudPosStatTable() {
        setName("studPosStat");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifPosStat", false, 3, "##0", false));
        addDbField(new DbField(Types.DATE, "datPocPosStat", true));

        // Because sifPosStat is in the key, one JMBAG and sifVU pair can hold several rows, one
        // per sifPosStat value, each with its own datPocPosStat.
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifPosStat");

        ForeignKey fk = new ForeignKey("fkStudPosStatPosStat", "studPosStat", "posStat", "posStat");
        fk.addKeyPair(new KeyPair("sifPosStat", "sifPosStat"));
        addForKey(fk);

        fk = new ForeignKey("fkStudPosStatStudVU", "studPosStat", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
