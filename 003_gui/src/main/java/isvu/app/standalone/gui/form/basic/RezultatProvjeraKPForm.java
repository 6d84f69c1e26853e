/*
 * Builds a free-layout form over one RezultatProvjeraKPWrapper, with one single-line text field
 * per wrapper column, each on its own row, in a fixed order. The constructor creates the wrapper
 * first. It then binds every field either to a column of the wrapper or to a column of its nested
 * provjeraKP, stud and osoba members, and finally calls addToForm. The wrapper field is the state
 * both setup methods share, so the wrapper must exist before any field is bound.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RezultatProvjeraKPWrapper;

/**
 * Defines only the constructor, the wrapper field and the two setup methods; everything else comes
 * from FreeForm.
 */
public class RezultatProvjeraKPForm extends FreeForm {
	/**
	 * Holds the same object that setDefaultWrapper passes to setWrapper, so fields bound through
	 * this reference and the form's registered wrapper are one instance. It is null until
	 * setDefaultWrapper runs, and being protected it is reachable from subclasses.
	 */
	protected RezultatProvjeraKPWrapper rezultatProvjeraKP;

	/**
	 * Builds the form for the given frame in three steps whose order matters.
	 */
	public RezultatProvjeraKPForm(FormFrame frame) {
		super(frame);
		// Must run before setDefaultFormFields, because every addFormField call there dereferences
		// rezultatProvjeraKP. That field would still be null at this point and would throw
		// NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		// Runs after both setup calls, so every field bound below is already registered when
		// addToForm is called.
		addToForm();
	}

	/**
	 * Creates a fresh wrapper, makes it the form's wrapper and applies its default ordering.
	 */
	public void setDefaultWrapper() {
		// The assignment inside the argument stores the new wrapper in the field and passes that
		// same object to setWrapper in one expression, so the field and the registered wrapper
		// can't refer to different instances.
		setWrapper( rezultatProvjeraKP = new RezultatProvjeraKPWrapper() );
		// The ordering is applied to the object already registered, so the form's wrapper carries
		// it too.
		rezultatProvjeraKP.setDefaultOrderBy();
	}

	/**
	 * Every field follows the same three steps. First, construct a TextFormField from a name ("F."
	 * plus the column path), a visible label, an empty third argument, a per-field number and this
	 * form as owner. Second, bind it with addFormField to exactly one wrapper column. Third, call
	 * simpleLayoutAddNewline before the next field. The on-screen order is therefore the order of
	 * these statements, and a new column is added by repeating the three steps at the wanted
	 * position.
	 */
	public void setDefaultFormFields() {
		// The first seven fields bind the wrapper's own columns sifPred, rbrIzvedba, rbrElUstNast,
		// akGodina, sifVrProvjera, rbrVrProvjera and rbrOdrzProvjera.
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet",
			"", 4, this);
		addFormField(sifPredFF, rezultatProvjeraKP.sifPred);
		simpleLayoutAddNewline();
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba",
			"", 2, this);
		addFormField(rbrIzvedbaFF, rezultatProvjeraKP.rbrIzvedba);
		simpleLayoutAddNewline();
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar",
			"", 1, this);
		addFormField(rbrElUstNastFF, rezultatProvjeraKP.rbrElUstNast);
		simpleLayoutAddNewline();
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina",
			"", 4, this);
		addFormField(akGodinaFF, rezultatProvjeraKP.akGodina);
		simpleLayoutAddNewline();
		FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere",
			"", 2, this);
		addFormField(sifVrProvjeraFF, rezultatProvjeraKP.sifVrProvjera);
		simpleLayoutAddNewline();
		// This field and the one above share the label "Vrsta provjere". Their names,
		// F.sifVrProvjera and F.rbrVrProvjera, and their bound columns differ.
		FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera", "Vrsta provjere",
			"", 2, this);
		addFormField(rbrVrProvjeraFF, rezultatProvjeraKP.rbrVrProvjera);
		simpleLayoutAddNewline();
		FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera", "Rbr. održavanja provjere",
			"", 2, this);
		addFormField(rbrOdrzProvjeraFF, rezultatProvjeraKP.rbrOdrzProvjera);
		simpleLayoutAddNewline();
		// From here through vrijemeOdjavaProvjeraDo, columns come from the nested provjeraKP
		// member, reached as rezultatProvjeraKP.provjeraKP. Each name joins member and column with
		// the column's first letter upper-cased: provjeraKP plus datumProvjera gives
		// F.provjeraKPDatumProvjera.
		FormField provjeraKPDatumProvjeraFF = new TextFormField("F.provjeraKPDatumProvjera", "Datum provjere",
			"", 7, this);
		addFormField(provjeraKPDatumProvjeraFF, rezultatProvjeraKP.provjeraKP.datumProvjera);
		simpleLayoutAddNewline();
		FormField provjeraKPOpisProvjeraFF = new TextFormField("F.provjeraKPOpisProvjera", "Opis provjere",
			"", 45, this);
		addFormField(provjeraKPOpisProvjeraFF, rezultatProvjeraKP.provjeraKP.opisProvjera);
		simpleLayoutAddNewline();
		FormField provjeraKPMaxBrojBodFF = new TextFormField("F.provjeraKPMaxBrojBod", "Max. broj bodova",
			"", 7, this);
		addFormField(provjeraKPMaxBrojBodFF, rezultatProvjeraKP.provjeraKP.maxBrojBod);
		simpleLayoutAddNewline();
		FormField provjeraKPNastavnikZaRaspFF = new TextFormField("F.provjeraKPNastavnikZaRasp", "Nastavnik za raspored",
			"", 2, this);
		addFormField(provjeraKPNastavnikZaRaspFF, rezultatProvjeraKP.provjeraKP.nastavnikZaRasp);
		simpleLayoutAddNewline();
		FormField provjeraKPObjavaRezProvjeraFF = new TextFormField("F.provjeraKPObjavaRezProvjera", "Rezultati provjere objavljeni",
			"", 2, this);
		addFormField(provjeraKPObjavaRezProvjeraFF, rezultatProvjeraKP.provjeraKP.objavaRezProvjera);
		simpleLayoutAddNewline();
		FormField provjeraKPExplPrijavaFF = new TextFormField("F.provjeraKPExplPrijava", "Potrebna eksplicitna prijava studenta",
			"", 2, this);
		addFormField(provjeraKPExplPrijavaFF, rezultatProvjeraKP.provjeraKP.explPrijava);
		simpleLayoutAddNewline();
		FormField provjeraKPVrijemePrijavaProvjeraDoFF = new TextFormField("F.provjeraKPVrijemePrijavaProvjeraDo", "Vrijeme prijave provjere do",
			"", 12, this);
		addFormField(provjeraKPVrijemePrijavaProvjeraDoFF, rezultatProvjeraKP.provjeraKP.vrijemePrijavaProvjeraDo);
		simpleLayoutAddNewline();
		FormField provjeraKPVrijemeOdjavaProvjeraDoFF = new TextFormField("F.provjeraKPVrijemeOdjavaProvjeraDo", "Vrijeme odjave provjera do",
			"", 12, this);
		addFormField(provjeraKPVrijemeOdjavaProvjeraDoFF, rezultatProvjeraKP.provjeraKP.vrijemeOdjavaProvjeraDo);
		simpleLayoutAddNewline();
		// Bound to the wrapper's own JMBAG column. The label "JMBAG" appears again later on
		// osoba.JMBAG, and "JMBG" appears on both stud.JMBG and osoba.jmbg, so the name and bound
		// column, not the label, identify each field.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG",
			"", 7, this);
		addFormField(JMBAGFF, rezultatProvjeraKP.JMBAG);
		simpleLayoutAddNewline();
		// The stud block binds student columns from JMBG through datPravaDo, each reached through
		// rezultatProvjeraKP.stud and named with the "F.stud" prefix.
		FormField studJMBGFF = new TextFormField("F.studJMBG", "JMBG",
			"", 10, this);
		addFormField(studJMBGFF, rezultatProvjeraKP.stud.JMBG);
		simpleLayoutAddNewline();
		FormField studSifStudFF = new TextFormField("F.studSifStud", "Šifra studenta",
			"", 4, this);
		addFormField(studSifStudFF, rezultatProvjeraKP.stud.sifStud);
		simpleLayoutAddNewline();
		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta",
			"", 30, this);
		addFormField(studPrezStudFF, rezultatProvjeraKP.stud.prezStud);
		simpleLayoutAddNewline();
		FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime i prezime",
			"", 30, this);
		addFormField(studImeStudFF, rezultatProvjeraKP.stud.imeStud);
		simpleLayoutAddNewline();
		FormField studDjevPrezimeFF = new TextFormField("F.studDjevPrezime", "Djevojačko prezime",
			"", 30, this);
		addFormField(studDjevPrezimeFF, rezultatProvjeraKP.stud.djevPrezime);
		simpleLayoutAddNewline();
		FormField studSpolFF = new TextFormField("F.studSpol", "Spol",
			"", 2, this);
		addFormField(studSpolFF, rezultatProvjeraKP.stud.spol);
		simpleLayoutAddNewline();
		FormField studDatRodjFF = new TextFormField("F.studDatRodj", "Datum rođenja",
			"", 7, this);
		addFormField(studDatRodjFF, rezultatProvjeraKP.stud.datRodj);
		simpleLayoutAddNewline();
		FormField studOznDrzavaRodjFF = new TextFormField("F.studOznDrzavaRodj", "Država i mjesto rođenja",
			"", 3, this);
		addFormField(studOznDrzavaRodjFF, rezultatProvjeraKP.stud.oznDrzavaRodj);
		simpleLayoutAddNewline();
		FormField studPostOznRodjFF = new TextFormField("F.studPostOznRodj", "Mjesto rođenja",
			"", 9, this);
		addFormField(studPostOznRodjFF, rezultatProvjeraKP.stud.postOznRodj);
		simpleLayoutAddNewline();
		FormField studSifOpcinaRodjFF = new TextFormField("F.studSifOpcinaRodj", "Općina rođenja",
			"", 4, this);
		addFormField(studSifOpcinaRodjFF, rezultatProvjeraKP.stud.sifOpcinaRodj);
		simpleLayoutAddNewline();
		FormField studSifNarodFF = new TextFormField("F.studSifNarod", "Narodnost",
			"", 2, this);
		addFormField(studSifNarodFF, rezultatProvjeraKP.stud.sifNarod);
		simpleLayoutAddNewline();
		FormField studSifSkolaFF = new TextFormField("F.studSifSkola", "Završena srednja škola",
			"", 4, this);
		addFormField(studSifSkolaFF, rezultatProvjeraKP.stud.sifSkola);
		simpleLayoutAddNewline();
		FormField studGodZavSkolaFF = new TextFormField("F.studGodZavSkola", "Godina završetka škole",
			"", 4, this);
		addFormField(studGodZavSkolaFF, rezultatProvjeraKP.stud.godZavSkola);
		simpleLayoutAddNewline();
		FormField studSifStrukaZavSkolaFF = new TextFormField("F.studSifStrukaZavSkola", "Struka",
			"", 2, this);
		addFormField(studSifStrukaZavSkolaFF, rezultatProvjeraKP.stud.sifStrukaZavSkola);
		simpleLayoutAddNewline();
		FormField studSifProgIzobrazbeFF = new TextFormField("F.studSifProgIzobrazbe", "Program izobrazbe",
			"", 4, this);
		addFormField(studSifProgIzobrazbeFF, rezultatProvjeraKP.stud.sifProgIzobrazbe);
		simpleLayoutAddNewline();
		FormField studImeMajkaFF = new TextFormField("F.studImeMajka", "Ime majke",
			"", 19, this);
		addFormField(studImeMajkaFF, rezultatProvjeraKP.stud.imeMajka);
		simpleLayoutAddNewline();
		FormField studImeOtacFF = new TextFormField("F.studImeOtac", "Ime oca",
			"", 19, this);
		addFormField(studImeOtacFF, rezultatProvjeraKP.stud.imeOtac);
		simpleLayoutAddNewline();
		FormField studSifVUFF = new TextFormField("F.studSifVU", "Nadležno visoko učilište",
			"", 4, this);
		addFormField(studSifVUFF, rezultatProvjeraKP.stud.sifVU);
		simpleLayoutAddNewline();
		FormField studSlobodanStudFF = new TextFormField("F.studSlobodanStud", "Slobodan student",
			"", 2, this);
		addFormField(studSlobodanStudFF, rezultatProvjeraKP.stud.slobodanStud);
		simpleLayoutAddNewline();
		FormField studSifNivoaPravaFF = new TextFormField("F.studSifNivoaPrava", "Razina prava na prehranu",
			"", 3, this);
		addFormField(studSifNivoaPravaFF, rezultatProvjeraKP.stud.sifNivoaPrava);
		simpleLayoutAddNewline();
		// This field and the next pass an empty label string; their names, F.studDatPravaOd and
		// F.studDatPravaDo, and their bound columns still differ.
		FormField studDatPravaOdFF = new TextFormField("F.studDatPravaOd", "",
			"", 7, this);
		addFormField(studDatPravaOdFF, rezultatProvjeraKP.stud.datPravaOd);
		simpleLayoutAddNewline();
		FormField studDatPravaDoFF = new TextFormField("F.studDatPravaDo", "",
			"", 7, this);
		addFormField(studDatPravaDoFF, rezultatProvjeraKP.stud.datPravaDo);
		simpleLayoutAddNewline();
		// brojBodProvjera and the following oznOsoba go back to the wrapper's own columns, placed
		// between the stud and osoba blocks.
		FormField brojBodProvjeraFF = new TextFormField("F.brojBodProvjera", "Broj bodova",
			"", 7, this);
		addFormField(brojBodProvjeraFF, rezultatProvjeraKP.brojBodProvjera);
		simpleLayoutAddNewline();
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe",
			"", 5, this);
		addFormField(oznOsobaFF, rezultatProvjeraKP.oznOsoba);
		simpleLayoutAddNewline();
		// The last block binds columns of the nested osoba member, from JMBAG through login_name,
		// named with the "F.osoba" prefix.
		FormField osobaJMBAGFF = new TextFormField("F.osobaJMBAG", "JMBAG",
			"", 7, this);
		addFormField(osobaJMBAGFF, rezultatProvjeraKP.osoba.JMBAG);
		simpleLayoutAddNewline();
		FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime osobe",
			"", 30, this);
		addFormField(osobaImeOsobaFF, rezultatProvjeraKP.osoba.imeOsoba);
		simpleLayoutAddNewline();
		FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "Prezime osobe",
			"", 30, this);
		addFormField(osobaPrezOsobaFF, rezultatProvjeraKP.osoba.prezOsoba);
		simpleLayoutAddNewline();
		FormField osobaJmbgFF = new TextFormField("F.osobaJmbg", "JMBG",
			"", 10, this);
		addFormField(osobaJmbgFF, rezultatProvjeraKP.osoba.jmbg);
		simpleLayoutAddNewline();
		FormField osobaSifAkStupFF = new TextFormField("F.osobaSifAkStup", "Akademski stupanj",
			"", 2, this);
		addFormField(osobaSifAkStupFF, rezultatProvjeraKP.osoba.sifAkStup);
		simpleLayoutAddNewline();
		FormField osobaSifStrSpremaFF = new TextFormField("F.osobaSifStrSprema", "Stručna sprema",
			"", 3, this);
		addFormField(osobaSifStrSpremaFF, rezultatProvjeraKP.osoba.sifStrSprema);
		simpleLayoutAddNewline();
		FormField osobaSifStrucniNazivFF = new TextFormField("F.osobaSifStrucniNaziv", "Stručni naziv",
			"", 4, this);
		addFormField(osobaSifStrucniNazivFF, rezultatProvjeraKP.osoba.sifStrucniNaziv);
		simpleLayoutAddNewline();
		FormField osobaSifMatUstanovaFF = new TextFormField("F.osobaSifMatUstanova", "Matična ustanova",
			"", 4, this);
		addFormField(osobaSifMatUstanovaFF, rezultatProvjeraKP.osoba.sifMatUstanova);
		simpleLayoutAddNewline();
		FormField osobaSifIzmjenaUstanovaFF = new TextFormField("F.osobaSifIzmjenaUstanova", "Ustanova koja ima pravo izmjene",
			"", 4, this);
		addFormField(osobaSifIzmjenaUstanovaFF, rezultatProvjeraKP.osoba.sifIzmjenaUstanova);
		simpleLayoutAddNewline();
		// The name keeps the underscore of login_name and only upper-cases its first letter, in
		// the same way jmbg becomes F.osobaJmbg. The newline call after it closes the final row.
		FormField osobaLogin_nameFF = new TextFormField("F.osobaLogin_name", "Korisničko ime",
			"", 6, this);
		addFormField(osobaLogin_nameFF, rezultatProvjeraKP.osoba.login_name);
		simpleLayoutAddNewline();
	}
}
