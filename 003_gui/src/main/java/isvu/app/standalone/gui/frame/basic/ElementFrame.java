/*
 * Builds the editing window for ElementForm, whose list title reads Lista-Element ankete. init
 * creates and registers the form, binds ElementListaFrame as its list, and attaches two
 * foreign-key lookups: to OrgJed through F.sifOrgJed and to ObjektProcjena through
 * F.sifObjektProcjena. Each lookup is bound both as a "Lookup free" single-record frame and as a
 * "Lookup grid" list frame. Both pairs of field arrays are built before any bindLookup call.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ElementForm;

/**
 * Frame koji u sebi sadrži formu ElementForm
 */
public class ElementFrame extends ClassicFormFrame {

	/**
	 * List frame bound in init; the class string is not checked by the compiler, so it must be
	 * kept in step with the class name by hand.
	 */
	public static final String ELEMENT_LISTA_NAME = "element_lista";

	public static final String ELEMENT_LISTA_TITLE = "Lista-Element ankete";

	public static final String ELEMENT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElementListaFrame";

	/**
	 * OrgJed lookup targets; the values are the same as the ORGJED constants in ElUstNastVUFrame,
	 * and each MENU equals its TITLE.
	 */
	public static final String ORGJED_NAME = "orgJed";

	public static final String ORGJED_TITLE = "Ustrojstvena jedinica";

	public static final String ORGJED_MENU = "Ustrojstvena jedinica";

	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public static final String ORGJED_LISTA_NAME = "orgJed_lista";

	public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";

	public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";

	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	/**
	 * ObjektProcjena lookup targets, laid out in the same name, title, menu and class pattern as
	 * the OrgJed group.
	 */
	public static final String OBJEKTPROCJENA_NAME = "objektProcjena";

	public static final String OBJEKTPROCJENA_TITLE = "Objekt procjene na anketi";

	public static final String OBJEKTPROCJENA_MENU = "Objekt procjene na anketi";

	public static final String OBJEKTPROCJENA_CLASS = "isvu.app.standalone.gui.frame.basic.ObjektProcjenaFrame";

	public static final String OBJEKTPROCJENA_LISTA_NAME = "objektProcjena_lista";

	public static final String OBJEKTPROCJENA_LISTA_TITLE = "Lista-Objekt procjene na anketi";

	public static final String OBJEKTPROCJENA_LISTA_MENU = "Lista-Objekt procjene na anketi";

	public static final String OBJEKTPROCJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ObjektProcjenaListaFrame";

	/** Forma za unos i ažuriranje podataka Element ankete */
	protected ElementForm elementForm;

	/**
	 * The form is assigned first because every later call in this method receives it.
	 */
	protected void init() {

		elementForm = new ElementForm(this);
		addForm(elementForm);
		addFrameComponent(elementForm);
		bindList(ELEMENT_LISTA_NAME, ELEMENT_LISTA_TITLE, ELEMENT_LISTA_CLASS);

		// Lookup za sifOrgJed (foren kljuc)

		/** Block Fields foren kljuc */
		Object[] bfFkOrgJed = new Object[] { "F.sifOrgJed" };
		/** Block Fields primarni kljuc */
		Object[] bfPkOrgJed = new Object[] { "F.sifOrgJed" };

		// Lookup za sifObjektProcjena (foren kljuc)

		/** Block Fields foren kljuc */
		Object[] bfFkObjektProcjena = new Object[] { "F.sifObjektProcjena" };
		/** Block Fields primarni kljuc */
		Object[] bfPkObjektProcjena = new Object[] { "F.sifObjektProcjena" };

		// Four bindLookup calls follow: each key is bound once as "Lookup free" and once as
		// "Lookup grid", and both calls reuse the same field arrays.
		bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, elementForm,
				bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU,
				ORGJED_LISTA_CLASS, elementForm, bfFkOrgJed, bfPkOrgJed);

		bindLookup("Lookup free", OBJEKTPROCJENA_TITLE, OBJEKTPROCJENA_NAME, OBJEKTPROCJENA_MENU,
				OBJEKTPROCJENA_CLASS, elementForm, bfFkObjektProcjena, bfPkObjektProcjena);
		bindLookup("Lookup grid", OBJEKTPROCJENA_LISTA_TITLE, OBJEKTPROCJENA_LISTA_NAME,
				OBJEKTPROCJENA_LISTA_MENU, OBJEKTPROCJENA_LISTA_CLASS, elementForm, bfFkObjektProcjena,
				bfPkObjektProcjena);
	}
}
