/*
 * Defines a grid form listing PosPravoPreh rows, showing the row's own codes, year and date range
 * alongside the institution name, the student's first and last name, and the sifVrPosPravoPreh
 * name taken from nested wrappers. setDefaultWrapper must run first because setDefaultFormFields
 * dereferences posPravoPreh, posPravoPreh.studVU and posPravoPreh.vrPosPravoPreh. addToForm
 * follows once every field is bound.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PosPravoPrehWrapper;

public class PosPravoPrehListaForm extends GridForm {

	protected PosPravoPrehWrapper posPravoPreh;

	public PosPravoPrehListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern(
				"/posPravoPreh/stud/orgJed/*|/posPravoPreh/vrPosPravoPreh/*|/posPravoPreh/stud/stud/*");
		setWrapper(posPravoPreh = new PosPravoPrehWrapper(rwec));
		posPravoPreh.setDefaultOrderBy();
		// The fetch list covers the row wrapper and the studVU.stud, studVU.orgJed and
		// vrPosPravoPreh wrappers, which supply the name fields bound below.
		setFetchFields(new Object[] { posPravoPreh, posPravoPreh.studVU.stud, posPravoPreh.studVU.orgJed,
				posPravoPreh.vrPosPravoPreh });
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, posPravoPreh.sifVU);

		// Passes an empty label, unlike every other field in this form.
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 25, this);
		addFormField(orgJedNazOrgJedFF, posPravoPreh.studVU.orgJed.nazOrgJed);

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, posPravoPreh.JMBAG);
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 12, this);
		addFormField(imeStudFF, posPravoPreh.studVU.stud.imeStud);
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 17, this);
		addFormField(prezStudFF, posPravoPreh.studVU.stud.prezStud);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, posPravoPreh.akGodina);

		FormField datumOdFF = new TextFormField("F.datumOd", "Prava vrijede od", "", 7, this);
		// Only the two date fields pass an extra false argument to addFormField; every other field
		// here uses the two-argument form.
		addFormField(datumOdFF, posPravoPreh.datumOd, false);
		FormField datumDoFF = new TextFormField("F.datumDo", "Prava vrijede do", "", 7, this);
		addFormField(datumDoFF, posPravoPreh.datumDo, false);

		FormField sifVrPosPravoPrehFF = new TextFormField("F.sifVrPosPravoPreh", "Posebno pravo na prehranu", "", 2,
				this);
		addFormField(sifVrPosPravoPrehFF, posPravoPreh.sifVrPosPravoPreh);

		FormField vrPosPravoPrehNazVrPosPravoPrehFF = new TextFormField("F.vrPosPravoPrehNazVrPosPravoPreh",
				"Naziv posebnog prava na prehranu", "", 22, this);
		addFormField(vrPosPravoPrehNazVrPosPravoPrehFF, posPravoPreh.vrPosPravoPreh.nazVrPosPravoPreh);
	}

}
