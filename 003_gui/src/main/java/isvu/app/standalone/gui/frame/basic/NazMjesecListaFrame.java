/*
 * Hosts the month-name list view: init creates and registers one NazMjesecListaForm, and preview
 * shows this frame in the grid report preview with a fixed heading.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazMjesecListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NazMjesecListaFrame extends ClassicFormFrame{

	protected NazMjesecListaForm nazMjesecListaForm;

	protected void init() {
		nazMjesecListaForm = new NazMjesecListaForm(this);
		addForm(nazMjesecListaForm);
		addFrameComponent(nazMjesecListaForm);
	}
	
	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Nazivi mjeseca u godini");
	}
}
