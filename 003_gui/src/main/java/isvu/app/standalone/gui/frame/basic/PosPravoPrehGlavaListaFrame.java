/*
 * Shows special food entitlements as a grid: init creates one PosPravoPrehGlavaListaForm and
 * passes it to addForm and addFrameComponent.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PosPravoPrehGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PosPravoPrehGlavaListaFrame extends ClassicFormFrame {

	protected PosPravoPrehGlavaListaForm posPravoPrehGlavaListaForm;

	protected void init() {
		posPravoPrehGlavaListaForm = new PosPravoPrehGlavaListaForm(this);
		addForm(posPravoPrehGlavaListaForm);
		addFrameComponent(posPravoPrehGlavaListaForm);

	}

	/**
	 * Hands this frame to IsvuGridFormReportPreview with a fixed title, the same one
	 * PosPravoPrehListaFrame uses.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Posebno pravo na prehranu");
	}

}
