/*
 * Describes upPred, one row per subject enrolled under a sifUpGod. The row records how the subject
 * was taken, its status, an optional equivalent subject and its ECTS points. The constructor adds
 * seventeen columns and a four-part key. It then adds foreign keys to kompIzvPred, upGodSmjer,
 * izbGrupa and statUpPred.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upPred: one row per sifUpGod, sifPred, rbrIzvedba and rbrKompIzvPred, with a foreign key
 * to each of its kompIzvPred, upGodSmjer, izbGrupa and statUpPred rows.
 */
public class UpPredTable extends DbTable {

    public UpPredTable() {
        setName("upPred");

        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastSlusa", true, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nacUpPred", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "oslPolaganja", true, 1, 1, false));
        addDbField(new DbField(Types.SMALLINT, "sifStatUpPred", true, 2, "#0", false));
        // sifSmjer and sifVU are not key columns, but the upGodSmjer foreign key needs them
        // together with sifUpGod to match that table's three-part key.
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "nacinUnosa", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "zaPraviloPrijenos", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "obavljenKrozDrugiPred", true, 1, 1, false));
        addDbField(new DbField(Types.INTEGER, "sifEkvivPred", true, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "zaStjecanjeKvalif", true, 40, 0, false));
        // Same "##0.0" pattern as the ECTS totals in upGodSmjer, so 6.0 or 120.5 fits.
        addDbField(new DbField(Types.DECIMAL, "ECTSBod", true, 4, 1, "##0.0", false));

        // Besides sifPred, the key includes rbrIzvedba and rbrKompIzvPred, so one sifUpGod can
        // hold the same subject more than once if those numbers differ.
        addPrimKey("sifUpGod");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");

        // Uses three of the four key columns; sifUpGod is matched by the next foreign key instead.
        ForeignKey fk = new ForeignKey("fkUpPredKompIzvPred", "upPred", "kompIzvPred", "kompIzvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);

        fk = new ForeignKey("fkUpPredUpGodSmjer", "upPred", "upGodSmjer", "upGodSmjer");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);

        fk = new ForeignKey("fkUpPredIzbGrupa", "upPred", "izbGrupa", "izbGrupa");
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        addForKey(fk);

        fk = new ForeignKey("fkUpPredStatUpPred", "upPred", "statUpPred", "statUpPred");
        fk.addKeyPair(new KeyPair("sifStatUpPred", "sifStatUpPred"));
        addForKey(fk);
    }
}
