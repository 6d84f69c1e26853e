/*
 * Wraps the place-name list form in a classic frame: init creates the form and registers it with
 * the frame twice, and preview opens a grid report preview with a fixed caption.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazMjestoListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NazMjestoListaFrame extends ClassicFormFrame {
protected NazMjestoListaForm nazMjestoListaForm;

	protected void init() {
			nazMjestoListaForm = new NazMjestoListaForm(this);
			addForm(nazMjestoListaForm);
			addFrameComponent(nazMjestoListaForm);
	}
	/**
	 * The preview takes this frame and a literal caption, so changing the list title elsewhere
	 * does not change the report caption.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this,"Naziv mjesta");
	}
}
