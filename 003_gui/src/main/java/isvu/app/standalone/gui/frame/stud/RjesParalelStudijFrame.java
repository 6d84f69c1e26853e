/*
 * Builds the editing window for parallel-study decisions: one form, a bound list window, free and
 * grid institution lookups, and an enrolment-sheet lookup. init creates the form before binding
 * lookups to it. customizeOpening reacts only to the enrolment lookup: it reads the form's sifVU,
 * limits that lookup to enrolments at the same institution, and makes it fetch when its fields are
 * full.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.RjesParalelStudijForm;

public class RjesParalelStudijFrame extends ClassicFormFrame {

	public static final String RJESPARALELSTUDIJ_LISTA_NAME = "rjesParalelStudij_lista";
	public static final String RJESPARALELSTUDIJ_LISTA_TITLE = "Lista - Rješenje o paralelnom studiju";
	public static final String RJESPARALELSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RjesParalelStudijListaFrame"; 

	public static final String USERVU_NAME = "userVU";
	public static final String USERVU_TITLE = "Visoko učilište";
	public static final String USERVU_MENU = "Visoko učilište";
	public static final String USERVU_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUFrame"; 

	public static final String USERVU_LISTA_NAME = "userVU_lista";
	public static final String USERVU_LISTA_TITLE = "Lista - Visoko učilište";
	public static final String USERVU_LISTA_MENU = "Lista - Visoko učilište";
	public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame"; 

	public static final String UPISGODINE_NAME = "upisGodine";
	public static final String UPISGODINE_TITLE = "Upisni list studenta";
	public static final String UPISGODINE_MENU = "Upisni list studenta";
	public static final String UPISGODINE_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame";


	/**
	 * Assigned in init and read by customizeOpening; init must run before a lookup opens.
	 */
	protected RjesParalelStudijForm rjesParalelStudijForm;
	
	
	public RjesParalelStudijFrame() {
		super();
		setHelpIDString("ID_rjesenje_o_paralelnom_studiju");
	}
	
	protected void init() {
		rjesParalelStudijForm = new RjesParalelStudijForm(this);
		addForm(rjesParalelStudijForm);		    	
		addFrameComponent(rjesParalelStudijForm);
		bindList(RJESPARALELSTUDIJ_LISTA_NAME, RJESPARALELSTUDIJ_LISTA_TITLE, RJESPARALELSTUDIJ_LISTA_CLASS);

		/* Definiranje binden fieldova */
		Object[] bfFkUserVU = new Object[] {"F.sifVU"};
		Object[] bfPkUserVU = new Object[] {"F.sifOrgJed"};
		// The third array repeats sifVU from the foreign key and is passed to both institution
		// lookups.
		Object[] bfFkSensitiveUserVU = new Object[] {"F.sifVU"};
		
		// The enrolment key uses the same four names on both sides: sifUpGod, JMBAG, nastGodina
		// and akGodina. Only JMBAG is passed again in the third array.
		Object[] bfFkUpGod = new Object[] {"F.sifUpGod", "F.JMBAG", "F.nastGodina", "F.akGodina"};
		Object[] bfPkUpGod = new Object[] {"F.sifUpGod", "F.JMBAG", "F.nastGodina", "F.akGodina"};
		Object[] bfFkSensitiveJMBAG = new Object[]{"F.JMBAG"};
	
		bindLookup("Lookup free",USERVU_TITLE, USERVU_NAME, USERVU_MENU, USERVU_CLASS,rjesParalelStudijForm,bfFkUserVU, bfPkUserVU, bfFkSensitiveUserVU);
		bindLookup("Lookup grid",USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU, USERVU_LISTA_CLASS,rjesParalelStudijForm,bfFkUserVU, bfPkUserVU, bfFkSensitiveUserVU);
		bindLookup("Lookup free",UPISGODINE_TITLE, UPISGODINE_NAME, UPISGODINE_MENU, UPISGODINE_CLASS,rjesParalelStudijForm,bfFkUpGod, bfPkUpGod, bfFkSensitiveJMBAG);
	}


	/**
	 * Kod poziva prozora lookup-a, filtrira polja, obzirom stituaciju
	 */
	protected void customizeOpening() {

		// The cast runs on every lookup opening, though only the upisGodine branch uses the form.
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();				
		if (lastChild.getName().equals(UPISGODINE_NAME)) {
			FormField ff1 = rjesParalelStudijForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			// If sifVU is null, the enrolment lookup opens unfiltered and the fetch flag stays
			// unset. Otherwise the child form must be a FreeForm for the cast, and the value goes
			// in through getQuotedFormatted.
			if (!wf1.isNull()) {
				((FreeForm)childForm).setFetchLookupIfFull(true);
				// U predefined where postavi uvjet na isto visoko učilište
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(
					" upisGodine.sifVU = " + wf1.getQuotedFormatted()
				);
			}
		}			
	}

	
}
