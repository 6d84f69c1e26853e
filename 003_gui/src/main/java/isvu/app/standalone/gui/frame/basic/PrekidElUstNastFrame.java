/*
 * Builds the edit frame for PrekidElUstNastForm. init creates that form, registers it, and binds a
 * list view that names PrekidElUstNastListaFrame by class string. It then makes four bindLookup
 * calls: a free and a grid lookup toward PrekidFrame and its list, and the same pair toward
 * RbrElUstNastFrame and its list. The constants are the names, titles, menu texts and class
 * strings these calls take.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrekidElUstNastForm;

/**
 * Forma PrekidElUstNastForm klase.
 * 
 * 
 */

@SuppressWarnings("serial")
public class PrekidElUstNastFrame extends ClassicFormFrame {

	public static final String PREKIDELUSTNAST_LISTA_NAME = "prekidElUstNast_lista";
	public static final String PREKIDELUSTNAST_LISTA_TITLE = "Lista-Prekid studija po semestrima";
	/**
	 * This class name is an unchecked string, so a rename or move of PrekidElUstNastListaFrame
	 * must be repeated here.
	 */
	public static final String PREKIDELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PrekidElUstNastListaFrame";
	public static final String PREKID_NAME = "prekid";
	public static final String PREKID_TITLE = "Prekid";
	public static final String PREKID_MENU = "Prekid";
	public static final String PREKID_CLASS = "isvu.app.standalone.gui.frame.basic.PrekidFrame";
	public static final String PREKID_LISTA_NAME = "prekid_lista";
	public static final String PREKID_LISTA_TITLE = "Lista-Prekid";
	public static final String PREKID_LISTA_MENU = "Lista-Prekid";
	public static final String PREKID_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PrekidListaFrame";
	public static final String RBREUNAST_NAME = "rbrEUNast";
	public static final String RBREUNAST_TITLE = "Redni broj elementa ustroja nastave";
	public static final String RBREUNAST_MENU = "Redni broj elementa ustroja nastave";
	public static final String RBREUNAST_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastFrame";
	public static final String RBREUNAST_LISTA_NAME = "rbrEUNast_lista";
	public static final String RBREUNAST_LISTA_TITLE = "Lista-Redni broj elementa ustroja nastave";
	public static final String RBREUNAST_LISTA_MENU = "Lista-Redni broj elementa ustroja nastave";
	public static final String RBREUNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";
	
	protected PrekidElUstNastForm prekidElUstNastForm;

	@Override
	protected void init() {
		// The assignment has to come first, since all four bindLookup calls below pass this field.
		prekidElUstNastForm = new PrekidElUstNastForm(this);
		addForm(prekidElUstNastForm);
		addFrameComponent(prekidElUstNastForm);
		bindList(PREKIDELUSTNAST_LISTA_NAME, PREKIDELUSTNAST_LISTA_TITLE, PREKIDELUSTNAST_LISTA_CLASS);
		
		
		// The two arrays are identical and hold four fields. They repeat PrekidFrame's three
		// student-study fields and add "F.akGodina".
		Object[] bfFkPrekid = {"F.JMBAG", "F.sifVU", "F.paralelniStudij", "F.akGodina"};
		Object[] bfPkPrekid = {"F.JMBAG", "F.sifVU", "F.paralelniStudij", "F.akGodina"};
		
		// The arrays differ at index 1, where this form's "F.rbrElUstNast" stands opposite
		// "F.rbr".
		Object[] bfFkRbrEUNast = {"F.oznElUstNast", "F.rbrElUstNast"};
		Object[] bfPkRbrEUNast = {"F.oznElUstNast", "F.rbr"};
		
		
		
		// Within each pair, only the first four string arguments change between the free and grid
		// call, while the form and arrays stay the same.
		bindLookup("Lookup free", PREKID_TITLE, PREKID_NAME, PREKID_MENU, PREKID_CLASS, prekidElUstNastForm, bfFkPrekid, bfPkPrekid);
		bindLookup("Lookup grid", PREKID_LISTA_TITLE, PREKID_LISTA_NAME, PREKID_LISTA_MENU, PREKID_LISTA_CLASS, prekidElUstNastForm, bfFkPrekid, bfPkPrekid);
		bindLookup("Lookup free", RBREUNAST_TITLE, RBREUNAST_NAME, RBREUNAST_MENU, RBREUNAST_CLASS, prekidElUstNastForm, bfFkRbrEUNast, bfPkRbrEUNast);
		bindLookup("Lookup grid", RBREUNAST_LISTA_TITLE, RBREUNAST_LISTA_NAME, RBREUNAST_LISTA_MENU, RBREUNAST_LISTA_CLASS, prekidElUstNastForm, bfFkRbrEUNast, bfPkRbrEUNast);
	}
}
