package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazRazStudijForm;

/**
 * Radni okvir osnovnog prozora za "Naziv razine studija".
 */
public class NazRazStudijFrame extends ClassicFormFrame {
	
	/**
	 *  Noziv vanjskog ključa 1. Link na drugi ekran "Lista-Naziv razine studija"
	 */
	public static final String NAZSMJER_LISTA_NAME = "nazRazStudij_lista";	
	/**
	 *  Šifra/natpis za prozor "Lista-Naziv razine studija".
	 */
	public static final String NAZSMJER_LISTA_TITLE = "Lista-Naziv razine studija";	
	/**
	 *  Naziv java klase s implementacijom prozora "Lista-Naziv razine studija".
	 */
	public static final String NAZSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazRazStudijListaFrame";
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
	public static final String SMJER_NAME = "razStudij";	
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
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijFrame";
	/**
	 *  Noziv vanjskog ključa 5. Link na drugi ekran "Lista-Element strukture studija"
	 */
	public static final String SMJER_LISTA_NAME = "razStudij_lista";	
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
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";

	/**
	 * Osnova za prozor "Naziv razine studija".
	 */
	protected NazRazStudijForm nazRazStudijForm;
	/**
	 * The form must be created and registered before bindList and bindLookup, because every lookup
	 * passes nazRazStudijForm as its target.
	 */
	@Override
	protected void init() {

		nazRazStudijForm = new NazRazStudijForm(this);
		addForm(nazRazStudijForm);
		addFrameComponent(nazRazStudijForm);

		// Links this screen to its own list screen. The class is given by name, so a renamed class
		// breaks the link only when the link is used.
		bindList(NAZSMJER_LISTA_NAME, NAZSMJER_LISTA_TITLE, NAZSMJER_LISTA_CLASS);

		// Foreign and primary key fields are listed in matching order. Both arrays are identical
		// because the key field name is the same on each side.
		Object[] bfFkJezik = new Object[] {"F.oznJezik"};
		Object[] bfPkJezik = new Object[] {"F.oznJezik"};
		Object[] bfFkRazStudij = new Object[] {"F.sifRazStudij"};
		Object[] bfPkRazStudij = new Object[] {"F.sifRazStudij"};

		// Each related screen is bound twice: "Lookup free" opens the single-record frame and
		// "Lookup grid" opens the list frame. Both share the same key arrays.
		bindLookup("Lookup free", "Jezik", JEZIK_NAME, "Jezik", JEZIK_CLASS, nazRazStudijForm,bfFkJezik,bfPkJezik);
		bindLookup("Lookup grid", "Lista-Jezik", JEZIK_LISTA_NAME, "Lista-Jezik", JEZIK_LISTA_CLASS, nazRazStudijForm,bfFkJezik,bfPkJezik);
		// This pair uses the RazStudij frames and the "F.sifRazStudij" key, even though the
		// constants are named SMJER.
		bindLookup("Lookup free", "Element strukture studija", SMJER_NAME, "Element strukture studija", SMJER_CLASS, nazRazStudijForm,bfFkRazStudij,bfPkRazStudij);
		bindLookup("Lookup grid", "Lista-Element strukture studija", SMJER_LISTA_NAME, "Lista-Element strukture studija", SMJER_LISTA_CLASS, nazRazStudijForm,bfFkRazStudij,bfPkRazStudij);
	}
}
