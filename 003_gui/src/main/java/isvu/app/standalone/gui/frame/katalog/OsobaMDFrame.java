/*
 * Builds a window that stacks an OsobaForm above an OsobaUstListaForm inside a SplitFrameContainer
 * and binds the two through the field F.oznOsoba, passed to bindMDForms as the key on both sides.
 * init registers both forms and places them in the split layout. It then binds the pair, turns on
 * a multi-form query across them, and registers one list window and sixteen lookups, each
 * described by the string constants declared at the top. The upper form changes the permission
 * rule only for the Preview action, and preview() hands the whole frame to
 * IsvuMDFrameReportPreview. Every frame class is named by a fully qualified string rather than a
 * class literal.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.katalog.OsobaForm;
import isvu.app.standalone.gui.form.katalog.OsobaUstListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

public class OsobaMDFrame extends ClassicFormFrame {
	/**
	 * Passed to bindList in init. Because the class is a string, renaming OsobaListaFrame is not
	 * caught by the compiler and shows up only at run time.
	 */
	public static final String OSOBA_LISTA_NAME = "osoba_lista";
	public static final String OSOBA_LISTA_TITLE = "Lista - Osoba";
	public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.OsobaListaFrame";

	/**
	 * Each lookup target has two constant sets: the plain ones feed the "Lookup free" binding and
	 * the _LISTA ones feed the "Lookup grid" binding. In every group here, MENU and TITLE hold the
	 * same text.
	 */
	public static final String AKSTUP_NAME = "akStup";
	public static final String AKSTUP_TITLE = "Akademski stupanj";
	public static final String AKSTUP_MENU = "Akademski stupanj";
	public static final String AKSTUP_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupFrame";
	public static final String AKSTUP_LISTA_NAME = "akStup_lista";
	public static final String AKSTUP_LISTA_TITLE = "Lista - Akademski stupanj";
	public static final String AKSTUP_LISTA_MENU = "Lista - Akademski stupanj";
	public static final String AKSTUP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupListaFrame";

	public static final String STRSPREMA_NAME = "strSprema";
	public static final String STRSPREMA_TITLE = "Stručna sprema";
	public static final String STRSPREMA_MENU = "Stručna sprema";
	public static final String STRSPREMA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaFrame";
	public static final String STRSPREMA_LISTA_NAME = "strSprema_lista";
	public static final String STRSPREMA_LISTA_TITLE = "Lista - Stručna sprema";
	public static final String STRSPREMA_LISTA_MENU = "Lista - Stručna sprema";
	public static final String STRSPREMA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaListaFrame";

	public static final String STRUCNINAZIV_NAME = "strucniNaziv";
	public static final String STRUCNINAZIV_TITLE = "Stručni naziv";
	public static final String STRUCNINAZIV_MENU = "Stručni naziv";
	public static final String STRUCNINAZIV_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivFrame";
	public static final String STRUCNINAZIV_LISTA_NAME = "strucniNaziv_lista";
	public static final String STRUCNINAZIV_LISTA_TITLE = "Lista - Stručni naziv";
	public static final String STRUCNINAZIV_LISTA_MENU = "Lista - Stručni naziv";
	public static final String STRUCNINAZIV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivListaFrame";

	/**
	 * OSOBAMATORGJED, OSOBAIZMJENA, ORGJED and USTANOVA all open OrgJedFrame and OrgJedListaFrame.
	 * They differ only in name, title, menu text, the form they are bound to and the key arrays
	 * passed in init.
	 */
	public static final String OSOBAMATORGJED_NAME = "osobaMatOrgJed";
	public static final String OSOBAMATORGJED_TITLE = "Matična ustrojbena jedinica osobe";
	public static final String OSOBAMATORGJED_MENU = "Matična ustrojbena jedinica osobe";
	public static final String OSOBAMATORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String OSOBAMATORGJED_LISTA_NAME = "osobaMatOrgJed_lista";
	public static final String OSOBAMATORGJED_LISTA_TITLE = "Lista - Matična ustrojbena jedinica osobe";
	public static final String OSOBAMATORGJED_LISTA_MENU = "Lista - Matična ustrojbena jedinica osobe";
	public static final String OSOBAMATORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String OSOBAIZMJENA_NAME = "osobaIzmjena";
	public static final String OSOBAIZMJENA_TITLE = "Ustrojbena jedinica s pravom izmjene";
	public static final String OSOBAIZMJENA_MENU = "Ustrojbena jedinica s pravom izmjene";
	public static final String OSOBAIZMJENA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String OSOBAIZMJENA_LISTA_NAME = "osobaIzmjena_lista";
	public static final String OSOBAIZMJENA_LISTA_TITLE = "Lista - Ustrojbena jedinica s pravom izmjene";
	public static final String OSOBAIZMJENA_LISTA_MENU = "Lista - Ustrojbena jedinica s pravom izmjene";
	public static final String OSOBAIZMJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String ZVANJE_NAME = "zvanje";
	public static final String ZVANJE_TITLE = "Zvanje";
	public static final String ZVANJE_MENU = "Zvanje";
	public static final String ZVANJE_CLASS = "isvu.app.standalone.gui.frame.basic.ZvanjeFrame";
	public static final String ZVANJE_LISTA_NAME = "zvanje_lista";
	public static final String ZVANJE_LISTA_TITLE = "Lista - Zvanje";
	public static final String ZVANJE_LISTA_MENU = "Lista - Zvanje";
	public static final String ZVANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZvanjeListaFrame";

	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Organizacijska jedinica";
	public static final String ORGJED_MENU = "Organizacijska jedinica";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista - Organizacijska jedinica";
	public static final String ORGJED_LISTA_MENU = "Lista - Organizacijska jedinica";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String USTANOVA_NAME = "ustanova";
	public static final String USTANOVA_TITLE = "Ustanova";
	public static final String USTANOVA_MENU = "Ustanova";
	public static final String USTANOVA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String USTANOVA_LISTA_NAME = "ustanova_lista";
	public static final String USTANOVA_LISTA_TITLE = "Lista - Ustanova";
	public static final String USTANOVA_LISTA_MENU = "Lista - Ustanova";
	public static final String USTANOVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	/**
	 * Assigned only in init, so both stay null until init has run.
	 */
	protected OsobaForm osobaForm;
	protected OsobaUstListaForm osobaUstListaForm;

	/**
	 * Only sets the help ID "ID_Osoba"; the forms, layout and all bindings are created in init.
	 */
	public OsobaMDFrame() {
		super();
		setHelpIDString("ID_Osoba");
	}

	protected void init() {
		// The anonymous OsobaForm subclass changes one rule: for "Preview" it answers from formFsa
		// and the frame's fsa state, and every other action goes to the inherited implementation.
		osobaForm = new OsobaForm(this) {
			@Override
			protected boolean isActionPermittedRoot(String action) {
				// action must not be null, since equals is called on it. The match is
				// case-sensitive, so "preview" falls through to super.
				if (action.equals("Preview")) {
					// pregled dopušten samo kad forma nije onemogućena i okvir je u stanju DATA
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				} else {
					return super.isActionPermittedRoot(action);
				}
			};
		};
		osobaUstListaForm = new OsobaUstListaForm(this, "Osoba u ustanovi");
		// Both forms are registered with the frame before layout and binding, and the same two
		// instances are the ones given to bindMDForms and to each bindLookup below.
		addForm(osobaForm);
		addForm(osobaUstListaForm);

		// osobaForm goes in the top part and osobaUstListaForm in the bottom part. Only the
		// container, not the forms themselves, is added to the frame as its component.
		SplitFrameContainer sp = new SplitFrameContainer();
		sp.addTopFrameComponent(osobaForm);
		sp.addBottomFrameComponent(osobaUstListaForm);

		addFrameComponent(sp);

		// Both arrays hold the single field F.oznOsoba, so the two forms are bound on one field
		// that has the same name on each side.
		Object[] bfMaster = new Object[] { "F.oznOsoba" };
		Object[] bfDetail = new Object[] { "F.oznOsoba" };
		bindMDForms(osobaForm, osobaUstListaForm, bfMaster, bfDetail);
		// The lower form's multi-form query is switched on first, and then osobaForm registers it
		// as a query partner under the string "vOsobaPub".
		osobaUstListaForm.setMultiFormQueryEnabled(true);
		osobaForm.addMultiformQbeConnection(osobaUstListaForm, "vOsobaPub");

		// Registers OsobaListaFrame, by its name string, as the list window for this frame.
		bindList(OSOBA_LISTA_NAME, OSOBA_LISTA_TITLE, OSOBA_LISTA_CLASS);

		// In five of the eight pairs the bfFk and bfPk arrays hold the same field. The other three
		// pair a different field with F.sifOrgJed; for example, F.sifMatUstanova goes with
		// F.sifOrgJed for the OSOBAMATORGJED lookup.
		Object[] bfFkAkStup = new Object[] { "F.sifAkStup" };
		Object[] bfPkAkStup = new Object[] { "F.sifAkStup" };
		Object[] bfFkStrSprema = new Object[] { "F.sifStrSprema" };
		Object[] bfPkStrSprema = new Object[] { "F.sifStrSprema" };
		Object[] bfFkStrucniNaziv = new Object[] { "F.sifStrucniNaziv" };
		Object[] bfPkStrucniNaziv = new Object[] { "F.sifStrucniNaziv" };
		Object[] bfFkOsobaMatOrgJed = new Object[] { "F.sifMatUstanova" };
		Object[] bfPkOsobaMatOrgJed = new Object[] { "F.sifOrgJed" };
		Object[] bfFkOsobaIzmjena = new Object[] { "F.sifIzmjenaUstanova" };
		Object[] bfPkOsobaIzmjena = new Object[] { "F.sifOrgJed" };
		Object[] bfFkZvanje = new Object[] { "F.sifZvanje" };
		Object[] bfPkZvanje = new Object[] { "F.sifZvanje" };
		Object[] bfFkOrgJed = new Object[] { "F.sifOrgJed" };
		Object[] bfPkOrgJed = new Object[] { "F.sifOrgJed" };
		Object[] bfFkUstanova = new Object[] { "F.sifUstanova" };
		Object[] bfPkUstanova = new Object[] { "F.sifOrgJed" };

		// The calls from here through the OSOBAIZMJENA pair bind to osobaForm. Each of these five
		// targets is bound twice, as "Lookup free" with the plain constants and as "Lookup grid"
		// with the _LISTA constants, and both calls share the same key arrays.
		bindLookup("Lookup free", AKSTUP_MENU, AKSTUP_NAME, AKSTUP_TITLE, AKSTUP_CLASS, osobaForm, bfFkAkStup, bfPkAkStup);
		bindLookup("Lookup grid", AKSTUP_LISTA_MENU, AKSTUP_LISTA_NAME, AKSTUP_LISTA_TITLE, AKSTUP_LISTA_CLASS, osobaForm, bfFkAkStup, bfPkAkStup);
		bindLookup("Lookup free", STRSPREMA_MENU, STRSPREMA_NAME, STRSPREMA_TITLE, STRSPREMA_CLASS, osobaForm, bfFkStrSprema, bfPkStrSprema);
		bindLookup("Lookup grid", STRSPREMA_LISTA_MENU, STRSPREMA_LISTA_NAME, STRSPREMA_LISTA_TITLE, STRSPREMA_LISTA_CLASS, osobaForm, bfFkStrSprema, bfPkStrSprema);
		bindLookup("Lookup free", STRUCNINAZIV_MENU, STRUCNINAZIV_NAME, STRUCNINAZIV_TITLE, STRUCNINAZIV_CLASS, osobaForm, bfFkStrucniNaziv, bfPkStrucniNaziv);
		bindLookup("Lookup grid", STRUCNINAZIV_LISTA_MENU, STRUCNINAZIV_LISTA_NAME, STRUCNINAZIV_LISTA_TITLE, STRUCNINAZIV_LISTA_CLASS, osobaForm, bfFkStrucniNaziv, bfPkStrucniNaziv);
		bindLookup("Lookup free", OSOBAMATORGJED_MENU, OSOBAMATORGJED_NAME, OSOBAMATORGJED_TITLE, OSOBAMATORGJED_CLASS, osobaForm, bfFkOsobaMatOrgJed, bfPkOsobaMatOrgJed);
		bindLookup("Lookup grid", OSOBAMATORGJED_LISTA_MENU, OSOBAMATORGJED_LISTA_NAME, OSOBAMATORGJED_LISTA_TITLE, OSOBAMATORGJED_LISTA_CLASS, osobaForm, bfFkOsobaMatOrgJed, bfPkOsobaMatOrgJed);
		bindLookup("Lookup free", OSOBAIZMJENA_MENU, OSOBAIZMJENA_NAME, OSOBAIZMJENA_TITLE, OSOBAIZMJENA_CLASS, osobaForm, bfFkOsobaIzmjena, bfPkOsobaIzmjena);
		bindLookup("Lookup grid", OSOBAIZMJENA_LISTA_MENU, OSOBAIZMJENA_LISTA_NAME, OSOBAIZMJENA_LISTA_TITLE, OSOBAIZMJENA_LISTA_CLASS, osobaForm, bfFkOsobaIzmjena, bfPkOsobaIzmjena);
		// The last three targets, Zvanje, OrgJed and Ustanova, bind to osobaUstListaForm instead.
		// Their keys F.sifZvanje, F.sifOrgJed and F.sifUstanova are therefore paired with the
		// lower form.
		bindLookup("Lookup free", ZVANJE_MENU, ZVANJE_NAME, ZVANJE_TITLE, ZVANJE_CLASS, osobaUstListaForm, bfFkZvanje, bfPkZvanje);
		bindLookup("Lookup grid", ZVANJE_LISTA_MENU, ZVANJE_LISTA_NAME, ZVANJE_LISTA_TITLE, ZVANJE_LISTA_CLASS, osobaUstListaForm, bfFkZvanje, bfPkZvanje);
		bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS, osobaUstListaForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, osobaUstListaForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup free", USTANOVA_MENU, USTANOVA_NAME, USTANOVA_TITLE, USTANOVA_CLASS, osobaUstListaForm, bfFkUstanova, bfPkUstanova);
		bindLookup("Lookup grid", USTANOVA_LISTA_MENU, USTANOVA_LISTA_NAME, USTANOVA_LISTA_TITLE, USTANOVA_LISTA_CLASS, osobaUstListaForm, bfFkUstanova, bfPkUstanova);
	}

	/**
	 * Passes the whole frame, with both forms, to IsvuMDFrameReportPreview. Unlike the list frames
	 * in this package, it supplies no report title string.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}

}
