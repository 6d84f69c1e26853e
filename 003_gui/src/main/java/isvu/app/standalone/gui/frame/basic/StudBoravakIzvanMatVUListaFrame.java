/*
 * Hosts the list form that StudBoravakIzvanMatVUFrame names in its bindList call, and offers a
 * grid preview. init only creates and registers the form; it binds no lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudBoravakIzvanMatVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudBoravakIzvanMatVUListaFrame extends ClassicFormFrame {

	protected StudBoravakIzvanMatVUListaForm studBoravakIzvanMatVUListaForm;

	protected void init() {
		studBoravakIzvanMatVUListaForm = new StudBoravakIzvanMatVUListaForm(this);
		addForm(studBoravakIzvanMatVUListaForm);
		addFrameComponent(studBoravakIzvanMatVUListaForm);
	}

	/**
	 * Passes this frame and a fixed heading string to IsvuGridFormReportPreview.preview. The
	 * heading is the only value this class supplies to the report.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Boravak studenta izvan matičnog VU");
	}
}
