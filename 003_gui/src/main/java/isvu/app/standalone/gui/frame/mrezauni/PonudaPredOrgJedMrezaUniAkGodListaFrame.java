package isvu.app.standalone.gui.frame.mrezauni;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.mrezauni.PonudaPredOrgJedMrezaUniAkGodListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frame with a single list form, opened from PonudaPredOrgJedMrezaUniMDFrame through the class
 * name in PONUDAPREDORGJEDMREZAUNI_LISTA_CLASS.
 */
public class PonudaPredOrgJedMrezaUniAkGodListaFrame extends ClassicFormFrame {

	//Forme unutar prozora
	protected PonudaPredOrgJedMrezaUniAkGodListaForm ponudaPredOrgJedMrezaUniAkGodListaForm;
	
	/**
	 * Collects named forms used in frame
	 * Defines new and extended relations
	 */
	@Override
	protected void init() {
		
		//Kreirati ce instancu forme
		ponudaPredOrgJedMrezaUniAkGodListaForm = new PonudaPredOrgJedMrezaUniAkGodListaForm(this);

    	//Dodati formu u prozor
    	addForm(ponudaPredOrgJedMrezaUniAkGodListaForm);
    	addFrameComponent(ponudaPredOrgJedMrezaUniAkGodListaForm);
  	
	}
	
	@Override
	public void preview() {
		// The report title matches PONUDAPREDORGJEDMREZAUNI_LISTA_TITLE, so both should change
		// together.
		IsvuGridFormReportPreview.preview(this, "Ponuda predmeta u mre\u017Ei sveu\u010Dili\u0161ta");
	}
}
