/*
 * Builds the frame for permissions to view a student's data, with one institution giving and
 * another receiving the permission. init creates the form, binds its detail list, and binds
 * lookups for the student, the receiving institution and the giving institution. customizeOpening
 * then adds SQL conditions to the child being opened, built from values already entered in this
 * form. What a lookup offers therefore depends on which fields were filled before it opened.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.StudDozvoleForm;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;

public class StudDozvoleFrame extends ClassicFormFrame{
	
	//detail link
	public static final String STUDDOZVOLE_LISTA_NAME = "studDozvole_lista";
	public static final String STUDDOZVOLE_LISTA_TITLE = "Lista-Dozvole za pregled podataka o studentu."; 
	public static final String STUDDOZVOLE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudDozvoleListaFrame";
	
	//lookup wrapperi
	public static final String VUPRIMA_NAME = "VUPrima"; 
	public static final String VUPRIMA_TITLE = "Visoko učilište koje prima dozvolu"; 
	public static final String VUPRIMA_MENU = "Visoko učilište koje prima dozvolu"; 
	public static final String VUPRIMA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public static final String VUPRIMA_LISTA_NAME = "VUPrima_lista"; 
	public static final String VUPRIMA_LISTA_TITLE = "Lista-Visoko učilište koje prima dozvolu"; 
	public static final String VUPRIMA_LISTA_MENU = "Lista-Visoko učilište koje prima dozvolu"; 
	public static final String VUPRIMA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
		
	public static final String VUDAJE_LISTA_NAME = "VUDaje_lista";
	public static final String VUDAJE_LISTA_TITLE = "Lista-Visoko učilište koje daje dozvolu";
	public static final String VUDAJE_LISTA_MENU = "Lista-Visoko učilište koje daje dozvolu";
	public static final String VUDAJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	
	public static final String JMBAG_NAME = "studDaje";
	public static final String JMBAG_TITLE = "Student za kojeg se daje dozvola";
	public static final String JMBAG_MENU = "Student za kojeg se daje dozvola";
	public static final String JMBAG_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
	
	
	/**
	 * Set in init. customizeOpening reads F.JMBAG, F.sifVUDaje and F.sifVUPrima from it.
	 */
	protected StudDozvoleForm studDozvoleForm;
	
	protected void init() {
		studDozvoleForm = new StudDozvoleForm(this);
		addForm(studDozvoleForm);
		addFrameComponent(studDozvoleForm);
		
		bindList(STUDDOZVOLE_LISTA_NAME, STUDDOZVOLE_LISTA_TITLE, STUDDOZVOLE_LISTA_CLASS);
		
		Object [] bfFkVUPrima = {"F.sifVUPrima"};
		Object [] bfPkVUPrima = {"F.sifOrgJed"};			
		Object [] bfFkVUDaje = {"F.sifVUDaje"};
		Object [] bfPkVUDaje = {"F.sifOrgJed"};			
		
		// The student lookup matches on two fields. The form's giving institution F.sifVUDaje sits
		// opposite the lookup's F.sifVU, at the same position.
		Object [] bfFkJMBAG = {"F.JMBAG","F.sifVUDaje"};
		Object [] bfPkJMBAG = {"F.JMBAG","F.sifVU"};
		Object [] sfFkJMBAG = {"F.JMBAG"};		
		
		bindLookup("Lookup free", JMBAG_TITLE, JMBAG_NAME, JMBAG_TITLE, JMBAG_CLASS,
				studDozvoleForm,
				bfFkJMBAG,
				bfPkJMBAG,
				sfFkJMBAG);
		bindLookup("Lookup free", VUPRIMA_TITLE, VUPRIMA_NAME, VUPRIMA_TITLE, VUPRIMA_CLASS,
				studDozvoleForm,
				bfFkVUPrima,
				bfPkVUPrima);
		// The receiving institution has both a single-record lookup and a grid lookup with the
		// same arrays. The giving institution has only a grid lookup.
		bindLookup("Lookup grid", VUPRIMA_LISTA_TITLE, VUPRIMA_LISTA_NAME, VUPRIMA_LISTA_TITLE, VUPRIMA_LISTA_CLASS,
				studDozvoleForm,
				bfFkVUPrima,
				bfPkVUPrima);
		bindLookup("Lookup grid", VUDAJE_LISTA_TITLE, VUDAJE_LISTA_NAME, VUDAJE_LISTA_TITLE, VUDAJE_LISTA_CLASS,
				studDozvoleForm,
				bfFkVUDaje,
				bfPkVUDaje);
	}
	
	protected void customizeOpening() {
		
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
		
		if(lastChild.getName().equals(VUPRIMA_LISTA_NAME))
		{
			// akcije na otvaranje form
			OrgJedWrapper orgJed = (OrgJedWrapper) childForm.getWrapper();
			FormField ff1 = studDozvoleForm.getFormField("F.JMBAG");
			WrapperField wf1 = ff1.getWrapperField();
			// In the receiving-institution list, oznVU always gets QBE value D, whether or not
			// other fields are filled.
			WrapperField wf2 = orgJed.vrOrgJed.oznVU;
			wf2.setQbeString("D");
			
			FormField ff3 = studDozvoleForm.getFormField("F.sifVUDaje"); 
			WrapperField wf3 = ff3.getWrapperField();			
			WrapperField wf4 = orgJed.sifOrgJed;
			// If a giving institution is filled, it is excluded. For example, sifVUDaje 12 gives
			// the QBE string !=12, so institution 12 is left out of the list.
			if (!wf3.isNull()) wf4.setQbeString("!=" + wf3.getValue().toString());
			
			// The EXISTS keeps only institutions with at least one studVU row. With JMBAG filled,
			// it narrows to that student's rows; otherwise the bracket is simply closed.
			String QBEString = "EXISTS (SELECT * FROM studVU WHERE studVU.sifVU = orgJed.sifOrgJed";
			if (!wf1.isNull()) {
				// navodnici se udvostručuju da unos ne prekine SQL literal
				orgJed.getQBEManager().setPredefinedWherePart(QBEString + " AND studVU.JMBAG = '" + wf1.getString().replace("'", "''") + "')");
			} else {
				orgJed.getQBEManager().setPredefinedWherePart(QBEString + ")");
			}
		} else if (lastChild.getName().equals(JMBAG_NAME)) {
			// For the student lookup, up to two EXISTS conditions are built from the giving and
			// receiving institution fields, and either may be missing.
			StudVUWrapper studVU = (StudVUWrapper)childForm.getWrapper();
			
			FormField ff1 = studDozvoleForm.getFormField("F.sifVUDaje"); 
			WrapperField wf1 = ff1.getWrapperField();

			FormField ff2 = studDozvoleForm.getFormField("F.sifVUPrima");
			WrapperField wf2 = ff2.getWrapperField();
						
			String qbe1 = null;
			String qbe2 = null;
			String qbe = null;
			if (!wf1.isNull()) {
				// Requires a stud row for the same JMBAG at the giving institution, using the
				// field's quoted formatted value as the literal.
				qbe1 = new String("EXISTS (SELECT * FROM stud WHERE stud.JMBAG = studVU.JMBAG " + 
								  "  AND stud.sifVU = " + wf1.getQuotedFormatted() + ")");
			}
			if (!wf2.isNull()) {
				// The student must also have a row at the receiving institution.
				qbe2 = new String("EXISTS (SELECT * FROM studVU sv WHERE sv.JMBAG = studVU.JMBAG " +
								  "  AND sv.sifVU = " + wf2.getQuotedFormatted() + ")");
			}
			// Both conditions give qbe1 AND qbe2, and one condition is used alone. With neither,
			// qbe stays null and no WHERE part is set.
			if (qbe1 != null) {
				if (qbe2 != null) {
					qbe = new String(qbe1 + " AND " + qbe2); 
				} else {
					qbe = new String(qbe1);
				}
			} else if (qbe2 != null) {
				qbe = new String(qbe2); 
			}
			if (qbe != null) {
				studVU.getQBEManager().setPredefinedWherePart(qbe);
			}
			
			((FreeForm)childForm).setFetchLookupIfFull(true);

		} else if (lastChild.getName().equals(VUDAJE_LISTA_NAME)) {			
		}

	}
	
}
