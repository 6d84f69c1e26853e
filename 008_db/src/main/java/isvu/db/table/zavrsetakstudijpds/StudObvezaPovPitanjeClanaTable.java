/*
 * Declares table studObvezaPovPitanjeClana, one row per numbered question attached to a
 * studObvezaPovOcjena row. Its key is that parent's five-column key plus rbrPitanje, and its
 * single foreign key points back at the parent.
 */
package isvu.db.table.zavrsetakstudijpds;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studObvezaPovPitanjeClana: one row per JMBAG, oznOsoba, paralelniStudij, rbrPitanje,
 * sifKategorijaObveze and sifVU, with a foreign key to each of its studObvezaPovOcjena rows.
 */
public class StudObvezaPovPitanjeClanaTable extends DbTable {

    public StudObvezaPovPitanjeClanaTable() {
        setName("studObvezaPovPitanjeClana");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        // As in studObvezaPovOcjena, oznOsoba has length 5 with 1 as its fifth argument.
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        // rbrPitanje has length 2 and mask "#0", which gives two digit positions. It is the only
        // key column that the parent key lacks.
        addDbField(new DbField(Types.INTEGER, "rbrPitanje", false, 2, "#0", false));
        // Here sifKategorijaObveze has length 1 and mask "0", which is a single digit position.
        addDbField(new DbField(Types.INTEGER, "sifKategorijaObveze", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumObveze", true));
        addDbField(new DbField(Types.CHAR, "napomenaPitanje", true, 255, 0, false));
        // tekstPitanje, at 2000 characters, is the longest text column in this package.
        addDbField(new DbField(Types.CHAR, "tekstPitanje", true, 2000, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("oznOsoba");
        addPrimKey("paralelniStudij");
        addPrimKey("rbrPitanje");
        addPrimKey("sifKategorijaObveze");
        addPrimKey("sifVU");

        // The five pairs are exactly the primary key of studObvezaPovOcjena, so every question
        // belongs to one of its rows.
        ForeignKey fk = new ForeignKey("fkStudObvezaPovPitanjeClanaStudObvezaPovOcjena", "studObvezaPovPitanjeClana", "studObvezaPovOcjena", "studObvezaPovOcjena");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("paralelniStudij", "paralelniStudij"));
        fk.addKeyPair(new KeyPair("sifKategorijaObveze", "sifKategorijaObveze"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
