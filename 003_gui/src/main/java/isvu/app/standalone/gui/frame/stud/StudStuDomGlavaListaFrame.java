/*
 * Opens a single-form list window. The form is both registered with the frame and used as its only
 * visual component, and preview prints it through the grid report helper under the title
 * "Studentski domovi".
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.StudStuDomGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudStuDomGlavaListaFrame extends ClassicFormFrame{
	protected StudStuDomGlavaListaForm studStuDomGlavaListaForm;
	protected void init() {
		studStuDomGlavaListaForm= new StudStuDomGlavaListaForm(this);
		addForm(studStuDomGlavaListaForm);
		addFrameComponent(studStuDomGlavaListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this,"Studentski domovi");
	}
}
