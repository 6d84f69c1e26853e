/*
 * Shows LabVrNastVUWrapper rows in a grid form with the same fourteen columns as the single-record
 * form in this package: the institution code, eleven orgJed columns, and the label code and
 * ordinal. The constructor runs setDefaultWrapper, then setDefaultFormFields, then addToForm. The
 * field method dereferences labVrNastVU, which only the wrapper method assigns. Unlike the free
 * form, it registers fetch fields and adds no layout newlines.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.LabVrNastVUWrapper;

public class LabVrNastVUListaForm extends GridForm {

	protected LabVrNastVUWrapper labVrNastVU;

	public LabVrNastVUListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(labVrNastVU = new LabVrNastVUWrapper());
		labVrNastVU.setDefaultOrderBy();	
		// The fetch list names the row and its orgJed part, the two sources that every field below
		// reads from.
		setFetchFields(new Object[] {labVrNastVU, labVrNastVU.orgJed});
	}

	/**
	 * Every column sits on one grid row, so there are no newline calls. The size argument is
	 * larger than in the free form, for example 40 instead of 25 for the name, and every label is
	 * non-empty.
	 */
	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 13, this);
		addFormField(sifVUFF, labVrNastVU.sifVU);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 40, this); 
		addFormField(orgJedNazOrgJedFF, labVrNastVU.orgJed.nazOrgJed);

		FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustrojb. jed.", "", 17, this); 
		addFormField(orgJedKratOrgJedFF, labVrNastVU.orgJed.kratOrgJed);

		FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustrojb. jedinice", "", 19, this); 
		addFormField(orgJedSifVrOrgJedFF, labVrNastVU.orgJed.sifVrOrgJed);

		FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustrojb. jedinica", "", 24, this); 
		addFormField(orgJedSifNadOrgJedFF, labVrNastVU.orgJed.sifNadOrgJed);

		FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 17, this); 
		addFormField(orgJedSifGenOrgJedFF, labVrNastVU.orgJed.sifGenOrgJed);

		FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 19, this); 
		addFormField(orgJedSifMatOrgJedFF, labVrNastVU.orgJed.sifMatOrgJed);

		FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed", "E-mail", "", 22, this); 
		addFormField(orgJedEmailOrgJedFF, labVrNastVU.orgJed.emailOrgJed);

		FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this); 
		addFormField(orgJedUrlOrgJedFF, labVrNastVU.orgJed.urlOrgJed);

		// Country and place are split into two labelled columns here, where the free form puts
		// them on one line under one label.
		FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava", "Država ustrojb. jed.", "", 17, this); 
		addFormField(orgJedOznDrzavaFF, labVrNastVU.orgJed.oznDrzava);

		FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn", "Mjesto ustrojb. jed.", "", 17, this); 
		addFormField(orgJedPostOznFF, labVrNastVU.orgJed.postOzn);

		FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this); 
		addFormField(orgJedUlicaBrFF, labVrNastVU.orgJed.ulicaBr);

		FormField oznLabVrnastVUFF = new TextFormField("F.oznLabVrnastVU", "Labela vrste nastave", "", 18, this); 
		addFormField(oznLabVrnastVUFF, labVrNastVU.oznLabVrNastVU);

		FormField rbrLabVrNastVUFF = new TextFormField("F.rbrLabVrNastVU", "Rbr. labele", "", 10, this); 
		addFormField(rbrLabVrNastVUFF, labVrNastVU.rbrLabVrNastVU);
	}

}
