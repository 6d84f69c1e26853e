/*
 * Declares reportFunkcija, a link table that pairs a reportID with a sifFunkcijaUISVU and is keyed
 * on both columns, so each pair appears once. Three foreign keys check the parts: reportID against
 * report and against reportFunkcijaGlava, and sifFunkcijaUISVU against CPFunkcijaUISVU.
 */
package isvu.db.table.admin;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;

public class ReportFunkcijaTable extends DbTable {

    public ReportFunkcijaTable()
    {
        setName ("reportFunkcija");
        setAdminName ("_reportFunkcija");
        addDbField (new DbField (4, "reportID", false, 6, "#####0", false));
        addDbField (new DbField (5, "sifFunkcijaUISVU", false, 3, "##0", false));
         
        // Example: report 12 may list codes 3 and 7 as two rows, but a second (12, 3) row would
        // repeat the key.
        addPrimKey ("reportID");
        addPrimKey ("sifFunkcijaUISVU");

        ForeignKey frk = new ForeignKey ("fkReportFunkcijaReport", "reportFunkcija", 
             "report", "report");
        frk.addKeyPair (new KeyPair ("reportID", "reportID"));
        addForKey (frk);

        frk = new ForeignKey ("fkReportFunkcijaCPFunkcija", "reportFunkcija", 
             "CPFunkcijaUISVU", "CPFunkcijaUISVU");
        frk.addKeyPair (new KeyPair ("sifFunkcijaUISVU", "sifFunkcijaUISVU"));
        addForKey (frk);  

        frk = new ForeignKey ("fkReportFunkcijaReportFunkcijaGlava", "reportFunkcija", 
             "reportFunkcijaGlava", "reportFunkcijaGlava");
        frk.addKeyPair (new KeyPair ("reportID", "reportID"));
        addForKey (frk);
    }
}
