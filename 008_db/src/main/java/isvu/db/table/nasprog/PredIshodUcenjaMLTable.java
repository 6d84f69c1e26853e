package isvu.db.table.nasprog;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table predIshodUcenjaML: one row per akGodina, rbrIshodUcenja and sifPred.
 */
public class PredIshodUcenjaMLTable extends DbTable {

    public PredIshodUcenjaMLTable() {
        setName("predIshodUcenjaML");

        addDbField(new DbField(Types.SMALLINT, "akGodina", false, 4, "###0", false));
        addDbField(new DbField(Types.SMALLINT, "rbrIshodUcenja", false, 2, "#0", false));
        addDbField(new DbField(Types.INTEGER, "sifPred", false, 6, "#####0", false));
        addDbField(new DbField(Types.CHAR, "predAkGod", true, 40, 0, false));

        addPrimKey("akGodina");
        addPrimKey("rbrIshodUcenja");
        addPrimKey("sifPred");
    }
}
