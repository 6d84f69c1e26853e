/*
 * Builds a form frame around PosPravoPrehForm. init creates and registers the form, binds its list
 * frame, and then adds lookups to three targets: stud, vrPosPravoPreh and userVU_lista. Only
 * vrPosPravoPreh gets both a free and a grid binding. The student lookup is the only one given a
 * third key array.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PosPravoPrehForm;

public class PosPravoPrehFrame extends ClassicFormFrame {

	public final static String POSPRAVOPREH_LISTA_NAME = "posPravoPreh_lista";
	public final static String POSPRAVOPREH_LISTA_TITLE = "Lista-Posebno pravo na prehranu";
	public final static String POSPRAVOPREH_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PosPravoPrehListaFrame";
	

/**
 * Only single-record constants exist for the student target, matching the single free binding made
 * for it.
 */
public final static String STUD_NAME = "stud";
public final static String STUD_TITLE = "Student";
public final static String STUD_MENU = "Student";
public final static String STUD_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUFrame";

public final static String VRPOSPRAVOPREH_NAME = "vrPosPravoPreh";
public final static String VRPOSPRAVOPREH_TITLE = "Vrsta posebnog prava na prehranu";
public final static String VRPOSPRAVOPREH_MENU = "Vrsta posebnog prava na prehranu";
public final static String VRPOSPRAVOPREH_CLASS = "isvu.app.standalone.gui.frame.basic.VrPosPravoPrehFrame";

public final static String VRPOSPRAVOPREH_LISTA_NAME = "vrPosPravoPreh_lista";
public final static String VRPOSPRAVOPREH_LISTA_TITLE = "Lista-Vrsta posebnog prava na prehranu";
public final static String VRPOSPRAVOPREH_LISTA_MENU = "Lista-Vrsta posebnog prava na prehranu";
public final static String VRPOSPRAVOPREH_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrPosPravoPrehListaFrame";

/**
 * Only list constants exist for this target, and init binds it once, to the list class.
 */
public final static String USERVU_LISTA_NAME = "userVU_lista";
public final static String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
public final static String USERVU_LISTA_MENU = "Lista-Visoko učilište";
public final static String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";


	protected PosPravoPrehForm posPravoPrehForm;

	protected void init() {
		posPravoPrehForm = new PosPravoPrehForm(this);
		addForm(posPravoPrehForm);
		this.addFrameComponent(posPravoPrehForm);

		this.bindList("posPravoPreh_lista", "Lista-Posebno pravo na prehranu",
				"isvu.app.standalone.gui.frame.basic.PosPravoPrehListaFrame");

		// The student is keyed on JMBAG together with sifVU, matched to the same names on the
		// student form.
		Object[] bfFkStud = { "F.JMBAG", "F.sifVU" };
		Object[] bfPkStud = { "F.JMBAG", "F.sifVU" };
		// A third array, passed only with the student lookup, that names JMBAG apart from the full
		// key.
		Object[] bfFkSensitiveJMBAG = { "F.JMBAG" };
		Object[] bfFkVrPosPravoPreh = { "F.sifVrPosPravoPreh" };
		Object[] bfPkVrPosPravoPreh = { "F.sifVrPosPravoPreh" };
		// Single-field arrays that pair this form's sifVU with sifOrgJed of the institution list
		// form.
		Object[] bfFkOrgJed = { "F.sifVU" };
		Object[] bfPkOrgJed = { "F.sifOrgJed" };

		this.bindLookup("Lookup free", STUD_MENU, STUD_NAME,
		STUD_TITLE, STUD_CLASS, posPravoPrehForm, bfFkStud, bfPkStud, bfFkSensitiveJMBAG);
		
		this.bindLookup("Lookup free", VRPOSPRAVOPREH_MENU,
				"vrPosPravoPreh", VRPOSPRAVOPREH_TITLE,
				"isvu.app.standalone.gui.frame.basic.VrPosPravoPrehFrame",
				posPravoPrehForm, bfFkVrPosPravoPreh, bfPkVrPosPravoPreh);
		this.bindLookup("Lookup grid", VRPOSPRAVOPREH_LISTA_MENU,
				"vrPosPravoPreh_lista", "Lista-Vrsta posebnog prava na prehranu", "isvu.app.standalone.gui.frame.basic.VrPosPravoPrehListaFrame", posPravoPrehForm,
				bfFkVrPosPravoPreh, bfPkVrPosPravoPreh);
		// Labelled Lookup free, yet it names the list frame class and the list constants; this is
		// the institution's only binding.
		this.bindLookup("Lookup free", USERVU_LISTA_MENU,
				"userVU_lista", "Lista-Visoko učilište", "isvu.app.standalone.gui.frame.basic.UserVUListaFrame", posPravoPrehForm,
				bfFkOrgJed, bfPkOrgJed);
	}

}
