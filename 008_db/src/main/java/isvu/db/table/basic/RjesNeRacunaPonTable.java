/*
 * Defines the rjesNeRacunaPon table with seven columns, a four-column primary key, and foreign
 * keys to studVU and razlogNeRacunaPon.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesNeRacunaPon: one row per JMBAG, akGodina, sifRazlogNeRacuna and sifVU, with a foreign
 * key to each of its studVU and razlogNeRacunaPon rows.
 */
public class RjesNeRacunaPonTable extends DbTable {

    public RjesNeRacunaPonTable() {
        setName("rjesNeRacunaPon");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifRazlogNeRacuna", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));

        // JMBAG and sifVU alone identify the studVU row, and akGodina and sifRazlogNeRacuna widen
        // the key. One student at one sifVU may therefore hold a row per year and reason, e.g. two
        // reasons in the same akGodina make two rows.
        addPrimKey("JMBAG");
        addPrimKey("akGodina");
        addPrimKey("sifRazlogNeRacuna");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkRjesNeRacunaPonStudVU", "rjesNeRacunaPon", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // sifRazlogNeRacuna is part of the primary key and is also the only column checked against
        // razlogNeRacunaPon.
        fk = new ForeignKey("fkRjesNeRacunaPonRazlogNeRacunaPon", "rjesNeRacunaPon", "razlogNeRacunaPon", "razlogNeRacunaPon");
        fk.addKeyPair(new KeyPair("sifRazlogNeRacuna", "sifRazlogNeRacuna"));
        addForKey(fk);
    }
}
