package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazStrucniNazivForm;

/**
 * Radni okvir osnovnog prozora za "Naziv stručnog naziva".
 */
public class NazStrucniNazivFrame extends ClassicFormFrame {
	
	/**
	 *  Noziv vanjskog ključa 1. Link na drugi ekran "Lista-Naziv stručnog naziva"
	 */
	public static final String NAZSTRUCNINAZIV_LISTA_NAME = "nazStrucniNaziv_lista";	
	/**
	 *  Šifra/natpis za prozor "Lista-Naziv stručnog naziva".
	 */
	public static final String NAZSTRUCNINAZIV_LISTA_TITLE = "Lista-Naziv stručnog naziva";	
	/**
	 *  Naziv java klase s implementacijom prozora "Lista-Naziv stručnog naziva".
	 */
	public static final String NAZSTRUCNINAZIV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazStrucniNazivListaFrame";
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
	 *  Noziv vanjskog ključa 4. Link na drugi ekran "Stručni naziv"
	 */
	public static final String STRUCNINAZIV_NAME = "strucniNaziv";	
	/**
	 *  Šifra/natpis za prozor "Stručni naziv".
	 */
	public static final String STRUCNINAZIV_TITLE = "Stručni naziv";	
	/**
	 *  Šifra/natpis za prozor "Stručni naziv" u izborniku.
	 */
	public static final String STRUCNINAZIV_MENU = "Stručni naziv";	
	/**
	 *  Naziv java klase s implementacijom prozora "Stručni naziv".
	 */
	public static final String STRUCNINAZIV_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivFrame";
	/**
	 *  Noziv vanjskog ključa 5. Link na drugi ekran "Lista-Stručni naziv"
	 */
	public static final String STRUCNINAZIV_LISTA_NAME = "strucniNaziv_lista";	
	/**
	 *  Šifra/natpis za prozor "Lista-Stručni naziv".
	 */
	public static final String STRUCNINAZIV_LISTA_TITLE = "Lista-Stručni naziv";	
	/**
	 *  Šifra/natpis za prozor "Lista-Stručni naziv" u izborniku.
	 */
	public static final String STRUCNINAZIV_LISTA_MENU = "Lista-Stručni naziv";	
	/**
	 *  Naziv java klase s implementacijom prozora "Lista-Stručni naziv".
	 */
	public static final String STRUCNINAZIV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivListaFrame";

	/**
	 * Osnova za prozor "Naziv stručnog naziva".
	 */
	protected NazStrucniNazivForm nazStrucniNazivForm;
	/**
	 * The form must be created and added before bindList and bindLookup, since the lookups target
	 * nazStrucniNazivForm.
	 */
	@Override
	protected void init() {

		nazStrucniNazivForm = new NazStrucniNazivForm(this);
		addForm(nazStrucniNazivForm);
		addFrameComponent(nazStrucniNazivForm);

		// Links to the list screen named in NAZSTRUCNINAZIV_LISTA_CLASS, which is resolved by
		// class name.
		bindList(NAZSTRUCNINAZIV_LISTA_NAME, NAZSTRUCNINAZIV_LISTA_TITLE, NAZSTRUCNINAZIV_LISTA_CLASS);

		// Each key is a single field with the same name on both sides, so the foreign and primary
		// key arrays match.
		Object[] bfFkJezik = new Object[] {"F.oznJezik"};
		Object[] bfPkJezik = new Object[] {"F.oznJezik"};
		Object[] bfFkStrucniNaziv = new Object[] {"F.sifStrucniNaziv"};
		Object[] bfPkStrucniNaziv = new Object[] {"F.sifStrucniNaziv"};

		// A free lookup opens the single record and a grid lookup opens the list. Each pair shares
		// its key arrays.
		bindLookup("Lookup free", "Jezik", JEZIK_NAME, "Jezik", JEZIK_CLASS, nazStrucniNazivForm,bfFkJezik,bfPkJezik);
		bindLookup("Lookup grid", "Lista-Jezik", JEZIK_LISTA_NAME, "Lista-Jezik", JEZIK_LISTA_CLASS, nazStrucniNazivForm,bfFkJezik,bfPkJezik);
		bindLookup("Lookup free", "Stručni naziv", STRUCNINAZIV_NAME, "Stručni naziv", STRUCNINAZIV_CLASS, nazStrucniNazivForm,bfFkStrucniNaziv,bfPkStrucniNaziv);
		bindLookup("Lookup grid", "Lista-Stručni naziv", STRUCNINAZIV_LISTA_NAME, "Lista-Stručni naziv", STRUCNINAZIV_LISTA_CLASS, nazStrucniNazivForm,bfFkStrucniNaziv,bfPkStrucniNaziv);
	}
}
