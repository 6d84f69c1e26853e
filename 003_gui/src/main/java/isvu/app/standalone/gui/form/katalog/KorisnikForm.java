/*
 * Shows a person record over OsobaWrapper: a code, a first name and a last name that cannot be
 * updated, plus a login name. isActionPermittedRoot blocks two actions by their label and defers
 * every other action to the superclass.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OsobaWrapper;

public class KorisnikForm extends FreeForm {
	protected OsobaWrapper osoba;

	public KorisnikForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		// The detach pattern lists sub-paths under /osoba joined by |; the form itself binds only
		// direct fields of osoba.
		rwec.setDetachPattern("/osoba/akStup|/osoba/strSprema|/osoba/strucniNaziv|/osoba/osobaMatOrgJed/mjesto/*|/osoba/osobaMatOrgJed/matOrgJed|/osoba/osobaMatOrgJed/nadOrgJed|/osoba/osobaMatOrgJed/vrOrgJed|/osoba/osobaMatOrgJed/genOrgJed/*|/osoba/osobaIzmjena|/osoba/zvanje|/osoba/_sysuser");
		setWrapper(osoba = new OsobaWrapper(rwec));
		osoba.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField oznOsobaFF = new TextFormField(
				"F.oznOsoba",
				"Djelatnik",
				"", 5, this);
		addFormField(oznOsobaFF, osoba.oznOsoba);
		oznOsobaFF.setDefaultToolTip("Oznaka");
		// Code, first name and last name all get setUpdateEnabled(false), while login_name keeps
		// its defaults, making it the only one of the four fields not restricted here.
		oznOsobaFF.setUpdateEnabled(false);

		FormField imeOsobaFF = new TextFormField(
				"F.imeOsoba",
				"",
				"", 11, this);
		addFormField(imeOsobaFF, osoba.imeOsoba);
		imeOsobaFF.setDefaultToolTip("Ime");
		imeOsobaFF.setUpdateEnabled(false);

		FormField prezOsobaFF = new TextFormField(
				"F.prezOsoba",
				"",
				"", 15, this);
		addFormField(prezOsobaFF, osoba.prezOsoba);
		prezOsobaFF.setDefaultToolTip("Prezime");
		prezOsobaFF.setUpdateEnabled(false);

		simpleLayoutAddNewline();

		FormField login_nameFF = new TextFormField(
				"F.login_name",
				"Korisni\u010dko ime",
				"", 10, this);
		addFormField(login_nameFF, osoba.login_name);
	}

	// brisanje i unos nisu dopusteni
	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Matching is on the exact label text, including the key hint, so any other string falls
		// through to the superclass. action must not be null, because equals is called on it.
		if (action.equals("Obri\u0161i (F3)")
				|| action.equals("Unesi (F8)"))
			return false;
		else
			return super.isActionPermittedRoot(action);
	}
}
