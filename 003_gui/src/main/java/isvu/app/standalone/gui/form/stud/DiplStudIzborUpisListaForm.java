/*
 * Lists a student's year-enrolment records for the thesis-choice process in a read-only grid,
 * joined to their head record. Insert, delete and update are turned off by their action labels;
 * every other action is left to GridForm.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.DiplStudIzborUpisWrapper;

public class DiplStudIzborUpisListaForm extends GridForm {

	protected DiplStudIzborUpisWrapper diplStudIzborUpis;
	
	public DiplStudIzborUpisListaForm(FormFrame frame) {
		// Delegates with a null title; all setup happens in the two-argument constructor.
		this(frame, null);
	}
	
	public DiplStudIzborUpisListaForm(FormFrame frame,String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Two attach paths joined by "|": the enrolment row and its diplStudIzborGlava head.
		rwec.setAttachPattern("/diplStudIzborUpis"
						+"|/diplStudIzborUpis/diplStudIzborGlava");
		
		setWrapper( diplStudIzborUpis = new DiplStudIzborUpisWrapper(rwec));	
		setFetchFields(new Object[]{ diplStudIzborUpis });
		// Called after the wrapper and fetch fields are set, so the default ordering applies to
		// this wrapper.
		diplStudIzborUpis.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
		addFormField(sifUpGodFF, diplStudIzborUpis.sifUpGod, false, true);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, diplStudIzborUpis.sifVU, false, true);
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4, this);
		addFormField(sifSmjerFF, diplStudIzborUpis.sifSmjer);
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
		addFormField(JMBAGFF, diplStudIzborUpis.JMBAG);
		
		// Codes and labels are matched by index: "N" shows as "Ne" and "1" to "9" show as ordinal
		// words; the field defaults to "N".
		String[] values2 = new String[] {"N","1","2","3","4","5","6","7","8","9"};
		String[] displayValues2 =new String[] {"Ne", "Prvi", "Drugi", "Treći", "Četvrti","Peti","Šesti","Sedmi", "Osmi","Deveti"};
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 4, values2, displayValues2, "N", false, this);
		addFormField(paralelniStudijFF, diplStudIzborUpis.paralelniStudij);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Ak.godina", "", 4, this);
		addFormField(akGodinaFF, diplStudIzborUpis.akGodina);
		
		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, diplStudIzborUpis.nastGodina);
	}

	@Override
	protected boolean isActionPermittedMD(String actionName){
		// Actions are matched by their full display label, key included, so a label written any
		// other way is not blocked. Every other action is passed to the superclass check.
		if(actionName.equals("Unesi (F8)") || actionName.equals("Obriši (F3)")|| actionName.equals("Izmijeni (F9)") )		
			return false;
		else
			return super.isActionPermittedMD(actionName);
	}

}
