/*
 * Defines rjesOslobStudIspitPov: seventeen columns keyed by the single column
 * sifRjesOslobStudIspitPov, with foreign keys to ispit, pred and studOP. Apart from that key,
 * every column is declared with true as its third argument, including the columns the foreign keys
 * use.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesOslobStudIspitPov: one row per sifRjesOslobStudIspitPov, with a foreign key to each of
 * its ispit, pred and studOP rows.
 */
public class RjesOslobStudIspitPovTable extends DbTable {

    public RjesOslobStudIspitPovTable() {
        setName("rjesOslobStudIspitPov");

        // The key column is given the numeric type code 542734 directly, not a java.sql.Types
        // constant. The same code appears on the key of each rjes table here that is keyed by one
        // sif column.
        addDbField(new DbField(542734, "sifRjesOslobStudIspitPov", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.INTEGER, "sifPred", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenjeIspitPov", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "brojRjesenjeIspitPov", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "loginRjesenje", true, 32, 0, true));
        addDbField(new DbField(Types.CHAR, "oznRazlog", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifElemPraviloIspitPov", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "imeOsobaRjesenje", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "prezOsobaRjesenje", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "razlogRjesenje", true, 40, 0, false));
        // vrijemeRjesenje is the only TIMESTAMP column and uses a different argument form, passing
        // null as the fourth argument and 5 as the last.
        addDbField(new DbField(Types.TIMESTAMP, "vrijemeRjesenje", true, null, 0, 5));

        addPrimKey("sifRjesOslobStudIspitPov");

        // ispit is matched on JMBAG, sifPred and datumRok at once. sifPred is also checked alone
        // against pred, and JMBAG is checked again, with sifVU, against studOP, so one JMBAG value
        // serves every key that uses it.
        ForeignKey fk = new ForeignKey("fkRjesOslobStudIspitPovIspit", "rjesOslobStudIspitPov", "ispit", "ispit");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);

        fk = new ForeignKey("fkRjesOslobStudIspitPovPred", "rjesOslobStudIspitPov", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkRjesOslobStudIspitPovStudOP", "rjesOslobStudIspitPov", "studOP", "studOP");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
