/*
 * Sets up an editing frame around one ZadatakProvjeraKPForm, linked to its own list frame and to
 * ProvjeraKPFrame. init builds and registers the form, binds the list, and then binds ProvjeraKP
 * twice, as a free lookup and as a grid lookup. Both bindings use one seven-field key.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZadatakProvjeraKPForm;

public class ZadatakProvjeraKPFrame extends ClassicFormFrame {

	/**
	 * The list frame's name, title and class string for bindList. The class is text only, so the
	 * compiler does not check it.
	 */
	public static final String ZADATAKPROVJERAKP_LISTA_NAME = "zadatakProvjeraKP_lista";
	public static final String ZADATAKPROVJERAKP_LISTA_TITLE = "Lista-Zadaci na provjeri";
	public static final String ZADATAKPROVJERAKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZadatakProvjeraKPListaFrame";

	public static final String PROVJERAKP_NAME = "provjeraKP";
	public static final String PROVJERAKP_TITLE = "Provjera kontinuiranog praćenja";
	public static final String PROVJERAKP_MENU = "Provjera kontinuiranog praćenja";
	public static final String PROVJERAKP_CLASS = "isvu.app.standalone.gui.frame.basic.ProvjeraKPFrame";

	public static final String PROVJERAKP_LISTA_NAME = "provjeraKP_lista";
	public static final String PROVJERAKP_LISTA_TITLE = "Lista-Provjera kontinuiranog praćenja";
	public static final String PROVJERAKP_LISTA_MENU = "Lista-Provjera kontinuiranog praćenja";
	public static final String PROVJERAKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProvjeraKPListaFrame";

	/**
	 * The only form in the frame. It is passed to both bindLookup calls.
	 */
	protected ZadatakProvjeraKPForm zadatakProvjeraKPForm;

	protected void init() {
		zadatakProvjeraKPForm = new ZadatakProvjeraKPForm(this);
		addForm(zadatakProvjeraKPForm);
		addFrameComponent(zadatakProvjeraKPForm);
		bindList(ZADATAKPROVJERAKP_LISTA_NAME, ZADATAKPROVJERAKP_LISTA_TITLE, ZADATAKPROVJERAKP_LISTA_CLASS);
		// The two arrays hold the same seven field names in the same order. Changing the key means
		// changing both arrays in the same way.
		Object[] bfFkProvjeraKP = new Object[] {"F.sifPred", "F.akGodina", "F.rbrIzvedba", "F.rbrElUstNast", "F.sifVrProvjera", "F.rbrVrProvjera", "F.rbrOdrzProvjera"};
		Object[] bfPkProvjeraKP = new Object[] {"F.sifPred", "F.akGodina", "F.rbrIzvedba", "F.rbrElUstNast", "F.sifVrProvjera", "F.rbrVrProvjera", "F.rbrOdrzProvjera"};
		// The free binding uses the single-record ProvjeraKP constants, and the grid binding uses
		// the list-frame constants. Both reuse the same key arrays.
		bindLookup("Lookup free", PROVJERAKP_MENU, PROVJERAKP_NAME, PROVJERAKP_TITLE, PROVJERAKP_CLASS, zadatakProvjeraKPForm, bfFkProvjeraKP, bfPkProvjeraKP);
		bindLookup("Lookup grid", PROVJERAKP_LISTA_MENU, PROVJERAKP_LISTA_NAME, PROVJERAKP_LISTA_TITLE, PROVJERAKP_LISTA_CLASS, zadatakProvjeraKPForm, bfFkProvjeraKP, bfPkProvjeraKP);
	}
	
}
