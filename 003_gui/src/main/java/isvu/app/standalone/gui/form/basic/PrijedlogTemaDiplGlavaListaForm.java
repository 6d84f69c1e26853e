/*
 * Builds a grid list form over PrijedlogTemaDiplGlavaWrapper rows, showing six text columns taken
 * from the row itself and from its orgJed and vOsobaPub related wrappers. The constructor first
 * creates and configures the wrapper, then binds form fields to its columns, and finally calls
 * addToForm. The form fields read columns through the wrapper, so the wrapper must already be
 * stored when they are bound.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PrijedlogTemaDiplGlavaWrapper;

public class PrijedlogTemaDiplGlavaListaForm extends GridForm {
	protected PrijedlogTemaDiplGlavaWrapper prijedlogTemaDiplGlava;

	public PrijedlogTemaDiplGlavaListaForm(FormFrame frame) {
		super(frame);

		// Must run before setDefaultFormFields. The wrapper field stays null until this call
		// assigns it, and every addFormField call reads a column through it.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec;
		rwec = new RowWrapperExpandConstraint();
		// The detach pattern covers every path under orgJed and vOsobaPub, which are the same two
		// related wrappers listed as fetch fields below.
		rwec.setDetachPattern(
				"/prijedlogTemaDiplGlava/orgJed/*|/prijedlogTemaDiplGlava/vOsobaPub/*");

		setWrapper(prijedlogTemaDiplGlava = new PrijedlogTemaDiplGlavaWrapper(rwec));
		prijedlogTemaDiplGlava.setDefaultOrderBy();
		setFetchFields(new Object[] {
			prijedlogTemaDiplGlava,
			prijedlogTemaDiplGlava.orgJed,
			prijedlogTemaDiplGlava.vOsobaPub
		});
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra", "", 4, this);
		addFormField(sifVUFF,
				prijedlogTemaDiplGlava.sifVU);

		FormField nazVUFF = new TextFormField(
				"F.nazVU", "Visoko učilište", "", 20, this);
		addFormField(nazVUFF,
				prijedlogTemaDiplGlava.orgJed.nazOrgJed);

		FormField oznOsobaFF = new TextFormField(
				"F.oznOsoba", "Oznaka osobe", "", 5, this);
		addFormField(oznOsobaFF,
				prijedlogTemaDiplGlava.oznOsoba);

		FormField imeOsobaFF = new TextFormField(
				"F.imeOsoba", "Ime", "", 10, this);
		addFormField(imeOsobaFF,
				prijedlogTemaDiplGlava.vOsobaPub.imeOsoba);

		FormField prezOsobaFF = new TextFormField(
				"F.prezOsoba", "Prezime", "", 10, this);
		addFormField(prezOsobaFF,
				prijedlogTemaDiplGlava.vOsobaPub.prezOsoba);

		FormField akGodinaFF = new TextFormField(
				"F.akGodina", "Ak. godina", "", 4, this);
		addFormField(akGodinaFF,
				prijedlogTemaDiplGlava.akGodina);
	}
}
