/*
 * Builds the list screen that VNastavnikUstPubFrame links to by class name. init creates and
 * registers a VNastavnikUstPubListaForm owned by this frame. preview passes the frame to the
 * shared grid report preview under the fixed title "Osoba".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VNastavnikUstPubListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Glavni frame sa kojeg se moze pristupiti ekranima
 * nad entitetom VNastavnikUstPub.
 */
public class VNastavnikUstPubListaFrame extends ClassicFormFrame {

	protected VNastavnikUstPubListaForm vNastavnikUstPubListaForm;

	protected void init() {
		vNastavnikUstPubListaForm = new VNastavnikUstPubListaForm(this);
		addForm(vNastavnikUstPubListaForm);

		addFrameComponent(vNastavnikUstPubListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Osoba");
	}
}
