/*
 * Builds the list screen for UzdrzavateljStudenta. init creates an UzdrzavateljListaForm owned by
 * this frame and registers it as both a form and a frame component. preview hands the frame to the
 * shared grid report preview under a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UzdrzavateljListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Glavni frame sa kojeg se moze pristupiti ekranima
 * nad entitetom UzdrzavateljStudenta.
 */
public class UzdrzavateljListaFrame extends ClassicFormFrame {

	protected UzdrzavateljListaForm uzdrzavateljListaForm;

	protected void init() {
		uzdrzavateljListaForm = new UzdrzavateljListaForm(this);
		addForm(uzdrzavateljListaForm);

		addFrameComponent(uzdrzavateljListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Uzdržavatelj studenta");
	}
}
