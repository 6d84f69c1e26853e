/*
 * Builds the list screen that VOsobaUstPubFrame links to by class name. init creates and registers
 * a VOsobaUstPubListaForm owned by this frame. preview passes the frame to the shared grid report
 * preview under the fixed title "Osoba".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VOsobaUstPubListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Glavni frame sa kojeg se moze pristupiti ekranima
 * nad entitetom VOsobaUstPub.
 */
public class VOsobaUstPubListaFrame extends ClassicFormFrame {

	protected VOsobaUstPubListaForm vOsobaUstPubListaForm;

	protected void init() {
		vOsobaUstPubListaForm = new VOsobaUstPubListaForm(this);
		addForm(vOsobaUstPubListaForm);

		addFrameComponent(vOsobaUstPubListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Osoba");
	}
}
