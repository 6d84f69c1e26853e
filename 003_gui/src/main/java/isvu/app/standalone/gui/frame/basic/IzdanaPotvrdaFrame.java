/*
 * Builds the frame for a certificate issued to a student: the constructor sets the help id, init
 * builds the form through addFrameElements, links it to its list frame and wires seven lookups.
 * Student study, certificate and certificate purpose each get a free and a grid lookup sharing one
 * pair of key arrays, while language gets only a grid lookup. customizeOpening then adjusts the
 * child frame opened last, choosing what to do by comparing its name with the name constants
 * declared here.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzdanaPotvrdaForm;

/**
 * Ovaj <code>ClassicFormFrame</code> predstavlja 
 * Frame za "IzdanaPotvrda".
 *
 */
public class IzdanaPotvrdaFrame extends ClassicFormFrame {

	//
	//
	// Definicije naziva povezanih grid-frame-ova
	//
	//

	// IZDANAPOTVRDA_LISTA
	public static final String IZDANAPOTVRDA_LISTA_NAME = "izdanaPotvrda_lista";
	/**
	 * Unlike the other list titles in this frame, this one has no "Lista-" prefix.
	 */
	public static final String IZDANAPOTVRDA_LISTA_TITLE = "Podaci o potvrdi koja je izdana studentu";
	public static final String IZDANAPOTVRDA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzdanaPotvrdaListaFrame";
	
	// STUDENTOV STUDIJ U VISOKOM UČILIŠTU
	public static final String STUDSTUDIJVU_NAME = "studStudijVU";
	/**
	 * customizeOpening compares the opened child's name with this constant, so changing it changes
	 * which child gets setFetchLookupIfFull.
	 */
	public static final String STUDSTUDIJVU_TITLE =  "Studentov studij u visokom učilištu";
	public final static String STUDSTUDIJVU_MENU = "Studentov studij u visokom učilištu";
	public static final String STUDSTUDIJVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudStudijVUFrame";

	// LISTA - STUDENTOV STUDIJ U VISOKOM UČILIŠTU
	public static final String STUDSTUDIJVU_LISTA_NAME = "studStudijVU_lista";
	/**
	 * Grid version of the student study lookup; its name is not checked in customizeOpening, so it
	 * does not get the fetch-if-full setting.
	 */
	public static final String STUDSTUDIJVU_LISTA_TITLE = "Lista-Studentov studij u visokom učilištu";
	public final static String STUDSTUDIJVU_LISTA_MENU = "Lista-Studentov studij u visokom učilištu";
	public static final String STUDSTUDIJVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudStudijVUListaFrame";

	// POTVRDA
	public static final String POTVRDA_NAME = "Potvrda";
	/**
	 * Unlike the other names here, this one starts with a capital letter; customizeOpening
	 * compares with case-sensitive equals, so it must match the child's name exactly.
	 */
	public static final String POTVRDA_TITLE =  "Potvrda";
	public final static String POTVRDA_MENU = "Potvrda";
	public static final String POTVRDA_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaFrame";

	// LISTA - POTVRDA
	public static final String POTVRDA_LISTA_NAME = "potvrda_lista";
	/**
	 * Also checked in customizeOpening, so the e-certificate filter applies to both the free and
	 * the grid certificate lookup.
	 */
	public static final String POTVRDA_LISTA_TITLE =  "Lista-potvrda";
	public final static String POTVRDA_LISTA_MENU = "Lista-potvrda";
	public static final String POTVRDA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaListaFrame";

	// SVRHA POTVRDE
	public static final String SVRHAPOTVRDE_NAME = "svrhaPotvrde";
	/**
	 * Free-form lookup to the purpose of a certificate.
	 */
	public static final String SVRHAPOTVRDE_TITLE =  "Svrha potvrde";
	public final static String SVRHAPOTVRDE_MENU = "Svrha potvrde";
	public static final String SVRHAPOTVRDE_CLASS = "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeFrame";

	// LISTA - SVRHA POTVRDE
	public static final String SVRHAPOTVRDE_LISTA_NAME = "svrhaPotvrde_lista";
	/**
	 * Grid counterpart of the purpose lookup.
	 */
	public static final String SVRHAPOTVRDE_LISTA_TITLE =  "Lista-Svrha potvrde";
	public final static String SVRHAPOTVRDE_LISTA_MENU = "Lista-Svrha potvrde";
	public static final String SVRHAPOTVRDE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeListaFrame";

	// LISTA - JEZIK
	public static final String JEZIK_LISTA_NAME = "jezik_lista";
	/**
	 * Language has only this grid lookup; no free-form language frame is bound.
	 */
	public static final String JEZIK_LISTA_TITLE =  "Lista-Jezik";
	public final static String JEZIK_LISTA_MENU = "Lista-Jezik";
	public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";


	
	/** Pravi formu "IzdanaPotvrdaForm"
	 */
	protected IzdanaPotvrdaForm izdanaPotvrdaForm;


	/**
	 * The help id is set after super(), so it takes effect once the base frame has been built.
	 */
	public IzdanaPotvrdaFrame() {
		super();
		setHelpIDString("ID_izdanaPotvrda");
	}

	/** Dodaju se elementi forme. 
	 */
	protected void addFrameElements() {
		
		// Creates the single form, registers it and adds it to the frame's panels; the lookups in
		// init bind to this instance.
		izdanaPotvrdaForm = new IzdanaPotvrdaForm(this);
		this.addForm(izdanaPotvrdaForm);
		addFrameComponent(izdanaPotvrdaForm);

	}

	/**
	 * Inicijalizira BaseFrame - doda elemente forme te
	 * formu poveze s listom i lookupovima.
	 */
	protected void init() {
		// Must run first, because the bindLookup calls below read izdanaPotvrdaForm, which
		// addFrameElements assigns.
		addFrameElements();

		bindList(IZDANAPOTVRDA_LISTA_NAME, IZDANAPOTVRDA_LISTA_TITLE, IZDANAPOTVRDA_LISTA_CLASS);

		// polja za fk i pk kod lookupova
		Object[] bfFkStudStudijVU = new Object[] {"F.JMBAG","F.sifVU"};
		// Two-part key of student id and institution code, named identically in the form and in
		// the lookup.
		Object[] bfPkStudStudijVU = new Object[] {"F.JMBAG","F.sifVU"};

		// Single-field keys follow, with the same field name on both sides.
		Object[] bfFkPotvrda = new Object[] {"F.sifPotvrda"};
		Object[] bfPkPotvrda = new Object[] {"F.sifPotvrda"};

		Object[] bfFkSvrhaPotvrde = new Object[] {"F.sifSvrhaPotvrde"};
		Object[] bfPkSvrhaPotvrde = new Object[] {"F.sifSvrhaPotvrde"};

		Object[] bfFkJezik = new Object[] {"F.oznJezik"};
		Object[] bfPkJezik = new Object[] {"F.oznJezik"};

		// Each target gets a free then a grid lookup, both using the same key arrays.
		bindLookup ("Lookup free", STUDSTUDIJVU_TITLE, STUDSTUDIJVU_NAME, STUDSTUDIJVU_MENU, STUDSTUDIJVU_CLASS,izdanaPotvrdaForm, bfFkStudStudijVU, bfPkStudStudijVU);
		bindLookup ("Lookup grid", STUDSTUDIJVU_LISTA_TITLE, STUDSTUDIJVU_LISTA_NAME, STUDSTUDIJVU_LISTA_MENU, STUDSTUDIJVU_LISTA_CLASS,izdanaPotvrdaForm, bfFkStudStudijVU, bfPkStudStudijVU);
		bindLookup ("Lookup free", POTVRDA_TITLE, POTVRDA_NAME, POTVRDA_MENU, POTVRDA_CLASS,izdanaPotvrdaForm, bfFkPotvrda, bfPkPotvrda);
		bindLookup ("Lookup grid", POTVRDA_LISTA_TITLE, POTVRDA_LISTA_NAME, POTVRDA_LISTA_MENU, POTVRDA_LISTA_CLASS,izdanaPotvrdaForm, bfFkPotvrda, bfPkPotvrda);
		bindLookup ("Lookup free", SVRHAPOTVRDE_TITLE, SVRHAPOTVRDE_NAME, SVRHAPOTVRDE_MENU, SVRHAPOTVRDE_CLASS,izdanaPotvrdaForm, bfFkSvrhaPotvrde, bfPkSvrhaPotvrde);
		bindLookup ("Lookup grid", SVRHAPOTVRDE_LISTA_TITLE, SVRHAPOTVRDE_LISTA_NAME, SVRHAPOTVRDE_LISTA_MENU, SVRHAPOTVRDE_LISTA_CLASS,izdanaPotvrdaForm, bfFkSvrhaPotvrde, bfPkSvrhaPotvrde);
		// Language is reached only through its list frame.
		bindLookup ("Lookup grid", JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME, JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS,izdanaPotvrdaForm, bfFkJezik, bfPkJezik);
	}

	/** Prilagodi otvoreni lookup: studentov studij dohvaca lookup ako je popunjen,
	 * a potvrde se ogranicavaju na one koje nisu e-potvrde.
	 */
	protected void customizeOpening() {
		// The child's default form is cast to ClassicForm; for the student study lookup it is
		// further cast to FreeForm, so that child's default form must be a FreeForm or the cast
		// throws ClassCastException.
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
		// Only the free student study lookup matches here; children with any other name fall
		// through the checks unchanged.
		if (lastChild.getName().equals(STUDSTUDIJVU_NAME)) {
			((FreeForm)childForm).setFetchLookupIfFull(true);
		} else if (lastChild.getName().equals(POTVRDA_LISTA_NAME) || lastChild.getName().equals(POTVRDA_NAME)) {
			// A WHERE fragment with a leading space and a table-qualified column; set as the
			// predefined part, it limits the certificate lookup to rows where potvrda.ePotvrda is
			// 'N'.
			String dodatniUvjet = " potvrda.ePotvrda = 'N'";
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
		}
	}
}
