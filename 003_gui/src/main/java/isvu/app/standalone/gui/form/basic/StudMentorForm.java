/*
 * Builds a free-layout form for a single student-mentor record. Its StudMentorWrapper gets a
 * default order but, unlike the list forms, no expand constraint and no fetch list. Fields are
 * bound to the wrapper's own columns and to names read through its orgJed, smjer, stud and osoba
 * members. Calls to simpleLayoutAddNewline split the fields into groups. The wrapper is set before
 * the fields because binding dereferences studMentor.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudMentorWrapper;

public class StudMentorForm extends FreeForm {
	
	/**
	 * Null until setDefaultWrapper assigns it, so setDefaultFormFields must not run before it.
	 */
	protected StudMentorWrapper studMentor;
	
	public StudMentorForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper((studMentor = new StudMentorWrapper()));
		studMentor.setDefaultOrderBy();
	}
	
	/**
	 * The first three groups pair a code with unlabelled name fields: sifVU with orgJed.nazOrgJed,
	 * sifSmjer with smjer.nazSmjer, and JMBAG with the student's first and last name. From
	 * oznOsoba on, each field is closed by its own simpleLayoutAddNewline, including the last one.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, studMentor.sifVU);
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
		addFormField(orgJedNazOrgJedFF, studMentor.orgJed.nazOrgJed);
		
		simpleLayoutAddNewline();
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Smjer", "", 4, this);
		addFormField(sifSmjerFF, studMentor.sifSmjer);
		
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 30, this);
		addFormField(smjerNazSmjerFF, studMentor.smjer.nazSmjer);
		
		simpleLayoutAddNewline();
		
		// The same JMBAG column gets the numeric argument 10 here but 7 in StudListaForm.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 10, this);
		addFormField(JMBAGFF, studMentor.JMBAG);
		
		FormField studImeStudFF = new TextFormField("F.studImeStud", "", "", 30, this);
		addFormField(studImeStudFF, studMentor.stud.imeStud);
		
		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "", "", 30, this);
		addFormField(studPrezStudFF, studMentor.stud.prezStud);
		
		simpleLayoutAddNewline();
		
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
		addFormField(oznOsobaFF, studMentor.oznOsoba);
		
		simpleLayoutAddNewline();
		
		// The mentor's first and last names sit in separate groups, while the student's names
		// share one group with JMBAG.
		FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime", "", 30, this);
		addFormField(osobaImeOsobaFF, studMentor.osoba.imeOsoba);
		
		simpleLayoutAddNewline();
		
		FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "Prezime", "", 30, this);
		addFormField(osobaPrezOsobaFF, studMentor.osoba.prezOsoba);
		
		simpleLayoutAddNewline();
		
		FormField rbrIzborMentorFF = new TextFormField("F.rbrIzborMentor", "Redni broj mentora u izboru", "", 2, this);
		addFormField(rbrIzborMentorFF, studMentor.rbrIzborMentor);
		
		simpleLayoutAddNewline();
		
		FormField mentorVaziFF = new TextFormField("F.mentorVazi", "Mentor odabran?", "", 2, this);
		addFormField(mentorVaziFF, studMentor.mentorVazi);
		
		simpleLayoutAddNewline();
		
		FormField datDodjelaMentorFF = new TextFormField("F.datDodjelaMentor", "Datum dodjeljivanja mentora", "", 7, this);
		addFormField(datDodjelaMentorFF, studMentor.datDodjelaMentor);
		
		simpleLayoutAddNewline();
		
		FormField napStudMentorFF = new TextFormField("F.napStudMentor", "Napomena", "", 30, this);
		addFormField(napStudMentorFF, studMentor.napStudMentor);
		
		simpleLayoutAddNewline();
	}
}
