/*
 * Declares the reportCubeMetadata table, which has one row per tab keyed by reportTabID. Its
 * columns hold the tab index, name, description, left and right by and filter variables, a rename
 * suffix, a select variable and visibility. The reportID column ties each tab both to report and
 * to reportCubeMetadataGlava, so a tab row needs matching rows in both.
 */
package isvu.db.table.admin;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class ReportCubeMetadataTable extends DbTable {

    public ReportCubeMetadataTable() {
        setName ("reportCubeMetadata");
        setAdminName ("_reportCubeMetadata");
        // The key column uses type code 542734, as the defining key columns of report, element,
        // elementPitanje and anketniObrazacGlava do. Columns that refer to such a key, like
        // reportTabID in reportAttributeMetadata, use 4.
        addDbField (new DbField (542734, "reportTabID", false, 6, "#####0", false));
        addDbField (new DbField (4, "reportID", false, 6, "#####0", false));
        addDbField (new DbField (5, "tabIndex", false, 3, "##0", false));
        addDbField (new DbField (1, "tabName", false, 64, 0, false));
        addDbField (new DbField (1, "description", false, 127, 0, false));
        addDbField (new DbField (1, "byLeftVar", false, 127, 0, false));
        addDbField (new DbField (1, "byRightVar", false, 127, 0, false));
        addDbField (new DbField (1, "filterLeftVar", true, 512, 0, false));
        addDbField (new DbField (1, "filterRightVar", true, 512, 0, false));
	addDbField (new DbField (1, "renameSuffix", true, 32, 0, false));
	addDbField (new DbField (1, "selectVar", true, 127, 0, false));
        addDbField (new DbField (1, "tabVisibility", false, 1, 1, false));
        // Only reportTabID forms the key; reportID and tabIndex are plain columns, so this
        // definition does not make a tab index unique within a report.
        addPrimKey ("reportTabID");

        ForeignKey frk = new ForeignKey ("fkReportCubeMetadataReport", "reportCubeMetadata", 
             "report", "report");
        frk.addKeyPair (new KeyPair ("reportID", "reportID"));
        addForKey (frk);

        // frk is reassigned to a new ForeignKey; the first key object has already been passed to
        // addForKey.
        frk = new ForeignKey ("fkReportCubeMetadataReportCubeMetadataGlava", "reportCubeMetadata", 
             "reportCubeMetadataGlava", "reportCubeMetadataGlava");
        frk.addKeyPair (new KeyPair ("reportID", "reportID"));
        addForKey (frk);
    }
}
