/*
 * Frame that holds one ZaRasporedStudGrupaForm. Its init creates the form with this frame as
 * owner, registers it through addForm and addFrameComponent, and then binds the
 * zaRasporedStudGrupa_lista list by name, title and class name. No help ID is set here.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZaRasporedStudGrupaForm;

public class ZaRasporedStudGrupaFrame extends ClassicFormFrame {

	public static final String ZARASPOREDSTUDGRUPA_LISTA_NAME = "zaRasporedStudGrupa_lista";
	/**
	 * Unlike the other list titles here, this one has no "Lista" prefix, and
	 * ZaRasporedStudGrupaListaFrame passes the identical text to its preview, so changing one does
	 * not change the other.
	 */
	public static final String ZARASPOREDSTUDGRUPA_LISTA_TITLE = "Lista studenata za raspoređivanje u grupe";
	/**
	 * This value is the qualified name of ZaRasporedStudGrupaListaFrame, like the list class
	 * of every other frame here.
	 */
	public static final String ZARASPOREDSTUDGRUPA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZaRasporedStudGrupaListaFrame";

	protected ZaRasporedStudGrupaForm zaRasporedStudGrupaForm;

	@Override
	protected void init() {

		//Forme
		zaRasporedStudGrupaForm = new ZaRasporedStudGrupaForm(this);
		addForm(zaRasporedStudGrupaForm);
		addFrameComponent(zaRasporedStudGrupaForm);
		//liste
		bindList(ZARASPOREDSTUDGRUPA_LISTA_NAME, ZARASPOREDSTUDGRUPA_LISTA_TITLE, ZARASPOREDSTUDGRUPA_LISTA_CLASS);

	}


}
