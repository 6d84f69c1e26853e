package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studIspitPovTemp: one row per JMBAG, sifPred and sifTerminIspitPov, with a foreign key to
 * each of its ispit, vNastavnikPub and terminIspitPov rows.
 */
public class StudIspitPovTempTable extends DbTable {

    public StudIspitPovTempTable() {
        setName("studIspitPovTemp");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifTerminIspitPov", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVUUk", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "oznDjelUsmeni", true, 5, 1, true));
        addDbField(new DbField(Types.DATE, "datumIspit", true));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "mozeOcjena", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOcjenaUk", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU1", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU10", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU2", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU3", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU4", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU5", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU6", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU7", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU8", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU9", true, 30, 0, false));
        addDbField(new DbField(Types.INTEGER, "pkey", true, 3, "##0", false));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaPZaVU", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU", true, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifOcjena", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifAkStup", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv", true, 6, "#####0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifPred");
        addPrimKey("sifTerminIspitPov");

        ForeignKey fk = new ForeignKey("fkStudIspitPovTempIspit", "studIspitPovTemp", "ispit", "ispit");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);

        fk = new ForeignKey("fkStudIspitPovTempVNastavnikPub", "studIspitPovTemp", "VNastavnikPub", "vNastavnikPub");
        fk.addKeyPair(new KeyPair("sifAkStup", "sifAkStup"));
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifUstanova", "sifUstanova"));
        fk.addKeyPair(new KeyPair("sifStrucniNaziv", "sifStrucniNaziv"));
        addForKey(fk);

        fk = new ForeignKey("fkStudIspitPovTempTerminIspitPov", "studIspitPovTemp", "terminIspitPov", "terminIspitPov");
        fk.addKeyPair(new KeyPair("sifTerminIspitPov", "sifTerminIspitPov"));
        addForKey(fk);
    }
}
