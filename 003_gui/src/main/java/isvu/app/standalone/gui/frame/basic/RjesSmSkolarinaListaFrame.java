/*
 * Lists these records in a grid form and offers a report preview of that grid.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesSmSkolarinaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesSmSkolarinaListaFrame extends ClassicFormFrame {
	
	protected RjesSmSkolarinaListaForm rjesSmSkolarinaListaForm;


	
	protected void init() {
		rjesSmSkolarinaListaForm = new RjesSmSkolarinaListaForm(this);
		addForm(rjesSmSkolarinaListaForm);
		addFrameComponent(rjesSmSkolarinaListaForm);
	}
	
	public void preview() {
		// The preview helper receives this frame and a fixed title string to show.
		IsvuGridFormReportPreview.preview(this,"Rješenje o smanjenju školarine");
	}
}
