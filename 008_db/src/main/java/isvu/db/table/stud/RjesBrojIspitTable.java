/*
 * Models rjesBrojIspit, keyed by JMBAG, sifVU, akGodina and sifPred, so each such combination has
 * at most one row holding datumRjesenje, oznRazlog, the two number columns and brojIspit. JMBAG
 * with sifVU links to studVU, and sifPred links to pred; akGodina has no reference.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table rjesBrojIspit: one row per JMBAG, sifVU, akGodina and sifPred, with a foreign key to each
 * of its studVU, pred rows.
 */
public class RjesBrojIspitTable extends DbTable {

    public RjesBrojIspitTable() {
        setName("rjesBrojIspit");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.DATE, "datumRjesenje", true));
        addDbField(new DbField(Types.CHAR, "oznRazlog", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "genBrojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "brojRjesenje", true, 40, 0, false));
        addDbField(new DbField(Types.INTEGER, "brojIspit", true, 4, "###0", false));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("akGodina");
        addPrimKey("sifPred");

        // studVU needs both JMBAG and sifVU, so a row points at one JMBAG and sifVU pair rather
        // than at JMBAG alone.
        ForeignKey fk = new ForeignKey("fkRjesBrojIspitStudVU", "rjesBrojIspit", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkRjesBrojIspitPred", "rjesBrojIspit", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);
    }
}
