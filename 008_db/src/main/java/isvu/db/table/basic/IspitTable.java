/*
 * Registers the ispit table: fifteen columns keyed by JMBAG, sifPred and datumRok, and six foreign
 * keys. sifVU takes part in three of them. It pairs with JMBAG for studVU and with each oznDjel
 * column for osobaUst, so one sifVU value binds the studVU row and both osobaUst rows.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ispit: one row per JMBAG, sifPred and datumRok, with a foreign key to each of its ocjenaP,
 * ocjenaU, studVU, osobaUstP, osobaUstU and rok rows.
 */
public class IspitTable extends DbTable {

    public IspitTable() {
        setName("ispit");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", false));
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznDjelPismeni", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaPismeni", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznReklam", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaUsmeni", true, 2, "#0", false));
        addDbField(new DbField(Types.DATE, "datumIspit", true));
        addDbField(new DbField(Types.CHAR, "oznDjelUsmeni", true, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "ispitVazi", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzlaz", true, 3, "##0", false));
        addDbField(new DbField(Types.DATE, "datumPriznat", true));
        addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));

        // One row per JMBAG, sifPred and datumRok; the same JMBAG and sifPred under a second
        // datumRok is a second row.
        addPrimKey("JMBAG");
        addPrimKey("sifPred");
        addPrimKey("datumRok");

        // ocjena is referenced twice, once for sifOcjenaPismeni and once for sifOcjenaUsmeni; the
        // fourth argument, ocjenaP here and ocjenaU below, is what tells the two references apart.
        ForeignKey fk = new ForeignKey("fkIspitOcjenaP", "ispit", "ocjena", "ocjenaP");
        fk.addKeyPair(new KeyPair("sifOcjenaPismeni", "sifOcjena"));
        addForKey(fk);

        fk = new ForeignKey("fkIspitOcjenaU", "ispit", "ocjena", "ocjenaU");
        fk.addKeyPair(new KeyPair("sifOcjenaUsmeni", "sifOcjena"));
        addForKey(fk);

        fk = new ForeignKey("fkIspitStudVU", "ispit", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // Each oznDjel column is matched together with sifVU against osobaUst.oznOsoba and
        // osobaUst.sifUstanova, so an osobaUst row is found by both values, not by oznOsoba alone.
        fk = new ForeignKey("fkIspitDjelatPismeni", "ispit", "osobaUst", "osobaUstP");
        fk.addKeyPair(new KeyPair("oznDjelPismeni", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkIspitDjelatUsmeni", "ispit", "osobaUst", "osobaUstU");
        fk.addKeyPair(new KeyPair("oznDjelUsmeni", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        // sifPred and datumRok together reference rok, the same pair that is the key of
        // ispitGlava.
        fk = new ForeignKey("fkIspitRok", "ispit", "rok", "rok");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);
    }
}
