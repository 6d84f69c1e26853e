/*
 * Shows one list of earned ECTS credits and grade averages and builds a printable grid report from
 * that list's table.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.stud.OsvojeniECTSListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;
import isvu.app.standalone.gui.report.IsvuGridReport;

public class OsvojeniECTSListaFrame extends ClassicFormFrame {
    protected OsvojeniECTSListaForm osvojeniECTSForm;


    protected void init() {
        osvojeniECTSForm = new OsvojeniECTSListaForm(this);

        addForm(osvojeniECTSForm);
        addFrameComponent(osvojeniECTSForm);
    }

    /**
     * The report takes the default header and footer plus the form's table panel, and preview
     * passes the same title.
     */
    public CommonStyleSheet createReport() {
        IsvuGridReport report = new IsvuGridReport("Osvojeni ECTS bodovi i ostvareni prosjek ocjena");
        report.setDefaultHeaderFooter();
        report.addTable(osvojeniECTSForm.getTablePanel());
        return report;
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this,
                "Osvojeni ECTS bodovi i ostvareni prosjek ocjena");
    }

}
