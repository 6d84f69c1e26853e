package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazTipSmjerForm;

/**
 * Radni okvir osnovnog prozora za "Naziv tipa smjera".
 */
public class NazTipSmjerFrame extends ClassicFormFrame {
	
	/**
	 *  Noziv vanjskog ključa 1. Link na drugi ekran "Lista-Naziv tipa smjera"
	 */
	public static final String NAZTIPSMJER_LISTA_NAME = "nazTipSmjer_lista";	
	/**
	 *  Šifra/natpis za prozor "Lista-Naziv tipa smjera".
	 */
	public static final String NAZTIPSMJER_LISTA_TITLE = "Lista-Naziv tipa smjera";	
	/**
	 *  Naziv java klase s implementacijom prozora "Lista-Naziv tipa smjera".
	 */
	public static final String NAZTIPSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazTipSmjerListaFrame";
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
	 *  Noziv vanjskog ključa 4. Link na drugi ekran "Tip smjera"
	 */
	public static final String TIPSMJER_NAME = "tipSmjer";	
	/**
	 *  Šifra/natpis za prozor "Tip smjera".
	 */
	public static final String TIPSMJER_TITLE = "Tip smjera";	
	/**
	 *  Šifra/natpis za prozor "Tip smjera" u izborniku.
	 */
	public static final String TIPSMJER_MENU = "Tip smjera";	
	/**
	 *  Naziv java klase s implementacijom prozora "Tip smjera".
	 */
	public static final String TIPSMJER_CLASS = "isvu.app.standalone.gui.frame.basic.TipSmjerFrame";
	/**
	 *  Noziv vanjskog ključa 5. Link na drugi ekran "Lista-Tip smjera"
	 */
	public static final String TIPSMJER_LISTA_NAME = "tipSmjer_lista";	
	/**
	 *  Šifra/natpis za prozor "Lista-Tip smjera".
	 */
	public static final String TIPSMJER_LISTA_TITLE = "Lista-Tip smjera";	
	/**
	 *  Šifra/natpis za prozor "Lista-Tip smjera" u izborniku.
	 */
	public static final String TIPSMJER_LISTA_MENU = "Lista-Tip smjera";	
	/**
	 *  Naziv java klase s implementacijom prozora "Lista-Tip smjera".
	 */
	public static final String TIPSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TipSmjerListaFrame";

	/**
	 * Osnova za prozor "Naziv tipa smjera".
	 */
	protected NazTipSmjerForm nazTipSmjerForm;
	/**
	 * Create and register the form first, since every binding below targets nazTipSmjerForm.
	 */
	@Override
	protected void init() {

		nazTipSmjerForm = new NazTipSmjerForm(this);
		addForm(nazTipSmjerForm);
		addFrameComponent(nazTipSmjerForm);

		// Links to the list screen given by the NAZTIPSMJER_LISTA_CLASS name string.
		bindList(NAZTIPSMJER_LISTA_NAME, NAZTIPSMJER_LISTA_TITLE, NAZTIPSMJER_LISTA_CLASS);

		// The Jezik and TipSmjer keys are single fields, and each key has the same field name on
		// both sides.
		Object[] bfFkJezik = new Object[] {"F.oznJezik"};
		Object[] bfPkJezik = new Object[] {"F.oznJezik"};
		Object[] bfFkTipSmjer = new Object[] {"F.sifTipSmjer"};
		Object[] bfPkTipSmjer = new Object[] {"F.sifTipSmjer"};

		// Each related screen gets a free (single-record) binding and a grid (list) binding with
		// the same keys.
		bindLookup("Lookup free", "Jezik", JEZIK_NAME, "Jezik", JEZIK_CLASS, nazTipSmjerForm,bfFkJezik,bfPkJezik);
		bindLookup("Lookup grid", "Lista-Jezik", JEZIK_LISTA_NAME, "Lista-Jezik", JEZIK_LISTA_CLASS, nazTipSmjerForm,bfFkJezik,bfPkJezik);
		bindLookup("Lookup free", "Tip smjera", TIPSMJER_NAME, "Tip smjera", TIPSMJER_CLASS, nazTipSmjerForm,bfFkTipSmjer,bfPkTipSmjer);
		bindLookup("Lookup grid", "Lista-Tip smjera", TIPSMJER_LISTA_NAME, "Lista-Tip smjera", TIPSMJER_LISTA_CLASS, nazTipSmjerForm,bfFkTipSmjer,bfPkTipSmjer);
	}
}
