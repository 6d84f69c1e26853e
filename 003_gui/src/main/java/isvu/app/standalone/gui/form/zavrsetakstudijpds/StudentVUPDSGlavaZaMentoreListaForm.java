/*
 * Grid of StudentVUPDSWrapper rows, showing for each row the institution code and names, JMBAG,
 * the student's first and last name and the local registration number. The constructor installs
 * the wrapper before the columns are bound, because every addFormField call reads a member of
 * studentVUPDS, and it calls addToForm last. setFetchFields lists stud, orgJed and
 * orgJed.genOrgJed next to the wrapper, matching the related rows the name columns read.
 * isActionPermittedRoot refuses three fixed action labels and leaves every other label to
 * GridForm.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.stud.StudentVUPDSWrapper;

public class StudentVUPDSGlavaZaMentoreListaForm extends GridForm {

	protected StudentVUPDSWrapper studentVUPDS;
	
	/**
	 * Kreira novu formu za studentVU.
	 * @param frame frejm formulara
	 */
	public StudentVUPDSGlavaZaMentoreListaForm(FormFrame frame) {
		super(frame);
		// Must run before setDefaultFormFields: studentVUPDS stays null until this call, so
		// binding a column to one of its members would throw NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja wrapper.
	 */
	public void setDefaultWrapper() {
		setWrapper(studentVUPDS = new StudentVUPDSWrapper());
		studentVUPDS.setDefaultOrderBy();

		setFetchFields(new Object[] { studentVUPDS,  studentVUPDS.stud, studentVUPDS.orgJed, studentVUPDS.orgJed.genOrgJed });
	}

	/** 
	 * Postavlja polja forme.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, studentVUPDS.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv", "", 32, this);
		addFormField(orgJedNazOrgJedFF, studentVUPDS.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv organizacijske jedinice");

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Nadređeno učilište", "", 32, this);
		addFormField(orgJedNazGenOrgJedFF, studentVUPDS.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv nadležne organizacijske jedinice");

        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 8, this);
        addFormField(JMBAGFF, studentVUPDS.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");

		FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime", "", 22, this);
		addFormField(studImeStudFF, studentVUPDS.stud.imeStud);
		studImeStudFF.setDefaultToolTip("Ime");
		
		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime", "", 22, this);
		addFormField(studPrezStudFF, studentVUPDS.stud.prezStud);
		studPrezStudFF.setDefaultToolTip("Prezime");
		
		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni matični broj", "", 11, this);
		addFormField(mbrStudStariFF, studentVUPDS.mbrStudStari);
		
	}
	
	/**
	 * Compares the exact label text, so "Unesi (F8)", "Izmijeni (F9)" and "Obriši (F3)" always
	 * yield false here, while any other label gets whatever GridForm.isActionPermittedRoot
	 * returns.
	 */
	protected boolean isActionPermittedRoot(String action) {
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
			return false;	
		return super.isActionPermittedRoot(action);
	}

}
