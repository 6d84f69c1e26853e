/*
 * Sets up the edit window for one place record. A single MjestoMLForm fills the frame, a list
 * window is bound for browsing places, and lookups to country, county and DGU settlement are
 * attached to that form. The constructor only sets the help ID; all wiring happens in init, which
 * must create the form before any bind call because every bindLookup call receives it. Each
 * looked-up entity is bound twice: once as a "Lookup free" frame and once as a "Lookup grid" list
 * frame, each with its own name, title, menu text and class string.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.MjestoMLForm;

public class MjestoMLFrame extends ClassicFormFrame {

	public static final String MJESTOML_LISTA_NAME = "mjesto_lista";
	public static final String MJESTOML_LISTA_TITLE = "Lista - Mjesta";
	/**
	 * The list frame is named by a fully qualified class string, so renaming or moving
	 * MjestoMLListaFrame is not caught by the compiler. The same holds for every *_CLASS constant
	 * below.
	 */
	public static final String MJESTOML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.MjestoMLListaFrame";

	public static final String DRZAVA_NAME = "drzava";
	public static final String DRZAVA_TITLE = "Država";
	public static final String DRZAVA_MENU = "Država";
	public static final String DRZAVA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";
	public static final String DRZAVA_LISTA_NAME = "drzava_lista";
	public static final String DRZAVA_LISTA_TITLE = "Lista - Država";
	public static final String DRZAVA_LISTA_MENU = "Lista - Država";
	public static final String DRZAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";
	public static final String ZUPANIJA_NAME = "zupanija";
	public static final String ZUPANIJA_TITLE = "Županija";
	public static final String ZUPANIJA_MENU = "Županija";
	public static final String ZUPANIJA_CLASS = "isvu.app.standalone.gui.frame.basic.ZupanijaFrame";
	public static final String ZUPANIJA_LISTA_NAME = "Zupanija_lista";
	public static final String ZUPANIJA_LISTA_TITLE = "Lista - Županija";
	public static final String ZUPANIJA_LISTA_MENU = "Lista - Županija";
	public static final String ZUPANIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZupanijaListaFrame";
	public static final String NASELJEDGU_NAME = "naseljeDGU";
	public static final String NASELJEDGU_TITLE = "Naselje - DGU";
	public static final String NASELJEDGU_MENU = "Naselje - DGU";
	public static final String NASELJEDGU_CLASS = "isvu.app.standalone.gui.frame.basic.NaseljeDGUFrame";
	public static final String NASELJEDGU_LISTA_NAME = "naseljeDGU_lista";
	public static final String NASELJEDGU_LISTA_TITLE = "Lista - Naselje - DGU";
	public static final String NASELJEDGU_LISTA_MENU = "Lista - Naselje - DGU";
	public static final String NASELJEDGU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NaseljeDGUListaFrame";

	protected MjestoMLForm mjestoForm;

	public MjestoMLFrame() {
		super();
		setHelpIDString("ID_mjesto");
	}

	protected void init() {

		// The form gets this frame as its owner. It is then both registered as a form and placed
		// as the frame's visible component.
		mjestoForm = new MjestoMLForm(this);
		addForm(mjestoForm);
		addFrameComponent(mjestoForm);

		/*
		 * Dohvati listu mjesta kao window i imenuj ga
		 */
		bindList(MJESTOML_LISTA_NAME, MJESTOML_LISTA_TITLE, MJESTOML_LISTA_CLASS);

		// Each array holds the field keys that link mjestoForm to a lookup target. For country and
		// county, the same array is passed as both the foreign-key and the primary-key argument.
		// For the settlement, two separate arrays with equal content are used.
		Object[] bfFkDrzava = { "F.oznDrzava" };
		Object[] bfFkZupanija = { "F.sifZupanija" };
		Object[] bfFkNaseljeDGU = { "F.jedIdNaselje" };
		Object[] bfPkNaseljeDGU = { "F.jedIdNaselje" };
		bindLookup("Lookup free", DRZAVA_TITLE, DRZAVA_NAME, DRZAVA_MENU,
				DRZAVA_CLASS, mjestoForm, bfFkDrzava, bfFkDrzava);
		bindLookup("Lookup grid", DRZAVA_LISTA_TITLE, DRZAVA_LISTA_NAME, DRZAVA_LISTA_MENU,
				DRZAVA_LISTA_CLASS, mjestoForm, bfFkDrzava, bfFkDrzava);
		bindLookup("Lookup free", ZUPANIJA_TITLE, ZUPANIJA_NAME, ZUPANIJA_MENU, ZUPANIJA_CLASS,
				mjestoForm, bfFkZupanija, bfFkZupanija);
		bindLookup("Lookup grid", ZUPANIJA_LISTA_TITLE, ZUPANIJA_LISTA_NAME, ZUPANIJA_LISTA_MENU,
				ZUPANIJA_LISTA_CLASS, mjestoForm, bfFkZupanija, bfFkZupanija);
		bindLookup("Lookup free", NASELJEDGU_TITLE, NASELJEDGU_NAME, NASELJEDGU_MENU,
				NASELJEDGU_CLASS, mjestoForm, bfFkNaseljeDGU, bfPkNaseljeDGU);
		bindLookup("Lookup grid", NASELJEDGU_LISTA_TITLE, NASELJEDGU_LISTA_NAME, NASELJEDGU_LISTA_MENU,
				NASELJEDGU_LISTA_CLASS, mjestoForm, bfFkNaseljeDGU, bfPkNaseljeDGU);
	}
}
