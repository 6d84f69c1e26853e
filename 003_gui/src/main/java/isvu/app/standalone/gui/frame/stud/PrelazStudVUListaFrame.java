/*
 * Shows one PrelazStudVUListaForm as the frame's only form and previews it as a grid report.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.PrelazStudVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PrelazStudVUListaFrame extends ClassicFormFrame {

	protected PrelazStudVUListaForm prelazStudVUListaForm;

	@Override
	protected void init() {
		prelazStudVUListaForm = new PrelazStudVUListaForm(this);
		addForm(prelazStudVUListaForm);
		addFrameComponent(prelazStudVUListaForm);	}
	
	@Override
	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Prelazak studenta na visoko učilište");
	}


	
}
