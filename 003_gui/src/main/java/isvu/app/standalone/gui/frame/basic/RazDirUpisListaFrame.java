/*
 * Hosts one list form of razlog direktnog upisa records as the frame's only component; preview
 * passes the frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RazDirUpisListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RazDirUpisListaFrame extends ClassicFormFrame {

	protected RazDirUpisListaForm razDirUpisListaForm;

	protected void init() {

		razDirUpisListaForm = new RazDirUpisListaForm(this);

		addForm(razDirUpisListaForm);
		this.addFrameComponent(razDirUpisListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Razlog direktnog upisa");
	}
}
