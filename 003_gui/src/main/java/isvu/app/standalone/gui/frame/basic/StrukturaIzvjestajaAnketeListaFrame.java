/*
 * Grid frame for the same records. The constructor reuses the editor's help ID
 * "ID_strukturaIzvjestajaAnkete". init creates and registers the list form, and preview hands this
 * frame to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StrukturaIzvjestajaAnketeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StrukturaIzvjestajaAnketeListaFrame extends ClassicFormFrame {

	protected StrukturaIzvjestajaAnketeListaForm strukturaIzvjestajaAnketeListaForm;

	public StrukturaIzvjestajaAnketeListaFrame() {
		setHelpIDString("ID_strukturaIzvjestajaAnkete");
	}

	protected void init() {
		strukturaIzvjestajaAnketeListaForm = new StrukturaIzvjestajaAnketeListaForm(this);
		addForm(strukturaIzvjestajaAnketeListaForm);
		addFrameComponent(strukturaIzvjestajaAnketeListaForm);

	}

	public void preview() {
		// The title equals the editor's list title without its "Lista - " prefix.
		IsvuGridFormReportPreview.preview(this, "Struktura izvještaja ankete");
	}

}
