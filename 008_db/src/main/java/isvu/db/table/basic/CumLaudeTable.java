/*
 * Declares the cumLaude table: a SMALLINT key and two name columns, with no foreign keys.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table cumLaude: one row per oznCumLaude.
 */
public class CumLaudeTable extends DbTable {

    public CumLaudeTable() {
        setName("cumLaude");

        // cumLaudeML repeats this key column with the same definition.
        addDbField(new DbField(Types.SMALLINT, "oznCumLaude", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "latNazCumLaude", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nazCumLaude", true, 150, 0, false));

        addPrimKey("oznCumLaude");
    }
}
