/*
 * Declares reportCubeMetadataGlava, a table whose only column and key is reportID and which is
 * linked to report. reportCubeMetadata rows point to it through the same reportID.
 */
package isvu.db.table.admin;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class ReportCubeMetadataGlavaTable extends DbTable {

    public ReportCubeMetadataGlavaTable()
    {
        setName ("reportCubeMetadataGlava");
        setAdminName ("_reportCubeMetadataGlava");
        // Registers the lock procedure through a generic string property. The same key text is
        // used by the other tables that set a lock procedure.
        setTableProperty ("lock procedure name", "lockReportCubeMetadataGlava");

        addDbField (new DbField (4, "reportID", false, 6, "#####0", false));
         
	addPrimKey ("reportID");

        ForeignKey frk = new ForeignKey ("fkReportCubeMetadataGlavaReport", "reportCubeMetadataGlava", 
             "report", "report");
        frk.addKeyPair (new KeyPair ("reportID", "reportID"));
        addForKey (frk);
    }
}
