/*
 * Builds the detail window for a DjelatDozvMentor record. init creates one DjelatDozvMentorForm,
 * adds it as form and frame component, attaches its list window, and binds OsobaUst lookups twice,
 * once for the mentor and once for the person. Both bindings reach the same OsobaUstFrame and
 * OsobaUstListaFrame classes but differ in lookup name and in the first form-side field. Each
 * binding is made as a "Lookup free" and a "Lookup grid" pair.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DjelatDozvMentorForm;

public class DjelatDozvMentorFrame extends ClassicFormFrame {

	public static final String DJELATDOZVMENTOR_LISTA_NAME = "djelatDozvMentor_lista";
	public static final String DJELATDOZVMENTOR_LISTA_TITLE = "Lista-Dozvole djelatnicima za rad s predmetim mentora";
	public static final String DJELATDOZVMENTOR_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DjelatDozvMentorListaFrame";
	/**
	 * The MENTOROSOBAUST and OSOBAUST constant sets share titles, menu text and target classes.
	 * Only their _NAME values, mentorOsobaUst and osobaUst, tell the two sets apart.
	 */
	public static final String MENTOROSOBAUST_NAME = "mentorOsobaUst";
	public static final String MENTOROSOBAUST_TITLE = "Osoba u ustanovi";
	public static final String MENTOROSOBAUST_MENU = "Osoba u ustanovi";
	public static final String MENTOROSOBAUST_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstFrame";
	public static final String MENTOROSOBAUST_LISTA_NAME = "mentorOsobaUst_lista";
	public static final String MENTOROSOBAUST_LISTA_TITLE = "Lista-Osoba u ustanovi";
	public static final String MENTOROSOBAUST_LISTA_MENU = "Lista-Osoba u ustanovi";
	public static final String MENTOROSOBAUST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstListaFrame";
	public static final String OSOBAUST_NAME = "osobaUst";
	public static final String OSOBAUST_TITLE = "Osoba u ustanovi";
	public static final String OSOBAUST_MENU = "Osoba u ustanovi";
	public static final String OSOBAUST_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstFrame";
	public static final String OSOBAUST_LISTA_NAME = "osobaUst_lista";
	public static final String OSOBAUST_LISTA_TITLE = "Lista-Osoba u ustanovi";
	public static final String OSOBAUST_LISTA_MENU = "Lista-Osoba u ustanovi";
	public static final String OSOBAUST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstListaFrame";

	// forms
	protected DjelatDozvMentorForm djelatDozvMentorForm;

	public DjelatDozvMentorFrame() {
		super();
	}

	protected void init() {
		djelatDozvMentorForm = new DjelatDozvMentorForm(this);
		addForm(djelatDozvMentorForm);

		addFrameComponent(djelatDozvMentorForm);

		// ponude za lookup DjelatDozvMentorLista
		bindList(DJELATDOZVMENTOR_LISTA_NAME, DJELATDOZVMENTOR_LISTA_TITLE,
				DJELATDOZVMENTOR_LISTA_CLASS);

		// ponude za lookup OsobaUst (mentor)
		Object[] bfFkMentorOsobaUst = new Object[] {
				"F.oznMentor",
				"F.sifVU" };
		// These arrays hold two fields each. The form side lists F.oznMentor then F.sifVU, and the
		// target side lists F.oznOsoba then F.sifUstanova, so neither position shares a field name
		// across the two sides.
		Object[] bfPkMentorOsobaUst = new Object[] {
				"F.oznOsoba", "F.sifUstanova" };

		bindLookup("Lookup free", MENTOROSOBAUST_MENU, MENTOROSOBAUST_NAME,
				MENTOROSOBAUST_TITLE, MENTOROSOBAUST_CLASS, djelatDozvMentorForm,
				bfFkMentorOsobaUst, bfPkMentorOsobaUst);
		bindLookup("Lookup grid", MENTOROSOBAUST_LISTA_MENU,
				MENTOROSOBAUST_LISTA_NAME, MENTOROSOBAUST_LISTA_TITLE,
				MENTOROSOBAUST_LISTA_CLASS, djelatDozvMentorForm, bfFkMentorOsobaUst,
				bfPkMentorOsobaUst);

		// ponude za lookup OsobaUst
		Object[] bfFkOsobaUst = new Object[] { "F.oznOsoba",
				"F.sifVU" };
		// The target side is the same as in the mentor lookup, F.oznOsoba and F.sifUstanova. The
		// form side starts with F.oznOsoba instead of F.oznMentor, and F.sifVU is used by both
		// bindings.
		Object[] bfPkOsobaUst = new Object[] { "F.oznOsoba",
				"F.sifUstanova" };

		bindLookup("Lookup free", OSOBAUST_MENU, OSOBAUST_NAME, OSOBAUST_TITLE,
				OSOBAUST_CLASS, djelatDozvMentorForm, bfFkOsobaUst, bfPkOsobaUst);
		bindLookup("Lookup grid", OSOBAUST_LISTA_MENU, OSOBAUST_LISTA_NAME,
				OSOBAUST_LISTA_TITLE, OSOBAUST_LISTA_CLASS, djelatDozvMentorForm,
				bfFkOsobaUst, bfPkOsobaUst);
	}
}
