/*
 * Grid window built around one NivoPravaVlasnikPOsnListaForm. init creates that form with this
 * frame as its owner, registers it and makes it the frame's content. preview opens the grid report
 * preview for this frame under the title "Razina prava na prehranu".
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.NivoPravaVlasnikPOsnListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NivoPravaVlasnikPOsnListaFrame extends ClassicFormFrame {

	protected NivoPravaVlasnikPOsnListaForm nivoPravaVlasnikPOsnListaForm;
	
	protected void init() {
		
		nivoPravaVlasnikPOsnListaForm = new NivoPravaVlasnikPOsnListaForm(this);
		addForm(nivoPravaVlasnikPOsnListaForm);
		addFrameComponent(nivoPravaVlasnikPOsnListaForm);
	}
	
	public void preview(){
   	 	IsvuGridFormReportPreview.preview(this, "Razina prava na prehranu");
	}

}
