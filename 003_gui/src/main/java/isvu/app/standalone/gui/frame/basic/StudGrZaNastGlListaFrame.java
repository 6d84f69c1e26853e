/*
 * Hosts the list form that StudGrZaNastGlFrame names in its bindList call, and offers a grid
 * preview. init only creates and registers the form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudGrZaNastGlListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudGrZaNastGlListaFrame extends ClassicFormFrame {

	protected StudGrZaNastGlListaForm studGrZaNastGlListaForm;

	protected void init() {
		studGrZaNastGlListaForm = new StudGrZaNastGlListaForm(this);
		addForm(studGrZaNastGlListaForm);
		addFrameComponent(studGrZaNastGlListaForm);
	}

	/**
	 * Passes this frame and a literal heading to IsvuGridFormReportPreview.preview. The heading is
	 * the only value specific to this class.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Glava za grupa za nastavu");
	}
}
