/*
 * Declares opisPredIshodUcenja in its constructor with a single column, sifOpisPredIshodUcenja,
 * which is also the whole primary key, so the table records only which codes exist.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table opisPredIshodUcenja: one row per sifOpisPredIshodUcenja.
 */
public class OpisPredIshodUcenjaTable extends DbTable {

    public OpisPredIshodUcenjaTable() {
        setName("opisPredIshodUcenja");

        addDbField(new DbField(Types.INTEGER, "sifOpisPredIshodUcenja", false, 6, "#####0", false));

        addPrimKey("sifOpisPredIshodUcenja");
    }
}
