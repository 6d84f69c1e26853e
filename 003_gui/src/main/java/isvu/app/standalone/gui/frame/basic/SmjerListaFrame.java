/*
 * List window for smjer records: init adds one SmjerListaForm, and preview passes this frame with
 * a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SmjerListaFrame extends ClassicFormFrame {

	//forms
	protected SmjerListaForm smjerListaForm;
	
	protected void init() {
		smjerListaForm = new SmjerListaForm(this);
		addForm(smjerListaForm);
		addFrameComponent(smjerListaForm);
	}
	public void preview()
	{
		IsvuGridFormReportPreview.preview(this,"Element strukture studija");		
	}

}
