/*
 * Declares studIspitPovStorno, keyed on sifPred, JMBAG and sifTerminIspitPov, with foreign keys to
 * pred, studIspitPov and terminIspitPov.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table studIspitPovStorno: one row per sifPred, JMBAG and sifTerminIspitPov, with a foreign key
 * to each of its pred, studIspitPov and terminIspitPov rows.
 */
public class StudIspitPovStornoTable extends DbTable {

    public StudIspitPovStornoTable() {
        setName("studIspitPovStorno");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifTerminIspitPov", false, 5, "####0", false));
        // datumRok is not part of this table's key, but the studIspitPov foreign key below needs
        // it.
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.DATE, "datumStorno", true));
        addDbField(new DbField(Types.CHAR, "razlogStorno", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oznRazlog", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifElemPraviloIspitPov", true, 6, "#####0", false));

        addPrimKey("sifPred");
        addPrimKey("JMBAG");
        addPrimKey("sifTerminIspitPov");

        // sifPred is used twice: alone for pred, and as part of the studIspitPov link.
        ForeignKey fk = new ForeignKey("fkStudIspitPovStornoPred", "studIspitPovStorno", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // This reference matches the full primary key of studIspitPov as declared in
        // StudIspitPovTable: JMBAG, sifPred and datumRok. The pair order follows that table's key
        // order rather than this table's.
        fk = new ForeignKey("fkStudIspitPovStornoStudIspitPov", "studIspitPovStorno", "studIspitPov", "studIspitPov");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);

        fk = new ForeignKey("fkStudIspitPovStornoTerminIspitPov", "studIspitPovStorno", "terminIspitPov", "terminIspitPov");
        fk.addKeyPair(new KeyPair("sifTerminIspitPov", "sifTerminIspitPov"));
        addForKey(fk);
    }
}
