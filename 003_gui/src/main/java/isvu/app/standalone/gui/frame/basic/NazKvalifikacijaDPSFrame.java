/*
 * Sets up the editing frame for qualification names of two-subject study programmes. init creates
 * one NazKvalifikacijaDPSForm, registers it with the frame and binds this entity's own list view.
 * It then wires lookups for a language, two professional titles and two study levels. Each
 * referenced entity gets a pair of bindLookup calls: one labelled "Lookup free" with the
 * single-record constants, and one labelled "Lookup grid" with the LISTA constants. Both calls in
 * a pair share the same field arrays. The public constants give each binding its name, title, menu
 * text and frame class name.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazKvalifikacijaDPSForm;

public class NazKvalifikacijaDPSFrame extends ClassicFormFrame{

	/**
	 * Name, window title and fully qualified frame class of this entity's own list view, used
	 * together by bindList in init. Frame classes are given as plain strings rather than class
	 * literals, so a renamed or moved frame class is not caught at compile time.
	 */
	public static final String NAZKVALIFIKACIJADPS_LISTA_NAME = "nazKvalifikacijaDPS_lista";
	public static final String NAZKVALIFIKACIJADPS_LISTA_TITLE = "Lista - Naziv kvalifikacije za dvopredmetni studij";
	public static final String NAZKVALIFIKACIJADPS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazKvalifikacijaDPSListaFrame";

	/**
	 * Language constants: the plain NAME, TITLE, MENU and CLASS feed the "Lookup free" binding,
	 * and the LISTA variants feed the "Lookup grid" binding.
	 */
	public static final String JEZIK_NAME = "jezik";
	public static final String JEZIK_TITLE = "Jezik";
	public static final String JEZIK_MENU = "Jezik";
	public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
	public static final String JEZIK_LISTA_NAME = "jezik_lista";
	public static final String JEZIK_LISTA_TITLE = "Lista - Jezik";
	public static final String JEZIK_LISTA_MENU = "Lista - Jezik";
	public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

	/**
	 * Both professional-title slots name the same two frame classes, so only the NAME, TITLE and
	 * MENU values tell slot 1 and slot 2 apart.
	 */
	public static final String STRUCNINAZIV1_NAME = "strucniNaziv1";
	public static final String STRUCNINAZIV1_TITLE = "Prvi stru\u010dni naziv";
	public static final String STRUCNINAZIV1_MENU = "Prvi stru\u010dni naziv";
	public static final String STRUCNINAZIV1_CLASS = "isvu.app.standalone.gui.frame.katalog.StrucniNazivMLFrame";
	public static final String STRUCNINAZIV1_LISTA_NAME = "strucniNaziv1_lista";
	public static final String STRUCNINAZIV1_LISTA_TITLE = "Lista - Prvi stru\u010dni naziv";
	public static final String STRUCNINAZIV1_LISTA_MENU = "Lista - Prvi stru\u010dni naziv";
	public static final String STRUCNINAZIV1_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivListaFrame";

	public static final String STRUCNINAZIV2_NAME = "strucniNaziv2";
	public static final String STRUCNINAZIV2_TITLE = "Drugi stru\u010dni naziv";
	public static final String STRUCNINAZIV2_MENU = "Drugi stru\u010dni naziv";
	public static final String STRUCNINAZIV2_CLASS = "isvu.app.standalone.gui.frame.katalog.StrucniNazivMLFrame";
	public static final String STRUCNINAZIV2_LISTA_NAME = "strucniNaziv2_lista";
	public static final String STRUCNINAZIV2_LISTA_TITLE = "Lista - Drugi stru\u010dni naziv";
	public static final String STRUCNINAZIV2_LISTA_MENU = "Lista - Drugi stru\u010dni naziv";
	public static final String STRUCNINAZIV2_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivListaFrame";

	/**
	 * Study-level constants, one set per slot; here the single-record class is in the basic
	 * package and the list class in katalog, the reverse of the professional-title pair.
	 */
	public static final String RAZSTUDIJ1_NAME = "razStudij1";
	public static final String RAZSTUDIJ1_TITLE = "Razina studija prvog str. naziva";
	public static final String RAZSTUDIJ1_MENU = "Razina studija prvog str. naziva";
	public static final String RAZSTUDIJ1_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijFrame";
	public static final String RAZSTUDIJ1_LISTA_NAME = "razStudij1_lista";
	public static final String RAZSTUDIJ1_LISTA_TITLE = "Lista - Razina studija prvog str. naziva";
	public static final String RAZSTUDIJ1_LISTA_MENU = "Lista - Razina studija prvog str. naziva";
	public static final String RAZSTUDIJ1_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.RazStudijMLListaFrame";

	public static final String RAZSTUDIJ2_NAME = "razStudij2";
	public static final String RAZSTUDIJ2_TITLE = "Razina studija drugog str. naziva";
	public static final String RAZSTUDIJ2_MENU = "Razina studija drugog str. naziva";
	public static final String RAZSTUDIJ2_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijFrame";
	public static final String RAZSTUDIJ2_LISTA_NAME = "razStudij2_lista";
	public static final String RAZSTUDIJ2_LISTA_TITLE = "Lista - Razina studija drugog str. naziva";
	public static final String RAZSTUDIJ2_LISTA_MENU = "Lista - Razina studija drugog str. naziva";
	public static final String RAZSTUDIJ2_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.RazStudijMLListaFrame";

	/**
	 * Sole form of this frame, created in init and passed to all ten bindLookup calls.
	 */
	protected NazKvalifikacijaDPSForm nazKvalifikacijaDPSForm;

	/**
	 * Order matters: the form is created and registered before any binding, because every
	 * bindLookup call receives it and would otherwise be handed a null reference.
	 */
	protected void init(){
		nazKvalifikacijaDPSForm = new NazKvalifikacijaDPSForm(this);
		addForm(nazKvalifikacijaDPSForm);
		addFrameComponent(nazKvalifikacijaDPSForm);

		// Binds the entity's own list view; unlike the lookups below, it takes no form and no
		// field arrays.
		this.bindList(NAZKVALIFIKACIJADPS_LISTA_NAME, NAZKVALIFIKACIJADPS_LISTA_TITLE, NAZKVALIFIKACIJADPS_LISTA_CLASS);

		// Each Fk array is passed with an equally long Pk array in the same bindLookup call. For
		// the language both hold F.oznJezik, while the numbered slots have distinct Fk arrays
		// (sifStrucniNaziv1 and sifStrucniNaziv2, sifRazStudij1 and sifRazStudij2) and share one
		// Pk array per entity.
		Object[] bfFkJezik = new Object[] {"F.oznJezik"};
		Object[] bfPkJezik = new Object[] {"F.oznJezik"};
		Object[] bfFkStrucniNaziv1 = new Object[] {"F.sifStrucniNaziv1"};
		Object[] bfFkStrucniNaziv2 = new Object[] {"F.sifStrucniNaziv2"};
		Object[] bfPkStrucniNaziv = new Object[] {"F.sifStrucniNaziv"};
		Object[] bfFkStrSprema = new Object[] {"F.sifStrSprema"};
		Object[] bfPkStrSprema = new Object[] {"F.sifStrSprema"};
		Object[] bfFkRazStudij1 = new Object[] {"F.sifRazStudij1"};
		Object[] bfFkRazStudij2 = new Object[] {"F.sifRazStudij2"};
		Object[] bfPkRazStudij = new Object[] {"F.sifRazStudij"};

		// Language lookups: the free call uses the single-record constants and the grid call the
		// list constants with identical arrays, a pattern repeated for every entity below.
		this.bindLookup("Lookup free", JEZIK_MENU, JEZIK_NAME,
				JEZIK_TITLE, JEZIK_CLASS, nazKvalifikacijaDPSForm,
				bfFkJezik, bfPkJezik);

		this.bindLookup("Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME, 
				JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS, nazKvalifikacijaDPSForm,
				bfFkJezik, bfPkJezik);

		// Slot 1 pairs bfFkStrucniNaziv1 with the shared bfPkStrucniNaziv; swapping the Fk arrays
		// of slots 1 and 2 would cross the two title fields.
		this.bindLookup("Lookup free", STRUCNINAZIV1_MENU, STRUCNINAZIV1_NAME,
				STRUCNINAZIV1_TITLE, STRUCNINAZIV1_CLASS, nazKvalifikacijaDPSForm,
				bfFkStrucniNaziv1, bfPkStrucniNaziv);

		this.bindLookup("Lookup grid", STRUCNINAZIV1_LISTA_MENU, STRUCNINAZIV1_LISTA_NAME,
				STRUCNINAZIV1_LISTA_TITLE, STRUCNINAZIV1_LISTA_CLASS, nazKvalifikacijaDPSForm,
				bfFkStrucniNaziv1, bfPkStrucniNaziv);

		// Slot 2 mirrors slot 1, changing only the Fk array and the constants.
		this.bindLookup("Lookup free", STRUCNINAZIV2_MENU, STRUCNINAZIV2_NAME,
				STRUCNINAZIV2_TITLE, STRUCNINAZIV2_CLASS, nazKvalifikacijaDPSForm,
				bfFkStrucniNaziv2, bfPkStrucniNaziv);

		this.bindLookup("Lookup grid", STRUCNINAZIV2_LISTA_MENU, STRUCNINAZIV2_LISTA_NAME,
				STRUCNINAZIV2_LISTA_TITLE, STRUCNINAZIV2_LISTA_CLASS, nazKvalifikacijaDPSForm,
				bfFkStrucniNaziv2, bfPkStrucniNaziv);

		// Study-level lookups repeat the two-slot pattern, with bfPkRazStudij shared by both
		// slots.
		this.bindLookup("Lookup free", RAZSTUDIJ1_MENU, RAZSTUDIJ1_NAME,
				RAZSTUDIJ1_TITLE, RAZSTUDIJ1_CLASS, nazKvalifikacijaDPSForm,
				bfFkRazStudij1, bfPkRazStudij);

		this.bindLookup("Lookup grid", RAZSTUDIJ1_LISTA_MENU, RAZSTUDIJ1_LISTA_NAME,
				RAZSTUDIJ1_LISTA_TITLE, RAZSTUDIJ1_LISTA_CLASS, nazKvalifikacijaDPSForm,
				bfFkRazStudij1, bfPkRazStudij);

		this.bindLookup("Lookup free", RAZSTUDIJ2_MENU, RAZSTUDIJ2_NAME,
				RAZSTUDIJ2_TITLE, RAZSTUDIJ2_CLASS, nazKvalifikacijaDPSForm,
				bfFkRazStudij2, bfPkRazStudij);

		this.bindLookup("Lookup grid", RAZSTUDIJ2_LISTA_MENU, RAZSTUDIJ2_LISTA_NAME,
				RAZSTUDIJ2_LISTA_TITLE, RAZSTUDIJ2_LISTA_CLASS, nazKvalifikacijaDPSForm,
				bfFkRazStudij2, bfPkRazStudij);
	}

}
