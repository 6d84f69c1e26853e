/*
 * Declares cumLaudeML: one nazCumLaude for each oznCumLaude and oznJezik pair, with no foreign
 * keys declared.
 */
package isvu.db.table.basic;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table cumLaudeML: one row per oznCumLaude and oznJezik.
 */
public class CumLaudeMLTable extends DbTable {

    public CumLaudeMLTable() {
        setName("cumLaudeML");

        // Same type, size and pattern as oznCumLaude in cumLaude, though no foreign key links the
        // two.
        addDbField(new DbField(Types.SMALLINT, "oznCumLaude", false, 2, "#0", false));
        addDbField(new DbField(Types.CHAR, "oznJezik", false, 2, -1, true));
        addDbField(new DbField(Types.CHAR, "nazCumLaude", true, 150, 0, false));

        addPrimKey("oznCumLaude");
        addPrimKey("oznJezik");
    }
}
