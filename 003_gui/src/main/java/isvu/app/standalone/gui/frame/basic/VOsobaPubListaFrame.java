/*
 * Builds the list screen for VOsobaPub. init creates and registers a VOsobaPubListaForm owned by
 * this frame. preview passes the frame to the shared grid report preview under the fixed title
 * "Osoba".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VOsobaPubListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Glavni frame sa kojeg se moze pristupiti ekranima
 * nad entitetom VOsobaPub.
 */
public class VOsobaPubListaFrame extends ClassicFormFrame {

	protected VOsobaPubListaForm vOsobaPubListaForm;

	protected void init() {
		vOsobaPubListaForm = new VOsobaPubListaForm(this);
		addForm(vOsobaPubListaForm);

		addFrameComponent(vOsobaPubListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Osoba");
	}
}
