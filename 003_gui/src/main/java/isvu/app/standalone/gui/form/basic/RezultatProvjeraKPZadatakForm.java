/*
 * Builds a data-entry form whose text fields are each bound to a column of one wrapper object. The
 * constructor first creates the wrapper and sets its default ordering, then creates the fields,
 * then calls addToForm. The fields cover the wrapper's own columns and columns reached through its
 * nested stud, osoba and zadatakProvjeraKP members. The fields must be created after the wrapper
 * exists, because every field binding reads a member of that wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RezultatProvjeraKPZadatakWrapper;

public class RezultatProvjeraKPZadatakForm extends FreeForm {

	/**
	 * Holds the same instance that is passed to setWrapper, so reads through this field and
	 * through the form's wrapper see the same object. It stays null until setDefaultWrapper runs,
	 * and every addFormField call in setDefaultFormFields dereferences it.
	 */
	protected RezultatProvjeraKPZadatakWrapper rezultatProvjeraKPZadatak;

	/**
	 * Initialize the form and set some properties. This constructor does the main work with the form.
	 *
	 * @param formFrame An instance of the FormFrame where the form will be placed.
	 */
	public RezultatProvjeraKPZadatakForm(FormFrame formFrame) {
		// Java requires the superclass constructor to run before anything else here, so the
		// FormFrame is handed to FreeForm before any wrapper or field exists.
		super(formFrame);

		// This call must come before setDefaultFormFields, because building the fields reads the
		// wrapper's members and would throw a NullPointerException if the wrapper were still null.
		// Both methods are public and overridable, and they run during construction, so a subclass
		// override runs before that subclass's own field initializers.
		setDefaultWrapper();
		setDefaultFormFields();

		// Runs only after every field has been registered through addFormField, so whatever it
		// does sees the complete set of fields.
		addToForm();
	}

	/**
	 * Set the default wrappers to use with the form.
	 */
	public void setDefaultWrapper() {
		// The assignment inside the argument stores the new wrapper in the field and registers it
		// with the form in one step. setDefaultOrderBy is then called on that same object.
		setWrapper(rezultatProvjeraKPZadatak = new RezultatProvjeraKPZadatakWrapper());
		rezultatProvjeraKPZadatak.setDefaultOrderBy();
	}

	/**
	 * Set the default fields to use with the form.
	 */
	public void setDefaultFormFields() {
		// Each field name is "F." followed by the wrapper path to the bound column with the dots
		// dropped and the member name capitalised. For example,
		// rezultatProvjeraKPZadatak.stud.prezStud yields F.studPrezStud, and a direct column such
		// as sifPred yields F.sifPred. The third argument is the empty string for every field in
		// this method.
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, rezultatProvjeraKPZadatak.sifPred);

		// Every field in this method is followed by one simpleLayoutAddNewline call, so the order
		// of the addFormField calls alone decides the order of the rows.
		simpleLayoutAddNewline();

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, rezultatProvjeraKPZadatak.rbrIzvedba);

		simpleLayoutAddNewline();

		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, rezultatProvjeraKPZadatak.rbrElUstNast);

		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, rezultatProvjeraKPZadatak.akGodina);

		simpleLayoutAddNewline();

		FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2, this);
		addFormField(sifVrProvjeraFF, rezultatProvjeraKPZadatak.sifVrProvjera);

		simpleLayoutAddNewline();

		FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera", "Rbr. vrste provjere", "", 2, this);
		addFormField(rbrVrProvjeraFF, rezultatProvjeraKPZadatak.rbrVrProvjera);

		simpleLayoutAddNewline();

		FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera", "Rbr. održavanje provjere", "", 2, this);
		addFormField(rbrOdrzProvjeraFF, rezultatProvjeraKPZadatak.rbrOdrzProvjera);

		simpleLayoutAddNewline();

		FormField rbrZadatakFF = new TextFormField("F.rbrZadatak", "Rbr. zadatka", "", 3, this);
		addFormField(rbrZadatakFF, rezultatProvjeraKPZadatak.rbrZadatak);

		simpleLayoutAddNewline();

		FormField zadatakProvjeraKPOznZadatakFF = new TextFormField("F.zadatakProvjeraKPOznZadatak", "Oznaka zadatka", "", 7, this);
		// Columns reached through zadatakProvjeraKP follow the same naming rule. oznZadatak
		// becomes F.zadatakProvjeraKPOznZadatak, so these names cannot clash with the wrapper's
		// own top-level columns.
		addFormField(zadatakProvjeraKPOznZadatakFF, rezultatProvjeraKPZadatak.zadatakProvjeraKP.oznZadatak);

		simpleLayoutAddNewline();

		FormField zadatakProvjeraKPMaxBrBodZadatakFF = new TextFormField("F.zadatakProvjeraKPMaxBrBodZadatak", "Maksimalni broj bodova zadatka", "", 7, this);
		addFormField(zadatakProvjeraKPMaxBrBodZadatakFF, rezultatProvjeraKPZadatak.zadatakProvjeraKP.maxBrBodZadatak);

		simpleLayoutAddNewline();

		// This binds the wrapper's own JMBAG column, not the student's. osoba.JMBAG is bound
		// further down under the name F.osobaJMBAG, so both fields carry the label "JMBAG" but
		// remain distinct by name.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, rezultatProvjeraKPZadatak.JMBAG);

		simpleLayoutAddNewline();

		// Starts the block of columns reached through stud. Its JMBG shares a label with
		// osoba.jmbg below, but the two names (F.studJMBG and F.osobaJmbg) differ and keep the
		// fields apart.
		FormField studJMBGFF = new TextFormField("F.studJMBG", "JMBG", "", 10, this);
		addFormField(studJMBGFF, rezultatProvjeraKPZadatak.stud.JMBG);

		simpleLayoutAddNewline();

		FormField studSifStudFF = new TextFormField("F.studSifStud", "Šifra studenta", "", 4, this);
		addFormField(studSifStudFF, rezultatProvjeraKPZadatak.stud.sifStud);

		simpleLayoutAddNewline();

		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 30, this);
		addFormField(studPrezStudFF, rezultatProvjeraKPZadatak.stud.prezStud);

		simpleLayoutAddNewline();

		FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime i prezime", "", 30, this);
		addFormField(studImeStudFF, rezultatProvjeraKPZadatak.stud.imeStud);

		simpleLayoutAddNewline();

		FormField studDjevPrezimeFF = new TextFormField("F.studDjevPrezime", "Djevojačko prezime", "", 30, this);
		addFormField(studDjevPrezimeFF, rezultatProvjeraKPZadatak.stud.djevPrezime);

		simpleLayoutAddNewline();

		FormField studSpolFF = new TextFormField("F.studSpol", "Spol", "", 2, this);
		addFormField(studSpolFF, rezultatProvjeraKPZadatak.stud.spol);

		simpleLayoutAddNewline();

		FormField studDatRodjFF = new TextFormField("F.studDatRodj", "Datum rođenja", "", 7, this);
		addFormField(studDatRodjFF, rezultatProvjeraKPZadatak.stud.datRodj);

		simpleLayoutAddNewline();

		FormField studOznDrzavaRodjFF = new TextFormField("F.studOznDrzavaRodj", "Država i mjesto rođenja", "", 3, this);
		addFormField(studOznDrzavaRodjFF, rezultatProvjeraKPZadatak.stud.oznDrzavaRodj);

		simpleLayoutAddNewline();

		FormField studPostOznRodjFF = new TextFormField("F.studPostOznRodj", "Mjesto rođenja", "", 9, this);
		addFormField(studPostOznRodjFF, rezultatProvjeraKPZadatak.stud.postOznRodj);

		simpleLayoutAddNewline();

		FormField studSifOpcinaRodjFF = new TextFormField("F.studSifOpcinaRodj", "Općina rođenja", "", 4, this);
		addFormField(studSifOpcinaRodjFF, rezultatProvjeraKPZadatak.stud.sifOpcinaRodj);

		simpleLayoutAddNewline();

		FormField studSifNarodFF = new TextFormField("F.studSifNarod", "Narodnost", "", 2, this);
		addFormField(studSifNarodFF, rezultatProvjeraKPZadatak.stud.sifNarod);

		simpleLayoutAddNewline();

		FormField studSifSkolaFF = new TextFormField("F.studSifSkola", "Završena srednja škola", "", 4, this);
		addFormField(studSifSkolaFF, rezultatProvjeraKPZadatak.stud.sifSkola);

		simpleLayoutAddNewline();

		FormField studGodZavSkolaFF = new TextFormField("F.studGodZavSkola", "Godina završetka škole", "", 4, this);
		addFormField(studGodZavSkolaFF, rezultatProvjeraKPZadatak.stud.godZavSkola);

		simpleLayoutAddNewline();

		FormField studSifStrukaZavSkolaFF = new TextFormField("F.studSifStrukaZavSkola", "Struka", "", 2, this);
		addFormField(studSifStrukaZavSkolaFF, rezultatProvjeraKPZadatak.stud.sifStrukaZavSkola);

		simpleLayoutAddNewline();

		FormField studSifProgIzobrazbeFF = new TextFormField("F.studSifProgIzobrazbe", "Program izobrazbe", "", 4, this);
		addFormField(studSifProgIzobrazbeFF, rezultatProvjeraKPZadatak.stud.sifProgIzobrazbe);

		simpleLayoutAddNewline();

		FormField studImeMajkaFF = new TextFormField("F.studImeMajka", "Ime majke", "", 19, this);
		addFormField(studImeMajkaFF, rezultatProvjeraKPZadatak.stud.imeMajka);

		simpleLayoutAddNewline();

		FormField studImeOtacFF = new TextFormField("F.studImeOtac", "Ime oca", "", 19, this);
		addFormField(studImeOtacFF, rezultatProvjeraKPZadatak.stud.imeOtac);

		simpleLayoutAddNewline();

		FormField studSifVUFF = new TextFormField("F.studSifVU", "Nadležno visoko učilište", "", 4, this);
		addFormField(studSifVUFF, rezultatProvjeraKPZadatak.stud.sifVU);

		simpleLayoutAddNewline();

		FormField studSlobodanStudFF = new TextFormField("F.studSlobodanStud", "Slobodan student", "", 2, this);
		addFormField(studSlobodanStudFF, rezultatProvjeraKPZadatak.stud.slobodanStud);

		simpleLayoutAddNewline();

		FormField studSifNivoaPravaFF = new TextFormField("F.studSifNivoaPrava", "Razina prava na prehranu", "", 3, this);
		addFormField(studSifNivoaPravaFF, rezultatProvjeraKPZadatak.stud.sifNivoaPrava);

		simpleLayoutAddNewline();

		FormField studDatPravaOdFF = new TextFormField("F.studDatPravaOd", "", "", 7, this);
		addFormField(studDatPravaOdFF, rezultatProvjeraKPZadatak.stud.datPravaOd);

		simpleLayoutAddNewline();

		FormField studDatPravaDoFF = new TextFormField("F.studDatPravaDo", "", "", 7, this);
		addFormField(studDatPravaDoFF, rezultatProvjeraKPZadatak.stud.datPravaDo);

		simpleLayoutAddNewline();

		// brojBodZadatak is again a direct column of the wrapper. Placing it here puts it on the
		// row immediately after the last student column, because rows follow call order.
		FormField brojBodZadatakFF = new TextFormField("F.brojBodZadatak", "Broj bodova", "", 7, this);
		addFormField(brojBodZadatakFF, rezultatProvjeraKPZadatak.brojBodZadatak);

		simpleLayoutAddNewline();

		// oznOsoba is a direct wrapper column. It is followed by the columns reached through
		// osoba, so the osoba block starts on the next row.
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
		addFormField(oznOsobaFF, rezultatProvjeraKPZadatak.oznOsoba);

		simpleLayoutAddNewline();

		// The label "JMBAG" repeats the one used for the wrapper's own JMBAG field. Only the name
		// F.osobaJMBAG tells the two apart.
		FormField osobaJMBAGFF = new TextFormField("F.osobaJMBAG", "JMBAG", "", 7, this);
		addFormField(osobaJMBAGFF, rezultatProvjeraKPZadatak.osoba.JMBAG);

		simpleLayoutAddNewline();

		FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime osobe", "", 30, this);
		addFormField(osobaImeOsobaFF, rezultatProvjeraKPZadatak.osoba.imeOsoba);

		simpleLayoutAddNewline();

		FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "Prezime osobe", "", 30, this);
		addFormField(osobaPrezOsobaFF, rezultatProvjeraKPZadatak.osoba.prezOsoba);

		simpleLayoutAddNewline();

		FormField osobaJmbgFF = new TextFormField("F.osobaJmbg", "JMBG", "", 10, this);
		addFormField(osobaJmbgFF, rezultatProvjeraKPZadatak.osoba.jmbg);

		simpleLayoutAddNewline();

		FormField osobaSifAkStupFF = new TextFormField("F.osobaSifAkStup", "Akademski stupanj", "", 2, this);
		addFormField(osobaSifAkStupFF, rezultatProvjeraKPZadatak.osoba.sifAkStup);

		simpleLayoutAddNewline();

		FormField osobaSifStrSpremaFF = new TextFormField("F.osobaSifStrSprema", "Stručna sprema", "", 3, this);
		addFormField(osobaSifStrSpremaFF, rezultatProvjeraKPZadatak.osoba.sifStrSprema);

		simpleLayoutAddNewline();

		FormField osobaSifStrucniNazivFF = new TextFormField("F.osobaSifStrucniNaziv", "Stručni naziv", "", 4, this);
		addFormField(osobaSifStrucniNazivFF, rezultatProvjeraKPZadatak.osoba.sifStrucniNaziv);

		simpleLayoutAddNewline();

		FormField osobaSifMatUstanovaFF = new TextFormField("F.osobaSifMatUstanova", "Matična ustanova", "", 4, this);
		addFormField(osobaSifMatUstanovaFF, rezultatProvjeraKPZadatak.osoba.sifMatUstanova);

		simpleLayoutAddNewline();

		FormField osobaSifIzmjenaUstanovaFF = new TextFormField("F.osobaSifIzmjenaUstanova", "Ustanova koja ima pravo izmjene", "", 4, this);
		addFormField(osobaSifIzmjenaUstanovaFF, rezultatProvjeraKPZadatak.osoba.sifIzmjenaUstanova);

		simpleLayoutAddNewline();

		// The underscore in login_name is kept as is, giving the field name F.osobaLogin_name,
		// because capitalising the first letter does not touch the rest of the member name.
		FormField osobaLogin_nameFF = new TextFormField("F.osobaLogin_name", "Korisničko ime", "", 6, this);
		addFormField(osobaLogin_nameFF, rezultatProvjeraKPZadatak.osoba.login_name);

		// The last field also gets a trailing newline, matching every earlier field. Any field
		// appended after this one therefore starts on its own row.
		simpleLayoutAddNewline();
	}
}
