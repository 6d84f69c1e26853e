/*
 * List frame for award kinds: init creates and registers one VrNagradaVUMLListaForm, and preview
 * passes this frame with a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.VrNagradaVUMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrNagradaVUMLListaFrame extends ClassicFormFrame {

	protected VrNagradaVUMLListaForm vrNagradaVUMLListaForm;

	protected void init() {
		// form
		this.vrNagradaVUMLListaForm = new VrNagradaVUMLListaForm(this);
		this.addForm(vrNagradaVUMLListaForm);
		addFrameComponent(vrNagradaVUMLListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrsta nagrade na visokom učilištu");
	}
}
