/*
 * Holds one SmjerMLListaForm, which init adds both as a form and as the frame component. preview
 * prints the grid through IsvuGridFormReportPreview titled "Element strukture studija".
 */
package isvu.app.standalone.gui.frame.anketa;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.anketa.SmjerMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SmjerMLListaFrame extends ClassicFormFrame {
	
	protected SmjerMLListaForm smjerMLListaForm;
	
	protected void init() {
		smjerMLListaForm = new SmjerMLListaForm(this);
		addForm(smjerMLListaForm);
		
		addFrameComponent(smjerMLListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this,"Element strukture studija");
	}
}
