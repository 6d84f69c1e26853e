/*
 * Grid window that lists main-study change decisions; it holds a single list form and prints it
 * through the shared grid report preview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.RjesGlavniStudijListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesGlavniStudijListaFrame extends ClassicFormFrame {

	
	protected RjesGlavniStudijListaForm rjesGlavniStudijListaForm;
	
	protected void init() {
		
		rjesGlavniStudijListaForm = new RjesGlavniStudijListaForm(this);
		addForm(rjesGlavniStudijListaForm);		    	
		addFrameComponent(rjesGlavniStudijListaForm);
		
	}

	public void preview() {
		// The title passed here is the heading the report preview receives.
		IsvuGridFormReportPreview.preview(this, "Rješenje o promjeni glavnog studija");
	}
	
	
	

}
