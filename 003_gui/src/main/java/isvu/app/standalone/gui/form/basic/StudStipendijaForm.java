/*
 * Builds a free-form screen for a student scholarship record. The constructor creates a
 * StudStipendijaWrapper, then the fields, then calls addToForm. Each field is bound to one column
 * reached through the wrapper: the record's own columns, or columns of the related student, the
 * granting unit, the entering institution, the scholarship type and the study element. Each field
 * but three sits on its own row, ended by simpleLayoutAddNewline. The three study-level fields
 * share a row. One yes/no column uses a combo box that stores codes and shows words; every other
 * column uses a text field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudStipendijaWrapper;

/**
 * A form for one scholarship record, with its student, granting unit, entering institution,
 * scholarship type and study element shown in one vertical list.
 */
public class StudStipendijaForm extends FreeForm {
	/**
	 * Set only by setDefaultWrapper. setDefaultFormFields reads its columns, so it must be set
	 * before any field is built. It is protected, so subclasses can reach the same wrapper the
	 * form was given.
	 */
	protected StudStipendijaWrapper studStipendija;

	/**
	 * The order of the three calls matters. Fields are built from studStipendija's columns, so
	 * with the wrapper step moved later the first field access would throw a NullPointerException.
	 * addToForm runs last, after every field has been added.
	 */
	public StudStipendijaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * The assignment expression stores the new wrapper in the field and passes the same instance
	 * to setWrapper, so both refer to one object. The default ordering is then set on that
	 * instance. Calling this again makes a new wrapper, but the column objects passed to
	 * addFormField earlier still belong to the old one.
	 */
	public void setDefaultWrapper() {
		setWrapper(studStipendija = new StudStipendijaWrapper());
		studStipendija.setDefaultOrderBy();
	}
	
	/**
	 * Each column follows one pattern: build a TextFormField from a name made of "F." plus the
	 * column path, a label, a trailing text, an integer argument and this form. Then pair it with
	 * its wrapper column through addFormField, and end the row. Moving a block moves its row on
	 * screen, because rows appear in call order.
	 */
	public void setDefaultFormFields() {
		// JMBAG is read straight from the scholarship wrapper. The rows after it read through
		// studStipendija.stud, the related student object.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, studStipendija.JMBAG);
		this.simpleLayoutAddNewline();
		FormField studJMBGFF = new TextFormField("F.studJMBG", "JMBG", "", 10, this);
		addFormField(studJMBGFF, studStipendija.stud.JMBG);
		this.simpleLayoutAddNewline();
		FormField studSifStudFF = new TextFormField("F.studSifStud", "Šifra studenta", "", 4, this);
		addFormField(studSifStudFF, studStipendija.stud.sifStud);
		this.simpleLayoutAddNewline();
		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "", "", 30, this);
		addFormField(studPrezStudFF, studStipendija.stud.prezStud);
		this.simpleLayoutAddNewline();
		FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime i prezime", "", 30, this);
		addFormField(studImeStudFF, studStipendija.stud.imeStud);
		this.simpleLayoutAddNewline();
		FormField studDjevPrezimeFF = new TextFormField("F.studDjevPrezime", "Djevojačko prezime", "", 30, this);
		addFormField(studDjevPrezimeFF, studStipendija.stud.djevPrezime);
		this.simpleLayoutAddNewline();
		FormField studSpolFF = new TextFormField("F.studSpol", "Spol", "", 2, this);
		addFormField(studSpolFF, studStipendija.stud.spol);
		this.simpleLayoutAddNewline();
		FormField studDatRodjFF = new TextFormField("F.studDatRodj", "Datum rođenja", "", 7, this);
		addFormField(studDatRodjFF, studStipendija.stud.datRodj);
		this.simpleLayoutAddNewline();
		// The country code and the postal code that follows are read as a pair under this one
		// label. The newline call between them still puts the postal code on a separate row with
		// an empty label.
		FormField studOznDrzavaRodjFF = new TextFormField("F.studOznDrzavaRodj", "Država i mjesto rođenja", "", 3, this);
		addFormField(studOznDrzavaRodjFF, studStipendija.stud.oznDrzavaRodj);
		this.simpleLayoutAddNewline();
		FormField studPostOznRodjFF = new TextFormField("F.studPostOznRodj", "", "", 9, this);
		addFormField(studPostOznRodjFF, studStipendija.stud.postOznRodj);
		this.simpleLayoutAddNewline();
		FormField studSifOpcinaRodjFF = new TextFormField("F.studSifOpcinaRodj", "Općina rođenja", "", 4, this);
		addFormField(studSifOpcinaRodjFF, studStipendija.stud.sifOpcinaRodj);
		this.simpleLayoutAddNewline();
		FormField studSifNarodFF = new TextFormField("F.studSifNarod", "Nacionalnost", "", 2, this);
		addFormField(studSifNarodFF, studStipendija.stud.sifNarod);
		this.simpleLayoutAddNewline();
		FormField studSifSkolaFF = new TextFormField("F.studSifSkola", "Završena srednja škola", "", 4, this);
		addFormField(studSifSkolaFF, studStipendija.stud.sifSkola);
		this.simpleLayoutAddNewline();
		FormField studGodZavSkolaFF = new TextFormField("F.studGodZavSkola", "Godina završetka škole", "", 4, this);
		addFormField(studGodZavSkolaFF, studStipendija.stud.godZavSkola);
		this.simpleLayoutAddNewline();
		FormField studSifStrukaZavSkolaFF = new TextFormField("F.studSifStrukaZavSkola", "Struka", "", 2, this);
		addFormField(studSifStrukaZavSkolaFF, studStipendija.stud.sifStrukaZavSkola);
		this.simpleLayoutAddNewline();
		FormField studSifProgIzobrazbeFF = new TextFormField("F.studSifProgIzobrazbe", "Program izobrazbe", "", 4, this);
		addFormField(studSifProgIzobrazbeFF, studStipendija.stud.sifProgIzobrazbe);
		this.simpleLayoutAddNewline();
		FormField studImeMajkaFF = new TextFormField("F.studImeMajka", "Ime majke", "", 19, this);
		addFormField(studImeMajkaFF, studStipendija.stud.imeMajka);
		this.simpleLayoutAddNewline();
		FormField studImeOtacFF = new TextFormField("F.studImeOtac", "Ime oca", "", 19, this);
		addFormField(studImeOtacFF, studStipendija.stud.imeOtac);
		this.simpleLayoutAddNewline();
		FormField studSifVUFF = new TextFormField("F.studSifVU", "Nadležno visoko učilište", "", 4, this);
		addFormField(studSifVUFF, studStipendija.stud.sifVU);
		this.simpleLayoutAddNewline();
		FormField studSlobodanStudFF = new TextFormField("F.studSlobodanStud", "Slobodan student", "", 2, this);
		addFormField(studSlobodanStudFF, studStipendija.stud.slobodanStud);
		this.simpleLayoutAddNewline();
		FormField studSifNivoaPravaFF = new TextFormField("F.studSifNivoaPrava", "Razina prava na prehranu", "", 4, this);
		addFormField(studSifNivoaPravaFF, studStipendija.stud.sifNivoaPrava);
		this.simpleLayoutAddNewline();
		// From here the granting unit's columns are read through orgJedStipenditor, after its code
		// from the scholarship record itself.
		FormField sifStipenditorFF = new TextFormField("F.sifStipenditor", "Šifra stipenditora", "", 4, this);
		addFormField(sifStipenditorFF, studStipendija.sifStipenditor);
		this.simpleLayoutAddNewline();
		FormField orgJedStipenditorKratOrgJedFF = new TextFormField("F.orgJedStipenditorKratOrgJed", "Kratica ustrojb. jed.", "", 6, this);
		addFormField(orgJedStipenditorKratOrgJedFF, studStipendija.orgJedStipenditor.kratOrgJed);
		this.simpleLayoutAddNewline();
		FormField orgJedStipenditorSifVrOrgJedFF = new TextFormField("F.orgJedStipenditorSifVrOrgJed", "Vrsta ustrojb. jedinice", "", 2, this);
		addFormField(orgJedStipenditorSifVrOrgJedFF, studStipendija.orgJedStipenditor.sifVrOrgJed);
		this.simpleLayoutAddNewline();
		FormField orgJedStipenditorSifNadOrgJedFF = new TextFormField("F.orgJedStipenditorSifNadOrgJed", "Nadređena ustrojb. jedinica", "", 4, this);
		addFormField(orgJedStipenditorSifNadOrgJedFF, studStipendija.orgJedStipenditor.sifNadOrgJed);
		this.simpleLayoutAddNewline();
		FormField orgJedStipenditorSifGenOrgJedFF = new TextFormField("F.orgJedStipenditorSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
		addFormField(orgJedStipenditorSifGenOrgJedFF, studStipendija.orgJedStipenditor.sifGenOrgJed);
		this.simpleLayoutAddNewline();
		FormField orgJedStipenditorSifMatOrgJedFF = new TextFormField("F.orgJedStipenditorSifMatOrgJed", "Matično visoko učilište", "", 4, this);
		addFormField(orgJedStipenditorSifMatOrgJedFF, studStipendija.orgJedStipenditor.sifMatOrgJed);
		this.simpleLayoutAddNewline();
		FormField orgJedStipenditorEmailOrgJedFF = new TextFormField("F.orgJedStipenditorEmailOrgJed", "E-mail", "", 22, this);
		addFormField(orgJedStipenditorEmailOrgJedFF, studStipendija.orgJedStipenditor.emailOrgJed);
		this.simpleLayoutAddNewline();
		FormField orgJedStipenditorUrlOrgJedFF = new TextFormField("F.orgJedStipenditorUrlOrgJed", "URL", "", 30, this);
		addFormField(orgJedStipenditorUrlOrgJedFF, studStipendija.orgJedStipenditor.urlOrgJed);
		this.simpleLayoutAddNewline();
		FormField orgJedStipenditorOznDrzavaFF = new TextFormField("F.orgJedStipenditorOznDrzava", "Država i mjesto ustrojb. jed.", "", 3, this);
		addFormField(orgJedStipenditorOznDrzavaFF, studStipendija.orgJedStipenditor.oznDrzava);
		this.simpleLayoutAddNewline();
		FormField orgJedStipenditorPostOznFF = new TextFormField("F.orgJedStipenditorPostOzn", "", "", 9, this);
		addFormField(orgJedStipenditorPostOznFF, studStipendija.orgJedStipenditor.postOzn);
		this.simpleLayoutAddNewline();
		FormField orgJedStipenditorUlicaBrFF = new TextFormField("F.orgJedStipenditorUlicaBr", "Ulica i kućni broj", "", 30, this);
		addFormField(orgJedStipenditorUlicaBrFF, studStipendija.orgJedStipenditor.ulicaBr);
		this.simpleLayoutAddNewline();
		// These two rows are columns of the scholarship record itself, not of a related object.
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, studStipendija.akGodina);
		this.simpleLayoutAddNewline();
		FormField sifVrStipendijaFF = new TextFormField("F.sifVrStipendija", "Vrsta stipendije", "", 2, this);
		addFormField(sifVrStipendijaFF, studStipendija.sifVrStipendija);
		this.simpleLayoutAddNewline();
		// The type's description comes through vrStipe, so it shows the related row for the code
		// above.
		FormField vrStipeOpisVrStipendijaFF = new TextFormField("F.vrStipeOpisVrStipendija", "Opis vrste stipendije", "", 30, this);
		addFormField(vrStipeOpisVrStipendijaFF, studStipendija.vrStipe.opisVrStipendija);
		this.simpleLayoutAddNewline();
		// The entering institution's code comes first. Then the same unit columns are read through
		// orgJedUstanova, in the same order as the granting unit's block.
		FormField sifUstanovaFF = new TextFormField("F.sifUstanova", "Ustanova koja je unijela podatak", "", 4, this);
		addFormField(sifUstanovaFF, studStipendija.sifUstanova);
		this.simpleLayoutAddNewline();
		FormField orgJedUstanovaKratOrgJedFF = new TextFormField("F.orgJedUstanovaKratOrgJed", "Kratica ustrojb. jed.", "", 6, this);
		addFormField(orgJedUstanovaKratOrgJedFF, studStipendija.orgJedUstanova.kratOrgJed);
		this.simpleLayoutAddNewline();
		FormField orgJedUstanovaSifVrOrgJedFF = new TextFormField("F.orgJedUstanovaSifVrOrgJed", "Vrsta ustrojb. jedinice", "", 2, this);
		addFormField(orgJedUstanovaSifVrOrgJedFF, studStipendija.orgJedUstanova.sifVrOrgJed);
		this.simpleLayoutAddNewline();
		FormField orgJedUstanovaSifNadOrgJedFF = new TextFormField("F.orgJedUstanovaSifNadOrgJed", "Nadređena ustrojb. jedinica", "", 4, this);
		addFormField(orgJedUstanovaSifNadOrgJedFF, studStipendija.orgJedUstanova.sifNadOrgJed);
		this.simpleLayoutAddNewline();
		FormField orgJedUstanovaSifGenOrgJedFF = new TextFormField("F.orgJedUstanovaSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
		addFormField(orgJedUstanovaSifGenOrgJedFF, studStipendija.orgJedUstanova.sifGenOrgJed);
		this.simpleLayoutAddNewline();
		FormField orgJedUstanovaSifMatOrgJedFF = new TextFormField("F.orgJedUstanovaSifMatOrgJed", "Matično visoko učilište", "", 4, this);
		addFormField(orgJedUstanovaSifMatOrgJedFF, studStipendija.orgJedUstanova.sifMatOrgJed);
		this.simpleLayoutAddNewline();
		FormField orgJedUstanovaEmailOrgJedFF = new TextFormField("F.orgJedUstanovaEmailOrgJed", "E-mail", "", 22, this);
		addFormField(orgJedUstanovaEmailOrgJedFF, studStipendija.orgJedUstanova.emailOrgJed);
		this.simpleLayoutAddNewline();
		FormField orgJedUstanovaUrlOrgJedFF = new TextFormField("F.orgJedUstanovaUrlOrgJed", "URL", "", 30, this);
		addFormField(orgJedUstanovaUrlOrgJedFF, studStipendija.orgJedUstanova.urlOrgJed);
		this.simpleLayoutAddNewline();
		FormField orgJedUstanovaOznDrzavaFF = new TextFormField("F.orgJedUstanovaOznDrzava", "Država i mjesto ustrojb. jed.", "", 3, this);
		addFormField(orgJedUstanovaOznDrzavaFF, studStipendija.orgJedUstanova.oznDrzava);
		this.simpleLayoutAddNewline();
		FormField orgJedUstanovaPostOznFF = new TextFormField("F.orgJedUstanovaPostOzn", "", "", 9, this);
		addFormField(orgJedUstanovaPostOznFF, studStipendija.orgJedUstanova.postOzn);
		this.simpleLayoutAddNewline();
		FormField orgJedUstanovaUlicaBrFF = new TextFormField("F.orgJedUstanovaUlicaBr", "Ulica i kućni broj", "", 30, this);
		addFormField(orgJedUstanovaUlicaBrFF, studStipendija.orgJedUstanova.ulicaBr);
		this.simpleLayoutAddNewline();
		// sifVU and sifSmjer are the record's own columns. The rows after them read through
		// studStipendija.smjer.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, studStipendija.sifVU);
		this.simpleLayoutAddNewline();
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukture studija", "", 4, this);
		addFormField(sifSmjerFF, studStipendija.sifSmjer);
		this.simpleLayoutAddNewline();
		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);
		addFormField(smjerKratSmjerFF, studStipendija.smjer.kratSmjer);
		this.simpleLayoutAddNewline();
		FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip", "", 2, this);
		addFormField(smjerSifTipSmjerFF, studStipendija.smjer.sifTipSmjer);
		this.simpleLayoutAddNewline();
			// No newline call comes between these three fields, so they share one row. Each gets a
			// default tooltip, and for the two fields with empty labels the tooltip is the only
			// text that names them. Their names drop the "smjer" prefix that the rows around them
			// use.
			FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
			addFormField(sifRazStudijFF, studStipendija.smjer.sifRazStudij);
			sifRazStudijFF.setDefaultToolTip("Šifra razine studija");
			FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "", "", 8, this);
			// This path goes one level deeper than the rest, through smjer.razStudij, and the next
			// field goes through razStudij.vrStudij.
			addFormField(nazRazStudijFF, studStipendija.smjer.razStudij.nazRazStudij);
			nazRazStudijFF.setDefaultToolTip("Naziv razine studija");
			FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "", "", 7, this);
			addFormField(nazVrStudijFF, studStipendija.smjer.razStudij.vrStudij.nazVrStudij);
			nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");
		// This call ends the shared three-field row.
		this.simpleLayoutAddNewline();
		FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
		addFormField(smjerNacinIzvedbeFF, studStipendija.smjer.nacinIzvedbe);
		this.simpleLayoutAddNewline();
		FormField smjerSifNadSmjerFF = new TextFormField("F.smjerSifNadSmjer", "Nadređeni element", "", 4, this);
		addFormField(smjerSifNadSmjerFF, studStipendija.smjer.sifNadSmjer);
		this.simpleLayoutAddNewline();
		FormField smjerOznElUstNastFF = new TextFormField("F.smjerOznElUstNast", "Izvodi se u", "", 2, this);
		addFormField(smjerOznElUstNastFF, studStipendija.smjer.oznElUstNast);
		this.simpleLayoutAddNewline();
		// This is one of only two fields with a non-empty third argument. The text is the trailing
		// part of a sentence around the value, for example "Traje" 4 "elementa ustroja nastave".
		FormField smjerTrajeElUstNastFF = new TextFormField("F.smjerTrajeElUstNast", "Traje", "elementa ustroja nastave", 2, this);
		addFormField(smjerTrajeElUstNastFF, studStipendija.smjer.trajeElUstNast);
		this.simpleLayoutAddNewline();
		// Here the trailing text completes "Nakon" n "semest(a)ra ...", so the label and the
		// suffix read as one sentence.
		FormField smjerBrElUpisPodFF = new TextFormField("F.smjerBrElUpisPod", "Nakon", "semest(a)ra se upisuju podređeni elementi", 2, this);
		addFormField(smjerBrElUpisPodFF, studStipendija.smjer.brElUpisPod);
		this.simpleLayoutAddNewline();
		FormField smjerSifStrucniNazivFF = new TextFormField("F.smjerSifStrucniNaziv", "Stručni naziv", "", 4, this);
		addFormField(smjerSifStrucniNazivFF, studStipendija.smjer.sifStrucniNaziv);
		this.simpleLayoutAddNewline();
		// stored codes: "2" = Da, "1" = Ne
		String val21[] = { "2", "1" };
		String dispValDaNe[] = { "Da", "Ne" };
		// This is the only combo box on the form. The "1" argument is the code val21 pairs with
		// "Ne".
		FormField smjerUpisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerUpisParalelnogESS", "Upisuje se paralelno s drugim elementom", "", 2, val21, dispValDaNe, "1", false, this);
		addFormField(smjerUpisParalelnogESSFF, studStipendija.smjer.upisParalelnogESS);
		// This final call ends the row of the last field, as every field before it does.
		this.simpleLayoutAddNewline();
	}
}
