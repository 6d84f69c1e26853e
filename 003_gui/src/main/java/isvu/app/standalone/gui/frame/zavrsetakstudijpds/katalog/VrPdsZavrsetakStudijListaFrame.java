/*
 * Shows one VrPdsZavrsetakStudijListaForm, which init registers as both form and frame component.
 * preview hands this frame and a fixed title to IsvuGridFormReportPreview.
 * VrPdsZavrsetakStudijFrame reaches this class through its class-name string.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.zavrsetakstudijpds.katalog.VrPdsZavrsetakStudijListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrPdsZavrsetakStudijListaFrame extends ClassicFormFrame {

	protected VrPdsZavrsetakStudijListaForm vrPdsZavrsetakStudijListaForm;
	
	protected void init() {
		vrPdsZavrsetakStudijListaForm = new VrPdsZavrsetakStudijListaForm(this);
		addForm(vrPdsZavrsetakStudijListaForm);

		addFrameComponent(vrPdsZavrsetakStudijListaForm);
	}
	
	/**
	* Pregled/tisak izvje\u0161taja.
	*/
	public void preview() {
    	// This title is separate from VRPDSZAVSTUDIJ_LISTA_TITLE, so changing one does not change
    	// the other.
    	IsvuGridFormReportPreview.preview(this, "Vrsta zavr\u0161etka poslijediplomskog studija");
	}
	
}
