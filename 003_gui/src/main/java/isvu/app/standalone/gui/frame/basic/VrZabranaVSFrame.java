/*
 * Frame that holds one VrZabranaVSForm. Its init creates and registers the form, then binds the
 * vrZabranaVs_lista list to VrZabranaVSListaFrame. It has no constructor, so no help ID is set
 * here.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrZabranaVSForm;

public class VrZabranaVSFrame extends ClassicFormFrame {

	public static final String VRZABRANAVS_LISTA_NAME = "vrZabranaVs_lista";
	public static final String VRZABRANAVS_LISTA_TITLE = "Lista-Vrsta zabrane iz vanjskog sustava";
	/**
	 * Class name as a string. The list constants in VrZabranaVSVUFrame repeat these three values
	 * as copies, so a change here has to be made there too.
	 */
	public static final String VRZABRANAVS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrZabranaVSListaFrame";

	protected VrZabranaVSForm vrZabranaVSForm;

	@Override
	protected void init() {

		//Forme
		vrZabranaVSForm = new VrZabranaVSForm(this);
		addForm(vrZabranaVSForm);
		addFrameComponent(vrZabranaVSForm);
		//liste
		bindList(VRZABRANAVS_LISTA_NAME, VRZABRANAVS_LISTA_TITLE, VRZABRANAVS_LISTA_CLASS);

	}


}
