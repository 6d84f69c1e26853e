/*
 * Declares the ispitEvidPism table to the DbTable framework: the constructor names the table,
 * declares its fourteen columns with their SQL types, and sets a four-column primary key. It then
 * builds six foreign keys, registering each with addForKey after its column pairs are added.
 * IspitEvidPismWrapper takes this schema through setTable and names these foreign keys when it
 * attaches its parent wrappers.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ispitEvidPism: one row per sifPred, JMBAG, sifVU and datumRok, with a foreign key to each
 * of its studVU, studRaspPismeni, pred, osobaUstP, ocjenaP and evidPIspitGlava rows.
 */
public class IspitEvidPismTable extends DbTable {

    public IspitEvidPismTable() {
        setName("ispitEvidPism");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzlaz", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "imaOslob", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "oznReklam", true, 10, 0, true));
        addDbField(new DbField(Types.CHAR, "oznDjelPismeni", true, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "kratOcjenaZaVU", true, 5, 1, true));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.CHAR, "ispitPredPovj", true, 40, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaPismeni", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaUsmeni", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifTerminPismeni", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", true, 10, 0, true));

        // The key is the four columns sifPred, JMBAG, sifVU and datumRok, in the order added.
        // rbrIzlaz and the other columns are not part of it, so two rows that differ only there
        // share one key.
        addPrimKey("sifPred");
        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("datumRok");

        // One ForeignKey variable is reused by reassignment, so each key must reach addForKey
        // before fk is pointed at the next one; otherwise that key is never registered.
        // IspitEvidPismWrapper passes the first name to addParentWrapper, so the two strings must
        // stay equal.
        ForeignKey fk = new ForeignKey("fkIspitEvidPismStudVU", "ispitEvidPism", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkIspitEvidPismStudRaspPismeni", "ispitEvidPism", "studRaspPismeni", "studRaspPismeni");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifTerminPismeni", "sifTerminPismeni"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkIspitEvidPismPred", "ispitEvidPism", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // The parent table is osobaUst under the name osobaUstP, and its column names differ from
        // this table's. Each KeyPair maps a column here to the parent's column, so oznDjelPismeni
        // matches oznOsoba and sifVU matches sifUstanova.
        fk = new ForeignKey("fkIspitEvidPismOsobaUstP", "ispitEvidPism", "osobaUst", "osobaUstP");
        fk.addKeyPair(new KeyPair("oznDjelPismeni", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        // sifOcjenaPismeni is checked against the sifOcjena column of table ocjena, named ocjenaP
        // here.
        fk = new ForeignKey("fkIspitEvidPismOcjenaP", "ispitEvidPism", "ocjena", "ocjenaP");
        fk.addKeyPair(new KeyPair("sifOcjenaPismeni", "sifOcjena"));
        addForKey(fk);

        fk = new ForeignKey("fkIspitEvidPismEvidPIspitGlava", "ispitEvidPism", "evidPIspitGlava", "evidPIspitGlava");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);
    }
}
