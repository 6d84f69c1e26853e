/*
 * Builds a grid form over OsobaZaAnketaWrapper records with the same field keys and bindings as
 * the single-record OsobaZaAnketaForm. The constructor creates and registers the wrapper, binds
 * one field per column, and then calls addToForm. Unlike the free form, setDefaultWrapper also
 * calls setFetchFields with the wrapper and its nested osobaUst and kalendarAnketa members, which
 * are the objects the fields read columns from. No layout newlines are added between fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OsobaZaAnketaWrapper;

public class OsobaZaAnketaListaForm extends GridForm {
	/**
	 * Null until setDefaultWrapper runs. The fetch-field array and every binding below refer to
	 * this same instance.
	 */
	protected OsobaZaAnketaWrapper osobaZaAnketa;
	
	/**
	 * setDefaultWrapper must come first, because both setFetchFields and setDefaultFormFields
	 * dereference osobaZaAnketa. addToForm runs only after every field is registered. Subclass
	 * overrides of the public setup methods run here, before that subclass's own field
	 * initializers.
	 */
	public OsobaZaAnketaListaForm(FormFrame ff) {
		super(ff);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		osobaZaAnketa = new OsobaZaAnketaWrapper();
		setWrapper(osobaZaAnketa);
		
		osobaZaAnketa.setDefaultOrderBy();
		// The array holds the wrapper and exactly the two nested members whose columns
		// setDefaultFormFields binds. It has to be built after osobaZaAnketa is assigned, or
		// reading its members would throw a NullPointerException.
		setFetchFields(new Object[] {osobaZaAnketa,osobaZaAnketa.osobaUst,osobaZaAnketa.kalendarAnketa});
	}
	
	/**
	 * The keys, bindings and order are the same as in OsobaZaAnketaForm. The fields are added back
	 * to back without simpleLayoutAddNewline, and only the labels on the two e-mail fields differ
	 * from that form.
	 */
	public void setDefaultFormFields() {
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 4, this);
		addFormField(oznOsobaFF,osobaZaAnketa.oznOsoba);
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF,osobaZaAnketa.sifVU);
		FormField osobaUstSifOrgJedFF = new TextFormField("F.osobaUstSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
		addFormField(osobaUstSifOrgJedFF,osobaZaAnketa.osobaUst.sifOrgJed);
		// The arrays are index-aligned, four entries each, so "R" at index 0 shows as "Radni
		// odnos". Any new code needs a label at the same position.
		String[] realValues2 = new String[] {
				"R", "Z", "N", "B"
		};
		String[] displayValues2 = new String[] {
				"Radni odnos", "Vanjski suradnik - zaposlen u drugoj ustanovi", "Vanjski suradnik - umirovljenik/nezaposlen", "Vanjski suradnik - bez ugovora o radu"
		};
		// "R" is a separate literal equal to realValues2[0], so editing the array does not change
		// it.
		FormField osobaUstStatOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.osobaUstStatOsobaUst", "Status", "", 22, realValues2, displayValues2, "R", false, this);
		addFormField(osobaUstStatOsobaUstFF,osobaZaAnketa.osobaUst.statOsobaUst);
		FormField osobaUstAktivnaFF = new TextFormField("F.osobaUstAktivna", "Aktivna", "", 2, this);
		addFormField(osobaUstAktivnaFF,osobaZaAnketa.osobaUst.aktivna);
		FormField osobaUstDatVrijediDoFF = new TextFormField("F.osobaUstDatVrijediDo", "Datum do kada vrijedi", "", 7, this);
		addFormField(osobaUstDatVrijediDoFF,osobaZaAnketa.osobaUst.datVrijediDo);
		FormField osobaUstSifZvanjeFF = new TextFormField("F.osobaUstSifZvanje", "", "", 2, this);
		addFormField(osobaUstSifZvanjeFF,osobaZaAnketa.osobaUst.sifZvanje);
		FormField osobaUstTelOsobaUstFF = new TextFormField("F.osobaUstTelOsobaUst", "Telefonski broj", "", 15, this);
		addFormField(osobaUstTelOsobaUstFF,osobaZaAnketa.osobaUst.telOsobaUst);
		FormField osobaUstEmailOsobaUstFF = new TextFormField("F.osobaUstEmailOsobaUst", "E-mail", "", 22, this);
		addFormField(osobaUstEmailOsobaUstFF,osobaZaAnketa.osobaUst.emailOsobaUst);
		FormField osobaUstEmailOsobaFF = new TextFormField("F.osobaUstEmailOsoba", "", "", 22, this);
		addFormField(osobaUstEmailOsobaFF,osobaZaAnketa.osobaUst.emailOsoba);
		FormField osobaUstUrlOsobaUstFF = new TextFormField("F.osobaUstUrlOsobaUst", "Url", "", 30, this);
		addFormField(osobaUstUrlOsobaUstFF,osobaZaAnketa.osobaUst.urlOsobaUst);
		FormField osobaUstBrSobaFF = new TextFormField("F.osobaUstBrSoba", "Broj sobe", "", 10, this);
		addFormField(osobaUstBrSobaFF,osobaZaAnketa.osobaUst.brSoba);
		FormField osobaUstSviPredmetiFF = new TextFormField("F.osobaUstSviPredmeti", "", "", 2, this);
		addFormField(osobaUstSviPredmetiFF,osobaZaAnketa.osobaUst.sviPredmeti);
		FormField osobaUstSviMentoriFF = new TextFormField("F.osobaUstSviMentori", "", "", 2, this);
		addFormField(osobaUstSviMentoriFF,osobaZaAnketa.osobaUst.sviMentori);
		FormField osobaUstAAIkorisnickaOznakaFF = new TextFormField("F.osobaUstAAIkorisnickaOznaka", "", "", 22, this);
		addFormField(osobaUstAAIkorisnickaOznakaFF,osobaZaAnketa.osobaUst.AAIkorisnickaOznaka);
		FormField osobaUstAAIuidFF = new TextFormField("F.osobaUstAAIuid", "", "", 15, this);
		addFormField(osobaUstAAIuidFF,osobaZaAnketa.osobaUst.AAIuid);
		FormField osobaUstOznDrzavaFF = new TextFormField("F.osobaUstOznDrzava", "", "", 3, this);
		addFormField(osobaUstOznDrzavaFF,osobaZaAnketa.osobaUst.oznDrzava);
		FormField osobaUstPostOznFF = new TextFormField("F.osobaUstPostOzn", "", "", 9, this);
		addFormField(osobaUstPostOznFF,osobaZaAnketa.osobaUst.postOzn);
		FormField osobaUstUlicaBrFF = new TextFormField("F.osobaUstUlicaBr", "", "", 30, this);
		addFormField(osobaUstUlicaBrFF,osobaZaAnketa.osobaUst.ulicaBr);
		// The fields from here on bind to osobaZaAnketa's own columns, apart from the final two.
		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Anketa", "", 4, this);
		addFormField(sifAnketaFF,osobaZaAnketa.sifAnketa);
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF,osobaZaAnketa.akGodina);
		FormField oznElustNastFF = new TextFormField("F.oznElustNast", "", "", 2, this);
		addFormField(oznElustNastFF,osobaZaAnketa.oznElustNast);
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Anketa za", "", 1, this);
		addFormField(rbrElUstNastFF,osobaZaAnketa.rbrElUstNast);
		// These two read from kalendarAnketa, the third object passed to setFetchFields.
		FormField kalendarAnketaDatumOdFF = new TextFormField("F.kalendarAnketaDatumOd", "Početak ankete", "", 7, this);
		addFormField(kalendarAnketaDatumOdFF,osobaZaAnketa.kalendarAnketa.datumOd);
		FormField kalendarAnketaDatumDoFF = new TextFormField("F.kalendarAnketaDatumDo", "Kraj ankete", "", 7, this);
		addFormField(kalendarAnketaDatumDoFF,osobaZaAnketa.kalendarAnketa.datumDo);
		
	}
}
