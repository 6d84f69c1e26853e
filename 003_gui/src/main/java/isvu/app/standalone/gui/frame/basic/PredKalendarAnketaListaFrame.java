/*
 * Shows a PredKalendarAnketaListaForm in a classic form frame and, instead of a preview method,
 * builds a grid report from that form's table.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.basic.PredKalendarAnketaListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

public class PredKalendarAnketaListaFrame extends ClassicFormFrame {

    protected PredKalendarAnketaListaForm predKalendarAnketaListaForm;

    protected void init() {
        predKalendarAnketaListaForm = new PredKalendarAnketaListaForm(this);
        addForm(predKalendarAnketaListaForm);

        addFrameComponent(predKalendarAnketaListaForm);
    }

    /**
     * Builds a new report on each call, with a fixed title, the default header and footer, and the
     * form's table panel. It relies on init having set the form field, or the getTablePanel call
     * throws a NullPointerException.
     */
    public CommonStyleSheet createReport() {
        final IsvuGridReport report = new IsvuGridReport("Predmet koji se anketom procjenjuje");

        report.setDefaultHeaderFooter();

        report.addTable(predKalendarAnketaListaForm.getTablePanel());

        return report;
    }
}
