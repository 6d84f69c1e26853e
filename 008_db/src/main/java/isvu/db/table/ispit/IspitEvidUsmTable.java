/*
 * Declares the ispitEvidUsm table: its name, sixteen typed columns, a four-column primary key and
 * six foreign keys. Each foreign key lists its column pairs and is then registered with addForKey.
 * IspitEvidUsmWrapper binds this table through setTable and attaches its parents by the key names
 * given here. Because of that, renaming a key here means changing the matching addParentWrapper
 * call as well.
 */
package isvu.db.table.ispit;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table ispitEvidUsm: one row per sifPred, sifVU, JMBAG and datumRok, with a foreign key to each
 * of its studRaspUsmeni, studVU, pred, osobaUstU, rok and evidPIspitGlava rows.
 */
public class IspitEvidUsmTable extends DbTable {

    public IspitEvidUsmTable() {
        setName("ispitEvidUsm");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.SMALLINT, "rbrIzlaz", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "imaOslob", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "oznDjelUsmeni", true, 5, 1, true));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaPismeni", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "ispitPredPovj", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "kratOcjenaUZaVU", true, 30, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaUsmeni", true, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumRok", true));
        addDbField(new DbField(Types.DATE, "datumIspit", true));
        addDbField(new DbField(Types.CHAR, "kratOcjenaPZaVU", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "oznReklam", true, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifTerminUsmeni", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "oznVrstaRok", true, 10, 0, true));

        // The key uses the same four columns as ispitEvidPism, but here sifVU comes before JMBAG.
        // A row is unique only on all four together, so rbrIzlaz does not separate two rows.
        addPrimKey("sifPred");
        addPrimKey("sifVU");
        addPrimKey("JMBAG");
        addPrimKey("datumRok");

        // Both the key name and the parent name end in 2. IspitEvidUsmWrapper expands the parent
        // under studRaspUsmeni2 and links it through fkIspitEvidUsmStudRaspUsmeni2, so those
        // strings must change together with these.
        ForeignKey fk = new ForeignKey("fkIspitEvidUsmStudRaspUsmeni2", "ispitEvidUsm", "studRaspUsmeni", "studRaspUsmeni2");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifTerminUsmeni", "sifTerminUsmeni"));
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkIspitEvidUsmStudVU", "ispitEvidUsm", "studVU", "studVU");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkIspitEvidUsmPred", "ispitEvidUsm", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // The table osobaUst is referenced under the name osobaUstU, with differently named
        // columns mapped pairwise. oznDjelUsmeni matches the parent's oznOsoba, and sifVU matches
        // its sifUstanova.
        fk = new ForeignKey("fkIspitEvidUsmOsobaUstU", "ispitEvidUsm", "osobaUst", "osobaUstU");
        fk.addKeyPair(new KeyPair("oznDjelUsmeni", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        // A row with a given sifPred and datumRok needs a rok row with that same pair. For
        // example, sifPred 1234 with some datumRok D must exist in rok as 1234 and D.
        fk = new ForeignKey("fkIspitEvidUsmRok", "ispitEvidUsm", "rok", "rok");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);

        // The evidPIspitGlava key uses the same two columns, sifVU and datumRok, as in
        // ispitEvidPism. So one head row with a given sifVU and datumRok can be referenced by rows
        // of both tables.
        fk = new ForeignKey("fkIspitEvidUsmEvidPIspitGlava", "ispitEvidUsm", "evidPIspitGlava", "evidPIspitGlava");
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("datumRok", "datumRok"));
        addForKey(fk);
    }
}
