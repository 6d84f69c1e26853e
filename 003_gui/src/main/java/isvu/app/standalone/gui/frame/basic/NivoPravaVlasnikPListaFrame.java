/*
 * Hosts NivoPravaVlasnikPListaForm in the list frame that NivoPravaVlasnikPFrame binds by class
 * name. preview gives this frame and a fixed heading to IsvuGridFormReportPreview, so the heading
 * text is set here, not in the form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NivoPravaVlasnikPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NivoPravaVlasnikPListaFrame extends ClassicFormFrame {

	protected NivoPravaVlasnikPListaForm nivoPravaVlasnikPListaForm;

	@Override
	protected void init() {
		this.nivoPravaVlasnikPListaForm = new NivoPravaVlasnikPListaForm(this);
		addForm(nivoPravaVlasnikPListaForm);
		addFrameComponent(nivoPravaVlasnikPListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Razina prava na prehranu");
	}
}
