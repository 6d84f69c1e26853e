/*
 * Grid frame for survey questions. init creates and registers a PitanjeAnketaListaForm, and
 * createReport turns that form's table panel into a printable grid report.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.basic.PitanjeAnketaListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

public class PitanjeAnketaListaFrame extends ClassicFormFrame {

	protected PitanjeAnketaListaForm pitanjeAnketaListaForm;

	protected void init() {
		// Creation of composite object
		pitanjeAnketaListaForm = new PitanjeAnketaListaForm(this);

		addForm(pitanjeAnketaListaForm);

		// Adding frame component for hidden frame for displaying model data
		addFrameComponent(pitanjeAnketaListaForm);
	}

	/**
	 * Returns an IsvuGridReport titled "Anketno pitanje" with the default header and footer and
	 * the form's table. It reads the form field, so init must have run first.
	 */
	public CommonStyleSheet createReport() {
		IsvuGridReport report = new IsvuGridReport("Anketno pitanje");
		report.setDefaultHeaderFooter();
		report.addTable(pitanjeAnketaListaForm.getTablePanel());

		return report;
	}
}
