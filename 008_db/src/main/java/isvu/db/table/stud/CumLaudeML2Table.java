package isvu.db.table.stud;

import java.sql.Types;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

/**
 * Table cumLaudeML2: one row per oznCumLaude.
 */
public class CumLaudeML2Table extends DbTable {

    public CumLaudeML2Table() {
        setName("cumLaudeML2");

        addDbField(new DbField(Types.SMALLINT, "oznCumLaude", false, 4, "###0", false));
        addDbField(new DbField(Types.CHAR, "latNazCumLaude", true, 40, 0, false));
        addDbField(new DbField(Types.CHAR, "nazCumLaude", true, 150, 0, false));

        addPrimKey("oznCumLaude");
    }
}
