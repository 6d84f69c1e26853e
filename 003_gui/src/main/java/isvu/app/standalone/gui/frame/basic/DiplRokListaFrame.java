/*
 * List frame that wraps one DiplRokListaForm, added as both form and frame component. preview
 * passes this frame and its title string to the shared grid report previewer.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplRokListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DiplRokListaFrame extends ClassicFormFrame {

	protected DiplRokListaForm diplRokListaForm;

	protected void init() {
		diplRokListaForm = new DiplRokListaForm(this);
		addForm(diplRokListaForm);
		addFrameComponent(diplRokListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "");
	}
}
