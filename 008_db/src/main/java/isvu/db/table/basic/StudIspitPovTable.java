/*
 * Declares studIspitPov, keyed on JMBAG, sifPred and datumRok, with eight columns and three
 * foreign keys. The same three key columns form the link to ispit, while sifTerminIspitPov and
 * sifElemPraviloIspitPov each reach their own table. studIspitPovStorno refers back to this table
 * through those same three columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studIspitPov: one row per JMBAG, sifPred and datumRok, with a foreign key to each of its
 * ispit, terminIspitPov and elemPraviloIspitPov rows.
 */
public class StudIspitPovTable extends DbTable {

    public StudIspitPovTable() {
        setName("studIspitPov");

        // Columns are not added in key order: oznRazlog, sifElemPraviloIspitPov and
        // sifTerminIspitPov come first, and the key columns JMBAG, sifPred and datumRok come after
        // them.
        addDbField(new DbField(Types.CHAR, "oznRazlog", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifElemPraviloIspitPov", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifTerminIspitPov", true, 5, "####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));

        addPrimKey("JMBAG");
        addPrimKey("sifPred");
        addPrimKey("datumRok");

        // Every column of this table's primary key is also in this reference, in the same order.
        ForeignKey fk = new ForeignKey("fkStudIspitPovIspit", "studIspitPov", "ispit", "ispit");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);

        fk = new ForeignKey("fkStudIspitPovTerminIspitPov", "studIspitPov", "terminIspitPov", "terminIspitPov");
        fk.addKeyPair(new KeyPair("sifTerminIspitPov", "sifTerminIspitPov"));
        addForKey(fk);

        fk = new ForeignKey("fkStudIspitPovElemPraviloIspitPov", "studIspitPov", "elemPraviloIspitPov", "elemPraviloIspitPov");
        fk.addKeyPair(new KeyPair("sifElemPraviloIspitPov", "sifElemPraviloIspitPov"));
        addForKey(fk);
    }
}
