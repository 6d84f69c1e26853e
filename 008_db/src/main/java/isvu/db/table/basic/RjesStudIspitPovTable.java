/*
 * Defines rjesStudIspitPov: fifteen columns keyed by sifRjesStudIspitPov alone, with foreign keys
 * to ispit, pred and studOP. It is built in the same order as the other tables: columns, then
 * primary key, then foreign keys. Its foreign keys use the same column pairs as those of
 * rjesOslobStudIspitPov.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesStudIspitPov: one row per sifRjesStudIspitPov, with a foreign key to each of its
 * ispit, pred and studOP rows.
 */
public class RjesStudIspitPovTable extends DbTable {

    public RjesStudIspitPovTable() {
        setName("rjesStudIspitPov");

        // As in the other single-key rjes tables, the key column uses the type code 542734 instead
        // of a java.sql.Types constant.
        addDbField(new DbField(542734, "sifRjesStudIspitPov", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "loginRjesenje", true, 32, 0, true));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "imeOsobaRjesenje", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "oznAkcija", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "prezOsobaRjesenje", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "razlogRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "rjesenjeIzdanoTemeljem", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeRjesenje", true, null, 0, 5));

        addPrimKey("sifRjesStudIspitPov");

        // ispit is matched on JMBAG, sifPred and datumRok together, and each of these columns is
        // declared with true as its third argument, not false as the key is.
        ForeignKey fk = new ForeignKey("fkRjesStudIspitPovIspit", "rjesStudIspitPov", "ispit", "ispit");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);

        fk = new ForeignKey("fkRjesStudIspitPovPred", "rjesStudIspitPov", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // studOP shares JMBAG with the ispit key and adds sifVU, so both lookups use the same
        // student value.
        fk = new ForeignKey("fkRjesStudIspitPovStudOP", "rjesStudIspitPov", "studOP", "studOP");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
