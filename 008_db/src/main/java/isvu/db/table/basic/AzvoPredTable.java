/*
 * Builds the azvoPred table keyed by sifPred: ten columns, then foreign keys to orgJed, pred and
 * azvoPredGlava.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table azvoPred: one row per sifPred, with a foreign key to each of its orgJed, pred, azvoPredGlava rows.
 */
public class AzvoPredTable extends DbTable {

    public AzvoPredTable() {
        setName("azvoPred");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.INTEGER, "sifOrgJed", true, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "kratPred", true, 30, 0, false));
        addDbField(new DbField(Types.CHAR, "nazPred", true, 150, 0, false));
        addDbField(new DbField(Types.CHAR, "ulaziProsjek", true, 1, 1, false));
        addDbField(new DbField(Types.CHAR, "polazeSe", true, 1, 1, false));
        // The only decimal column takes an extra int, giving size 4 with 1; its pattern "##0.0"
        // has four digit places, one of them after the point.
        addDbField(new DbField(Types.DECIMAL, "ECTSBod", true, 4, 1, "##0.0", false));
        addDbField(new DbField(Types.CHAR, "komentarPred", true, 255, 0, false));
        addDbField(new DbField(Types.INTEGER, "sifPredISVU", true, 4, "###0", false));
        addDbField(new DbField(Types.INTEGER, "sifVU", true, 6, "#####0", false));

        addPrimKey("sifPred");

        ForeignKey fk = new ForeignKey("fkAzvoPredOrgJed", "azvoPred", "orgJed", "orgJed");
        // sifVU, not sifOrgJed, is the column matched to orgJed's sifOrgJed.
        fk.addKeyPair(new KeyPair("sifVU", "sifOrgJed"));
        addForKey(fk);

        fk = new ForeignKey("fkAzvoPredPred", "azvoPred", "pred", "pred");
        // sifPredISVU links to pred's column called sifPred; this table's own sifPred is a
        // separate key.
        fk.addKeyPair(new KeyPair("sifPredISVU", "sifPred"));
        addForKey(fk);

        fk = new ForeignKey("fkAzvoPredAzvoPredGlava", "azvoPred", "azvoPredGlava", "azvoPredGlava");
        // sifOrgJed here matches azvoPredGlava's whole key, so it names an azvoPredGlava row and
        // not an orgJed row directly.
        fk.addKeyPair(new KeyPair("sifOrgJed", "sifOrgJed"));
        addForKey(fk);
    }
}
