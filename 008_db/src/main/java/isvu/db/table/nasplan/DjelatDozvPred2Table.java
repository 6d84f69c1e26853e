/*
 * Describes the djelatDozvPred2 table, which holds the one-character mozeMijenjati column for each
 * oznOsoba, sifVU and sifPred. Four foreign keys cover every key column at least twice:
 * allOsobaUstPub, pred and two parent tables each check part of the key.
 */
package isvu.db.table.nasplan;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table djelatDozvPred2: one row per oznOsoba, sifVU and sifPred, with a foreign key to each of
 * its allOsobaUstPub, pred, dozvDjelatPredGlava and djelatDozvPredGlava rows.
 */
public class DjelatDozvPred2Table extends DbTable {

    public DjelatDozvPred2Table() {
        setName("djelatDozvPred2");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "mozeMijenjati", true, 1, 1, false));

        addPrimKey("oznOsoba");
        addPrimKey("sifVU");
        addPrimKey("sifPred");

        // Here sifVU maps to sifUstanova, while in the two keys below it keeps its own name,
        // sifVU.
        ForeignKey fk = new ForeignKey("fkDjelatDozvPred2AllOsobaUstPub", "djelatDozvPred2", "allOsobaUstPub", "allOsobaUstPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkDjelatDozvPred2Pred", "djelatDozvPred2", "pred", "pred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        addForKey(fk);

        // This key and the next split the primary key between two parents. oznOsoba with sifVU
        // must exist in dozvDjelatPredGlava, and sifPred with sifVU must exist in
        // djelatDozvPredGlava.
        fk = new ForeignKey("fkDjelatDozvPred2DozvDjelatPredGlava", "djelatDozvPred2", "dozvDjelatPredGlava", "dozvDjelatPredGlava");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);

        fk = new ForeignKey("fkDjelatDozvPred2DjelatDozvPredGlava", "djelatDozvPred2", "djelatDozvPredGlava", "djelatDozvPredGlava");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        addForKey(fk);
    }
}
