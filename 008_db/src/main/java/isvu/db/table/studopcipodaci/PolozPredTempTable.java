/*
 * Declares polozPredTemp to the DbTable base class. It has the same key as nepolozPredTemp, and it
 * adds grade text, an average flag and total hours per subject in place of the unmet-prerequisite
 * data. It has five foreign keys; there is no statUpPred reference because this table has no
 * sifStatUpPred column. The constructor sets the name, the columns, the key and then the
 * references, in that order.
 */
package isvu.db.table.studopcipodaci;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table polozPredTemp: one row per JMBAG, paralelniStudij, sifIzbGrupa, sifPred and sifVU, with a
 * foreign key to each of its pred, smjer, ispit, izbGrupa and upPred rows.
 */
public class PolozPredTempTable extends DbTable {

    public PolozPredTempTable() {
        setName("polozPredTemp");

        // The third argument is false only on the five key columns. Each numeric pattern has as
        // many positions as the width, so width 6 gives "#####0".
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "satiUkupno", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "kratOcjena", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "opisOcjena", true, 255, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "zaPraviloPrijenos", true, 40, 0, false));
        // ulaziProsjek is a single character wide.
        addDbField(new DbField(Types.CHAR, "ulaziProsjek", true, 1, 1, false));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", true, 4, "###0", false));

        // The key is added in the order JMBAG, paralelniStudij, sifIzbGrupa, sifPred, sifVU.
        // sifSmjer, datumRok and the upPred columns stay outside it.
        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("sifIzbGrupa");
        addPrimKey("sifPred");
        addPrimKey("sifVU");

        // fk is reused for every reference. Its pairs are added before addForKey, and the first
        // name in a KeyPair is this table's column.
        ForeignKey fk = new ForeignKey("fkPolozPredTempPred", "polozPredTemp", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkPolozPredTempSmjer", "polozPredTemp", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        // ispit is matched on JMBAG, sifPred and datumRok. datumRok is not a key column, so each
        // subject row points at one exam date.
        fk = new ForeignKey("fkPolozPredTempIspit", "polozPredTemp", "ispit", "ispit");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);

        fk = new ForeignKey("fkPolozPredTempIzbGrupa", "polozPredTemp", "izbGrupa", "izbGrupa");
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        addForKey(fk);

        // upPred needs four columns. sifPred is the only one of them that is also in the primary
        // key.
        fk = new ForeignKey("fkPolozPredTempUpPred", "polozPredTemp", "upPred", "upPred");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);
    }
}
