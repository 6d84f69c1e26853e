package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazSmjerForm;

/**
 * Radni okvir osnovnog prozora za "Naziv smjera".
 */
public class NazSmjerFrame extends ClassicFormFrame {
	
	/**
	 *  Noziv vanjskog ključa 1. Link na drugi ekran "Lista-Naziv smjera"
	 */
	public static final String NAZSMJER_LISTA_NAME = "nazSmjer_lista";	
	/**
	 *  Šifra/natpis za prozor "Lista-Naziv smjera".
	 */
	public static final String NAZSMJER_LISTA_TITLE = "Lista-Naziv smjera";	
	/**
	 *  Naziv java klase s implementacijom prozora "Lista-Naziv smjera".
	 */
	public static final String NAZSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazSmjerListaFrame";
	/**
	 *  Noziv vanjskog ključa 2. Link na drugi ekran "Jezik"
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
	 *  Noziv vanjskog ključa 3. Link na drugi ekran "Lista-Jezik"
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
	 *  Noziv vanjskog ključa 4. Link na drugi ekran "Element strukture studija"
	 */
	public static final String SMJER_NAME = "smjer";	
	/**
	 *  Šifra/natpis za prozor "Element strukture studija".
	 */
	public static final String SMJER_TITLE = "Element strukture studija";	
	/**
	 *  Šifra/natpis za prozor "Element strukture studija" u izborniku.
	 */
	public static final String SMJER_MENU = "Element strukture studija";	
	/**
	 *  Naziv java klase s implementacijom prozora "Element strukture studija".
	 */
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	/**
	 *  Noziv vanjskog ključa 5. Link na drugi ekran "Lista-Element strukture studija"
	 */
	public static final String SMJER_LISTA_NAME = "smjer_lista";	
	/**
	 *  Šifra/natpis za prozor "Lista-Element strukture studija".
	 */
	public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";	
	/**
	 *  Šifra/natpis za prozor "Lista-Element strukture studija" u izborniku.
	 */
	public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";	
	/**
	 *  Naziv java klase s implementacijom prozora "Lista-Element strukture studija".
	 */
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	/**
	 * Osnova za prozor "Naziv smjera".
	 */
	protected NazSmjerForm nazSmjerForm;
	/**
	 * Create and register the form before binding, because all lookups below reference
	 * nazSmjerForm.
	 */
	@Override
	protected void init() {

		nazSmjerForm = new NazSmjerForm(this);
		addForm(nazSmjerForm);
		addFrameComponent(nazSmjerForm);

		// Links this screen to its list screen by fully qualified class name, so renames are
		// caught only when the link opens.
		bindList(NAZSMJER_LISTA_NAME, NAZSMJER_LISTA_TITLE, NAZSMJER_LISTA_CLASS);

		// The Jezik key is a single field. The Smjer key has two parts, "F.sifSmjer" and
		// "F.sifVU", and the same order must hold in both the foreign and primary key arrays.
		Object[] bfFkJezik = new Object[] {"F.oznJezik"};
		Object[] bfPkJezik = new Object[] {"F.oznJezik"};
		Object[] bfFkSmjer = new Object[] {"F.sifSmjer", "F.sifVU"};
		Object[] bfPkSmjer = new Object[] {"F.sifSmjer", "F.sifVU"};

		// Each target screen gets a free (single-record) binding and a grid (list) binding over
		// the same key pair.
		bindLookup("Lookup free", "Jezik", JEZIK_NAME, "Jezik", JEZIK_CLASS, nazSmjerForm,bfFkJezik,bfPkJezik);
		bindLookup("Lookup grid", "Lista-Jezik", JEZIK_LISTA_NAME, "Lista-Jezik", JEZIK_LISTA_CLASS, nazSmjerForm,bfFkJezik,bfPkJezik);
		bindLookup("Lookup free", "Element strukture studija", SMJER_NAME, "Element strukture studija", SMJER_CLASS, nazSmjerForm,bfFkSmjer,bfPkSmjer);
		bindLookup("Lookup grid", "Lista-Element strukture studija", SMJER_LISTA_NAME, "Lista-Element strukture studija", SMJER_LISTA_CLASS, nazSmjerForm,bfFkSmjer,bfPkSmjer);
	}
}
