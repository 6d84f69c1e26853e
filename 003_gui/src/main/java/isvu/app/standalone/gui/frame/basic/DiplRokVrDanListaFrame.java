/*
 * List frame that wraps one DiplRokVrDanListaForm, added as both form and frame component. preview
 * passes this frame and its title string to the shared IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplRokVrDanListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DiplRokVrDanListaFrame extends ClassicFormFrame {

	protected DiplRokVrDanListaForm diplRokVrDanListaForm;

	protected void init() {
		diplRokVrDanListaForm = new DiplRokVrDanListaForm(this);
		addForm(diplRokVrDanListaForm);
		addFrameComponent(diplRokVrDanListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "");
	}
}
