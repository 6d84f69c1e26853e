/*
 * Builds a single-record form over one LabVrNastVUWrapper row. The constructor creates the
 * wrapper, pairs one text field with each shown column, then calls addToForm. There are fourteen
 * fields: the institution code, eleven columns of the linked orgJed row, and the label code and
 * ordinal. Only setDefaultWrapper assigns labVrNastVU, so it must run before setDefaultFormFields,
 * whose every addFormField call dereferences that field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.LabVrNastVUWrapper;

public class LabVrNastVUForm extends FreeForm {

	protected LabVrNastVUWrapper labVrNastVU;

	public LabVrNastVUForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The assignment inside the call leaves the subclass field and the form's wrapper as one
		// object, so every column reached through labVrNastVU below belongs to the wrapper the
		// form works on.
		setWrapper(labVrNastVU = new LabVrNastVUWrapper());
		labVrNastVU.setDefaultOrderBy();	
	}

	/**
	 * The first argument is the key by which getFormField and moveFocus find a field elsewhere in
	 * this package, and the second is the label. A field with an empty label, such as the
	 * organisation name here, follows a code field without a newline in between.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, labVrNastVU.sifVU);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 25, this); 
		addFormField(orgJedNazOrgJedFF, labVrNastVU.orgJed.nazOrgJed);

		simpleLayoutAddNewline();
		FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustrojb. jed.", "", 4, this); 
		addFormField(orgJedKratOrgJedFF, labVrNastVU.orgJed.kratOrgJed);

		simpleLayoutAddNewline();
		FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustrojb. jedinice", "", 4, this); 
		addFormField(orgJedSifVrOrgJedFF, labVrNastVU.orgJed.sifVrOrgJed);

		simpleLayoutAddNewline();
		FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustrojb. jedinica", "", 4, this); 
		addFormField(orgJedSifNadOrgJedFF, labVrNastVU.orgJed.sifNadOrgJed);

		simpleLayoutAddNewline();
		FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this); 
		addFormField(orgJedSifGenOrgJedFF, labVrNastVU.orgJed.sifGenOrgJed);

		simpleLayoutAddNewline();
		FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this); 
		addFormField(orgJedSifMatOrgJedFF, labVrNastVU.orgJed.sifMatOrgJed);

		simpleLayoutAddNewline();
		FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed", "E-mail", "", 30, this); 
		addFormField(orgJedEmailOrgJedFF, labVrNastVU.orgJed.emailOrgJed);

		simpleLayoutAddNewline();
		FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this); 
		addFormField(orgJedUrlOrgJedFF, labVrNastVU.orgJed.urlOrgJed);

		simpleLayoutAddNewline();
		FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustrojb. jed.", "", 4, this); 
		addFormField(orgJedOznDrzavaFF, labVrNastVU.orgJed.oznDrzava);

		// The postal code joins the country field on one line under the single label above it,
		// which names both country and place.
		FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn", "", "", 9, this); 
		addFormField(orgJedPostOznFF, labVrNastVU.orgJed.postOzn);

		simpleLayoutAddNewline();
		FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this); 
		addFormField(orgJedUlicaBrFF, labVrNastVU.orgJed.ulicaBr);

		simpleLayoutAddNewline();
		FormField oznLabVrnastVUFF = new TextFormField("F.oznLabVrnastVU", "Labela vrste nastave", "", 4, this); 
		addFormField(oznLabVrnastVUFF, labVrNastVU.oznLabVrNastVU);

		simpleLayoutAddNewline();
		FormField rbrLabVrNastVUFF = new TextFormField("F.rbrLabVrNastVU", "Rbr. labele", "", 4, this); 
		addFormField(rbrLabVrNastVUFF, labVrNastVU.rbrLabVrNastVU);
		// This last newline closes the row after the ordinal field.
		simpleLayoutAddNewline();
	}
}
