/*
 * Builds the grid counterpart of StudVUSmjerSadaForm over the same wrapper and detach pattern,
 * with no row breaks. Every column has a caption, including the name columns that are blank in the
 * free form. The wrapper is created first because every field binds through studVUSmjerSada.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudVUSmjerSadaWrapper;

public class StudVUSmjerSadaListaForm extends GridForm {

	protected StudVUSmjerSadaWrapper studVUSmjerSada;

	public StudVUSmjerSadaListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/studVUSmjerSada/smjer/*|/studVUSmjerSada/orgJed/*|/studVUSmjerSada/stud/*");

		// The field is assigned before setWrapper receives the object, so the form and the field
		// share one wrapper.
		setWrapper(studVUSmjerSada = new StudVUSmjerSadaWrapper(rwec));

		studVUSmjerSada.setDefaultOrderBy();

		// The stud, orgJed and smjer sub-objects are passed whole, where StudVUOPListaForm lists
		// single joined columns. The grid binds nazOrgJed, nazSmjer, imeStud and prezStud from
		// them.
		setFetchFields(new Object[] { studVUSmjerSada, studVUSmjerSada.stud, studVUSmjerSada.orgJed,
				studVUSmjerSada.smjer });
	}

	public void setDefaultFormFields() {
		// Foreign key 1/3.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, studVUSmjerSada.sifVU);
		// The field names match those in StudVUSmjerSadaForm, so lookups by name such as
		// "F.nazOrgJed" work on both forms.
		FormField nazVUFF = new TextFormField("F.nazOrgJed", "Naziv visokog učilišta", "", 14, this);
		addFormField(nazVUFF, studVUSmjerSada.orgJed.nazOrgJed);

		// Foreign key 2/3.
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Smjer", "", 4, this);
		addFormField(sifSmjerFF, studVUSmjerSada.sifSmjer);
		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv smjera", "", 14, this);
		addFormField(nazSmjerFF, studVUSmjerSada.smjer.nazSmjer);

		// Foreign key 3/3.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 10, this);
		addFormField(JMBAGFF, studVUSmjerSada.JMBAG);
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 10, this);
		addFormField(imeStudFF, studVUSmjerSada.stud.imeStud);
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 10, this);
		addFormField(prezStudFF, studVUSmjerSada.stud.prezStud);
	}

}
