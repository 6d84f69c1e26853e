/*
 * Shows the grid list for the records edited in PredmetAkGodJezikFrame. init creates and registers
 * one PredmetAkGodJezikListaForm, and preview hands this frame to IsvuGridFormReportPreview with a
 * report title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredmetAkGodJezikListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Lista PredmetAkGodJezikListaForm klase.
 * 
 *
 */
@SuppressWarnings("serial")
public class PredmetAkGodJezikListaFrame extends ClassicFormFrame {
	protected PredmetAkGodJezikListaForm predmetAkGodJezikListaForm;
	
	@Override
	protected void init() {
		predmetAkGodJezikListaForm = new PredmetAkGodJezikListaForm(this);
		addForm(predmetAkGodJezikListaForm);
		addFrameComponent(predmetAkGodJezikListaForm);
	}
	
	/**
	 * The title passed here is PREDMETAKGODJEZIK_LISTA_TITLE without its "Lista-" prefix, written
	 * out rather than referenced, so it must be changed by hand if that text changes.
	 */
	public void preview(){
		// Dohvati izvještaj
		IsvuGridFormReportPreview.preview(this, "Jezik na kojem se predaje predmet u akademskoj godini");
	}
}
