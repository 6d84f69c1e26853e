/*
 * List frame for these data kinds: init registers one VrDodPodPrelazVUMLListaForm, and
 * createReport builds a grid report from that form's table.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.stud.VrDodPodPrelazVUMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

public class VrDodPodPrelazVUMLListaFrame extends ClassicFormFrame {

	protected VrDodPodPrelazVUMLListaForm vrDodPodPrelazVUMLListaForm;

	protected void init() {
		// form
		this.vrDodPodPrelazVUMLListaForm = new VrDodPodPrelazVUMLListaForm(this);
		this.addForm(vrDodPodPrelazVUMLListaForm);
		addFrameComponent(vrDodPodPrelazVUMLListaForm);
	}

	/**
	 * Builds a new report on each call: a titled IsvuGridReport with the default header and
	 * footer, then the form's table panel. init must have run first, or the form field is still
	 * null.
	 */
	public CommonStyleSheet createReport() {
		IsvuGridReport report = new IsvuGridReport("Vrsta dodatnih podataka vezanih uz prelaz na VU");
		report.setDefaultHeaderFooter();
		report.addTable(vrDodPodPrelazVUMLListaForm.getTablePanel());
		return report;
	}
}
