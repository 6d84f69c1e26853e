/*
 * List frame for student notes: init creates and registers one VStudVUNapomena2ListaForm, and
 * preview passes this frame with a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.VStudVUNapomena2ListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VStudVUNapomena2ListaFrame extends ClassicFormFrame {

	protected VStudVUNapomena2ListaForm vStudVUNapomena2ListaForm;

	protected void init() {
		// form
		this.vStudVUNapomena2ListaForm = new VStudVUNapomena2ListaForm(this);
		this.addForm(vStudVUNapomena2ListaForm);
		addFrameComponent(vStudVUNapomena2ListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Pregled napomena uz studenta");
	}
}
