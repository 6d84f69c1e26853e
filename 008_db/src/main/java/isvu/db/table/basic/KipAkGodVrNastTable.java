/*
 * Declares the kipAkGodVrNast table, keyed by oznVrNast, rbrKompIzvPred, rbrElUstNast, rbrIzvedba,
 * sifPred and sifVU, with one link to predAkGod. No year column is in the key. At most one row
 * exists per combination of those six, whatever akGodinaIzvKom or akGodinaPoc hold.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table kipAkGodVrNast: one row per oznVrNast, rbrKompIzvPred, rbrElUstNast, rbrIzvedba, sifPred
 * and sifVU, with a foreign key to each of its predAkGod rows.
 */
public class KipAkGodVrNastTable extends DbTable {

    public KipAkGodVrNastTable() {
        setName("kipAkGodVrNast");

        addDbField(new DbField(Types.CHAR, "oznVrNast", false, 3, 1, true));
        // rbrKompIzvPred and rbrIzvedba are four places wide here, while kompIzvPredAkGod declares
        // both two places wide.
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNast", false, 1, "0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaIzvKom", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodinaPoc", true, 4, "###0", false));
        // The three brojGrupa columns and predajeSe are plain values outside any key.
        addDbField(new DbField(Types.SMALLINT, "brojGrupa", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brojGrupaBezIzvodjaca", true, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "brojGrupaSIzvodjacem", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "predajeSe", true, 40, 0, false));

        addPrimKey("oznVrNast");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("rbrElUstNast");
        addPrimKey("rbrIzvedba");
        addPrimKey("sifPred");
        addPrimKey("sifVU");

        // The predAkGod link pairs sifPred and maps akGodinaIzvKom to akGodina. akGodinaIzvKom
        // passes true and is not part of this table's key.
        ForeignKey fk = new ForeignKey("fkKipAkGodVrNastPredAkGod", "kipAkGodVrNast", "predAkGod", "predAkGod");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("akGodinaIzvKom", "akGodina"));
        addForKey(fk);
    }
}
