/*
 * Edits razlog direktnog upisa records in one form. It sets help ID ID_RazDirUpis in the
 * constructor and binds a list frame for browsing; no lookups are attached.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RazDirUpisForm;

public class RazDirUpisFrame extends ClassicFormFrame {

	public static final String RAZDIRUPIS_LISTA_NAME  = "razDirUpis_lista";
	public static final String RAZDIRUPIS_LISTA_TITLE = "Lista-Razlog direktnog upisa";
	public static final String RAZDIRUPIS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazDirUpisListaFrame";
	
	protected RazDirUpisForm razDirUpisForm;

	public RazDirUpisFrame() {
		super();
		this.setHelpIDString("ID_RazDirUpis");
	} 

	protected void init() {

		razDirUpisForm = new RazDirUpisForm(this);

		addForm(razDirUpisForm);
		this.addFrameComponent(razDirUpisForm);

		this.bindList(RAZDIRUPIS_LISTA_NAME, RAZDIRUPIS_LISTA_TITLE, RAZDIRUPIS_LISTA_CLASS);
	}
}
