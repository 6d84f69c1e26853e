/*
 * Builds the schema description of predIshodUcenja in its constructor, using calls inherited from
 * DbTable. It names the table, declares four columns, marks three of them as the composite primary
 * key and adds one foreign key.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

/**
 * Table predIshodUcenja: one row per sifPred, akGodina and rbrIshodUcenja, with a foreign key to
 * each of its predAkGod rows.
 */
public class PredIshodUcenjaTable extends DbTable {

    public PredIshodUcenjaTable() {
        setName("predIshodUcenja");

        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIshodUcenja", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "opisIshodUcenja", true, 255, 0, false));

        // Only the first two key columns go into the foreign key below. One predAkGod row can
        // therefore own many rows here, told apart by rbrIshodUcenja.
        addPrimKey("sifPred");
        addPrimKey("akGodina");
        addPrimKey("rbrIshodUcenja");

        ForeignKey fk = new ForeignKey("fkPredIshodUcenjaPredAkGod", "predIshodUcenja", "predAkGod", "predAkGod");
        fk.addKeyPair(new KeyPair("sifPred", "sifPred"));
        fk.addKeyPair(new KeyPair("akGodina", "akGodina"));
        addForKey(fk);
    }
}
