/*
 * Grid frame that PosPravoPrehGlavaFrame binds as its list: init creates one PosPravoPrehListaForm
 * and passes it to addForm and addFrameComponent.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PosPravoPrehListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PosPravoPrehListaFrame extends ClassicFormFrame {

	protected PosPravoPrehListaForm posPravoPrehListaForm;

	protected void init() {
		posPravoPrehListaForm = new PosPravoPrehListaForm(this);
		addForm(posPravoPrehListaForm);
		addFrameComponent(posPravoPrehListaForm);

	}

	/**
	 * Passes this frame and a fixed title to IsvuGridFormReportPreview.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Posebno pravo na prehranu");
	}

}
