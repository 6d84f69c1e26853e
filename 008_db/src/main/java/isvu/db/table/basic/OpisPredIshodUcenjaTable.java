package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Columns of opisPredIshodUcenja that its wrappers and their callers use, keyed by
 * sifOpisPredIshodUcenja.
 */
public class OpisPredIshodUcenjaTable extends DbTable {

    public OpisPredIshodUcenjaTable() {
        setName("opisPredIshodUcenja");

        addDbField(new DbField(Types.INTEGER, "sifOpisPredIshodUcenja", false, 6, "#####0", false));

        addPrimKey("sifOpisPredIshodUcenja");
    }
}
