/*
 * Builds the editing window for EvidPIspitGlavaForm: init creates the form, gives it the value "P"
 * through setEvidPismUsm, registers it and binds EvidPIspitGlavaListaFrame as its list; no lookups
 * are attached.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.EvidPIspitGlavaForm;

/**
 * Frame koji u sebi sadrži formu EvidPIspitGlavaForm
 */
public class EvidPIspitGlavaFrame extends ClassicFormFrame {

	public static final String EVIDPISPITGLAVA_LISTA_NAME = "evidPIspitGlava_lista";

	public static final String EVIDPISPITGLAVA_LISTA_TITLE = "Lista-Evidencija pismenog ispita - glava";

	public static final String EVIDPISPITGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.EvidPIspitGlavaListaFrame";

	/**
	 * Forma za unos i ažuriranje podataka Evidencija pismenog ispita - glava
	 */
	protected EvidPIspitGlavaForm evidPIspitGlavaForm;

	protected void init() {

		evidPIspitGlavaForm = new EvidPIspitGlavaForm(this);
		// Set straight after construction and before addForm, so the form already holds "P" when
		// it is registered with the frame.
		evidPIspitGlavaForm.setEvidPismUsm("P");
		addForm(evidPIspitGlavaForm);
		addFrameComponent(evidPIspitGlavaForm);
		bindList(EVIDPISPITGLAVA_LISTA_NAME, EVIDPISPITGLAVA_LISTA_TITLE, EVIDPISPITGLAVA_LISTA_CLASS);
	}
}
