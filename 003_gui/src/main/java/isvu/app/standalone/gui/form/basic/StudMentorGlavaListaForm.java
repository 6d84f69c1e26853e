/*
 * Builds a grid form that lists the same key columns as StudMentorGlavaForm, plus the
 * organisational unit, smjer and student names read through the stud, orgJed and smjer members. It
 * imports StudMentorGlavaWrapper from the stud wrapper package, not the basic one that
 * StudMentorGlavaForm uses, and builds it with an expand constraint. As in the other forms, the
 * wrapper is created before the fields are bound, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.StudMentorGlavaWrapper;

public class StudMentorGlavaListaForm extends GridForm {

	protected StudMentorGlavaWrapper studMentorGlava;
	
	public StudMentorGlavaListaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern names exactly the three joins that appear in the fetch list below: stud,
		// orgJed and smjer under studMentorGlava.
		rwec.setDetachPattern("/studMentorGlava/stud/*|/studMentorGlava/orgJed/*|/studMentorGlava/smjer/*");
		
		setWrapper((studMentorGlava = new StudMentorGlavaWrapper(rwec)));
		studMentorGlava.setDefaultOrderBy();
		
		// Each join is fetched as a whole wrapper, not as a single name column as in
		// StudListaForm. The fields below read nazOrgJed, nazSmjer, imeStud and prezStud from
		// these wrappers.
		setFetchFields(new Object[] { studMentorGlava, studMentorGlava.stud, studMentorGlava.orgJed, studMentorGlava.smjer });
	}

	/**
	 * All seven fields use the two-argument addFormField, and there are no simpleLayoutAddNewline
	 * calls. The four name fields have empty labels and each follows the code it belongs to.
	 */
	public void setDefaultFormFields() {
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, studMentorGlava.sifVU);
		
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 20, this);
		addFormField(nazOrgJedFF, studMentorGlava.orgJed.nazOrgJed);
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Smjer", "", 4, this);
		addFormField(sifSmjerFF, studMentorGlava.sifSmjer);
		
		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "", "", 20, this);
		addFormField(nazSmjerFF, studMentorGlava.smjer.nazSmjer);
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
		addFormField(JMBAGFF, studMentorGlava.JMBAG);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 15, this);
		addFormField(imeStudFF, studMentorGlava.stud.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 15, this);
		addFormField(prezStudFF, studMentorGlava.stud.prezStud);
		
	}
}
