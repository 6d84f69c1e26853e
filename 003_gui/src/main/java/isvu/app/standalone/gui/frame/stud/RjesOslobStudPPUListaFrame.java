/*
 * Grid window listing participation-exemption decisions; init adds its single list form, and
 * preview prints it.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.RjesOslobStudPPUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesOslobStudPPUListaFrame extends ClassicFormFrame {

	
	protected RjesOslobStudPPUListaForm rjesOslobStudPPUListaForm;
	
	protected void init() {
		
		rjesOslobStudPPUListaForm = new RjesOslobStudPPUListaForm(this);
		addForm(rjesOslobStudPPUListaForm);		    	
		addFrameComponent(rjesOslobStudPPUListaForm);
		
	}

	public void preview() {
		// The second argument is the heading given to the shared grid report preview.
		IsvuGridFormReportPreview.preview(this, "Rješenje o oslobođenju studenta od participacije");
	}
	
	
	

}
