/*
 * Builds a single-record form over StudVUSmjerSadaWrapper with three rows, each pairing a code
 * column with a name column from a sub-object: sifVU with orgJed, sifSmjer with smjer, and JMBAG
 * with stud. setDefaultWrapper runs first because the fields bind to columns reached through
 * studVUSmjerSada, which is null until then.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudVUSmjerSadaWrapper;

public class StudVUSmjerSadaForm extends FreeForm {

	protected StudVUSmjerSadaWrapper studVUSmjerSada;

	public StudVUSmjerSadaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/studVUSmjerSada/smjer/*|/studVUSmjerSada/orgJed/*|/studVUSmjerSada/stud/*");

		setWrapper(studVUSmjerSada = new StudVUSmjerSadaWrapper(rwec));

		studVUSmjerSada.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// Foreign key 1/3.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, studVUSmjerSada.sifVU);
		// This field has an empty label and no newline before it, so the name sits beside its code
		// on the same row. The same holds for each name field below.
		FormField nazVUFF = new TextFormField("F.nazOrgJed", "", "", 14, this);
		addFormField(nazVUFF, studVUSmjerSada.orgJed.nazOrgJed);

		simpleLayoutAddNewline();

		// Foreign key 2/3.
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Smjer", "", 4, this);
		addFormField(sifSmjerFF, studVUSmjerSada.sifSmjer);
		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "", "", 14, this);
		addFormField(nazSmjerFF, studVUSmjerSada.smjer.nazSmjer);

		simpleLayoutAddNewline();

		// Foreign key 3/3.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 10, this);
		addFormField(JMBAGFF, studVUSmjerSada.JMBAG);
		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 10, this);
		addFormField(imeStudFF, studVUSmjerSada.stud.imeStud);
		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 10, this);
		addFormField(prezStudFF, studVUSmjerSada.stud.prezStud);

		simpleLayoutAddNewline();
	}

}
