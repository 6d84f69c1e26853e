/*
 * Free-layout form that links a student of an institution (sifVU, JMBAG) to a student dormitory
 * (sifUstanova) for an academic year. The wrapper is built with a detach constraint over three
 * studVU subtrees. The fields are laid out row by row, with simpleLayoutAddNewline closing each
 * row. Before an insert or a query, the institution field is prefilled from Globals.temUstanova,
 * and focus is moved to the student key.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudStuDomWrapper;

import java.sql.SQLException;

public class StudStuDomForm extends FreeForm {

	protected StudStuDomWrapper studStuDom;
	
	public StudStuDomForm(FormFrame frame) {
		super(frame);	    
		setDefaultWrapper();
		setDefaultFormFields();
	    addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The three patterns joined by "|" cover the orgJed, smjer and stud subtrees under studVU;
		// the fields below read from studVU.orgJed and studVU.stud.
		rwec.setDetachPattern("/studStuDom/studVU/orgJed/*|/studStuDom/studVU/smjer/*|/studStuDom/studVU/stud/*");
		setWrapper(studStuDom = new StudStuDomWrapper(rwec));
		studStuDom.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
	    FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4,this);
	    addFormField(sifVUFF, studStuDom.sifVU);
	    // Code fields get the tooltip "Šifra", and their paired name fields get "Naziv", because
	    // the name fields carry an empty label.
	    sifVUFF.setDefaultToolTip("Šifra");
	    
	    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","","", 25, this);
	    addFormField(orgJedNazOrgJedFF, studStuDom.studVU.orgJed.nazOrgJed);
	    orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
	    // Each simpleLayoutAddNewline ends a row, so a code field and its name field added between
	    // two calls share one line.
	    simpleLayoutAddNewline();
	    
	    FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG","",7,this);
	    addFormField(JMBAGFF,studStuDom.JMBAG);
	    simpleLayoutAddNewline();
	    
	    FormField imeStudFF = new TextFormField("F.imeStud","Ime i prezime studenta","",12,this);
	    addFormField(imeStudFF,studStuDom.studVU.stud.imeStud);
	    imeStudFF.setDefaultToolTip("Ime");
	    
	    FormField prezStudFF = new TextFormField("F.prezStud","","",17,this);
	    addFormField(prezStudFF,studStuDom.studVU.stud.prezStud);
	    prezStudFF.setDefaultToolTip("Prezime");
	    simpleLayoutAddNewline();
	    
	    FormField sifUstanovaFF = new TextFormField("F.sifUstanova","Studentski dom","",4,this);
	    addFormField(sifUstanovaFF,studStuDom.sifUstanova);
	    sifUstanovaFF.setDefaultToolTip("Šifra");
	    
	    FormField ustanovaNazOrgJedFF = new TextFormField("F.ustanovaNazOrgJed","","",25,this);
	    addFormField(ustanovaNazOrgJedFF,studStuDom.orgJed.nazOrgJed);
	    ustanovaNazOrgJedFF.setDefaultToolTip("Naziv");
	    simpleLayoutAddNewline();
	    
	    FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this);
	    addFormField(akGodinaFF,studStuDom.akGodina);
	    simpleLayoutAddNewline();
	}
	
	@Override
	public void beforeInsert() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		try {
			wrapper.checkRefInt(studStuDom.sifVU);
		} catch(SQLException ex) {	}	
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
	}
	
	@Override
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		try {
			wrapper.checkRefInt(studStuDom.sifVU);
		} catch(SQLException ex) {	}	
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
	}
}
