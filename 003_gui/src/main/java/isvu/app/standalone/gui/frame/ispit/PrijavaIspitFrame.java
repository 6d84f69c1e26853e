/*
 * Shows a single PrijavaIspitForm filling the window, with a list frame bound to it. It adds
 * lookups for Pred (free and grid), Rok (free), UserVU (grid) and StudVU (free), all aimed at that
 * form. The addCustomToolbarButtons and customizeOpening hooks adjust the sidebar and the student
 * lookup's fetch behaviour.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.ispit.PrijavaIspitForm;

/**
 * PrijavaIspitFrame Ispitni Frame
 */
public class PrijavaIspitFrame extends ClassicFormFrame {

	/** PrijavaIspitListaForm */
	public static final String PRIJAVAISPIT_LISTA_NAME = "prijavaIspit_lista";
	public static final String PRIJAVAISPIT_LISTA_TITLE = "Lista-Prijava ispita";
	public static final String PRIJAVAISPIT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PrijavaIspitListaFrame";

	public static final String STUDVU_NAME = "stud_lista";
	public static final String STUDVU_TITLE = "Student";
	public static final String STUDVU_MENU = "Student";
	public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";

	public static final String ROK_NAME = "rok";
	public static final String ROK_TITLE = "Ispitni rok";
	public static final String ROK_MENU = "Ispitni rok";
	public static final String ROK_CLASS = "isvu.app.standalone.gui.frame.nasplan.RokMDFrame";

	public static final String USERVU_LISTA_NAME = "userVU_lista";
	public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String USERVU_LISTA_MENU = "Lista-Visoko učilište";
	public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	public static final String PRED_NAME = "pred";
	public static final String PRED_TITLE = "Predmet";
	public static final String PRED_MENU = "Predmet";
	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

	public static final String PRED_LISTA_NAME = "pred_lista";
	public static final String PRED_LISTA_TITLE = "Lista-Predmet";
	public static final String PRED_LISTA_MENU = "Lista-Predmet";
	public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

	protected PrijavaIspitForm prijavaIspitForm;


	/**
	 * Konstruktor
	 */

	public PrijavaIspitFrame() {
		setHelpIDString("ID_pregledPrijavaOdjava");
	}

	protected void init() {
		prijavaIspitForm = new PrijavaIspitForm(this);
		addForm(prijavaIspitForm);
		addFrameComponent(prijavaIspitForm);
		bindList(PRIJAVAISPIT_LISTA_NAME, PRIJAVAISPIT_LISTA_TITLE,
		        PRIJAVAISPIT_LISTA_CLASS);

		Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
		Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};

		// Rok is matched on three fields, F.sifPred, F.datumRok and F.oznVrstaRok, which have the
		// same names on both sides.
		Object[] bfFkRok = new Object[] {"F.sifPred", "F.datumRok", "F.oznVrstaRok"};
		Object[] bfPkRok = new Object[] {"F.sifPred", "F.datumRok", "F.oznVrstaRok"};
		Object[] bfFkSensitiveRok = new Object[] {"F.datumRok"};

		Object[] bfFkPred = new Object[] {"F.sifPred"};
		Object[] bfPkPred = new Object[] {"F.sifPred"};

		// The student lookup is keyed on F.JMBAG together with F.sifVU, under the same names on
		// both sides.
		Object[] bfFkStudVU = new Object[] {"F.JMBAG", "F.sifVU"};
		Object[] bfPkStudVU = new Object[] {"F.JMBAG", "F.sifVU"};

		bindLookup("Lookup free", PRED_MENU, PRED_NAME, PRED_TITLE, PRED_CLASS,
		        prijavaIspitForm, bfFkPred, bfPkPred);
		bindLookup("Lookup grid", PRED_LISTA_MENU, PRED_LISTA_NAME, PRED_LISTA_TITLE,
		        PRED_LISTA_CLASS, prijavaIspitForm, bfFkPred, bfPkPred);

		// Unlike the other lookups, this call also passes the string rok2Lista ahead of the key
		// arrays.
		bindLookup("Lookup free", ROK_MENU, ROK_NAME, ROK_TITLE, ROK_CLASS, prijavaIspitForm,
		        "rok2Lista", bfFkRok, bfPkRok);
		// The UserVU list lookup reuses the OrgJed-style arrays, pairing this form's F.sifVU with
		// F.sifOrgJed.
		bindLookup("Lookup grid", USERVU_LISTA_MENU, USERVU_LISTA_NAME, USERVU_LISTA_TITLE,
		        USERVU_LISTA_CLASS, prijavaIspitForm, bfFkOrgJed, bfPkOrgJed);

		bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS,
		        prijavaIspitForm, bfFkStudVU, bfPkStudVU);
	}

	public void addCustomToolbarButtons() {
		// The superclass buttons are added first. Then, under GUI version 2 only, the Aktivno
		// polje task pane starts collapsed.
		super.addCustomToolbarButtons();
		if (GUIApplicationContext.getGuiVersion() == 2) {
			setTaskPaneCollapsed("Aktivno polje", true);
		}
	}

	protected void customizeOpening() {

		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		// Only the student lookup child, named stud_lista, is changed. Its default form must be a
		// FreeForm for the cast, and fetch-lookup-if-full is turned on for it.
		if (lastChild.getName().equals(STUDVU_NAME)) {
			((FreeForm) childForm).setFetchLookupIfFull(true);
		}
	}
}
