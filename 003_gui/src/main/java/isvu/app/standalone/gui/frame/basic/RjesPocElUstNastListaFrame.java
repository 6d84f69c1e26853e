/*
 * Shows the list of these records in one grid form and sends it to a report preview under a fixed
 * title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesPocElUstNastListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesPocElUstNastListaFrame extends ClassicFormFrame {
	
	protected RjesPocElUstNastListaForm rjesPocElUstNastListaForm;


	
	protected void init() {
		rjesPocElUstNastListaForm = new RjesPocElUstNastListaForm(this);
		addForm(rjesPocElUstNastListaForm);
		addFrameComponent(rjesPocElUstNastListaForm);
	}
	
	public void preview() {
		// Passes this frame and the title text to the shared grid preview helper.
		IsvuGridFormReportPreview.preview(this,"Rješenje o početnom semestru na studentovom studiju");
	}
}
