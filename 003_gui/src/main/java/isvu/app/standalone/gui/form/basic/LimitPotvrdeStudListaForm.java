/*
 * Lists LimitPotvrdeStudWrapper rows in a grid, joined to student, institution, certificate and
 * purpose data. setDefaultWrapper uses the same attach pattern as the single-record form, then
 * declares the fetch fields. setDefaultFormFields adds one labelled column per value, twelve in
 * all, from JMBAG to the allowed count. Field creation dereferences limitPotvrdeStud, which only
 * setDefaultWrapper assigns, so the constructor's call order is required.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.LimitPotvrdeStudWrapper;

public class LimitPotvrdeStudListaForm extends GridForm {

	protected LimitPotvrdeStudWrapper limitPotvrdeStud;

	public LimitPotvrdeStudListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/limitPotvrdeStud|" +
				"/limitPotvrdeStud/studVU/stud|" +
				"/limitPotvrdeStud/studVU/orgJed|" +
				"/limitPotvrdeStud/svrhaPotvrdeVU/potvrdaVU/potvrda|" +
				"/limitPotvrdeStud/svrhaPotvrdeVU/svrhaPotvrde"
		);
		setWrapper(limitPotvrdeStud = new LimitPotvrdeStudWrapper(rwec));
		limitPotvrdeStud.setDefaultOrderBy();	
		// Besides the row and its studVU part, the list names exactly the seven related-row
		// columns shown below: OIB, first and last name, institution name and abbreviation,
		// certificate name and purpose name.
		setFetchFields(new Object[] {
				limitPotvrdeStud, 
				limitPotvrdeStud.studVU, 
				limitPotvrdeStud.studVU.stud.OIB, 
				limitPotvrdeStud.studVU.stud.imeStud, 
				limitPotvrdeStud.studVU.stud.prezStud, 
				limitPotvrdeStud.studVU.orgJed.nazOrgJed, 
				limitPotvrdeStud.studVU.orgJed.kratOrgJed, 
				limitPotvrdeStud.svrhaPotvrdeVU.potvrdaVU.potvrda.nazPotvrda, 
				limitPotvrdeStud.svrhaPotvrdeVU.svrhaPotvrde.nazSvrhaPotvrde});
	}

	public void setDefaultFormFields() {

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
		addFormField(JMBAGFF, limitPotvrdeStud.JMBAG);

		// OIB appears only in this grid; the single-record form has no OIB field.
		FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this);
		addFormField(oibFF, limitPotvrdeStud.studVU.stud.OIB);

		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 20, this); 
		addFormField(imeStudFF, limitPotvrdeStud.studVU.stud.imeStud);

		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 20, this); 
		addFormField(prezStudFF, limitPotvrdeStud.studVU.stud.prezStud);

		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 4, this);
		addFormField(sifVUFF, limitPotvrdeStud.sifVU);

		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv VU", "", 20, this); 
		// This is the only field added with the two extra false arguments. kratOrgJed, from the
		// same orgJed row, uses the plain two-argument call.
		addFormField(nazVUFF, limitPotvrdeStud.studVU.orgJed.nazOrgJed, false, false);

		FormField kratVUFF = new TextFormField("F.kratOrgJed", "Kratica VU", "", 5, this); 
		addFormField(kratVUFF,limitPotvrdeStud.studVU.orgJed.kratOrgJed);

		FormField sifPotvrdaFF = new TextFormField("F.sifPotvrda", "Šifra potvrde", "", 3, this);
		addFormField(sifPotvrdaFF, limitPotvrdeStud.sifPotvrda);

		FormField nazPotvrdaFF = new TextFormField("F.nazPotvrda", "Naziv potvrde", "", 10, this); 
		addFormField(nazPotvrdaFF, limitPotvrdeStud.svrhaPotvrdeVU.potvrdaVU.potvrda.nazPotvrda);

		FormField sifSvrhaPotvrdeFF = new TextFormField("F.sifSvrhaPotvrde", "Šifra svrhe potvrde", "", 4, this);
		addFormField(sifSvrhaPotvrdeFF, limitPotvrdeStud.sifSvrhaPotvrde);

		FormField nazSvrhaPotvrdeFF = new TextFormField("F.nazSvrhaPotvrde", "Naziv svrhe potvrde", "", 25, this); 
		addFormField(nazSvrhaPotvrdeFF, limitPotvrdeStud.svrhaPotvrdeVU.svrhaPotvrde.nazSvrhaPotvrde);

		// Unlike the single-record form, no per-academic-year text is given here.
		FormField dozvBrojFF = new TextFormField("F.dozvBroj", "Dozvoljeni broj izdanih potvrda", "", 3, this);
		addFormField(dozvBrojFF, limitPotvrdeStud.dozvBroj);
	}
}
