/*
 * Shows a single RazStudijMLForm, registers RazStudijMLListaFrame as its list window and binds two
 * lookups to the form, both opening VrStudijMLFrame screens. The two lookups share one key pair,
 * F.oznVrStudij on both sides. The help ID is set in the constructor, while the form, list and
 * lookups are set up in init.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.RazStudijMLForm;

public class RazStudijMLFrame extends ClassicFormFrame {
	public static final String RAZSTUDIJ_LISTA_NAME = "razStudijML_lista";
	public static final String RAZSTUDIJ_LISTA_TITLE = "Lista - Razina studija";
	public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.RazStudijMLListaFrame";

	/**
	 * The plain constants feed the "Lookup free" binding and the _LISTA constants feed the "Lookup
	 * grid" binding. Both class strings point into the katalog package, not the basic package.
	 */
	public static final String VRSTUDIJ_NAME = "vrStudij";
	public static final String VRSTUDIJ_TITLE = "Vrsta studija";
	public static final String VRSTUDIJ_MENU = "Vrsta studija";
	public static final String VRSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.katalog.VrStudijMLFrame";
	public static final String VRSTUDIJ_LISTA_NAME = "vrStudij_lista";
	public static final String VRSTUDIJ_LISTA_TITLE = "Lista - Vrsta studija";
	public static final String VRSTUDIJ_LISTA_MENU = "Lista - Vrsta studija";
	public static final String VRSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.VrStudijMLListaFrame";

	protected RazStudijMLForm razStudijMLForm;

	/**
	 * Sets only the help ID "ID_razStudij"; the form does not exist until init runs.
	 */
	public RazStudijMLFrame() {
		super();
		setHelpIDString("ID_razStudij");
	}

	protected void init() {
		razStudijMLForm = new RazStudijMLForm(this);

		addForm(razStudijMLForm);

		addFrameComponent(razStudijMLForm);
		bindList(RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_CLASS);

		// Both arrays hold the single field F.oznVrStudij, so the form field and the looked-up
		// field share one name.
		Object[] bfFkVrStudij = new Object[] { "F.oznVrStudij" };
		Object[] bfPkVrStudij = new Object[] { "F.oznVrStudij" };
		
		// Both calls pass the same form and key arrays and differ only in the lookup kind and the
		// constant set used.
		bindLookup("Lookup free", VRSTUDIJ_MENU, VRSTUDIJ_NAME, VRSTUDIJ_TITLE, VRSTUDIJ_CLASS, razStudijMLForm, bfFkVrStudij, bfPkVrStudij);
		bindLookup("Lookup grid", VRSTUDIJ_LISTA_MENU, VRSTUDIJ_LISTA_NAME, VRSTUDIJ_LISTA_TITLE, VRSTUDIJ_LISTA_CLASS, razStudijMLForm, bfFkVrStudij, bfPkVrStudij);
	}

}
