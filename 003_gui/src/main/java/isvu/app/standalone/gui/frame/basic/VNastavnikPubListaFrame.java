/*
 * Builds the list screen for VNastavnikPub. init creates a VNastavnikPubListaForm owned by this
 * frame and registers it twice. preview passes the frame to the shared grid report preview under
 * the fixed title "Nastavnik".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VNastavnikPubListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Glavni frame sa kojeg se moze pristupiti ekranima
 * nad entitetom VNastavnikPub.
 */
public class VNastavnikPubListaFrame extends ClassicFormFrame {

	protected VNastavnikPubListaForm vNastavnikPubListaForm;

	protected void init() {
		vNastavnikPubListaForm = new VNastavnikPubListaForm(this);
		addForm(vNastavnikPubListaForm);

		addFrameComponent(vNastavnikPubListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Nastavnik");
	}
}
