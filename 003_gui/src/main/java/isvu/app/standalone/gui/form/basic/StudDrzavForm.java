/*
 * Defines a free-layout form for one studDrzav row that shows many attributes of the linked stud
 * row beside the studDrzav columns oznDrzavlj, datDrzavljOd and datDrzavljDo. The constructor
 * builds the wrapper, adds the fields in the order they appear on screen, and then calls
 * addToForm. Unlike the list forms, it sets no fetch list, and each field is followed by
 * simpleLayoutAddNewline so it gets its own row.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudDrzavWrapper;

public class StudDrzavForm extends FreeForm {

	// -------------------- Instance variables ------------------------------
	
	/**
	 * "Glavni" wrapper na kojem se bazira cijela forma.
	 */
	protected StudDrzavWrapper studDrzav;

	// -------------------- Constructors ------------------------------------
	
	/**
	 * Konstruktor.
	 * @param frame okvir u kojem se forma prikazuje
	 */
	public StudDrzavForm(FormFrame frame) {  
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	// -------------------- Operations --------------------------------------
	
	/**
	 * Postavlja glavni wrapper forme.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The detach pattern keeps stud itself but cuts the links below it; every stud field here
		// reads a direct attribute of stud, so codes such as sifSkola or sifNarod are shown as
		// codes rather than names from a further link.
		rwec.setDetachPattern("/studDrzav/stud/*");
		
		// The wrapper is kept in studDrzav so setDefaultFormFields can reach studDrzav.stud;
		// calling that method before this one would fail on a null field.
		setWrapper(studDrzav = new StudDrzavWrapper(rwec));
		studDrzav.setDefaultOrderBy();
	}
	
	
	/**
	 * Dodaje polja forme, svako u novom retku.
	 */
	public void setDefaultFormFields() {
		
		// The first field binds JMBAG on studDrzav itself; the following ones up to sifNivoaPrava
		// read from studDrzav.stud.
		FormField JMBAGFF =  new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, studDrzav.JMBAG);	
		// Dropping one of these newline calls would put the next field on the same row as this
		// one.
		simpleLayoutAddNewline();

		FormField studJMBGFF =  new TextFormField("F.studJMBG", "JMBG", "", 10, this);
		addFormField(studJMBGFF, studDrzav.stud.JMBG);
		simpleLayoutAddNewline();
		
		FormField studSifStudFF =  new TextFormField("F.studSifStud", "Šifra studenta", "", 4, this);
		addFormField(studSifStudFF, studDrzav.stud.sifStud);
		simpleLayoutAddNewline();
		
		// prezStud has an empty label and comes right before imeStud, whose label "Ime i prezime"
		// covers both rows.
		FormField studPrezStudFF =  new TextFormField("F.studPrezStud", "", "", 30, this);
		addFormField(studPrezStudFF, studDrzav.stud.prezStud);
		simpleLayoutAddNewline();
		
		FormField studImeStudFF =  new TextFormField("F.studImeStud", "Ime i prezime", "", 30, this);
		addFormField(studImeStudFF, studDrzav.stud.imeStud);
		simpleLayoutAddNewline();
		
		FormField studDjevPrezimeFF =  new TextFormField("F.studDjevPrezime", "Djevojačko prezime", "", 30, this);
		addFormField(studDjevPrezimeFF, studDrzav.stud.djevPrezime);
		simpleLayoutAddNewline();

		FormField studSpolFF =  new TextFormField("F.studSpol", "Spol", "", 2, this);
		addFormField(studSpolFF, studDrzav.stud.spol);
		simpleLayoutAddNewline();	
		
		FormField studDatRodjFF =  new TextFormField("F.studDatRodj", "Datum rođenja", "", 7, this);
		addFormField(studDatRodjFF, studDrzav.stud.datRodj);
		simpleLayoutAddNewline();

		FormField studOznDrzavaRodjFF =  new TextFormField("F.studOznDrzavaRodj", "Država i mjesto rođenja", "", 3, this);
		addFormField(studOznDrzavaRodjFF, studDrzav.stud.oznDrzavaRodj);
		simpleLayoutAddNewline();
		
		// postOznRodj likewise has no label and follows oznDrzavaRodj, labelled "Država i mjesto
		// rođenja".
		FormField studPostOznRodjFF =  new TextFormField("F.studPostOznRodj", "", "", 9, this);
		addFormField(studPostOznRodjFF, studDrzav.stud.postOznRodj);
		simpleLayoutAddNewline();

		FormField studSifOpcinaRodjFF =  new TextFormField("F.studSifOpcinaRodj", "Općina rođenja", "", 4, this);
		addFormField(studSifOpcinaRodjFF, studDrzav.stud.sifOpcinaRodj);
		simpleLayoutAddNewline();

		FormField studSifNarodFF =  new TextFormField("F.studSifNarod", "Nacionalnost", "", 2, this);
		addFormField(studSifNarodFF, studDrzav.stud.sifNarod);
		simpleLayoutAddNewline();

		FormField studSifSkolaFF =  new TextFormField("F.studSifSkola", "Završena srednja škola", "", 4, this);
		addFormField(studSifSkolaFF, studDrzav.stud.sifSkola);
		simpleLayoutAddNewline();

		FormField studGodZavSkolaFF =  new TextFormField("F.studGodZavSkola", "Godina završetka škole", "", 4, this);
		addFormField(studGodZavSkolaFF, studDrzav.stud.godZavSkola);
		simpleLayoutAddNewline();
		
		FormField studSifStrukaZavSkolaFF =  new TextFormField("F.studSifStrukaZavSkola", "Struka", "", 2, this);
		addFormField(studSifStrukaZavSkolaFF, studDrzav.stud.sifStrukaZavSkola);
		simpleLayoutAddNewline();

		FormField studSifProgIzobrazbeFF =  new TextFormField("F.studSifProgIzobrazbe", "Program izobrazbe", "", 4, this);
		addFormField(studSifProgIzobrazbeFF, studDrzav.stud.sifProgIzobrazbe);
		simpleLayoutAddNewline();
		
		FormField studImeMajkaFF =  new TextFormField("F.studImeMajka", "Ime majke", "", 19, this);
		addFormField(studImeMajkaFF, studDrzav.stud.imeMajka);
		simpleLayoutAddNewline();
		
		FormField studImeOtacFF =  new TextFormField("F.studImeOtac", "Ime oca", "", 19, this);
		addFormField(studImeOtacFF, studDrzav.stud.imeOtac);
		simpleLayoutAddNewline();

		FormField studSifVUFF =  new TextFormField("F.studSifVU", "Nadležno visoko učilište", "", 4, this);
		addFormField(studSifVUFF, studDrzav.stud.sifVU);
		simpleLayoutAddNewline();
		
		FormField studSlobodanStudFF =  new TextFormField("F.studSlobodanStud", "Slobodan student", "", 2, this);
		addFormField(studSlobodanStudFF, studDrzav.stud.slobodanStud);
		simpleLayoutAddNewline();
		
		FormField studSifNivoaPravaFF =  new TextFormField("F.studSifNivoaPrava", "Razina prava na prehranu", "", 4, this);
		addFormField(studSifNivoaPravaFF, studDrzav.stud.sifNivoaPrava);
		simpleLayoutAddNewline();

		// From here the fields bind to studDrzav's own columns; the last one, labelled "Do", pairs
		// with datDrzavljOd above it.
		FormField oznDrzavljFF =  new TextFormField("F.oznDrzavlj", "Državljanstvo", "", 3, this);
		addFormField(oznDrzavljFF, studDrzav.oznDrzavlj);
		simpleLayoutAddNewline();
		
		FormField datDrzavljOdFF =  new TextFormField("F.datDrzavljOd", "Državljanstvo vrijedi od", "", 7, this);
		addFormField(datDrzavljOdFF, studDrzav.datDrzavljOd);
		simpleLayoutAddNewline();
		
		FormField datDrzavljDoFF =  new TextFormField("F.datDrzavljDo", "Do", "", 7, this);
		addFormField(datDrzavljDoFF, studDrzav.datDrzavljDo);
		simpleLayoutAddNewline();
		
	}
	
}
