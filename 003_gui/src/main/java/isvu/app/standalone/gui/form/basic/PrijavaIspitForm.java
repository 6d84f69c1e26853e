/*
 * Shows a single exam registration in a free-layout form bound to a PrijavaIspitWrapper. The
 * student's personal data is read through the wrapper's nested stud object. The constructor
 * creates the wrapper before binding fields, because every binding dereferences prijavaIspit, and
 * it calls addToForm only once all fields exist. Unlike PrijavaIspitListaForm, setDefaultWrapper
 * here declares no fetch fields and only sets the wrapper's default ordering. Every addFormField
 * call is followed by simpleLayoutAddNewline, so fields are laid out one after another in call
 * order, each followed by a layout newline.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrijavaIspitWrapper;

/**
 * Specifična forma PrijavaIspitForm - prikaz prijave ispita.
 */
public class PrijavaIspitForm extends FreeForm {
	
	/** Wrapper za prijave ispita. */
	protected PrijavaIspitWrapper prijavaIspit;
	
	/**
	 * Stvara novi PrijavaIspitForm.
	 * @param frame frame na kojem se PrijavaIspitForm nalazi
	 */
	public PrijavaIspitForm(FormFrame frame) {
		// setDefaultWrapper must run before setDefaultFormFields. prijavaIspit is null until it is
		// assigned there, and the first binding would otherwise throw a NullPointerException.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		// addToForm runs after all fields and layout newlines have been added.
		addToForm();
	}
	
	/**
	 * Postavlja wrapper za prijave ispita.
	 * @see isvu.db.wrapper.basic.PrijavaIspitWrapper
	 */
	public void setDefaultWrapper() {
		// The wrapper is the only data source set here, and no setFetchFields call follows. The
		// grid version of this form, by contrast, also lists stud and pred.
		setWrapper( prijavaIspit = new PrijavaIspitWrapper() );
		prijavaIspit.setDefaultOrderBy();
	}
	
	/**
	 * Postavlja FormField za polja u prijavi ispita
	 */
	public void setDefaultFormFields() {
		// The fields start with the registration's own keys, rbrPrijava and JMBAG. Each field is
		// then followed by a newline in the simple layout.
		FormField rbrPrijavaFF;
		addFormField( rbrPrijavaFF = new TextFormField("F.rbrPrijava", "Redni broj prijave", "", 5, this), prijavaIspit.rbrPrijava );
		simpleLayoutAddNewline();
		FormField JMBAGFF;
		addFormField( JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this), prijavaIspit.JMBAG );
		simpleLayoutAddNewline();
		// From here the bindings read the nested stud object, covering identity, birth, schooling,
		// parents and entitlement data.
		FormField studJMBGFF;
		addFormField( studJMBGFF = new TextFormField("F.studJMBG", "JMBG", "", 10, this), prijavaIspit.stud.JMBG );
		simpleLayoutAddNewline();
		FormField studSifStudFF;
		addFormField( studSifStudFF = new TextFormField("F.studSifStud", "Šifra studenta", "", 4, this), prijavaIspit.stud.sifStud );
		simpleLayoutAddNewline();
		// prezStud has an empty label. The next field's label, "Ime i prezime", is the caption
		// that covers both name parts.
		FormField studPrezStudFF;
		addFormField( studPrezStudFF = new TextFormField("F.studPrezStud", "", "", 30, this), prijavaIspit.stud.prezStud );
		simpleLayoutAddNewline();
		FormField studImeStudFF;
		addFormField( studImeStudFF = new TextFormField("F.studImeStud", "Ime i prezime", "", 30, this), prijavaIspit.stud.imeStud );
		simpleLayoutAddNewline();
		FormField studDjevPrezimeFF;
		addFormField( studDjevPrezimeFF = new TextFormField("F.studDjevPrezime", "Djevojačko prezime", "", 30, this), prijavaIspit.stud.djevPrezime );
		simpleLayoutAddNewline();
		FormField studSpolFF;
		addFormField( studSpolFF = new TextFormField("F.studSpol", "Spol", "", 2, this), prijavaIspit.stud.spol );
		simpleLayoutAddNewline();
		FormField studDatRodjFF;
		addFormField( studDatRodjFF = new TextFormField("F.studDatRodj", "Datum rođenja", "", 7, this), prijavaIspit.stud.datRodj );
		simpleLayoutAddNewline();
		FormField studOznDrzavaRodjFF;
		addFormField( studOznDrzavaRodjFF = new TextFormField("F.studOznDrzavaRodj", "Država i mjesto rođenja", "", 3, this), prijavaIspit.stud.oznDrzavaRodj );
		simpleLayoutAddNewline();
		// postOznRodj also has an empty label. It pairs with the "Država i mjesto rođenja" caption
		// of the field above.
		FormField studPostOznRodjFF;
		addFormField( studPostOznRodjFF = new TextFormField("F.studPostOznRodj", "", "", 9, this), prijavaIspit.stud.postOznRodj );
		simpleLayoutAddNewline();
		FormField studSifOpcinaRodjFF;
		addFormField( studSifOpcinaRodjFF = new TextFormField("F.studSifOpcinaRodj", "Općina rođenja", "", 4, this), prijavaIspit.stud.sifOpcinaRodj );
		simpleLayoutAddNewline();
		FormField studSifNarodFF;
		addFormField( studSifNarodFF = new TextFormField("F.studSifNarod", "Narodnost", "", 2, this), prijavaIspit.stud.sifNarod );
		simpleLayoutAddNewline();
		FormField studSifSkolaFF;
		addFormField( studSifSkolaFF = new TextFormField("F.studSifSkola", "Završena srednja škola", "", 4, this), prijavaIspit.stud.sifSkola );
		simpleLayoutAddNewline();
		FormField studGodZavSkolaFF;
		addFormField( studGodZavSkolaFF = new TextFormField("F.studGodZavSkola", "Godina završetka škole", "", 4, this), prijavaIspit.stud.godZavSkola );
		simpleLayoutAddNewline();
		FormField studSifStrukaZavSkolaFF;
		addFormField( studSifStrukaZavSkolaFF = new TextFormField("F.studSifStrukaZavSkola", "Struka", "", 2, this), prijavaIspit.stud.sifStrukaZavSkola );
		simpleLayoutAddNewline();		
		FormField studSifProgIzobrazbeFF;
		addFormField( studSifProgIzobrazbeFF = new TextFormField("F.studSifProgIzobrazbe", "Program izobrazbe", "", 4, this), prijavaIspit.stud.sifProgIzobrazbe  );
		simpleLayoutAddNewline();
		FormField studImeMajkaFF;
		addFormField( studImeMajkaFF = new TextFormField("F.studImeMajka", "Ime majke", "", 19, this), prijavaIspit.stud.imeMajka  );
		simpleLayoutAddNewline();
		FormField studImeOtacFF;
		addFormField( studImeOtacFF = new TextFormField("F.studImeOtac", "Ime oca", "", 19, this), prijavaIspit.stud.imeOtac );
		simpleLayoutAddNewline();
		FormField studSifVUFF;
		addFormField( studSifVUFF = new TextFormField("F.studSifVU", "Nadležno visoko učilište", "", 4, this), prijavaIspit.stud.sifVU );
		simpleLayoutAddNewline();
		FormField studSlobodanStudFF;
		addFormField( studSlobodanStudFF = new TextFormField("F.studSlobodanStud", "Slobodan student", "", 2, this), prijavaIspit.stud.slobodanStud );
		simpleLayoutAddNewline();
		FormField studSifNivoaPravaFF;
		addFormField( studSifNivoaPravaFF = new TextFormField("F.studSifNivoaPrava", "Razina prava na prehranu", "", 3, this), prijavaIspit.stud.sifNivoaPrava );
		simpleLayoutAddNewline();	
		// The bindings return to the registration's own columns: subject code, exam-period date
		// and exam-period type.
		FormField sifPredFF;
		addFormField( sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this), prijavaIspit.sifPred );
		simpleLayoutAddNewline();	
		FormField datumRokFF;
		addFormField( datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this), prijavaIspit.datumRok );
		simpleLayoutAddNewline();	
		FormField oznVrstaRokFF;
		addFormField( oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this), prijavaIspit.oznVrstaRok );
		simpleLayoutAddNewline();
		// Login and time are bound as separate pairs, one for registering the exam and one for
		// withdrawing it. The final newline closes the last line.
		FormField loginPrijavaFF;
		addFormField( loginPrijavaFF = new TextFormField("F.loginPrijava", "Korisnik koji prijavljuje ispit", "", 7, this), prijavaIspit.loginPrijava  );
		simpleLayoutAddNewline();	
		FormField vrijemePrijavaFF;
		addFormField( vrijemePrijavaFF = new TextFormField("F.vrijemePrijava", "Vrijeme prijave", "", 12, this), prijavaIspit.vrijemePrijava );
		simpleLayoutAddNewline();	
		FormField loginOdjavaFF;
		addFormField( loginOdjavaFF = new TextFormField("F.loginOdjava", "Korisnik koji odjavljuje ispit", "", 7, this), prijavaIspit.loginOdjava );
		simpleLayoutAddNewline();	
		FormField vrijemeOdjavaFF;
		addFormField( vrijemeOdjavaFF = new TextFormField("F.vrijemeOdjava", "Vrijeme odjava", "", 12, this), prijavaIspit.vrijemeOdjava );
		simpleLayoutAddNewline();
	}
}
