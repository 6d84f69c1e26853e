/*
 * Declares the reportAttributeMetadata table through constructor calls on DbTable that set its
 * names, columns, a two-column primary key and one foreign key. Each row describes one attribute
 * of a tab, and the foreign key lets a row exist only when a matching reportTabID row exists in
 * reportCubeMetadata.
 */
package isvu.db.table.admin;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class ReportAttributeMetadataTable extends DbTable {

    public ReportAttributeMetadataTable() {
        setName ("reportAttributeMetadata");
        setAdminName ("_reportAttributeMetadata");
        addDbField (new DbField (4, "reportTabID", false, 6, "#####0", false));
        addDbField (new DbField (1, "attributeName", false, 64, 0, false));
        addDbField (new DbField (5, "attributeIndex", true, 3, "##0", false));
        addDbField (new DbField (1, "attributeLabel", false, 127, 0, false));
        addDbField (new DbField (1, "useForPivot", false, 1, 1, false));
        addDbField (new DbField (1, "useAsFilter", true, 1, 1, false));
        addDbField (new DbField (1, "useAsMeasure", true, 1, 1, false));
	addDbField (new DbField (1, "measureFunction", true, 10, 1, false));
        // The key is composite, so one attributeName may repeat across different tabs but only
        // once within the same reportTabID.
        addPrimKey ("reportTabID");
	addPrimKey ("attributeName");
      
        // The second argument names this table and the referenced table is passed twice; the key
        // pair below maps the local reportTabID to the parent's reportTabID.
        ForeignKey frk = new ForeignKey ("fkReportAttributeMetadataReportCubeMetadata", "reportAttributeMetadata", 
             "reportCubeMetadata", "reportCubeMetadata");
        frk.addKeyPair (new KeyPair ("reportTabID", "reportTabID"));
        addForKey (frk);
    }
}
