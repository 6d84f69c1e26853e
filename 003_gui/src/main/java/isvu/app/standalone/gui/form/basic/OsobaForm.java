/*
 * Builds a free-layout form for an OsobaWrapper with one bound field per line, calling
 * simpleLayoutAddNewline before each field after the first. The constructor fixes the order:
 * setDefaultWrapper creates the wrapper and stores it in osoba, then setDefaultFormFields binds
 * fields, and addToForm runs last. Fields are bound to the row's own columns and to those of the
 * nested akStup, strSprema, strucniNaziv, osobaMatOrgJed and osobaIzmjena wrappers. The
 * osobaMatOrgJed and osobaIzmjena groups bind the same ten column names; the prefix in each
 * field's "F." name keeps the two groups apart.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OsobaWrapper;

public class OsobaForm extends FreeForm {

	/**
	 * Null until setDefaultWrapper runs; every binding in setDefaultFormFields dereferences it, so
	 * that call has to come first.
	 */
	protected OsobaWrapper osoba;

	/**
	 * setDefaultWrapper and setDefaultFormFields cannot be swapped without a NullPointerException
	 * on osoba.
	 */
	public OsobaForm(final FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		// Storing the new wrapper in osoba while handing it to setWrapper gives the bindings a
		// typed path to nested wrappers such as osoba.akStup and osoba.osobaIzmjena.
		setWrapper(osoba = new OsobaWrapper());
		osoba.setDefaultOrderBy();
	}

	/**
	 * Each block pairs one field with one wrapper column. Every field but spol is a TextFormField;
	 * spol uses a combo box. A simpleLayoutAddNewline call sits between each pair of consecutive
	 * fields, and none follows the last one.
	 */
	@Override
	public void setDefaultFormFields() {
		// Oznaka osobe:
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 4, this);
		// Nothing comes before the first field, so no simpleLayoutAddNewline call is made ahead of
		// it.
		addFormField(oznOsobaFF, osoba.oznOsoba);
		
		simpleLayoutAddNewline();
		//
		// JMBAG:
		//
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
		addFormField(JMBAGFF, osoba.JMBAG);

		simpleLayoutAddNewline();
		//
		// Ime osobe:
		//
		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime osobe", "", 30, this);
		addFormField(imeOsobaFF, osoba.imeOsoba);
		
		simpleLayoutAddNewline();
		//
		// Prezime osobe:
		//
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime osobe", "", 30, this);
		addFormField(prezOsobaFF, osoba.prezOsoba);
		
		simpleLayoutAddNewline();
		//
		// Spol:
		//
		String[] valSpol = {
				"M",
				"Ž"
		};
		// Display strings in the same positions as valSpol, so "muški" sits at index 0 beside "M"
		// and "ženski" at index 1 beside "Ž". Both arrays are passed together and keep equal
		// length.
		String[] dispValSpol = {
				"muški",
				"ženski"
		};
		// Built through the factory rather than the TextFormField constructor used everywhere else
		// here. The "M" argument after the arrays equals valSpol[0], a stored code rather than a
		// display string.
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 1, valSpol, dispValSpol, "M", true, this);
		addFormField(spolFF, osoba.spol);
		
		simpleLayoutAddNewline();
		//
		// Datum rodjenja:
		//
		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 8, this);
		addFormField(datRodjFF, osoba.datRodj);
		
		simpleLayoutAddNewline();
		//
		// JMBG:
		//
		FormField jmbgFF = new TextFormField("F.jmbg", "JMBG", "", 10, this);
		addFormField(jmbgFF, osoba.jmbg);
		
		simpleLayoutAddNewline();
		//
		// OIB:
		//
		FormField oibFF = new TextFormField("F.oib", "OIB", "", 10, this);
		addFormField(oibFF, osoba.oib);
		
		simpleLayoutAddNewline();
		//
		// Akademski stupanj:
		//
		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Akademski stupanj", "", 2, this);
		// sifAkStup is the row's own code column, while the next two fields read kratAkStup and
		// nazAkStup through the nested akStup wrapper.
		addFormField(sifAkStupFF, osoba.sifAkStup);
		
		simpleLayoutAddNewline();
		//
		// Kratica akademskog stupnja:
		//
		FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup", "Kratica akademskog  stupnja", "", 7, this);
		addFormField(akStupKratAkStupFF, osoba.akStup.kratAkStup);

		simpleLayoutAddNewline();
		//
		// Naziv akademskog stupanja:
		//
		FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup", "Naziv akademskog stupnja", "", 22, this);
		addFormField(akStupNazAkStupFF, osoba.akStup.nazAkStup);

		simpleLayoutAddNewline();
		//
		// Strucna sprema
		//
		FormField sifStrSpremaFF = new TextFormField("F.sifStrSprema", "Stručna sprema", "", 3, this);
		// Same split as for akademski stupanj: sifStrSprema belongs to the row, and the next two
		// fields come from the nested strSprema wrapper.
		addFormField(sifStrSpremaFF, osoba.sifStrSprema);
		
		simpleLayoutAddNewline();
		//
		// Kratica strucne spreme
		//
		FormField strSpremaKratStrSpremaFF = new TextFormField("F.strSpremaKratStrSprema", "Kratica stručne spreme", "", 8, this);
		addFormField(strSpremaKratStrSpremaFF, osoba.strSprema.kratStrSprema);

		simpleLayoutAddNewline();
		//
		// Naziv strucne sprema:
		//
		FormField strSpremaNazStrSpremaFF = new TextFormField("F.strSpremaNazStrSprema", "Naziv stručne spreme", "", 22, this);
		addFormField(strSpremaNazStrSpremaFF, osoba.strSprema.nazStrSprema);

		simpleLayoutAddNewline();
		//
		// Strucni naziv:
		//
		FormField sifStrucniNazivFF = new TextFormField("F.sifStrucniNaziv", "Stručni naziv", "", 4, this);
		addFormField(sifStrucniNazivFF, osoba.sifStrucniNaziv);

		simpleLayoutAddNewline();
		//
		// Strucna sprema
		//
		FormField strucniNazivSifStrSpremaFF = new TextFormField("F.strucniNazivSifStrSprema", "Stručna sprema", "", 3, this);
		// Reuses the label "Stručna sprema" of "F.sifStrSprema" above but binds
		// strucniNaziv.sifStrSprema on the nested strucniNaziv wrapper. Only the field names tell
		// the two fields apart.
		addFormField(strucniNazivSifStrSpremaFF, osoba.strucniNaziv.sifStrSprema);
		
		simpleLayoutAddNewline();
		//
		// Maticna ustanova:
		//
		FormField sifMatUstanovaFF = new TextFormField("F.sifMatUstanova", "Matična ustanova", "", 4, this);
		// sifMatUstanova opens the first of two ten-field groups. The fields after it bind columns
		// of osobaMatOrgJed, each named "F.osobaMatOrgJed" plus the column.
		addFormField(sifMatUstanovaFF, osoba.sifMatUstanova);

		simpleLayoutAddNewline();
		//
		// Kratica ustrojstvene jedinice:
		//
		FormField osobaMatOrgJedKratOrgJedFF = new TextFormField("F.osobaMatOrgJedKratOrgJed", "Kratica ustroj. jed.", "", 6, this);
		addFormField(osobaMatOrgJedKratOrgJedFF, osoba.osobaMatOrgJed.kratOrgJed);

		simpleLayoutAddNewline();
		//
		// Vrsta ustrojstvene jedinice:
		//
		FormField osobaMatOrgJedSifVrOrgJedFF = new TextFormField("F.osobaMatOrgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
		addFormField(osobaMatOrgJedSifVrOrgJedFF, osoba.osobaMatOrgJed.sifVrOrgJed);

		simpleLayoutAddNewline();
		//
		// Nadredjena ustrojstvena jedinica:
		//
		FormField osobaMatOrgJedSifNadOrgJedFF = new TextFormField("F.osobaMatOrgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
		addFormField(osobaMatOrgJedSifNadOrgJedFF, osoba.osobaMatOrgJed.sifNadOrgJed);

		simpleLayoutAddNewline();
		//
		// Naziv naslijedjene ustrojstvene jedinice:
		//
		FormField osobaMatOrgJedSifGenOrgJedFF = new TextFormField("F.osobaMatOrgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
		addFormField(osobaMatOrgJedSifGenOrgJedFF, osoba.osobaMatOrgJed.sifGenOrgJed);

		simpleLayoutAddNewline();
		//
		// Maticno visoko uciliste:
		//
		FormField osobaMatOrgJedSifMatOrgJedFF = new TextFormField("F.osobaMatOrgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
		addFormField(osobaMatOrgJedSifMatOrgJedFF, osoba.osobaMatOrgJed.sifMatOrgJed);

		simpleLayoutAddNewline();
		//
		// E-mail:
		//
		FormField osobaMatOrgJedEmailOrgJedFF = new TextFormField("F.osobaMatOrgJedEmailOrgJed", "Email", "", 22, this);
		addFormField(osobaMatOrgJedEmailOrgJedFF, osoba.osobaMatOrgJed.emailOrgJed);

		simpleLayoutAddNewline();
		//
		// URL:
		//
		FormField osobaMatOrgJedUrlOrgJedFF = new TextFormField("F.osobaMatOrgJedUrlOrgJed", "URL", "", 30, this);
		addFormField(osobaMatOrgJedUrlOrgJedFF, osoba.osobaMatOrgJed.urlOrgJed);

		simpleLayoutAddNewline();
		//
		// Oznaka drzave:
		//
		FormField osobaMatOrgJedOznDrzavaFF = new TextFormField("F.osobaMatOrgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this);
		// The label of this field names both the state and the place, and the postOzn field after
		// it is given no label.
		addFormField(osobaMatOrgJedOznDrzavaFF, osoba.osobaMatOrgJed.oznDrzava);

		simpleLayoutAddNewline();
		//
		// Postanski broj:
		//
		FormField osobaMatOrgJedPostOznFF = new TextFormField("F.osobaMatOrgJedPostOzn", "", "", 9, this);
		// Passed an empty label, so this field has no label text of its own.
		addFormField(osobaMatOrgJedPostOznFF, osoba.osobaMatOrgJed.postOzn);

		simpleLayoutAddNewline();
		//
		// Ulica i kucni broj:
		//
		FormField osobaMatOrgJedUlicaBrFF = new TextFormField("F.osobaMatOrgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
		addFormField(osobaMatOrgJedUlicaBrFF, osoba.osobaMatOrgJed.ulicaBr);

		simpleLayoutAddNewline();
		//
		// Ustanova koja ima pravo izmjene:
		//
		FormField sifIzmjenaUstanovaFF = new TextFormField("F.sifIzmjenaUstanova", "Ustanova koja ima pravo izmjene", "", 4, this);
		// sifIzmjenaUstanova opens the second group. It binds the same ten column names as the
		// osobaMatOrgJed group, but on the nested osobaIzmjena wrapper. Its field names carry the
		// "F.osobaIzmjena" prefix while the labels repeat those of the first group.
		addFormField(sifIzmjenaUstanovaFF, osoba.sifIzmjenaUstanova);

		simpleLayoutAddNewline();
		//
		// Kratica ustrojstvene jedinice:
		//
		FormField osobaIzmjenaKratOrgJedFF = new TextFormField("F.osobaIzmjenaKratOrgJed", "Kratica ustroj. jed.", "", 6, this);
		addFormField(osobaIzmjenaKratOrgJedFF, osoba.osobaIzmjena.kratOrgJed);

		simpleLayoutAddNewline();
		//
		// Vrsta ustrojstvene jedinice:
		//
		FormField osobaIzmjenaSifVrOrgJedFF = new TextFormField("F.osobaIzmjenaSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
		addFormField(osobaIzmjenaSifVrOrgJedFF, osoba.osobaIzmjena.sifVrOrgJed);

		simpleLayoutAddNewline();
		//
		// Nadredjena ustrojstvena jedinica:
		//
		FormField osobaIzmjenaSifNadOrgJedFF = new TextFormField("F.osobaIzmjenaSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
		addFormField(osobaIzmjenaSifNadOrgJedFF, osoba.osobaIzmjena.sifNadOrgJed);

		simpleLayoutAddNewline();
		//
		// Naziv naslijedjene ustrojstvene jedinice:
		//
		FormField osobaIzmjenaSifGenOrgJedFF = new TextFormField("F.osobaIzmjenaSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
		addFormField(osobaIzmjenaSifGenOrgJedFF, osoba.osobaIzmjena.sifGenOrgJed);

		simpleLayoutAddNewline();
		//
		// Maticno visoko uciliste:
		//
		FormField osobaIzmjenaSifMatOrgJedFF = new TextFormField("F.osobaIzmjenaSifMatOrgJed", "Matično visoko učilište", "", 4, this);
		addFormField(osobaIzmjenaSifMatOrgJedFF, osoba.osobaIzmjena.sifMatOrgJed);

		simpleLayoutAddNewline();
		//
		// E-mail:
		//
		FormField osobaIzmjenaEmailOrgJedFF = new TextFormField("F.osobaIzmjenaEmailOrgJed", "Email", "", 22, this);
		addFormField(osobaIzmjenaEmailOrgJedFF, osoba.osobaIzmjena.emailOrgJed);

		simpleLayoutAddNewline();
		//
		// URL:
		//
		FormField osobaIzmjenaUrlOrgJedFF = new TextFormField("F.osobaIzmjenaUrlOrgJed", "URL", "", 30, this);
		addFormField(osobaIzmjenaUrlOrgJedFF, osoba.osobaIzmjena.urlOrgJed);

		simpleLayoutAddNewline();
		//
		// Oznaka drzave:
		//
		FormField osobaIzmjenaOznDrzavaFF = new TextFormField("F.osobaIzmjenaOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this);
		addFormField(osobaIzmjenaOznDrzavaFF, osoba.osobaIzmjena.oznDrzava);

		simpleLayoutAddNewline();
		//
		// Postanski broj:
		//
		FormField osobaIzmjenaPostOznFF = new TextFormField("F.osobaIzmjenaPostOzn", "", "", 9, this);
		// Empty label, as in the matching osobaMatOrgJed.postOzn field.
		addFormField(osobaIzmjenaPostOznFF, osoba.osobaIzmjena.postOzn);

		simpleLayoutAddNewline();
		//
		// Ulica i kucni broj:
		//
		FormField osobaIzmjenaUlicaBrFF = new TextFormField("F.osobaIzmjenaUlicaBr", "Ulica i kućni broj", "", 30, this);
		addFormField(osobaIzmjenaUlicaBrFF, osoba.osobaIzmjena.ulicaBr);
		
		simpleLayoutAddNewline();
		//
		// Korisnicko ime:
		//
		FormField login_nameFF = new TextFormField("F.login_name", "Korisnik", "", 10, this);
		// login_name is the last binding, with no newline call after it.
		addFormField(login_nameFF, osoba.login_name);
	}
}
