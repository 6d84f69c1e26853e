/*
 * Declares dozvDjelatPredGlava, whose only two columns, oznOsoba and sifVU, form the whole primary
 * key, so a row records nothing but that the pair exists. The constructor then adds two foreign
 * keys over those same columns.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table dozvDjelatPredGlava: one row per oznOsoba and sifVU, with a foreign key to each of its
 * allOsobaUstPub and orgJed rows.
 */
public class DozvDjelatPredGlavaTable extends DbTable {

    public DozvDjelatPredGlavaTable() {
        setName("dozvDjelatPredGlava");

        addDbField(new DbField(Types.CHAR, "oznOsoba", false, 5, 1, true));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));

        addPrimKey("oznOsoba");
        addPrimKey("sifVU");

        // sifVU is matched against sifUstanova in allOsobaUstPub here and against sifOrgJed in
        // orgJed below, so one value must exist in both tables.
        ForeignKey fk = new ForeignKey("fkDozvDjelatPredGlavaAllOsobaUstPub", "dozvDjelatPredGlava", "allOsobaUstPub", "allOsobaUstPub");
        fk.addKeyPair(new KeyPair("oznOsoba", "oznOsoba"));
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        addForKey(fk);

        fk = new ForeignKey("fkDozvDjelatPredGlavaOrgJed", "dozvDjelatPredGlava", "orgJed", "orgJed");
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);
    }
}
