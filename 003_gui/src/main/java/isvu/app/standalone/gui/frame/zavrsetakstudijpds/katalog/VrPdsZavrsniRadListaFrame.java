/*
 * Shows one VrPdsZavrsniRadListaForm, which init registers as both form and frame component.
 * preview passes this frame and a fixed title to IsvuGridFormReportPreview. VrPdsZavrsniRadFrame
 * reaches this class by its class-name string.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.zavrsetakstudijpds.katalog.VrPdsZavrsniRadListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrPdsZavrsniRadListaFrame extends ClassicFormFrame {

	protected VrPdsZavrsniRadListaForm vrPdsZavrsniRadListaForm;
	
	protected void init() {
		vrPdsZavrsniRadListaForm = new VrPdsZavrsniRadListaForm(this);
		addForm(vrPdsZavrsniRadListaForm);

		addFrameComponent(vrPdsZavrsniRadListaForm);
	}
	
	/**
	* Pregled/tisak izvje\u0161taja.
	*/
	public void preview() {
    	// This heading text is independent of VRPDSZAVRAD_LISTA_TITLE in the edit frame.
    	IsvuGridFormReportPreview.preview(this, "Vrsta zavr\u0161nog rada za PDS");
	}
	
}
