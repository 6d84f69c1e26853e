/*
 * Builds the upPredIspunjenPredUvjet table description in its constructor: thirteen columns, nine
 * of them the primary key, and four foreign keys that each take a different slice of that key.
 * kompIzvPred takes sifPred, rbrIzvedba and rbrKompIzvPred, and statUpPred takes sifStatUpPred.
 * izbGrupa takes sifIzbGrupa, and upGodSmjer takes sifUpGod, sifVU and sifSmjer. Only
 * rbrElUstNastSlusa belongs to no foreign key.
 */
package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table upPredIspunjenPredUvjet: one row per sifVU, rbrElUstNastSlusa, sifIzbGrupa, sifUpGod,
 * sifSmjer, sifPred, rbrIzvedba, rbrKompIzvPred and sifStatUpPred, with a foreign key to each of
 * its kompIzvPred, statUpPred, izbGrupa, upGodSmjer rows.
 */
public class UpPredIspunjenPredUvjetTable extends DbTable {

    public UpPredIspunjenPredUvjetTable() {
        setName("upPredIspunjenPredUvjet");

        // The nine key columns pass false as the third argument; the four CHAR columns after them
        // pass true.
        addDbField(new DbField(Types.INTEGER, "sifVU", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrElUstNastSlusa", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifIzbGrupa", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifUpGod", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "sifSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIzvedba", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrKompIzvPred", false, 2, "#0", false));
        addDbField(new DbField(Types.SMALLINT, "sifStatUpPred", false, 2, "#0", false));
        // The four descriptive columns, starting with oslPolaganja, are all CHAR of width 40 with
        // 0 after the width.
        addDbField(new DbField(Types.CHAR, "oslPolaganja", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nacUpPred", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nacinUnosa", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "zaPraviloPrijenos", true, 40, 0, false));

        // The key follows declaration order, sifVU first and sifStatUpPred last.
        addPrimKey("sifVU");
        addPrimKey("rbrElUstNastSlusa");
        addPrimKey("sifIzbGrupa");
        addPrimKey("sifUpGod");
        addPrimKey("sifSmjer");
        addPrimKey("sifPred");
        addPrimKey("rbrIzvedba");
        addPrimKey("rbrKompIzvPred");
        addPrimKey("sifStatUpPred");

        // These three pairs name the same columns as the kompIzvPred keys of
        // UpPredParalelniStudijTable, UpPredStudGlavaTable and UpPredStudTable's head table.
        ForeignKey fk = new ForeignKey("fkUpPredIspunjenPredUvjetKompIzvPred", "upPredIspunjenPredUvjet", "kompIzvPred", "kompIzvPred");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("rbrIzvedba", "rbrIzvedba"));
        fk.addKeyPair(new KeyPair("rbrKompIzvPred", "rbrKompIzvPred"));
        addForKey(fk);

        // sifStatUpPred is a key column here, so every row names a statUpPred entry through part
        // of its own key.
        fk = new ForeignKey("fkUpPredIspunjenPredUvjetStatUpPred", "upPredIspunjenPredUvjet", "statUpPred", "statUpPred");
        fk.addKeyPair(new KeyPair("sifStatUpPred", "sifStatUpPred"));
        addForKey(fk);

        fk = new ForeignKey("fkUpPredIspunjenPredUvjetIzbGrupa", "upPredIspunjenPredUvjet", "izbGrupa", "izbGrupa");
        fk.addKeyPair(new KeyPair("sifIzbGrupa", "sifIzbGrupa"));
        addForKey(fk);

        // The pairs are added as sifUpGod, sifVU, sifSmjer, not in declaration order; each names
        // the same column on both sides.
        fk = new ForeignKey("fkUpPredIspunjenPredUvjetUpGodSmjer", "upPredIspunjenPredUvjet", "upGodSmjer", "upGodSmjer");
        fk.addKeyPair(new KeyPair("sifUpGod", "sifUpGod"));
        fk.addKeyPair(new KeyPair("sifVU", "sifVU"));
        fk.addKeyPair(new KeyPair("sifSmjer", "sifSmjer"));
        addForKey(fk);
    }
}
