/*
 * Lists StudLAWrapper rows in a grid, joined to studPeriodBoravakIzvanMatVU, its
 * studBoravakIzvanMatVU and orgJed. The constructors build the wrapper, the columns and the form
 * in that order. isActionPermittedMD blocks two actions, and beforeInsertRow prefills the
 * institution code from the joined stay record.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudLAWrapper;

public class StudLAListaForm extends GridForm {
	protected StudLAWrapper studLA;
	
	public StudLAListaForm(FormFrame frame) {
		// Hands a null title to the two-argument constructor, which passes it on to GridForm.
		this(frame, null);
	}

	public StudLAListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		 rwec.setAttachPattern("/studLA"+
				 	"|/studLA/studPeriodBoravakIzvanMatVU"+
				 	"|/studLA/studPeriodBoravakIzvanMatVU/studBoravakIzvanMatVU"+
		 			"|/studLA/orgJed"
		 );
		
		setWrapper(studLA = new StudLAWrapper(rwec));
		studLA.setDefaultOrderBy();
		// Whole sub-wrappers are fetched, matching the attached paths. The nested
		// studBoravakIzvanMatVU is where beforeInsertRow reads sifOrgJedPartner from.
		setFetchFields(new Object[]{
				studLA,
				studLA.studPeriodBoravakIzvanMatVU,
				studLA.studPeriodBoravakIzvanMatVU.studBoravakIzvanMatVU,
				studLA.orgJed
		});
	}
	
	public void setDefaultFormFields(){
		FormField JMBAGFF;
		addFormField(JMBAGFF = new TextFormField("F.JMBAG","JMBAG","",7,this),studLA.JMBAG);
		
		FormField sifVUFF;
		addFormField(sifVUFF = new TextFormField("F.sifVU","Matično visoko učilište","",4,this),studLA.sifVU);

		FormField paralelniStudijFF;
		addFormField(paralelniStudijFF = new TextFormField("F.paralelniStudij","Paralelni studij","",2,this),studLA.paralelniStudij);

		FormField rbrBoravakFF;
		addFormField(rbrBoravakFF = new TextFormField("F.rbrBoravak","Rbr. boravka","",2,this),studLA.rbrBoravak);

		FormField akGodinaFF;
		addFormField(akGodinaFF = new TextFormField("F.akGodina","Ak. god.","",4,this),studLA.akGodina);

		FormField oznElUstNastFF;
		addFormField(oznElUstNastFF = new TextFormField("F.oznElUstNast","Oznaka elementa ustroja nastave","",2,this),studLA.oznElUstNast);

		FormField rbrElustNastFF;
		addFormField(rbrElustNastFF = new TextFormField("F.rbrElUstNast","Redni broj elementa ustroja nastave","",2,this),studLA.rbrElustNast);

		FormField sifOrgJedLAFF;
		addFormField(sifOrgJedLAFF = new TextFormField("F.sifOrgJedLA","Institucija","",4,this),studLA.sifOrgJedLA);
		
		FormField orgJedNazOrgJedFF;
		addFormField(orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","Naziv institucije","",30,this),studLA.orgJed.nazOrgJed);
		// Sets the report long name to the same text as the field's label.
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv institucije");
	}

	protected boolean isActionPermittedMD(String action) {
		// Actions are matched by their full label text, shortcut included, so a relabelled action
		// no longer matches. A null action throws from equals.
		if(action.equals("Izmijeni (F9)") || action.equals("Dohvati (F7)")) {
    		return false;
    	} else {
    		// Every other action is decided by the superclass's isActionPermittedRoot.
    		return super.isActionPermittedRoot(action);
    	}
	}
	
	public void beforeInsertRow() {
		// Prefilling happens only when getRowCount() returns 1. With 0 or 2 or more rows, the
		// insert proceeds with no default.
		if(getRowCount()==1){
			// The partner code is copied as an int into the wrapper field behind "F.sifOrgJedLA",
			// so a partner code of 120 becomes that field's value. wrapperToForm then pushes the
			// value to the displayed field before focus moves there.
			getFormField("F.sifOrgJedLA").getWrapperField().setValue(
					(studLA.studPeriodBoravakIzvanMatVU.studBoravakIzvanMatVU.sifOrgJedPartner.getIntValue()));
			wrapperToForm();
			moveFocus("F.sifOrgJedLA");
		}
	}
}
