/*
 * Builds the detail frame for notes attached to a student. init creates one VStudVUNapomena2Form
 * and registers it with addForm and addFrameComponent. It then binds a fixed list child and seven
 * lookups, each pairing a key array from this form with a key array of a target frame. Each
 * constant group supplies the name, title, menu text and class string for one child.
 * customizeOpening branches on the name of lastChild and compares it against the same NAME
 * constants that are passed to bindLookup.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.VStudVUNapomena2Form;

public class VStudVUNapomena2Frame extends ClassicFormFrame {

	/**
	 * Each child class is given as a fully qualified string rather than a class reference, so the
	 * compiler does not catch a renamed or moved class.
	 */
	public static final String NAPOMENEUZSTUDENTA_LISTA_NAME    = "napomeneUzStudenta_lista";
	public static final String NAPOMENEUZSTUDENTA_LISTA_TITLE   = "Lista - Pregled napomena uz studenta";
	public static final String NAPOMENEUZSTUDENTA_LISTA_CLASS   = "isvu.app.standalone.gui.frame.stud.VStudVUNapomena2ListaFrame";
	public static final String ORGJED_NAME                      = "orgJed";
	public static final String ORGJED_TITLE                     = "Visoko učilište";
	public static final String ORGJED_MENU                      = "Visoko učilište";
	public static final String ORGJED_CLASS                     = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String ORGJED_LISTA_NAME                = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE               = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_MENU                = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS               = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	public static final String STUDSTUDIJVU_NAME                = "studStudijVU";
	public static final String STUDSTUDIJVU_TITLE               = "Studentov studij u visokom učilištu";
	public static final String STUDSTUDIJVU_MENU                = "Studentov studij u visokom učilištu";
	public static final String STUDSTUDIJVU_CLASS               = "isvu.app.standalone.gui.frame.basic.StudStudijVUFrame";
	public static final String STUDVU_NAME                      = "studVU";
	public static final String STUDVU_TITLE                     = "Student na VU";
	public static final String STUDVU_MENU                      = "Student na VU";
	public static final String STUDVU_CLASS                     = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
	public static final String UPISGODINE_NAME                  = "upisGodine";
	public static final String UPISGODINE_TITLE                 = "Upis godine";
	public static final String UPISGODINE_MENU                  = "Upis godine";
	public static final String UPISGODINE_CLASS                 = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame";
	public static final String INDUPIS_NAME                     = "indUpis";
	public static final String INDUPIS_TITLE                    = "Indikator upisa";
	public static final String INDUPIS_MENU                     = "Indikator upisa";
	public static final String INDUPIS_CLASS                    = "isvu.app.standalone.gui.frame.basic.IndUpisFrame";
	public static final String INDUPIS_LISTA_NAME               = "indUpis_lista";
	public static final String INDUPIS_LISTA_TITLE              = "Lista-Indikator upisa";
	public static final String INDUPIS_LISTA_MENU               = "Lista-Indikator upisa";
	public static final String INDUPIS_LISTA_CLASS              = "isvu.app.standalone.gui.frame.basic.IndUpisListaFrame";

	/**
	 * The single form of this frame, created in init and passed as the form argument to every
	 * bindLookup call.
	 */
	protected VStudVUNapomena2Form vStudVUNapomena2Form;

	protected void init() {
		// form
		this.vStudVUNapomena2Form = new VStudVUNapomena2Form(this);
		this.addForm(vStudVUNapomena2Form);
		addFrameComponent(vStudVUNapomena2Form);

		// fiksni children
		bindList(NAPOMENEUZSTUDENTA_LISTA_NAME , NAPOMENEUZSTUDENTA_LISTA_TITLE , NAPOMENEUZSTUDENTA_LISTA_CLASS );

		// izborni children
		// lookups free
		Object[] bfFkOrgJed = {"F.sifVU"};
		// Each Fk array has as many entries as its Pk partner. Only this pair uses different names
		// on each side: F.sifVU on the Fk side against F.sifOrgJed on the Pk side.
		Object[] bfPkOrgJed = {"F.sifOrgJed"};
		Object[] bfFkStudVU = {"F.JMBAG", "F.sifVU"};
		Object[] bfPkStudVU = {"F.JMBAG", "F.sifVU"};
		// Holds only F.JMBAG and goes as an extra last argument to exactly two lookups, student
		// and student study, whose two-field Fk arrays also carry F.sifVU.
		Object[] bfFkSensitiveStudVU = {"F.JMBAG"};
		Object[] bfFkStudStudijVU = {"F.JMBAG", "F.sifVU"};
		Object[] bfPkStudStudijVU = {"F.JMBAG", "F.sifVU"};
		Object[] bfFkIndUpis = {"F.sifIndUpis"};
		Object[] bfPkIndUpis = {"F.sifIndUpis"};
		// Six field names, identical and in the same order in the Fk and Pk arrays.
		Object[] bfFkUpisGodine = {"F.sifVU", "F.JMBAG", "F.akGodina", "F.nastGodina", "F.paralelniStudij",
			"F.sifUpGod"};
		Object[] bfPkUpisGodine = {"F.sifVU", "F.JMBAG", "F.akGodina", "F.nastGodina", "F.paralelniStudij",
			"F.sifUpGod"};

		// The free and grid lookups for the institution share one pair of key arrays and differ
		// only in the first argument and the constant group.
		bindLookup("Lookup free" , ORGJED_TITLE , ORGJED_NAME , ORGJED_MENU , ORGJED_CLASS , vStudVUNapomena2Form , bfFkOrgJed , bfPkOrgJed);
		bindLookup("Lookup grid" , ORGJED_LISTA_TITLE , ORGJED_LISTA_NAME , ORGJED_LISTA_MENU , ORGJED_LISTA_CLASS , vStudVUNapomena2Form , bfFkOrgJed , bfPkOrgJed);
		bindLookup("Lookup free" , STUDVU_TITLE , STUDVU_NAME , STUDVU_MENU , STUDVU_CLASS , vStudVUNapomena2Form , bfFkStudVU , bfPkStudVU , bfFkSensitiveStudVU);
		bindLookup("Lookup free" , STUDSTUDIJVU_TITLE , STUDSTUDIJVU_NAME , STUDSTUDIJVU_MENU , STUDSTUDIJVU_CLASS , vStudVUNapomena2Form , bfFkStudStudijVU , bfPkStudStudijVU , bfFkSensitiveStudVU);
		bindLookup("Lookup free" , UPISGODINE_TITLE , UPISGODINE_NAME , UPISGODINE_MENU , UPISGODINE_CLASS , vStudVUNapomena2Form , bfFkUpisGodine , bfPkUpisGodine);
		bindLookup("Lookup free" , INDUPIS_TITLE , INDUPIS_NAME , INDUPIS_MENU , INDUPIS_CLASS , vStudVUNapomena2Form , bfFkIndUpis , bfPkIndUpis);
		bindLookup("Lookup grid" , INDUPIS_LISTA_TITLE , INDUPIS_LISTA_NAME , INDUPIS_LISTA_MENU , INDUPIS_LISTA_CLASS , vStudVUNapomena2Form , bfFkIndUpis , bfPkIndUpis);
	}

	/**
	 * For the student-study and student children, turns on setFetchLookupIfFull in their default
	 * form; for every other child it changes nothing.
	 */
	protected void customizeOpening() {
		// This cast runs before the name check, so it applies to every child, including those the
		// method then leaves alone.
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();

		// Both branches make the same call, and the FreeForm cast is reached only for these two
		// names; opening orgJed, for example, matches neither and falls through.
		if (lastChild.getName().equals(STUDSTUDIJVU_NAME)) {
			((FreeForm)childForm).setFetchLookupIfFull(true);
		} else if (lastChild.getName().equals(STUDVU_NAME)) {
			((FreeForm)childForm).setFetchLookupIfFull(true);
		}
	}
}
