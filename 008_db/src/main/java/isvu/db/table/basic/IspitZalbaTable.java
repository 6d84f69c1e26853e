/*
 * Registers the ispitZalba table: sixteen columns with a four-column key, and five foreign keys to
 * pred, ispit, studOP and osoba, the last one twice under the names osobaP and osobaU.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ispitZalba: one row per sifPred, JMBAG, oznVrstaRok and sifVU, with a foreign key to each
 * of its pred, ispit, studOP, osobaP and osobaU rows.
 */
public class IspitZalbaTable extends DbTable {

    public IspitZalbaTable() {
        setName("ispitZalba");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.DATE, "datumIspit", true));
        addDbField(new DbField(Types.DATE, "datumZalba", true));
        addDbField(new DbField(Types.CHAR, "oznDjelPismeni", true, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "oznDjelUsmeni", true, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "oznReklam", true, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaPismeni", true, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaUsmeni", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "ispitVazi", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaPZaVU", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaUZaVU", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "razlogZalba", true, 40, 0, false));

        // The key holds oznVrstaRok instead of datumRok, so there is at most one row per sifPred,
        // JMBAG, oznVrstaRok and sifVU, whatever datumRok holds.
        addPrimKey("sifPred");
        addPrimKey("JMBAG");
        addPrimKey("oznVrstaRok");
        addPrimKey("sifVU");

        ForeignKey fk = new ForeignKey("fkIspitZalbaPred", "ispitZalba", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // The ispit link goes through datumRok, a non-key column here, paired with JMBAG and
        // sifPred to match the three key columns of ispit.
        fk = new ForeignKey("fkIspitZalbaIspit", "ispitZalba", "ispit", "ispit");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);

        // JMBAG with sifVU references studOP here, whereas ispit uses the same pair against
        // studVU.
        fk = new ForeignKey("fkIspitZalbaStudOP", "ispitZalba", "studOP", "studOP");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        // The oznDjel columns are matched on oznOsoba alone against osoba, unlike ispit, which
        // pairs them with sifVU against osobaUst.
        fk = new ForeignKey("fkIspitZalbaOsobaP", "ispitZalba", "osoba", "osobaP");
        fk.addKeyPair(new KeyPair("oznDjelPismeni", "oznOsoba"));
        addForKey(fk);

        fk = new ForeignKey("fkIspitZalbaOsobaU", "ispitZalba", "osoba", "osobaU");
        fk.addKeyPair(new KeyPair("oznDjelUsmeni", "oznOsoba"));
        addForKey(fk);
    }
}
