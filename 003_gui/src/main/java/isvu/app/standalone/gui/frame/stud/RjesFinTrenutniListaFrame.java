/*
 * Builds a single-grid list window. init creates one RjesFinTrenutniListaForm, registers it with
 * addForm and adds it as the frame's only component, and preview prints that grid under a fixed
 * title. RjesFinTrenutniMDFrame names this class as its list frame.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.RjesFinTrenutniListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesFinTrenutniListaFrame extends ClassicFormFrame {



	protected RjesFinTrenutniListaForm rjesFinListaForm;
	
	public RjesFinTrenutniListaFrame() {
		super();
	}
	
	protected void init() {
		
		
		// *** Create forms


		rjesFinListaForm = new RjesFinTrenutniListaForm(this);		


		addForm(rjesFinListaForm);
		

		// *** Create frame structure
		
		addFrameComponent(rjesFinListaForm);

	}	

	public void preview() {
        IsvuGridFormReportPreview.preview(this, "Rješenje o promjeni trenutnog temelja financiranja studija");
    }   
}
