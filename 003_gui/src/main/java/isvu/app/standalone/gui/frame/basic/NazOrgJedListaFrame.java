/*
 * Wraps the organisational-unit name list form in a classic frame, registering it in init and
 * offering a grid report preview with a literal caption.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazOrgJedListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NazOrgJedListaFrame extends ClassicFormFrame {
protected NazOrgJedListaForm nazOrgJedListaForm;

	protected void init() {
			nazOrgJedListaForm = new NazOrgJedListaForm(this);
			addForm(nazOrgJedListaForm);
			addFrameComponent(nazOrgJedListaForm);
	}
	public void preview() {
		IsvuGridFormReportPreview.preview(this,"Naziv ustrojbene jedinice");
	}
}
