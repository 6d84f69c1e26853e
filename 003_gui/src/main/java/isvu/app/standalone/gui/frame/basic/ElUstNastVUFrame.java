/*
 * Builds the editing window for ElUstNastVUForm. init creates the form, registers it with the
 * frame, binds a list frame for the same data, and then attaches lookups for two foreign keys.
 * Each key gets a pair of bindLookup calls, one "Lookup free" naming a single-record frame and one
 * "Lookup grid" naming a list frame. Both calls in a pair get the same form-field and key-field
 * arrays. Target frames are named only by fully qualified class-name strings held in the constants
 * below.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ElUstNastVUForm;

/**
*
* Frame koji u sebi sadrži formu ElUstNastVUForm
*
*/
public class ElUstNastVUFrame extends ClassicFormFrame {

	/**
	 * Name, title and class string of the list frame bound by bindList in init; the class is given
	 * as plain text, so renaming ElUstNastVUListaFrame is not caught by the compiler.
	 */
	public static final String ELUSTNASTVU_LISTA_NAME = "elUstNastVU_lista";

	public static final String ELUSTNASTVU_LISTA_TITLE = "Lista-Izvođenje nastave na visokom učilištu";

	public static final String ELUSTNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastVUListaFrame";

	/**
	 * Constants for the ElUstNast lookups: each MENU value equals its TITLE, and the list name and
	 * title hold the same values as the matching constants in ElUstNastFrame.
	 */
	public static final String ELUSTNAST_NAME = "elUstNast";

	public static final String ELUSTNAST_TITLE = "Element ustroja nastave";

	public static final String ELUSTNAST_MENU = "Element ustroja nastave";

	public static final String ELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastFrame";

	public static final String ELUSTNAST_LISTA_NAME = "elUstNast_lista";

	public static final String ELUSTNAST_LISTA_TITLE = "Lista-Element ustroja nastave";

	public static final String ELUSTNAST_LISTA_MENU = "Lista-Element ustroja nastave";

	public static final String ELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastListaFrame";

	public static final String ORGJED_NAME = "orgJed";

	public static final String ORGJED_TITLE = "Ustrojstvena jedinica";

	public static final String ORGJED_MENU = "Ustrojstvena jedinica";

	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public static final String ORGJED_LISTA_NAME = "orgJed_lista";

	public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";

	public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";

	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	/** Forma za unos i ažuriranje podataka Izvođenje nastave na visokom učilištu */
	protected ElUstNastVUForm elUstNastVUForm;

	/**
	 * The form is assigned first because addForm, addFrameComponent and every bindLookup call
	 * below take it as an argument; called before the assignment, they would receive null.
	 */
	protected void init() {

		elUstNastVUForm = new ElUstNastVUForm(this);
		addForm(elUstNastVUForm);
		addFrameComponent(elUstNastVUForm);
		bindList(ELUSTNASTVU_LISTA_NAME, ELUSTNASTVU_LISTA_TITLE, ELUSTNASTVU_LISTA_CLASS);

		// Lookup za oznElUstNast (foren kljuc)

		/** Block Fields foren kljuc */
		Object[] bfFkElUstNast = new Object[] { "F.oznElUstNast" };
		/** Block Fields primarni kljuc */
		Object[] bfPkElUstNast = new Object[] { "F.oznElUstNast" };

		bindLookup("Lookup free", ELUSTNAST_TITLE, ELUSTNAST_NAME, ELUSTNAST_MENU, ELUSTNAST_CLASS,
				elUstNastVUForm, bfFkElUstNast, bfPkElUstNast);
		bindLookup("Lookup grid", ELUSTNAST_LISTA_TITLE, ELUSTNAST_LISTA_NAME, ELUSTNAST_LISTA_MENU, ELUSTNAST_LISTA_CLASS,
				elUstNastVUForm, bfFkElUstNast, bfPkElUstNast);

		// Lookup za sifVU (foren kljuc)

		/** Block Fields foren kljuc */
		Object[] bfFkOrgJed = new Object[] { "F.sifVU" };
		/** Block Fields primarni kljuc */
		Object[] bfPkOrgJed = new Object[] { "F.sifOrgJed" };

		// The form field F.sifVU is paired here with the differently named key field F.sifOrgJed,
		// unlike the ElUstNast pair above, where both arrays hold F.oznElUstNast.
		bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, elUstNastVUForm,
				bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS,
				elUstNastVUForm, bfFkOrgJed, bfPkOrgJed);
	}
}
