/*
 * Describes _studMrezaUniPriznIspitTemp as four columns keyed on sifVU alone, with one foreign key
 * into allOsobaUstPub.
 */
package isvu.db.table.mrezauni;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class StudMrezaUniPriznIspitTempTable extends DbTable {

    public StudMrezaUniPriznIspitTempTable() {
        setName("_studMrezaUniPriznIspitTemp");

        this.addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        this.addDbField(new DbField(Types.CHAR, "oznDjelUsmeni", false, 5, 1, true));
        this.addDbField(new DbField(Types.DATE, "datumPriznat", false));
        this.addDbField(new DbField(Types.CHAR, "komentar", true, 255, 0, false));

        // With sifVU as the only key column, the declared key allows one row per sifVU.
        this.addPrimKey("sifVU");

        // Both pairs join differently named columns: sifVU with sifUstanova and oznDjelUsmeni with
        // oznOsoba.
        ForeignKey fk = new ForeignKey("fkStudMrezaUnisobaUstPub", "studMrezaUniPriznIspitTemp", "allOsobaUstPub", "allOsobaUstPub");
        fk.addKeyPair(new KeyPair("sifVU", "sifUstanova"));
        fk.addKeyPair(new KeyPair("oznDjelUsmeni", "oznOsoba"));
        this.addForKey(fk);
    }
}
