/*
 * Places one list form in the frame, registered both as a form and as a frame component, and
 * previews it as a grid report under the fixed title passed in preview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.StudGrZaNastGlListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudGrZaNastGlListaFrame extends ClassicFormFrame {
	
	protected StudGrZaNastGlListaForm studGrZaNastGlListaForm;
	
	protected void init() {				
		studGrZaNastGlListaForm = new StudGrZaNastGlListaForm(this);
		addForm(studGrZaNastGlListaForm);
		addFrameComponent(studGrZaNastGlListaForm);
		
	}
	
	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Grupa za nastavu");
	}

}
