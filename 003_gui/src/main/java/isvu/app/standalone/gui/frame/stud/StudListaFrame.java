/*
 * Frame with one student list form, whose preview prints the grid as a report titled "Student".
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.StudListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudListaFrame extends ClassicFormFrame {
	protected StudListaForm studListaForm;

	protected void init() {
		// The form is registered both for control and as the visible component.
		studListaForm = new StudListaForm(this);
		
		addForm(studListaForm);
		addFrameComponent(studListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Student");
	}
}
