/*
 * Builds a free-layout single-record form over a DjelatDozvSmjerWrapper. It binds text fields to
 * the wrapper's own columns and to columns of its nested smjer and osobaUst wrappers, plus one
 * combo field for the status code. The constructor runs setDefaultWrapper, setDefaultFormFields
 * and addToForm in that order; the second step reads the djelatDozvSmjer field that the first step
 * assigns. In setDefaultFormFields every addFormField call is followed by simpleLayoutAddNewline,
 * so field and newline calls alternate from the first field to the last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DjelatDozvSmjerWrapper;

public class DjelatDozvSmjerForm extends FreeForm {
	/**
	 * Shared between the setup methods: it is null until setDefaultWrapper runs, and after that it
	 * is the same instance the form was given through setWrapper.
	 */
	protected DjelatDozvSmjerWrapper djelatDozvSmjer;
	
	public DjelatDozvSmjerForm(FormFrame frame) {
		super(frame);
		
		// setDefaultFormFields dereferences djelatDozvSmjer.smjer and djelatDozvSmjer.osobaUst, so
		// swapping these two calls would throw a NullPointerException. addToForm follows only
		// after all fields have been registered. Because all three methods are public, non-final
		// and called from the constructor, an override in a subclass runs before that subclass's
		// own field initializers.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		// The wrapper is assigned to the field inside the setWrapper call, so the form and the
		// field share one instance before setDefaultOrderBy is applied to it.
		setWrapper(djelatDozvSmjer = new DjelatDozvSmjerWrapper());
		djelatDozvSmjer.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// Field names are "F." plus the camel-cased column path, so
		// djelatDozvSmjer.smjer.kratSmjer gives "F.smjerKratSmjer". The label "Šifra i naziv" sits
		// on the code column, while the name column further down has an empty label.
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra i naziv", "", 4, this);
		addFormField(sifSmjerFF, djelatDozvSmjer.sifSmjer);
			// Each newline call sits right after its addFormField, so inserting a field means
			// adding both lines together to keep the alternating pattern.
			simpleLayoutAddNewline();
		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);
		addFormField(smjerKratSmjerFF, djelatDozvSmjer.smjer.kratSmjer);
			simpleLayoutAddNewline();
		FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip", "", 2, this);
		addFormField(smjerSifTipSmjerFF, djelatDozvSmjer.smjer.sifTipSmjer);
			simpleLayoutAddNewline();
		FormField smjerSifRazStudijFF = new TextFormField("F.smjerSifRazStudij", "Razina studija", "", 2, this);
		addFormField(smjerSifRazStudijFF, djelatDozvSmjer.smjer.sifRazStudij);
			simpleLayoutAddNewline();
		FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
		addFormField(smjerNacinIzvedbeFF, djelatDozvSmjer.smjer.nacinIzvedbe);
			simpleLayoutAddNewline();
		FormField smjerSifNadSmjerFF = new TextFormField("F.smjerSifNadSmjer", "Nadređeni element", "", 4, this);
		addFormField(smjerSifNadSmjerFF, djelatDozvSmjer.smjer.sifNadSmjer);
			simpleLayoutAddNewline();
		FormField smjerOznElUstNastFF = new TextFormField("F.smjerOznElUstNast", "Izvodi se u", "", 2, this);
		addFormField(smjerOznElUstNastFF, djelatDozvSmjer.smjer.oznElUstNast);
			simpleLayoutAddNewline();
		// Here the third string argument is not empty: "Traje" and "elementa ustroja nastave" read
		// as one phrase split in two. The same split is used below for "Nakon" and "semest(a)ra se
		// upisuju podređeni elementi".
		FormField smjerTrajeElUstNastFF = new TextFormField("F.smjerTrajeElUstNast", "Traje", "elementa ustroja nastave", 2, this);
		addFormField(smjerTrajeElUstNastFF, djelatDozvSmjer.smjer.trajeElUstNast);
			simpleLayoutAddNewline();
		FormField smjerMaxDozvTrajanjeFF = new TextFormField("F.smjerMaxDozvTrajanje", "Maksimalno dozvoljeno trajanje", "", 2, this);
		addFormField(smjerMaxDozvTrajanjeFF, djelatDozvSmjer.smjer.maxDozvTrajanje);
			simpleLayoutAddNewline();
		FormField smjerBrElUpisPodFF = new TextFormField("F.smjerBrElUpisPod", "Nakon", "semest(a)ra se upisuju podređeni elementi", 2, this);
		addFormField(smjerBrElUpisPodFF, djelatDozvSmjer.smjer.brElUpisPod);
			simpleLayoutAddNewline();
		FormField smjerSifStrucniNazivFF = new TextFormField("F.smjerSifStrucniNaziv", "Stručni naziv", "", 4, this);
		addFormField(smjerSifStrucniNazivFF, djelatDozvSmjer.smjer.sifStrucniNaziv);
			simpleLayoutAddNewline();
		// Several columns are registered with empty label and third-argument strings:
		// upisParalelnogESS here, and ispisujeSe, ispisujeSeZav, zavECTSOdAkGodina and nazSmjer
		// further down.
		FormField smjerUpisParalelnogESSFF = new TextFormField("F.smjerUpisParalelnogESS", "", "", 2, this);
		addFormField(smjerUpisParalelnogESSFF, djelatDozvSmjer.smjer.upisParalelnogESS);
			simpleLayoutAddNewline();
		FormField smjerAkGodinaOdFF = new TextFormField("F.smjerAkGodinaOd", "Vrijedi od akademske godine", "", 4, this);
		addFormField(smjerAkGodinaOdFF, djelatDozvSmjer.smjer.akGodinaOd);
			simpleLayoutAddNewline();
		FormField smjerAkGodinaDoFF = new TextFormField("F.smjerAkGodinaDo", "Vrijedi do akademske godine", "", 4, this);
		addFormField(smjerAkGodinaDoFF, djelatDozvSmjer.smjer.akGodinaDo);
			simpleLayoutAddNewline();
		FormField smjerIspisujeSeFF = new TextFormField("F.smjerIspisujeSe", "", "", 2, this);
		addFormField(smjerIspisujeSeFF, djelatDozvSmjer.smjer.ispisujeSe);
			simpleLayoutAddNewline();
		FormField smjerIspisujeSeZavFF = new TextFormField("F.smjerIspisujeSeZav", "", "", 2, this);
		addFormField(smjerIspisujeSeZavFF, djelatDozvSmjer.smjer.ispisujeSeZav);
			simpleLayoutAddNewline();
		FormField smjerPostojiDiplZavIspitFF = new TextFormField("F.smjerPostojiDiplZavIspit", "Završni rad", "", 2, this);
		addFormField(smjerPostojiDiplZavIspitFF, djelatDozvSmjer.smjer.postojiDiplZavIspit);
			simpleLayoutAddNewline();
		FormField smjerOcjenaZavRadFF = new TextFormField("F.smjerOcjenaZavRad", "Završni/diplomski rad se ocjenjuje", "", 2, this);
		addFormField(smjerOcjenaZavRadFF, djelatDozvSmjer.smjer.ocjenaZavRad);
			simpleLayoutAddNewline();
		FormField smjerObranaZavRadFF = new TextFormField("F.smjerObranaZavRad", "Postoji obrana završnog/diplomskog rada", "", 2, this);
		addFormField(smjerObranaZavRadFF, djelatDozvSmjer.smjer.obranaZavRad);
			simpleLayoutAddNewline();
		FormField smjerZavUkupnoECTSBodFF = new TextFormField("F.smjerZavUkupnoECTSBod", "Ukupno ESCT bodova", "", 4, this);
		addFormField(smjerZavUkupnoECTSBodFF, djelatDozvSmjer.smjer.zavUkupnoECTSBod);
			simpleLayoutAddNewline();
		FormField smjerZavECTSOdAkGodinaFF = new TextFormField("F.smjerZavECTSOdAkGodina", "", "", 4, this);
		addFormField(smjerZavECTSOdAkGodinaFF, djelatDozvSmjer.smjer.zavECTSOdAkGodina);
			simpleLayoutAddNewline();
		FormField smjerSifNacGenUkOcjenaStudijFF = new TextFormField("F.smjerSifNacGenUkOcjenaStudij", "Način generiranja ukupne ocjene studija", "", 2, this);
		addFormField(smjerSifNacGenUkOcjenaStudijFF, djelatDozvSmjer.smjer.sifNacGenUkOcjenaStudij);
			simpleLayoutAddNewline();
		// The integer argument here is 1, the smallest in this form. Most fields use 2 or 4, and
		// the free-text columns nazSmjer, urlOsobaUst and ulicaBr use 30.
		FormField smjerBrojDecimalaUkOcjenaStudijFF = new TextFormField("F.smjerBrojDecimalaUkOcjenaStudij", "Broj decimala u ukupnoj ocjeni studija", "", 1, this);
		addFormField(smjerBrojDecimalaUkOcjenaStudijFF, djelatDozvSmjer.smjer.brojDecimalaUkOcjenaStudij);
			simpleLayoutAddNewline();
		FormField smjerNastavnikIndexFF = new TextFormField("F.smjerNastavnikIndex", "U indeksu se ispisuje nastavnik/Izvođač", "", 2, this);
		addFormField(smjerNastavnikIndexFF, djelatDozvSmjer.smjer.nastavnikIndex);
			simpleLayoutAddNewline();
		FormField smjerModelStudijFF = new TextFormField("F.smjerModelStudij", "Model upisa", "", 2, this);
		addFormField(smjerModelStudijFF, djelatDozvSmjer.smjer.modelStudij);
			simpleLayoutAddNewline();
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 30, this);
		addFormField(smjerNazSmjerFF, djelatDozvSmjer.smjer.nazSmjer);
			simpleLayoutAddNewline();
		// From here on the fields come from osobaUst and from the wrapper's own columns (sifVU,
		// and later oznOsoba and mozeMijenjati). sifVU is bound directly on djelatDozvSmjer, not
		// through smjer.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, djelatDozvSmjer.sifVU);
			simpleLayoutAddNewline();
		FormField osobaUstSifOrgJedFF = new TextFormField("F.osobaUstSifOrgJed", "Ustrojstvena jedinica", "", 4, this);
		addFormField(osobaUstSifOrgJedFF, djelatDozvSmjer.osobaUst.sifOrgJed);
			simpleLayoutAddNewline();
		// Parallel arrays paired index by index, so "N" matches "Vanjski suradnik -
		// umirovljenik/nezaposlen". Both arrays must keep the same length and order, and the "R"
		// passed to the factory is one of the real values. The identical pair of arrays appears in
		// the grid list form, so a change to the status codes belongs in both places.
		String[] realValues2 = {"R", "Z", "N", "B"};
		String[] displayValues2 = {"Radni odnos", "Vanjski suradnik - zaposlen u drugoj ustanovi", "Vanjski suradnik - umirovljenik/nezaposlen", "Vanjski suradnik - bez ugovora o radu"};
		FormField osobaUstStatOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.osobaUstStatOsobaUst", "Status", "", 22, realValues2, displayValues2, "R", false, this);
		addFormField(osobaUstStatOsobaUstFF, djelatDozvSmjer.osobaUst.statOsobaUst);
			simpleLayoutAddNewline();
		FormField osobaUstAktivnaFF = new TextFormField("F.osobaUstAktivna", "Aktivna", "", 2, this);
		addFormField(osobaUstAktivnaFF, djelatDozvSmjer.osobaUst.aktivna);
			simpleLayoutAddNewline();
		FormField osobaUstDatVrijediDoFF = new TextFormField("F.osobaUstDatVrijediDo", "Datum do kada vrijedi", "", 7, this);
		addFormField(osobaUstDatVrijediDoFF, djelatDozvSmjer.osobaUst.datVrijediDo);
			simpleLayoutAddNewline();
		FormField osobaUstSifZvanjeFF = new TextFormField("F.osobaUstSifZvanje", "", "", 2, this);
		addFormField(osobaUstSifZvanjeFF, djelatDozvSmjer.osobaUst.sifZvanje);
			simpleLayoutAddNewline();
		FormField osobaUstTelOsobaUstFF = new TextFormField("F.osobaUstTelOsobaUst", "Telefonski broj", "", 15, this);
		addFormField(osobaUstTelOsobaUstFF, djelatDozvSmjer.osobaUst.telOsobaUst);
			simpleLayoutAddNewline();
		FormField osobaUstEmailOsobaUstFF = new TextFormField("F.osobaUstEmailOsobaUst", "E-mail", "", 22, this);
		addFormField(osobaUstEmailOsobaUstFF, djelatDozvSmjer.osobaUst.emailOsobaUst);
			simpleLayoutAddNewline();
		// Two e-mail columns are bound one after the other: emailOsobaUst under the label
		// "E-mail", and emailOsoba with an empty label.
		FormField osobaUstEmailOsobaFF = new TextFormField("F.osobaUstEmailOsoba", "", "", 22, this);
		addFormField(osobaUstEmailOsobaFF, djelatDozvSmjer.osobaUst.emailOsoba);
			simpleLayoutAddNewline();
		FormField osobaUstUrlOsobaUstFF = new TextFormField("F.osobaUstUrlOsobaUst", "Url", "", 30, this);
		addFormField(osobaUstUrlOsobaUstFF, djelatDozvSmjer.osobaUst.urlOsobaUst);
			simpleLayoutAddNewline();
		FormField osobaUstBrSobaFF = new TextFormField("F.osobaUstBrSoba", "Broj sobe", "", 10, this);
		addFormField(osobaUstBrSobaFF, djelatDozvSmjer.osobaUst.brSoba);
			simpleLayoutAddNewline();
		FormField osobaUstSviPredmetiFF = new TextFormField("F.osobaUstSviPredmeti", "", "", 2, this);
		addFormField(osobaUstSviPredmetiFF, djelatDozvSmjer.osobaUst.sviPredmeti);
			simpleLayoutAddNewline();
		FormField osobaUstSviMentoriFF = new TextFormField("F.osobaUstSviMentori", "", "", 2, this);
		addFormField(osobaUstSviMentoriFF, djelatDozvSmjer.osobaUst.sviMentori);
			simpleLayoutAddNewline();
		// The AAI columns all have empty label and third-argument strings, as do oznDrzava,
		// postOzn and ulicaBr below.
		FormField osobaUstAAIkorisnickaOznakaFF = new TextFormField("F.osobaUstAAIkorisnickaOznaka", "", "", 22, this);
		addFormField(osobaUstAAIkorisnickaOznakaFF, djelatDozvSmjer.osobaUst.AAIkorisnickaOznaka);
			simpleLayoutAddNewline();
		FormField osobaUstAAIuidFF = new TextFormField("F.osobaUstAAIuid", "", "", 15, this);
		addFormField(osobaUstAAIuidFF, djelatDozvSmjer.osobaUst.AAIuid);
			simpleLayoutAddNewline();
		FormField osobaUstOznDrzavaFF = new TextFormField("F.osobaUstOznDrzava", "", "", 3, this);
		addFormField(osobaUstOznDrzavaFF, djelatDozvSmjer.osobaUst.oznDrzava);
			simpleLayoutAddNewline();
		FormField osobaUstPostOznFF = new TextFormField("F.osobaUstPostOzn", "", "", 9, this);
		addFormField(osobaUstPostOznFF, djelatDozvSmjer.osobaUst.postOzn);
			simpleLayoutAddNewline();
		FormField osobaUstUlicaBrFF = new TextFormField("F.osobaUstUlicaBr", "", "", 30, this);
		addFormField(osobaUstUlicaBrFF, djelatDozvSmjer.osobaUst.ulicaBr);
			simpleLayoutAddNewline();
		// The last two fields bind the wrapper's own oznOsoba and mozeMijenjati columns. A newline
		// call follows mozeMijenjati just as it follows every earlier field.
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 5, this);
		addFormField(oznOsobaFF, djelatDozvSmjer.oznOsoba);
			simpleLayoutAddNewline();
		FormField mozeMijenjatiFF = new TextFormField("F.mozeMijenjati", "Može mijenjati podatke", "", 2, this);
		addFormField(mozeMijenjatiFF, djelatDozvSmjer.mozeMijenjati);
			simpleLayoutAddNewline();
	}
}
