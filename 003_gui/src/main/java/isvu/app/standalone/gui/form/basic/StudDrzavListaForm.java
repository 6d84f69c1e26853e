/*
 * Shows student citizenship records in a grid, each column bound to a field of the citizenship
 * wrapper or of the student and country wrappers it links to. The constructor runs its three steps
 * in a fixed order. The wrapper is built first, because every column binding reads the studDrzav
 * field. addToForm comes last, once all columns are registered.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudDrzavWrapper;

public class StudDrzavListaForm extends GridForm {

	/**
	 * Set only by setDefaultWrapper. setDefaultFormFields reads it and its stud and drzava
	 * members, so it must already be assigned by then.
	 */
	protected StudDrzavWrapper studDrzav;

	/**
	 * Creates a form for displaying and editing StudDrzav entities.
	 * 
	 * @param frame  parent frame
	 */
	public StudDrzavListaForm(FormFrame frame) {
		super(frame);
		// Must come before setDefaultFormFields; otherwise the bindings would dereference a null
		// studDrzav.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Sets the default wrapper used by the associated StudDrzav entity.
	 */
	@Override
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Only the student link matches this pattern; the country link used for the country-name
		// column is not listed.
		rwec.setDetachPattern("/studDrzav/stud/*");
		setWrapper(studDrzav=new StudDrzavWrapper(rwec));
		studDrzav.setDefaultOrderBy();
		// Lists all three wrappers the columns read from: the citizenship row itself plus its
		// country and student links.
		setFetchFields(new Object[] {studDrzav, studDrzav.drzava, studDrzav.stud});
	}

	/**
	 * Sets default form fields for StudDrzav entity.
	 */
	@Override
	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, studDrzav.JMBAG);
		FormField studJMBGFF = new TextFormField("F.studJMBG", "JMBG", "", 10, this);
		addFormField(studJMBGFF, studDrzav.stud.JMBG);
		FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime", "", 30, this);
		addFormField(studImeStudFF, studDrzav.stud.imeStud);
		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime", "", 30, this);
		addFormField(studPrezStudFF, studDrzav.stud.prezStud);
		FormField oznDrzavljFF = new TextFormField("F.oznDrzavlj", "Državljanstvo", "", 3, this);
		addFormField(oznDrzavljFF, studDrzav.oznDrzavlj);
		FormField nazDrzavaFF = new TextFormField("F.nazDrzava", "Naziv države", "", 10, this);
		addFormField(nazDrzavaFF, studDrzav.drzava.nazDrzava);
		FormField datDrzavljOdFF = new TextFormField("F.datDrzavljOd", "Državljanstvo vrijedi od", "", 7, this);
		addFormField(datDrzavljOdFF, studDrzav.datDrzavljOd);
		FormField datDrzavljDoFF = new TextFormField("F.datDrzavljDo", "Državljanstvo vrijedi do", "", 7, this);
		addFormField(datDrzavljDoFF, studDrzav.datDrzavljDo);
	}

}
