package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Columns of tipSmjer that its wrappers and their callers use, keyed by sifTipSmjer.
 */
public class TipSmjerTable extends DbTable {

    public TipSmjerTable() {
        setName("tipSmjer");

        addDbField(new DbField(Types.SMALLINT, "sifTipSmjer", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "nazTipSmjer", true, 150, 0, false));

        addPrimKey("sifTipSmjer");
    }
}
