/*
 * Declares diplStudObranaPovPitanje in its constructor: name, nine columns, a six-column primary
 * key and one foreign key. Rows hang under diplStudObranaPov: the first five key columns match
 * that table's whole primary key, and rbrPitanje then numbers the rows under a single parent row.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table diplStudObranaPovPitanje: one row per JMBAG, sifVU, sifSmjer, rbrObrana, oznOsoba and
 * rbrPitanje, with a foreign key to each of its diplStudObranaPov rows.
 */
public class DiplStudObranaPovPitanjeTable extends DbTable {

    public DiplStudObranaPovPitanjeTable() {
        setName("diplStudObranaPovPitanje");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrObrana", false, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "rbrPitanje", false, 2, "#0", false));
        addDbField(new DbField(Types.DATE, "datumDiplRok", true));
        addDbField(new DbField(Types.CHAR, "napomenaPitanje", true, 255, 0, false));
        addDbField(new DbField(Types.CHAR, "tekstPitanje", true, 2000, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifSmjer");
        addPrimKey("rbrObrana");
        addPrimKey("oznOsoba");
        addPrimKey("rbrPitanje");

        // The five pairs name the same column on both sides and together cover diplStudObranaPov's
        // full primary key; leaving any one out would let a row here match several parent rows.
        ForeignKey fk = new ForeignKey("fkDiplStudObranaPovPitanjeDiplStudObranaPov", "diplStudObranaPovPitanje", "diplStudObranaPov", "diplStudObranaPov");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        fk.addKeyPair(new KeyPair("rbrObrana", "rbrObrana"));
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);
    }
}
