package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PosStatAkGodForm;

/**
 * Frejm za posebni status u akademskoj godini kojem se pridjeljuje forma
 * {@link PosStatAkGodForm}.
 */
public class PosStatAkGodFrame extends ClassicFormFrame {
	/**
	 * The name, title and class passed to bindList. The class string must name an existing frame
	 * class.
	 */
	public static final String POSSTATAKGOD_LISTA_NAME = "posStatAkGod_lista";
	public static final String POSSTATAKGOD_LISTA_TITLE = "Lista-Posebni status u akademskoj godini";
	public static final String POSSTATAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatAkGodListaFrame";

	/**
	 * Assigned in init().
	 */
	protected PosStatAkGodForm posStatAkGodForm;

	/**
	 * Builds the form and registers it with the frame. After that it binds only the list
	 * navigation and no lookups.
	 */
	protected void init() {
		posStatAkGodForm = new PosStatAkGodForm(this);
		addForm(posStatAkGodForm);
		addFrameComponent(posStatAkGodForm);

		// bindanja za poveznice i liste
		bindList(POSSTATAKGOD_LISTA_NAME, POSSTATAKGOD_LISTA_TITLE, POSSTATAKGOD_LISTA_CLASS);
	}
}
