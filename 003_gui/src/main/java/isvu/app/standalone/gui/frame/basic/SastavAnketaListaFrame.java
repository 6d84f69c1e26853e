/*
 * Holds a SastavAnketaListaForm in a ClassicFormFrame and overrides createReport to build an
 * IsvuGridReport with a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.basic.SastavAnketaListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

public class SastavAnketaListaFrame extends ClassicFormFrame {

	protected SastavAnketaListaForm sastavAnketaListaForm;

	@Override
	protected void init() {
		// SastavAnkete list form
		sastavAnketaListaForm = new SastavAnketaListaForm(this);
		// adds default form
		addForm(sastavAnketaListaForm);
		addFrameComponent(sastavAnketaListaForm);
	}

	/**
	 * Builds a new report on each call, setting the default header and footer before adding the
	 * form's table panel. It reads sastavAnketaListaForm, so it depends on init having run.
	 */
	@Override
	public CommonStyleSheet createReport() {
		IsvuGridReport report = new IsvuGridReport("Sastav ankete");
		report.setDefaultHeaderFooter();
		report.addTable(sastavAnketaListaForm.getTablePanel());
		return report;
	}
}
