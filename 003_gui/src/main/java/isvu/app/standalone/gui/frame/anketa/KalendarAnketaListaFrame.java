/*
 * Hosts one KalendarAnketaListaForm and builds its printable grid report with the fixed title
 * "Kalendar provođenja ankete" from the form's table panel.
 */
package isvu.app.standalone.gui.frame.anketa;

import isvu.app.standalone.gui.form.anketa.KalendarAnketaListaForm;

public class KalendarAnketaListaFrame extends hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame {

	/** Forma KalendarAnketaLista lista */
	protected isvu.app.standalone.gui.form.anketa.KalendarAnketaListaForm kalendarAnketaListaForm;


	protected void init() {

       // kreiraj formu
		kalendarAnketaListaForm = new KalendarAnketaListaForm(this);
		this.addForm(kalendarAnketaListaForm);
		this.addFrameComponent(kalendarAnketaListaForm);
	}

    /**
     * createReport reads kalendarAnketaListaForm, so init must have run first. The report gets the
     * default header and footer and then the form's table, and it is returned as a
     * CommonStyleSheet.
     */
    public hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet createReport() {

        isvu.app.standalone.gui.report.IsvuGridReport report = new isvu.app.standalone.gui.report.IsvuGridReport("Kalendar provođenja ankete");
        report.setDefaultHeaderFooter();
        report.addTable(kalendarAnketaListaForm.getTablePanel());

        return report;

    }
}
