/*
 * Edit frame for exchange kinds: init creates and registers one VrRazmjenaMLForm and binds only
 * its fixed list child, VrRazmjenaMLListaFrame, with no lookups.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.VrRazmjenaMLForm;

public class VrRazmjenaMLFrame extends ClassicFormFrame {

	public static final String VRRAZMJENAML_LISTA_NAME = "vrRazmjena_lista";
	public static final String VRRAZMJENAML_LISTA_TITLE = "Lista-Vrsta razmjene";
	public static final String VRRAZMJENAML_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.VrRazmjenaMLListaFrame";

	protected VrRazmjenaMLForm vrRazmjenaForm;

	/**
	 * Sets an empty help ID string; no form exists until init runs.
	 */
	public VrRazmjenaMLFrame() {
		this.setHelpIDString("");
	}

	protected void init() {
		// form
		this.vrRazmjenaForm = new VrRazmjenaMLForm(this);
		this.addForm(vrRazmjenaForm);
		addFrameComponent(vrRazmjenaForm);

		// fiksni children
		bindList(VRRAZMJENAML_LISTA_NAME, VRRAZMJENAML_LISTA_TITLE, VRRAZMJENAML_LISTA_CLASS);
	}
}
