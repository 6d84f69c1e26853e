/*
 * Declares the report table, keyed by the single reportID column. The report metadata and function
 * tables reference it by reportID, and it sets no admin name and no foreign keys of its own.
 */
package isvu.db.table.admin;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

public class ReportTable extends DbTable {

    public ReportTable() {
        setName ("report");
        addDbField (new DbField (542734, "reportID", false, 6, "#####0", false));
	addDbField (new DbField (1, "urlIzvjestaj", false, 100, 0, false));
	addDbField (new DbField (1, "aktivanIzvjestaj", false, 1, 1, false));
	addDbField (new DbField (1, "nazivIzvjestaj", false, 100, 0, false));
	addDbField (new DbField (1, "nazivUrlIzvjestaj", false, 100, 0, false));
	addDbField (new DbField (1, "opisIzvjestaj", true, 8000, 0, false));
	addDbField (new DbField (1, "opisIzvjestajShiny", true, 3000, 0, false));
        addPrimKey ("reportID");
    }
}
