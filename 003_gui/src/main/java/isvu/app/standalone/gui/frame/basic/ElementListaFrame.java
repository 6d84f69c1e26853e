/*
 * Shows ElementListaForm and builds a printable report from its table itself, instead of calling
 * the shared grid preview helper that the other list frames use.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.basic.ElementListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

/**
 *
 * Frame koji u sebi sadrži formu ElementListaForm
 * 
 */
public class ElementListaFrame extends ClassicFormFrame {

	/** Forma za listu Element ankete */
	protected ElementListaForm elementListaForm;

	protected void init() {

		elementListaForm = new ElementListaForm(this);
		addForm(elementListaForm);
		addFrameComponent(elementListaForm);
	}

	/**
	 * Creates an IsvuGridReport titled Element ankete, with the default header and footer around
	 * the form's table panel; it reads elementListaForm, so init must have run first.
	 */
	public CommonStyleSheet createReport() {
		IsvuGridReport report = new IsvuGridReport("Element ankete");
		report.setDefaultHeaderFooter();

		report.addTable(elementListaForm.getTablePanel());

		return report;
	}
}
