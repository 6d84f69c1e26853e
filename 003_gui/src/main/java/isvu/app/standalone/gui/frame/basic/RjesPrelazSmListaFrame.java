/*
 * Shows the list of these records in a grid form and offers a report preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesPrelazSmListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesPrelazSmListaFrame extends ClassicFormFrame {
	
	protected RjesPrelazSmListaForm rjesPrelazSmListaForm;


	
	protected void init() {
		rjesPrelazSmListaForm = new RjesPrelazSmListaForm(this);
		addForm(rjesPrelazSmListaForm);
		addFrameComponent(rjesPrelazSmListaForm);
	}
	
	public void preview() {
		// The preview helper receives this frame together with the fixed title given here.
		IsvuGridFormReportPreview.preview(this,"Rješenje o prelasku sa smjera na smjer");
	}
}
