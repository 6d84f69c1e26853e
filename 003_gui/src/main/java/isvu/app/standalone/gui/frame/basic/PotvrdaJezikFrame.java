/*
 * Editing screen for certificate wording per language: init creates one PotvrdaJezikForm, passes
 * it to addForm and addFrameComponent, binds its list, then adds free and grid lookups for both
 * certificate and language, each pair sharing one set of key arrays. When a child opens,
 * customizeOpening checks whether it is one of the two certificate lookups and, if so, limits that
 * child's query to rows whose ePotvrda is 'N', unless the development application runs with
 * Globals.isDjelatnikCP set.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.dev.DevApplication;

import isvu.app.standalone.gui.form.basic.PotvrdaJezikForm;
import isvu.app.standalone.gui.util.Globals;

public class PotvrdaJezikFrame extends ClassicFormFrame {
	public static final String POTVRDAJEZIK_LISTA_NAME = "potvrdaJezik_lista";
	public static final String POTVRDAJEZIK_LISTA_TITLE = "Potvrde na raznim jezicima";
	public static final String POTVRDAJEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaJezikListaFrame";
	/**
	 * POTVRDA_NAME and POTVRDA_LISTA_NAME double as the names customizeOpening compares with
	 * lastChild.
	 */
	public static final String POTVRDA_NAME = "potvrda";
	public static final String POTVRDA_TITLE = "Potvrda";
	public static final String POTVRDA_MENU = "Potvrda";
	public static final String POTVRDA_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaFrame";
	public static final String POTVRDA_LISTA_NAME = "potvrda_lista";
	public static final String POTVRDA_LISTA_TITLE = "Lista-Potvrda";
	public static final String POTVRDA_LISTA_MENU = "Lista-Potvrda";
	public static final String POTVRDA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaListaFrame";
	public static final String JEZIK_NAME = "jezik";
	public static final String JEZIK_TITLE = "Jezik";
	public static final String JEZIK_MENU = "Jezik";
	public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
	public static final String JEZIK_LISTA_NAME = "jezik_lista";
	public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
	public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
	public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

	protected PotvrdaJezikForm potvrdaJezikForm;

	public PotvrdaJezikFrame() {
		super();
		setHelpIDString("ID_opisPotvrdeJezik");
	}

	protected void init() {
		potvrdaJezikForm = new PotvrdaJezikForm(this);
		addForm(potvrdaJezikForm);
		addFrameComponent(potvrdaJezikForm);

		bindList(POTVRDAJEZIK_LISTA_NAME, POTVRDAJEZIK_LISTA_TITLE, POTVRDAJEZIK_LISTA_CLASS);

		// lookup-ovi za Jezik, Potvrda

		Object bfFkPotvrda[] = new Object[] { "F.sifPotvrda" };
		// Certificates are keyed by F.sifPotvrda and languages by F.oznJezik, the same single
		// field name on the form side and the looked-up side.
		Object bfPkPotvrda[] = new Object[] { "F.sifPotvrda" };
		Object bfFkJezik[] = new Object[] { "F.oznJezik" };
		Object bfPkJezik[] = new Object[] { "F.oznJezik" };

		bindLookup("Lookup free", POTVRDA_MENU, POTVRDA_NAME, POTVRDA_TITLE, POTVRDA_CLASS, potvrdaJezikForm,
				bfFkPotvrda, bfPkPotvrda);

		bindLookup("Lookup grid", POTVRDA_LISTA_MENU, POTVRDA_LISTA_NAME, POTVRDA_LISTA_TITLE, POTVRDA_LISTA_CLASS,
				potvrdaJezikForm, bfFkPotvrda, bfPkPotvrda);

		bindLookup("Lookup free", JEZIK_MENU, JEZIK_NAME, JEZIK_TITLE, JEZIK_CLASS, potvrdaJezikForm, bfFkJezik,
				bfPkJezik);

		bindLookup("Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME, JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS,
				potvrdaJezikForm, bfFkJezik, bfPkJezik);

	}

	@Override
	protected void customizeOpening() {
		// The cast runs before the name check, so the default form of every child opened here, the
		// language lookups included, is cast to ClassicForm.
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		// izvan razvojne aplikacije za djelatnika CP-a nude se samo potvrde koje nisu e-potvrde
		if ((lastChild.getName().equals(POTVRDA_LISTA_NAME) || lastChild.getName().equals(POTVRDA_NAME))
				&& (!DevApplication.isDevApp() || !Globals.isDjelatnikCP)) {
			// Worked cases: outside the development application the filter always applies; inside
			// it, it applies only when Globals.isDjelatnikCP is false, so a development run with
			// that flag set also sees e-certificates.
			String dodatniUvjet = " potvrda.ePotvrda = 'N'";
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
		}

	}
}
