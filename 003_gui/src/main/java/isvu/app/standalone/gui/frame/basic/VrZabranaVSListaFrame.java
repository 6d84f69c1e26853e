/*
 * Frame that holds one VrZabranaVSListaForm, which init creates and registers. preview sends this
 * frame to IsvuGridFormReportPreview along with the same display text that VrZabranaVSVUFrame uses
 * as VRZABRANAVS_TITLE.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrZabranaVSListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrZabranaVSListaFrame extends ClassicFormFrame {

	protected VrZabranaVSListaForm vrZabranaVSListaForm;

	@Override
	protected void init() {

		vrZabranaVSListaForm = new VrZabranaVSListaForm(this);
		addForm(vrZabranaVSListaForm);
		addFrameComponent(vrZabranaVSListaForm);
	}


	@Override
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Vrsta zabrane iz vanjskog sustava");
	}

}
