/*
 * Builds a grid form that lists student records. It creates a StudWrapper with an expand
 * constraint, gives it its default order and a list of fetched columns, and then binds each column
 * to a text field. Names for place, municipality, nationality, school, field of study and
 * organisational unit are read through joined wrappers reached from stud. The constructor fixes
 * the call order: the wrapper is built first, then the fields are bound to its members, then
 * addToForm runs.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudWrapper;

public class StudListaForm extends GridForm {

	/**
	 * Null until setDefaultWrapper assigns it. A subclass that overrides setDefaultWrapper must
	 * still set this field, because setDefaultFormFields dereferences it on every line.
	 */
	protected StudWrapper stud;
	
	public StudListaForm(FormFrame frame) {
		super(frame);
		
		// The order matters: setDefaultFormFields reads stud, which would still be null if it ran
		// first, and addToForm comes only after every field has been registered.
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern names only the skola and orgJed paths under stud. The other joined wrappers
		// used here (mjesto, opcina, narod, struka, progIzobrazbe) are not listed in it.
		rwec.setDetachPattern("/stud/skola/*|/stud/orgJed/*");
		
		// The assignment inside the call stores the wrapper in the field and hands the same object
		// to the form in one step.
		setWrapper((stud = new StudWrapper(rwec)));
		stud.setDefaultOrderBy();
		
		// The whole stud wrapper and the whole progIzobrazbe wrapper are fetched, but only the
		// name column of each other join. Two progIzobrazbe columns, the description and the
		// duration, are bound below.
		setFetchFields(new Object[] {
				stud,
				stud.mjesto.nazMjesto,
				stud.opcina.nazOpcina,
				stud.narod.nazNarod,
				stud.skola.nazSkola,
				stud.struka.nazStruka,
				stud.progIzobrazbe,
				stud.orgJed.nazOrgJed
		});
	}

	/**
	 * Fields are added in the order they should appear. Fourteen use the two-argument
	 * addFormField, fourteen use the overload with two false flags, and trajanjeIzobrazbe alone
	 * passes a single false flag.
	 */
	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, stud.JMBAG);
		
		FormField JMBGFF = new TextFormField("F.JMBG", "JMBG", "", 10, this);
		addFormField(JMBGFF, stud.JMBG);
		
		FormField sifStudFF = new TextFormField("F.sifStud", "Šifra studenta", "", 4, this);
		addFormField(sifStudFF, stud.sifStud, false, false);
		
		// prezStud has an empty label and comes right before imeStud, whose label names both first
		// name and surname.
		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 30, this);
		addFormField(prezStudFF, stud.prezStud);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime i prezime", "", 30, this);
		addFormField(imeStudFF, stud.imeStud);
		
		FormField djevPrezimeFF = new TextFormField("F.djevPrezime", "Djevojačko prezime", "", 30, this);
		addFormField(djevPrezimeFF, stud.djevPrezime, false, false);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Nadležno visoko učilište", "", 4, this);
		addFormField(sifVUFF, stud.sifVU);
		
		FormField orgJedNazOrgjedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 6, this);
		addFormField(orgJedNazOrgjedFF, stud.orgJed.nazOrgJed);
		
		FormField spolFF = new TextFormField("F.spol", "Spol", "", 2, this);
		addFormField(spolFF, stud.spol);
		
		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 7, this);
		addFormField(datRodjFF, stud.datRodj);
		
		FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj", "Država i mjesto rođenja", "", 3, this);
		addFormField(oznDrzavaRodjFF, stud.oznDrzavaRodj);
		
		FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto", "Naziv mjesta", "", 30, this);
		addFormField(mjestoNazMjestoFF, stud.mjesto.nazMjesto);
		
		// postOznRodj also has an empty label and follows the place-name field directly.
		FormField postOznRodjFF = new TextFormField("F.postOznRodj", "", "", 9, this);
		addFormField(postOznRodjFF, stud.postOznRodj, false, false);
		
		FormField sifOpcinaRodjFF = new TextFormField("F.sifOpcinaRodj", "Općina rođenja", "", 4, this);
		addFormField(sifOpcinaRodjFF, stud.sifOpcinaRodj, false, false);
		
		FormField opcinaNazOpcinaFF = new TextFormField("F.opcinaNazOpcina", "Naziv općine", "", 30, this);
		addFormField(opcinaNazOpcinaFF, stud.opcina.nazOpcina, false, false);
		
		FormField sifNarodFF = new TextFormField("F.sifNarod", "Nacionalnost", "", 2, this);
		addFormField(sifNarodFF, stud.sifNarod, false, false);
		
		FormField narodNazNarodFF = new TextFormField("F.narodNazNarod", "Naziv nacionalnosti", "", 15, this);
		addFormField(narodNazNarodFF, stud.narod.nazNarod, false, false);
		
		FormField sifSkolaFF = new TextFormField("F.sifSkola", "Završena srednja škola", "", 4, this);
		addFormField(sifSkolaFF, stud.sifSkola, false, false);
		
		FormField skolaNazSkolaFF = new TextFormField("F.skolaNazSkola", "Naziv škole", "", 30, this);
		addFormField(skolaNazSkolaFF, stud.skola.nazSkola, false, false);
		
		FormField godZavSkolaFF = new TextFormField("F.godZavSkola", "Godina završetka škole", "", 4, this);
		addFormField(godZavSkolaFF, stud.godZavSkola, false, false);
		
		FormField sifStrukaZavSkolaFF = new TextFormField("F.sifStrukaZavSkola", "Struka", "", 2, this);
		addFormField(sifStrukaZavSkolaFF, stud.sifStrukaZavSkola, false, false);
		
		FormField strukaNazStrukaFF = new TextFormField("F.strukaNazStruka", "Naziv struke", "", 30, this);
		addFormField(strukaNazStrukaFF, stud.struka.nazStruka, false, false);
		
		FormField sifProgIzobrazbeFF = new TextFormField("F.sifProgIzobrazbe", "Šifra prog. izobrazbe", "", 3, this);
		addFormField(sifProgIzobrazbeFF, stud.sifProgIzobrazbe, false, false);
		
		FormField opisProgIzobrazbeFF = new TextFormField("F.opisProgIzobrazbe", "Opis prog. izobrazbe", "", 26, this);
		addFormField(opisProgIzobrazbeFF, stud.progIzobrazbe.opisProgIzobrazbe, false, false);
		
		// This is the only field bound with the three-argument overload.
		FormField trajanjeIzobrazbeFF = new TextFormField("F.trajanjeIzobrazbe", "Trajanje izobrazbe (u god.)", "", 2, this);
		addFormField(trajanjeIzobrazbeFF, stud.progIzobrazbe.trajanjeIzobrazbe, false);
		
		FormField imeMajkaFF = new TextFormField("F.imeMajka", "Ime majke", "", 19, this);
		addFormField(imeMajkaFF, stud.imeMajka);
		
		FormField imeOtacFF = new TextFormField("F.imeOtac", "Ime oca", "", 19, this);
		addFormField(imeOtacFF, stud.imeOtac);
		
		FormField slobodanStudFF = new TextFormField("F.slobodanStud", "Slobodan student", "", 2, this);
		addFormField(slobodanStudFF, stud.slobodanStud);
		
		FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "Razina prava na prehranu", "", 4, this);
		addFormField(sifNivoaPravaFF, stud.sifNivoaPrava);
	}
}
