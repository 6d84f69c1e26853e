/*
 * Declares djelIspitPov through the constructor: name, nine columns, a primary key on rbrIspitPov,
 * sifTerminIspitPov and oznOsoba, and three foreign keys. Only the first two foreign keys use key
 * columns. The third is built from JMBAG, sifPred and datumRok, which sit outside the key, so
 * several rows may point at the same ispit row.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table djelIspitPov: one row per rbrIspitPov, sifTerminIspitPov and oznOsoba, with a foreign key
 * to each of its terminIspitPov, vNastavnikPub and ispit rows.
 */
public class DjelIspitPovTable extends DbTable {

    public DjelIspitPovTable() {
        setName("djelIspitPov");

        addDbField(new DbField(Types.SMALLINT, "rbrIspitPov", false, 1, "0", false));
        addDbField(new DbField(Types.INTEGER, "sifTerminIspitPov", false, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifAkStup", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifUstanova", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifStrucniNaziv", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", true));

        addPrimKey("rbrIspitPov");
        addPrimKey("sifTerminIspitPov");
        addPrimKey("oznOsoba");

        ForeignKey fk = new ForeignKey("fkDjelIspitPovTerminIspitPov", "djelIspitPov", "terminIspitPov", "terminIspitPov");
        fk.addKeyPair(new KeyPair("sifTerminIspitPov", "sifTerminIspitPov"));
        addForKey(fk);

        // oznOsoba alone must match a row in the target, with no sifUstanova pair, unlike the
        // osobaUst keys elsewhere in this package.
        fk = new ForeignKey("fkDjelIspitPovVNastavnikPub", "djelIspitPov", "VNastavnikPub", "vNastavnikPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        addForKey(fk);

        // The ispit key matches its three columns by the same names on both sides, in the order
        // JMBAG, sifPred, datumRok.
        fk = new ForeignKey("fkDjelIspitPovIspit", "djelIspitPov", "ispit", "ispit");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);
    }
}
