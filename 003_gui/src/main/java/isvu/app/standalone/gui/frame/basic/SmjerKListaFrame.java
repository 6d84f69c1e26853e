/*
 * List window for SmjerK records: init adds one SmjerKListaForm, and preview hands this frame and
 * a fixed report title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SmjerKListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SmjerKListaFrame extends ClassicFormFrame {
	
	//forms
	protected SmjerKListaForm smjerKListaForm;
	
	protected void init() {
		smjerKListaForm = new SmjerKListaForm(this);
		addForm(smjerKListaForm);
		addFrameComponent(smjerKListaForm);
		
	}
	public void preview()
	{
		IsvuGridFormReportPreview.preview(this,"Konverzija smjerova iz ISSP u ISVU");		
	}

}
