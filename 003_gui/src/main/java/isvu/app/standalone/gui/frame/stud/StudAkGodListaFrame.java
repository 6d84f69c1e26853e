/*
 * Places one list form in the frame, registered both as a form and as a frame component, and
 * previews it as a grid report under a fixed title.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.StudAkGodListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudAkGodListaFrame extends ClassicFormFrame{

	protected StudAkGodListaForm studAkGodListaForm;
	
	
	protected void init() {
		studAkGodListaForm = new StudAkGodListaForm(this);
		addForm(studAkGodListaForm);
		addFrameComponent(studAkGodListaForm);
	}
	
	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Matični podaci studenta u akademskoj godini");
	}
}
