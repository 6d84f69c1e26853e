/*
 * Grid list of the same student-dormitory records that StudStuDomForm edits one at a time, built
 * on a StudStuDomWrapper with the same detach pattern and the same F. field keys. The fetch list
 * names the root wrapper, studVU and orgJed. Setup runs in the fixed order wrapper, columns,
 * addToForm, since column bindings read the studStuDom field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudStuDomWrapper;

public class StudStuDomListaForm extends GridForm {

	protected StudStuDomWrapper studStuDom;
	
	public StudStuDomListaForm(FormFrame  frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Same pattern string as in StudStuDomForm, so both views see the wrapper tree detached
		// the same way.
		rwec.setDetachPattern("/studStuDom/studVU/orgJed/*|/studStuDom/studVU/smjer/*|/studStuDom/studVU/stud/*");
		setWrapper(studStuDom = new StudStuDomWrapper(rwec));
		studStuDom.setDefaultOrderBy();	
		
		setFetchFields(new Object[] {
				studStuDom,
				studStuDom.studVU,
				studStuDom.orgJed
			}
		);
	}

	public void setDefaultFormFields() {	
	    FormField sifVUFF = new TextFormField("F.sifVU","VU","",4,this);
	    addFormField(sifVUFF,studStuDom.sifVU);
	    
	    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","Naziv visokog učilišta","",25,this);
	    addFormField(orgJedNazOrgJedFF,studStuDom.studVU.orgJed.nazOrgJed);

	    FormField JMBAGFF = new TextFormField("F.JMBAG","Student","",7,this);
	    addFormField(JMBAGFF,studStuDom.JMBAG);
	    
	    TextFormField imeStudFF = new TextFormField("F.imeStud","Ime studenta","",12,this);
	    addFormField(imeStudFF,studStuDom.studVU.stud.imeStud);
	    
	    TextFormField prezStudFF = new TextFormField("F.prezStud","Prezime studenta","",17,this);
	    addFormField(prezStudFF,studStuDom.studVU.stud.prezStud);
	    
	    FormField sifUstanovaFF = new TextFormField("F.sifUstanova","Stud. dom","",4,this);
	    // The last three columns (dormitory code, dormitory name, academic year) pass an extra
	    // false to addFormField; the first five columns use the two-argument call.
	    addFormField(sifUstanovaFF,studStuDom.sifUstanova,false);
	    
	    FormField ustanovaNazOrgJedFF = new TextFormField("F.ustanovaNazOrgJed","Naziv studentskog doma","",25,this);
	    addFormField(ustanovaNazOrgJedFF,studStuDom.orgJed.nazOrgJed,false);	    
	    
	    FormField akGodinaFF = new TextFormField("F.akGodina","Ak. godina","",4,this);
	    addFormField(akGodinaFF,studStuDom.akGodina,false);
	}
}
