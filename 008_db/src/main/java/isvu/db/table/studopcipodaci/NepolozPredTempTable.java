/*
 * Declares the nepolozPredTemp table to the DbTable base class through a single constructor: it
 * names the table, then adds the columns, the five-column primary key and six foreign keys in that
 * order. Nothing is computed, and the object only carries the schema. sifPred appears in the
 * primary key and in the pred, ispit and upPred keys, so renaming it means editing all four
 * places.
 */
package isvu.db.table.studopcipodaci;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table nepolozPredTemp: one row per JMBAG, paralelniStudij, sifIzbGrupa, sifPred and sifVU, with
 * a foreign key to each of its pred, smjer, ispit, izbGrupa, statUpPred and upPred rows.
 */
public class NepolozPredTempTable extends DbTable {

    /**
     * Every name used in addPrimKey or a KeyPair below is spelled exactly as it is passed to
     * addDbField here, including the upper-case JMBAG.
     */
    public NepolozPredTempTable() {
        setName("nepolozPredTemp");

        // The third argument is false for each primary-key column and true for every other column.
        // The numeric patterns have one position per digit of width, so width 6 gives "#####0" and
        // width 4 gives "###0".
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "paralelniStudij", false, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifStatUpPred", true, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "zadovoljenPreduvjet", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "nepolozenoSati", true, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "zaPraviloPrijenos", true, 40, 0, false));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", true, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", true, 4, "###0", false));

        // The key runs JMBAG, paralelniStudij, sifIzbGrupa, sifPred, sifVU, which is not the field
        // order. sifSmjer and datumRok stay outside it, so each row carries one smjer and one exam
        // date.
        addPrimKey("JMBAG");
        addPrimKey("paralelniStudij");
        addPrimKey("sifIzbGrupa");
        addPrimKey("sifPred");
        addPrimKey("sifVU");

        // Each foreign key is built, given its column pairs and registered before fk is
        // reassigned. In a KeyPair the first name is this table's column and the second is the
        // referenced column.
        ForeignKey fk = new ForeignKey("fkNepolozPredTempPred", "nepolozPredTemp", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // smjer is matched on sifVU together with sifSmjer, so sifSmjer alone does not pick the
        // row.
        fk = new ForeignKey("fkNepolozPredTempSmjer", "nepolozPredTemp", "smjer", "smjer");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkNepolozPredTempIspit", "nepolozPredTemp", "ispit", "ispit");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);

        fk = new ForeignKey("fkNepolozPredTempIzbGrupa", "nepolozPredTemp", "izbGrupa", "izbGrupa");
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        addForKey(fk);

        fk = new ForeignKey("fkNepolozPredTempStatUpPred", "nepolozPredTemp", "statUpPred", "statUpPred");
        fk.addKeyPair(new KeyPair("sifStatUpPred", "sifStatUpPred"));
        addForKey(fk);

        // Of the four upPred columns only sifPred is in the primary key.
        fk = new ForeignKey("fkNepolozPredTempUpPred", "nepolozPredTemp", "upPred", "upPred");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);
    }
}
