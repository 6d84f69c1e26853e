/*
 * Builds the detail window for a DjelIspitPov record. init creates one DjelIspitPovForm, adds it
 * as the frame's form and component, attaches its list window, and binds two lookup targets,
 * TerminIspitPov and Osoba. Each target gets a "Lookup free" call with the single-record frame
 * class and a "Lookup grid" call with the list frame class, and both calls share one pair of key
 * arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DjelIspitPovForm;

public class DjelIspitPovFrame extends ClassicFormFrame {

	/**
	 * The _CLASS constants are fully qualified frame class names held as strings, so they are not
	 * checked at compile time and must follow any rename or move of those classes. _TITLE and
	 * _MENU carry the same text for each target.
	 */
	public static final String DJELISPITPOV_LISTA_NAME = "djelIspitPov_lista";
	public static final String DJELISPITPOV_LISTA_TITLE = "Lista-Član ispitnog povjerenstva";
	public static final String DJELISPITPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DjelIspitPovListaFrame";
	public static final String TERMINISPITPOV_NAME = "terminIspitPov";
	public static final String TERMINISPITPOV_TITLE = "Termin ispita pred povjerentvom";
	public static final String TERMINISPITPOV_MENU = "Termin ispita pred povjerentvom";
	public static final String TERMINISPITPOV_CLASS = "isvu.app.standalone.gui.frame.basic.TerminIspitPovFrame";
	public static final String TERMINISPITPOV_LISTA_NAME = "terminIspitPov_lista";
	public static final String TERMINISPITPOV_LISTA_TITLE = "Lista-Termin ispita pred povjerentvom";
	public static final String TERMINISPITPOV_LISTA_MENU = "Lista-Termin ispita pred povjerentvom";
	public static final String TERMINISPITPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TerminIspitPovListaFrame";
	public static final String OSOBA_NAME = "osoba";
	public static final String OSOBA_TITLE = "Osoba";
	public static final String OSOBA_MENU = "Osoba";
	public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaFrame";
	public static final String OSOBA_LISTA_NAME = "osoba_lista";
	public static final String OSOBA_LISTA_TITLE = "Lista-Osoba";
	public static final String OSOBA_LISTA_MENU = "Lista-Osoba";
	public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaListaFrame";

	// forms
	protected DjelIspitPovForm djelIspitPovForm;

	public DjelIspitPovFrame() {
		super();
	}

	/**
	 * The form is created and registered before any binding, since every bindLookup call passes
	 * djelIspitPovForm and would pass null if run earlier.
	 */
	protected void init() {
		djelIspitPovForm = new DjelIspitPovForm(this);
		addForm(djelIspitPovForm);

		addFrameComponent(djelIspitPovForm);

		// ponude za lookup DjelIspitPovLista
		bindList(DJELISPITPOV_LISTA_NAME, DJELISPITPOV_LISTA_TITLE,
				DJELISPITPOV_LISTA_CLASS);

		// ponude za lookup TerminIspitPov
		Object[] bfFkTerminIspitPov = new Object[] { "F.sifTerminIspitPov" };
		// Each key array holds one field, F.sifTerminIspitPov, named identically on the form side
		// and the target side.
		Object[] bfPkTerminIspitPov = new Object[] { "F.sifTerminIspitPov" };

		bindLookup("Lookup free", TERMINISPITPOV_MENU, TERMINISPITPOV_NAME,
				TERMINISPITPOV_TITLE, TERMINISPITPOV_CLASS, djelIspitPovForm,
				bfFkTerminIspitPov, bfPkTerminIspitPov);
		bindLookup("Lookup grid", TERMINISPITPOV_LISTA_MENU,
				TERMINISPITPOV_LISTA_NAME, TERMINISPITPOV_LISTA_TITLE,
				TERMINISPITPOV_LISTA_CLASS, djelIspitPovForm,
				bfFkTerminIspitPov, bfPkTerminIspitPov);

		// ponude za lookup Osoba
		Object[] bfFkOsoba = new Object[] { "F.oznOsoba" };
		Object[] bfPkOsoba = new Object[] { "F.oznOsoba" };

		bindLookup("Lookup free", OSOBA_MENU, OSOBA_NAME, OSOBA_TITLE,
				OSOBA_CLASS, djelIspitPovForm, bfFkOsoba, bfPkOsoba);
		bindLookup("Lookup grid", OSOBA_LISTA_MENU, OSOBA_LISTA_NAME,
				OSOBA_LISTA_TITLE, OSOBA_LISTA_CLASS, djelIspitPovForm,
				bfFkOsoba, bfPkOsoba);

	}
}
