/*
 * Grid form that lists a person's mobility records at an institution, binding each column to a
 * field of an OsobaUstMobilnostWrapper. The constructor first creates the wrapper and its fetch
 * list. It then binds fields to the wrapper's own columns and to joined columns reached through
 * osobaUst, orgJed (with its place and country) and programLL (with its type). Finally it adds
 * everything to the form. No commit hooks are overridden here, so saving is handled by GridForm
 * alone.
 */
package isvu.app.standalone.gui.form.kadrovska;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.kadrovska.OsobaUstMobilnostWrapper;

public class OsobaUstMobilnostListaForm extends GridForm {

	/**
	 * Created in setDefaultWrapper; every binding in setDefaultFormFields reads columns through
	 * it, so it is null until that method has run.
	 */
	protected OsobaUstMobilnostWrapper osobaUstMobilnost;

	public OsobaUstMobilnostListaForm(FormFrame frame) {
		this(frame, null);
	}

	public OsobaUstMobilnostListaForm(FormFrame frame, String title) {
		super(frame, title);

		// Order matters: setDefaultFormFields dereferences osobaUstMobilnost, so the wrapper must
		// exist first, and addToForm comes last so it sees every field that was added.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja OsobaUstMobilnostWrapper kao wrapper aplikacije i definira
	 * polja koja ce OsobaUstMobilnostListaForm dohvatiti od posluzitelja.
	 */
	public void setDefaultWrapper() {
		// The assignment inside the call both stores the new wrapper in the field and registers it
		// with the grid.
		setWrapper(
				osobaUstMobilnost = new OsobaUstMobilnostWrapper());
		osobaUstMobilnost.setDefaultOrderBy();

		// The wrapper is fetched together with joined columns through osobaUst, orgJed and
		// programLL; each of these joined columns is also bound to a field in
		// setDefaultFormFields, so a field added for a new joined column needs a matching entry
		// here.
		setFetchFields(new Object[] { osobaUstMobilnost,
				osobaUstMobilnost.osobaUst.ustanova.nazOrgJed,
				osobaUstMobilnost.osobaUst.osoba.imeOsoba,
				osobaUstMobilnost.osobaUst.osoba.prezOsoba,
				osobaUstMobilnost.orgJed.nazOrgJed,
				osobaUstMobilnost.orgJed.mjesto.oznDrzava,
				osobaUstMobilnost.orgJed.mjesto.postOzn,
				osobaUstMobilnost.orgJed.mjesto.nazMjesto,
				osobaUstMobilnost.orgJed.mjesto.drzava.nazDrzava,
				osobaUstMobilnost.programLL.nazProgramLL,
				osobaUstMobilnost.programLL.sifVrProgramLL,
				osobaUstMobilnost.programLL.vrProgramLL.nazVrProgramLL });
	}

	/**
	 * Each field gets an F.-prefixed key, a label, empty default text and a width, then is bound
	 * to one wrapper column.
	 */
	public void setDefaultFormFields() {
		FormField sifUstanovaFF = new TextFormField("F.sifUstanova",
				"Šifra ustanove", "", 15, this);
		// The key columns and most joined columns are added with two extra false arguments, while
		// own columns such as rbrMobilnost, tipMobilnost and the dates use the two-argument
		// overload; keep that split consistent when adding fields.
		addFormField(sifUstanovaFF, osobaUstMobilnost.sifUstanova, false,
				false);

		FormField nazUstanovaFF = new TextFormField("F.nazUstanova",
				"Naziv ustanove", "", 15, this);
		addFormField(nazUstanovaFF, osobaUstMobilnost.osobaUst.ustanova.nazOrgJed,
				false, false);

		FormField oznOsobaFF = new TextFormField("F.oznOsoba",
				"Oznaka osobe", "", 15, this);
		addFormField(oznOsobaFF, osobaUstMobilnost.oznOsoba, false, false);

		FormField imeOsobaFF = new TextFormField("F.imeOsoba",
				"Ime osobe", "", 15, this);
		addFormField(imeOsobaFF, osobaUstMobilnost.osobaUst.osoba.imeOsoba, false,
				false);

		FormField prezOsobaFF = new TextFormField("F.prezOsoba",
				"Prezime osobe", "", 15, this);
		addFormField(prezOsobaFF, osobaUstMobilnost.osobaUst.osoba.prezOsoba,
				false, false);
		
		FormField rbrMobilnostFF = new TextFormField("F.rbrMobilnost",
				"Redni broj mobilnosti", "", 15, this);
		addFormField(rbrMobilnostFF, osobaUstMobilnost.rbrMobilnost);
		
		// Varijante i njihovi stvarni nazivi kakvi se pohranjuju u bazu
		String[] realValues = new String[] { "O", "D" };
		// Odgovarajuci nazivi
		String[] displayValues = new String[] { "Odlazna", "Dolazna" };

		// realValues and displayValues pair by index, so "O" is stored for "Odlazna" and "D" for
		// "Dolazna"; both arrays must keep the same length and order, and "O" is the initial
		// value.
		FormField tipMobilnostFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.tipMobilnost",
						"Tip mobilnosti", "", 15, realValues,
						displayValues, "O", false, this);
		addFormField(tipMobilnostFF, osobaUstMobilnost.tipMobilnost);

		FormField sifOrgJedPartnerFF = new TextFormField(
				"F.sifOrgJedPartner", "Šifra partnerske ustanove", "",
				15, this);
		addFormField(sifOrgJedPartnerFF, osobaUstMobilnost.sifOrgJedPartner);

		FormField nazOrgJedPartnerFF = new TextFormField(
				"F.nazOrgJedPartner", "Naziv partnerske ustanove", "",
				25, this);
		// Although nazOrgJed is a joined column from orgJed, it uses the two-argument overload
		// like sifOrgJedPartner, unlike the partner's place and country columns below.
		addFormField(nazOrgJedPartnerFF,
				osobaUstMobilnost.orgJed.nazOrgJed);

		FormField oznDrzavaOrgJedPartnerFF = new TextFormField(
				"F.oznDrzavaOrgJedPartner", "Oznaka države partnerske ustanove", "",
				15, this);
		addFormField(oznDrzavaOrgJedPartnerFF,
				osobaUstMobilnost.orgJed.mjesto.oznDrzava, false, false);

		FormField postOznMjestoOrgJedPartnerFF = new TextFormField(
				"F.postOznMjestoOrgJedPartner",
				"Poštanska oznaka mjesta partnerske ustanove",
				"", 15, this);
		addFormField(postOznMjestoOrgJedPartnerFF,
				osobaUstMobilnost.orgJed.mjesto.postOzn, false, false);

		FormField nazMjestoOrgJedPartnerFF = new TextFormField(
				"F.nazMjestoOrgJedPartner",
				"Naziv mjesta partnerske ustanove", "", 15, this);
		addFormField(nazMjestoOrgJedPartnerFF,
				osobaUstMobilnost.orgJed.mjesto.nazMjesto, false, false);

		FormField nazDrzavaOrgJedPartnerFF = new TextFormField(
				"F.nazDrzavaOrgJedPartner",
				"Naziv države partnerske ustanove", "", 15, this);
		addFormField(nazDrzavaOrgJedPartnerFF,
				osobaUstMobilnost.orgJed.mjesto.drzava.nazDrzava, false,
				false);

		FormField sifProgramLLFF = new TextFormField(
				"F.sifProgramLL", "Šifra programa mobilnosti",
				"", 15, this);
		// sifProgramLL is the record's own column; the program name, type code and type name that
		// follow come from programLL and programLL.vrProgramLL, matching the fetch list.
		addFormField(sifProgramLLFF, osobaUstMobilnost.sifProgramLL);

		FormField nazProgramLLFF = new TextFormField("F.nazProgramLL",
				"Naziv programa mobilnosti", "", 25, this);
		addFormField(nazProgramLLFF,
				osobaUstMobilnost.programLL.nazProgramLL);

		FormField sifVrProgramLLFF = new TextFormField(
				"F.sifVrProgramLL", "Šifra vrste programa", "",
				15, this);
		addFormField(sifVrProgramLLFF, osobaUstMobilnost.programLL.sifVrProgramLL,
				false, false);

		FormField nazVrProgramLLFF = new TextFormField(
				"F.nazVrProgramLL", "Naziv vrste programa",
				"", 25, this);
		addFormField(nazVrProgramLLFF,
				osobaUstMobilnost.programLL.vrProgramLL.nazVrProgramLL,
				false, false);
		
		FormField datumOdFF = new TextFormField("F.datumOd",
				"Datum početka mobilnosti", "", 15, this);
		addFormField(datumOdFF, osobaUstMobilnost.datumOd);

		FormField datumDoFF = new TextFormField("F.datumDo",
				"Datum završetka mobilnosti", "", 15, this);
		addFormField(datumDoFF, osobaUstMobilnost.datumDo);
		
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje",
				"Datum rješenja", "", 15, this);
		addFormField(datumRjesenjeFF, osobaUstMobilnost.datumRjesenje);
		
		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje",
				"Broj rješenja", "", 25, this);
		addFormField(brojRjesenjeFF, osobaUstMobilnost.brojRjesenje);
		
		FormField napomenaFF = new TextFormField("F.napomena",
				"Napomena", "", 30, this);
		addFormField(napomenaFF, osobaUstMobilnost.napomena);
	}
}
