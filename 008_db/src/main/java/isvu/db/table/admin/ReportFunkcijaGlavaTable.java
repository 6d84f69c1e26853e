/*
 * Declares reportFunkcijaGlava, a table whose only column and key is reportID and which is linked
 * to report. A lock procedure name is set as a table property, and reportFunkcija rows reference
 * this table through reportID.
 */
package isvu.db.table.admin;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class ReportFunkcijaGlavaTable extends DbTable {

    public ReportFunkcijaGlavaTable()
    {
        setName ("reportFunkcijaGlava");
        setAdminName ("_reportFunkcijaGlava");
        setTableProperty ("lock procedure name", "lockReportFunkcijaGlava");

        addDbField (new DbField (4, "reportID", false, 6, "#####0", false));
         
	addPrimKey ("reportID");

        ForeignKey frk = new ForeignKey ("fkReportFunkcijaGlavaReport", "reportFunkcijaGlava", 
             "report", "report");
        frk.addKeyPair (new KeyPair ("reportID", "reportID"));
        addForKey (frk);
    }
}
