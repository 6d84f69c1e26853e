/*
 * Lists ValidVrDokumAdminWrapper rows in a grid, showing version code, document type code and
 * name, version and valid-from time. The constructor builds the wrapper before the fields that
 * bind to its members, then adds them to the form.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ValidVrDokumAdminWrapper;

public class ValidVrDokumAdminListaForm extends GridForm {

	protected ValidVrDokumAdminWrapper validVrDokumAdmin;

	public ValidVrDokumAdminListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(validVrDokumAdmin = new ValidVrDokumAdminWrapper());
		validVrDokumAdmin.setDefaultOrderBy();
		// Besides the wrapper's own columns, this fetches vrDokumAdmin.nazVrDokumAdmin, which
		// fills the document type name column bound below.
		setFetchFields(new Object[]{validVrDokumAdmin,validVrDokumAdmin.vrDokumAdmin.nazVrDokumAdmin});

	}

	public void setDefaultFormFields() {
		FormField sifValidVrDokumAdminFF = new TextFormField(
				"F.sifValidVrDokumAdmin", "'Šifra' verzije dokumenta", "", 4,
				this);
		addFormField(sifValidVrDokumAdminFF,
				validVrDokumAdmin.sifValidVrDokumAdmin);

		FormField sifVrDokumAdminFF = new TextFormField("F.sifVrDokumAdmin",
				"Šifra vrste dokumenta", "", 4, this);
		addFormField(sifVrDokumAdminFF, validVrDokumAdmin.sifVrDokumAdmin);

		FormField nazVrDokumAdminFF = new TextFormField("F.nazVrDokumAdmin",
				"Naziv vrste dokumenta", "", 20, this);
		addFormField(nazVrDokumAdminFF,
				validVrDokumAdmin.vrDokumAdmin.nazVrDokumAdmin);

		FormField versionFF = new TextFormField("F.version", "Verzija", "", 20,
				this);
		addFormField(versionFF, validVrDokumAdmin.version);

		FormField validFromFF = new TextFormField("F.validFrom", "Vrijedi od",
				"", 20, this);
		addFormField(validFromFF, validVrDokumAdmin.validFrom);
	}
}
