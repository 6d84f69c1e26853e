/*
 * Shows the list of these records in a grid form and passes it to a report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesPromSkolarinaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesPromSkolarinaListaFrame extends ClassicFormFrame {
	
	protected RjesPromSkolarinaListaForm rjesPromSkolarinaListaForm;


	
	protected void init() {
		rjesPromSkolarinaListaForm = new RjesPromSkolarinaListaForm(this);
		addForm(rjesPromSkolarinaListaForm);
		addFrameComponent(rjesPromSkolarinaListaForm);
	}
	
	public void preview() {
		// Hands this frame and a fixed title to the shared grid preview helper.
		IsvuGridFormReportPreview.preview(this,"Rješenje o promjeni školarine");
	}
}
