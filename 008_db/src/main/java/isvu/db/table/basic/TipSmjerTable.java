/*
 * Describes tipSmjer: a two-digit SMALLINT sifTipSmjer key with a 150-character nazTipSmjer name.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table tipSmjer: one row per sifTipSmjer.
 */
public class TipSmjerTable extends DbTable {

    public TipSmjerTable() {
        setName("tipSmjer");

        addDbField(new DbField(Types.SMALLINT, "sifTipSmjer", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "nazTipSmjer", true, 150, 0, false));

        addPrimKey("sifTipSmjer");
    }
}
