package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazRbrElUstNastForm;

/**
 * Radni okvir osnovnog prozora za "Naziv rednog broja elementa ustroja nastave".
 */
public class NazRbrElUstNastFrame extends ClassicFormFrame {
	
	/**
	 *  Noziv vanjskog ključa 1. Link na drugi ekran "Lista-Naziv rednog broja elementa ustroja nastave"
	 */
	public static final String NAZRBRELUSTNAST_LISTA_NAME = "nazRbrElUstNast_lista";	
	/**
	 *  Šifra/natpis za prozor "Lista-Naziv rednog broja elementa ustroja nastave".
	 */
	public static final String NAZRBRELUSTNAST_LISTA_TITLE = "Lista-Naziv rednog broja elementa ustroja nastave";	
	/**
	 *  Naziv java klase s implementacijom prozora "Lista-Naziv rednog broja elementa ustroja nastave".
	 */
	public static final String NAZRBRELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazRbrElUstNastListaFrame";
	/**
	 *  Noziv vanjskog ključa 2. Link na drugi ekran "Redni broj elementa ustroja nastave"
	 */
	public static final String RBRELUSTNAST_NAME = "rbrElUstNast";	
	/**
	 *  Šifra/natpis za prozor "Redni broj elementa ustroja nastave".
	 */
	public static final String RBRELUSTNAST_TITLE = "Redni broj elementa ustroja nastave";	
	/**
	 *  Šifra/natpis za prozor "Redni broj elementa ustroja nastave" u izborniku.
	 */
	public static final String RBRELUSTNAST_MENU = "Redni broj elementa ustroja nastave";	
	/**
	 *  Naziv java klase s implementacijom prozora "Redni broj elementa ustroja nastave".
	 */
	public static final String RBRELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastFrame";
	/**
	 *  Noziv vanjskog ključa 3. Link na drugi ekran "Lista-Redni broj elementa ustroja nastave"
	 */
	public static final String RBRELUSTNAST_LISTA_NAME = "rbrElUstNast_lista";	
	/**
	 *  Šifra/natpis za prozor "Lista-Redni broj elementa ustroja nastave".
	 */
	public static final String RBRELUSTNAST_LISTA_TITLE = "Lista-Redni broj elementa ustroja nastave";	
	/**
	 *  Šifra/natpis za prozor "Lista-Redni broj elementa ustroja nastave" u izborniku.
	 */
	public static final String RBRELUSTNAST_LISTA_MENU = "Lista-Redni broj elementa ustroja nastave";	
	/**
	 *  Naziv java klase s implementacijom prozora "Lista-Redni broj elementa ustroja nastave".
	 */
	public static final String RBRELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";
	/**
	 *  Noziv vanjskog ključa 4. Link na drugi ekran "Jezik"
	 */
	public static final String JEZIK_NAME = "jezik";	
	/**
	 *  Šifra/natpis za prozor "Jezik".
	 */
	public static final String JEZIK_TITLE = "Jezik";	
	/**
	 *  Šifra/natpis za prozor "Jezik" u izborniku.
	 */
	public static final String JEZIK_MENU = "Jezik";	
	/**
	 *  Naziv java klase s implementacijom prozora "Jezik".
	 */
	public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
	/**
	 *  Noziv vanjskog ključa 5. Link na drugi ekran "Lista-Jezik"
	 */
	public static final String JEZIK_LISTA_NAME = "jezik_lista";	
	/**
	 *  Šifra/natpis za prozor "Lista-Jezik".
	 */
	public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";	
	/**
	 *  Šifra/natpis za prozor "Lista-Jezik" u izborniku.
	 */
	public static final String JEZIK_LISTA_MENU = "Lista-Jezik";	
	/**
	 *  Naziv java klase s implementacijom prozora "Lista-Jezik".
	 */
	public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

	/**
	 * Osnova za prozor "Naziv rednog broja elementa ustroja nastave".
	 */
	protected NazRbrElUstNastForm nazRbrElUstNastForm;
	/**
	 * The form must exist before the bindings below, since each lookup targets
	 * nazRbrElUstNastForm.
	 */
	@Override
	protected void init() {

		nazRbrElUstNastForm = new NazRbrElUstNastForm(this);
		addForm(nazRbrElUstNastForm);
		addFrameComponent(nazRbrElUstNastForm);

		// Links to the list screen named in NAZRBRELUSTNAST_LISTA_CLASS. The class is loaded by
		// name, so renaming the class needs this constant updated.
		bindList(NAZRBRELUSTNAST_LISTA_NAME, NAZRBRELUSTNAST_LISTA_TITLE, NAZRBRELUSTNAST_LISTA_CLASS);

		// The key has two parts, so both arrays keep the order "F.oznElUstNast", then "F.rbr".
		// Swapping the order in only one array would pair the wrong fields.
		Object[] bfFkRbrElUstNast = new Object[] {"F.oznElUstNast", "F.rbr"};
		Object[] bfPkRbrElUstNast = new Object[] {"F.oznElUstNast", "F.rbr"};
		Object[] bfFkJezik = new Object[] {"F.oznJezik"};
		Object[] bfPkJezik = new Object[] {"F.oznJezik"};

		// Free lookup opens the single record and grid lookup opens the list. Both use the
		// two-part key, and the Jezik pair uses the one-part key.
		bindLookup("Lookup free", "Redni broj elementa ustroja nastave", RBRELUSTNAST_NAME, "Redni broj elementa ustroja nastave", RBRELUSTNAST_CLASS, nazRbrElUstNastForm,bfFkRbrElUstNast,bfPkRbrElUstNast);
		bindLookup("Lookup grid", "Lista-Redni broj elementa ustroja nastave", RBRELUSTNAST_LISTA_NAME, "Lista-Redni broj elementa ustroja nastave", RBRELUSTNAST_LISTA_CLASS, nazRbrElUstNastForm,bfFkRbrElUstNast,bfPkRbrElUstNast);
		bindLookup("Lookup free", "Jezik", JEZIK_NAME, "Jezik", JEZIK_CLASS, nazRbrElUstNastForm,bfFkJezik,bfPkJezik);
		bindLookup("Lookup grid", "Lista-Jezik", JEZIK_LISTA_NAME, "Lista-Jezik", JEZIK_LISTA_CLASS, nazRbrElUstNastForm,bfFkJezik,bfPkJezik);
	}
}
