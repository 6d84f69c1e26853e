/*
 * Wraps the grade-name list form in a classic frame, registering it in init and offering a grid
 * report preview captioned without the "Lista-" prefix.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazOcjenaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NazOcjenaListaFrame extends ClassicFormFrame {
protected NazOcjenaListaForm nazOcjenaListaForm;

	protected void init() {
			nazOcjenaListaForm = new NazOcjenaListaForm(this);
			addForm(nazOcjenaListaForm);
			addFrameComponent(nazOcjenaListaForm);
	}
	public void preview() {
		IsvuGridFormReportPreview.preview(this,"Naziv ocjene");
	}
}
