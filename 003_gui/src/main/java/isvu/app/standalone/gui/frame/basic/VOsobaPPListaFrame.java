/*
 * Builds the list screen for VOsobaPP. init creates and registers a VOsobaPPListaForm owned by
 * this frame. preview hands the frame to the shared grid report preview, using the same text as
 * the list title in VOsobaPPFrame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VOsobaPPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Glavni frame sa kojeg se moze pristupiti ekranima
 * nad entitetom VOsobaPP.
 */
public class VOsobaPPListaFrame extends ClassicFormFrame {

	protected VOsobaPPListaForm vOsobaPPListaForm;

	protected void init() {
		vOsobaPPListaForm = new VOsobaPPListaForm(this);
		addForm(vOsobaPPListaForm);

		addFrameComponent(vOsobaPPListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "osoba za printanje omotnica s lozinkama");
	}
}
