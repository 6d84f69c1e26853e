/*
 * Builds a single-record form over an OsobaZaAnketaWrapper, with each input field bound to one
 * column of that wrapper. The constructor first creates and registers the wrapper, then binds
 * every field, and only then calls addToForm. The fields reach the wrapper's own columns and the
 * columns of two nested members, osobaUst and kalendarAnketa. Each addFormField call is followed
 * by simpleLayoutAddNewline, which the grid version of this form in the same package does not
 * call.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OsobaZaAnketaWrapper;

public class OsobaZaAnketaForm extends FreeForm {
	/**
	 * Shared by both setup methods: it is null until setDefaultWrapper assigns it, and every
	 * binding in setDefaultFormFields reads members of this instance.
	 */
	protected OsobaZaAnketaWrapper osobaZaAnketa;
	
	/**
	 * The order is required: setDefaultFormFields dereferences osobaZaAnketa and its nested
	 * members, so running it before setDefaultWrapper would throw a NullPointerException, and
	 * addToForm runs only after all fields are registered. Both setup methods are public and
	 * overridable, so a subclass override runs here before that subclass's own field initializers.
	 */
	public OsobaZaAnketaForm(FormFrame ff) {
		super(ff);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Each call builds a new wrapper and replaces the field. It is handed to the base form with
	 * setWrapper, and its default ordering is applied only after that.
	 */
	public void setDefaultWrapper() {
		osobaZaAnketa = new OsobaZaAnketaWrapper();
		setWrapper(osobaZaAnketa);
		
		osobaZaAnketa.setDefaultOrderBy();
	}
	
	/**
	 * Every column uses the same two steps: build a field whose key is "F." plus the member path
	 * with the dot dropped and the next name capitalised (osobaUst.sifOrgJed gives
	 * F.osobaUstSifOrgJed), then pass it to addFormField with the wrapper member it edits. Several
	 * fields pass an empty string as the label argument.
	 */
	public void setDefaultFormFields() {
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 4, this);
		addFormField(oznOsobaFF,osobaZaAnketa.oznOsoba);
		simpleLayoutAddNewline();
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF,osobaZaAnketa.sifVU);
		simpleLayoutAddNewline();
		// From here through ulicaBr, every field binds to a member of the nested osobaUst wrapper
		// rather than to osobaZaAnketa itself.
		FormField osobaUstSifOrgJedFF = new TextFormField("F.osobaUstSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
		addFormField(osobaUstSifOrgJedFF,osobaZaAnketa.osobaUst.sifOrgJed);
		simpleLayoutAddNewline();
		// realValues2 and displayValues2 are index-aligned, four entries each: position 0 pairs
		// "R" with "Radni odnos", position 3 pairs "B" with the last label. A new status must go
		// at the same index in both arrays.
		String[] realValues2 = new String[] {
				"R", "Z", "N", "B"
		};
		String[] displayValues2 = new String[] {
				"Radni odnos", "Vanjski suradnik - zaposlen u drugoj ustanovi", "Vanjski suradnik - umirovljenik/nezaposlen", "Vanjski suradnik - bez ugovora o radu"
		};
		// The "R" argument is a separate literal equal to realValues2[0]. If the codes in the
		// array are edited, this argument does not change with them.
		FormField osobaUstStatOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.osobaUstStatOsobaUst", "Status", "", 22, realValues2, displayValues2, "R", false, this);
		addFormField(osobaUstStatOsobaUstFF,osobaZaAnketa.osobaUst.statOsobaUst);
		simpleLayoutAddNewline();
		FormField osobaUstAktivnaFF = new TextFormField("F.osobaUstAktivna", "Aktivna", "", 2, this);
		addFormField(osobaUstAktivnaFF,osobaZaAnketa.osobaUst.aktivna);
		simpleLayoutAddNewline();
		FormField osobaUstDatVrijediDoFF = new TextFormField("F.osobaUstDatVrijediDo", "Datum do kada vrijedi", "", 7, this);
		addFormField(osobaUstDatVrijediDoFF,osobaZaAnketa.osobaUst.datVrijediDo);
		simpleLayoutAddNewline();
		FormField osobaUstSifZvanjeFF = new TextFormField("F.osobaUstSifZvanje", "", "", 2, this);
		addFormField(osobaUstSifZvanjeFF,osobaZaAnketa.osobaUst.sifZvanje);
		simpleLayoutAddNewline();
		FormField osobaUstTelOsobaUstFF = new TextFormField("F.osobaUstTelOsobaUst", "Telefonski broj", "", 15, this);
		addFormField(osobaUstTelOsobaUstFF,osobaZaAnketa.osobaUst.telOsobaUst);
		simpleLayoutAddNewline();
		FormField osobaUstEmailOsobaUstFF = new TextFormField("F.osobaUstEmailOsobaUst", "AAI e-mail", "", 22, this);
		addFormField(osobaUstEmailOsobaUstFF,osobaZaAnketa.osobaUst.emailOsobaUst);
		simpleLayoutAddNewline();
		FormField osobaUstEmailOsobaFF = new TextFormField("F.osobaUstEmailOsoba", "E-mail", "", 22, this);
		addFormField(osobaUstEmailOsobaFF,osobaZaAnketa.osobaUst.emailOsoba);
		simpleLayoutAddNewline();
		FormField osobaUstUrlOsobaUstFF = new TextFormField("F.osobaUstUrlOsobaUst", "Url", "", 30, this);
		addFormField(osobaUstUrlOsobaUstFF,osobaZaAnketa.osobaUst.urlOsobaUst);
		simpleLayoutAddNewline();
		FormField osobaUstBrSobaFF = new TextFormField("F.osobaUstBrSoba", "Broj sobe", "", 10, this);
		addFormField(osobaUstBrSobaFF,osobaZaAnketa.osobaUst.brSoba);
		simpleLayoutAddNewline();
		FormField osobaUstSviPredmetiFF = new TextFormField("F.osobaUstSviPredmeti", "", "", 2, this);
		addFormField(osobaUstSviPredmetiFF,osobaZaAnketa.osobaUst.sviPredmeti);
		simpleLayoutAddNewline();
		FormField osobaUstSviMentoriFF = new TextFormField("F.osobaUstSviMentori", "", "", 2, this);
		addFormField(osobaUstSviMentoriFF,osobaZaAnketa.osobaUst.sviMentori);
		simpleLayoutAddNewline();
		FormField osobaUstAAIkorisnickaOznakaFF = new TextFormField("F.osobaUstAAIkorisnickaOznaka", "", "", 22, this);
		addFormField(osobaUstAAIkorisnickaOznakaFF,osobaZaAnketa.osobaUst.AAIkorisnickaOznaka);
		simpleLayoutAddNewline();
		FormField osobaUstAAIuidFF = new TextFormField("F.osobaUstAAIuid", "", "", 15, this);
		addFormField(osobaUstAAIuidFF,osobaZaAnketa.osobaUst.AAIuid);
		simpleLayoutAddNewline();
		FormField osobaUstOznDrzavaFF = new TextFormField("F.osobaUstOznDrzava", "", "", 3, this);
		addFormField(osobaUstOznDrzavaFF,osobaZaAnketa.osobaUst.oznDrzava);
		simpleLayoutAddNewline();
		FormField osobaUstPostOznFF = new TextFormField("F.osobaUstPostOzn", "", "", 9, this);
		addFormField(osobaUstPostOznFF,osobaZaAnketa.osobaUst.postOzn);
		simpleLayoutAddNewline();
		FormField osobaUstUlicaBrFF = new TextFormField("F.osobaUstUlicaBr", "", "", 30, this);
		addFormField(osobaUstUlicaBrFF,osobaZaAnketa.osobaUst.ulicaBr);
		simpleLayoutAddNewline();
		// From here on, fields bind directly to columns of osobaZaAnketa again, except the last
		// two, which read from kalendarAnketa.
		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Anketa", "", 4, this);
		addFormField(sifAnketaFF,osobaZaAnketa.sifAnketa);
		simpleLayoutAddNewline();
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF,osobaZaAnketa.akGodina);
		simpleLayoutAddNewline();
		FormField oznElustNastFF = new TextFormField("F.oznElustNast", "", "", 2, this);
		addFormField(oznElustNastFF,osobaZaAnketa.oznElustNast);
		simpleLayoutAddNewline();
		// The key keeps the member's own casing (rbrElUstNast), while the key above follows
		// oznElustNast. Each key mirrors its member name exactly.
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Anketa za", "", 1, this);
		addFormField(rbrElUstNastFF,osobaZaAnketa.rbrElUstNast);
		simpleLayoutAddNewline();
		FormField kalendarAnketaDatumOdFF = new TextFormField("F.kalendarAnketaDatumOd", "Početak ankete", "", 7, this);
		addFormField(kalendarAnketaDatumOdFF,osobaZaAnketa.kalendarAnketa.datumOd);
		simpleLayoutAddNewline();
		FormField kalendarAnketaDatumDoFF = new TextFormField("F.kalendarAnketaDatumDo", "Kraj ankete", "", 7, this);
		addFormField(kalendarAnketaDatumDoFF,osobaZaAnketa.kalendarAnketa.datumDo);
		simpleLayoutAddNewline();
	}
}
