/*
 * Builds a grid form listing VOsobaPubWrapper rows, with one labelled column per bound field in
 * the order the fields are added. The wrapper is set up before the fields because each binding
 * dereferences osoba, and addToForm runs once all columns exist.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VOsobaPubWrapper;

public class OsobaListaForm extends GridForm {

	// Wrapper objects
	protected VOsobaPubWrapper osoba;
	
	public OsobaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(osoba = new VOsobaPubWrapper());
		
		osoba.setDefaultOrderBy();
		
		// Konstrukcija fetch kverije
		setFetchFields(new Object[] { osoba, osoba.akStup, osoba.strucniNaziv });
	}

	public void setDefaultFormFields() {

		// Unlike the free form, every column here has its own label and no tooltip.
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 13, this);
		addFormField(oznOsobaFF, osoba.oznOsoba);

		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 20, this);
		addFormField(imeOsobaFF, osoba.imeOsoba);

		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 25, this);
		addFormField(prezOsobaFF, osoba.prezOsoba);
			
		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Šifra ak. stupnja", "", 15, this);
		addFormField(sifAkStupFF, osoba.sifAkStup);
		
		FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "Krat. ak. stupnja", "", 15, this);
		addFormField(akStupKratAkStupFF, osoba.akStup.kratAkStup);
		
		FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "Akademski stupanj", "", 30, this);
		addFormField(akStupNazAkStupFF, osoba.akStup.nazAkStup);		
		
		FormField sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv", "Šifra str. naziva", "", 14, this);
		addFormField(sifStrucniNazivFF, osoba.sifStrucniNaziv);
		
		FormField nazStrucniNazivMFF = new TextFormField("F.nazStrucniNazivM", "Stručni naziv", "", 40, this);
		addFormField(nazStrucniNazivMFF, osoba.strucniNaziv.nazStrucniNazivM);
	}
	
}
