/*
 * Builds the schema of naknEvid2, keyed by JMBAG, sifVU and sifPred. The constructor adds nine
 * columns and attaches five foreign keys. The oral examiner and grade are checked against
 * allOsobaUstPub and ocjena, and the subject and its status against pred and statUpPred. The
 * naknEvidGlava key uses the same JMBAG and sifVU as the naknEvidGlava key in NaknEvid1Table, so
 * rows of both tables can hang under one head row.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table naknEvid2: one row per JMBAG, sifVU and sifPred, with a foreign key to each of its
 * allOsobaUstPub, pred, statUpPred, ocjena and naknEvidGlava rows.
 */
public class NaknEvid2Table extends DbTable {

    public NaknEvid2Table() {
        setName("naknEvid2");

        addDbField(new DbField(Types.CHAR, "JMBAG", false, 10, 0, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifStatUpPred", true, 4, "###0", false));
        addDbField(new DbField(Types.DATE, "datumIspit", true));
        // oznDjelUsmeni has length 5. No foreign key in this table uses it. The examiner link goes
        // through oznOsoba instead.
        addDbField(new DbField(Types.CHAR, "oznDjelUsmeni", true, 5, 1, true));
        addDbField(new DbField(Types.CHAR, "kratOcjenaUsmeni", true, 30, 0, false));
        addDbField(new DbField(Types.SMALLINT, "sifOcjenaUsmeni", true, 2, "#0", false));
        // oznOsoba takes true as its third argument and is outside the key. It pairs with sifVU in
        // fkNaknEvid2AllOsobaUstPub.
        addDbField(new DbField(Types.CHAR, "oznOsoba", true, 5, 1, true));

        addPrimKey("JMBAG");
        addPrimKey("sifVU");
        addPrimKey("sifPred");

        // In allOsobaUstPub, sifVU is matched as sifUstanova, so the person is looked up within
        // the institution of the row.
        ForeignKey fk = new ForeignKey("fkNaknEvid2AllOsobaUstPub", "naknEvid2", "allOsobaUstPub", "allOsobaUstPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkNaknEvid2Pred", "naknEvid2", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkNaknEvid2StatUpPred", "naknEvid2", "statUpPred", "statUpPred");
        fk.addKeyPair(new KeyPair("sifStatUpPred", "sifStatUpPred"));
        addForKey(fk);

        // Only sifOcjenaUsmeni is checked against ocjena. kratOcjenaUsmeni is a separate CHAR of
        // 30 and is tied to no table.
        fk = new ForeignKey("fkNaknEvid2Ocjena", "naknEvid2", "ocjena", "ocjena");
        fk.addKeyPair(new KeyPair("sifOcjenaUsmeni", "sifOcjena"));
        addForKey(fk);

        // The key is the pair JMBAG and sifVU, the first two of this table's three key columns.
        // All subjects of one student at one sifVU therefore share a single naknEvidGlava row.
        fk = new ForeignKey("fkNaknEvid2NaknEvidGlava", "naknEvid2", "naknEvidGlava", "naknEvidGlava");
        fk.addKeyPair(new KeyPair("JMBAG", "JMBAG"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
