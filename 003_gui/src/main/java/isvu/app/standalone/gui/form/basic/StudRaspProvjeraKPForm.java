/*
 * Builds a single-record form for a student's assignment to a check term. It creates one
 * StudRaspProvjeraKPWrapper and binds a text field to each of the wrapper's own columns and to
 * members of its two nested objects, terminProvjeraKP and stud. The constructor runs three steps
 * in a fixed order: wrapper first, then fields, then addToForm. That order matters because the
 * field setup reads members of the wrapper the first step creates. A simpleLayoutAddNewline call
 * follows every binding, which sets this layout apart from the grid variant that binds the same
 * members in the same sequence.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudRaspProvjeraKPWrapper;

public class StudRaspProvjeraKPForm extends FreeForm {

	/**
	 * Shared by the two setup methods: setDefaultWrapper assigns it and setDefaultFormFields reads
	 * its members to bind fields. It stays null until setDefaultWrapper runs, and because it is
	 * protected, a subclass sees the same instance the form holds.
	 */
	protected StudRaspProvjeraKPWrapper studRaspProvjeraKP;

	public StudRaspProvjeraKPForm(FormFrame frame) {
		// The superclass is built first; nothing in this class can bind fields until the next call
		// assigns studRaspProvjeraKP.
		super(frame);
		// Must come before setDefaultFormFields, because every addFormField call there
		// dereferences studRaspProvjeraKP or its nested terminProvjeraKP and stud. If the two
		// calls were swapped, the first binding would throw a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		// Runs only after the previous call has registered every field.
		addToForm();
	}
	
	@Override
	public void setDefaultWrapper() {
		// The assignment inside the argument makes this field and the form's wrapper one and the
		// same object. As a result, the fields bound below to its members belong to the wrapper
		// the form actually uses.
		setWrapper(studRaspProvjeraKP = new StudRaspProvjeraKPWrapper());
		// The ordering is set on the fresh wrapper right away, before any field is bound to it.
		studRaspProvjeraKP.setDefaultOrderBy();
	}
	
	@Override
	public void setDefaultFormFields() {
	
	// Only two bindings read members directly on the record: this one and JMBAG further down. The
	// fields between them read from terminProvjeraKP.
	FormField sifTerminProvjeraKPFF = new TextFormField("F.sifTerminProvjeraKP", "Termin", "", 4, this);
	addFormField (sifTerminProvjeraKPFF, studRaspProvjeraKP.sifTerminProvjeraKP);
	
	// This form calls simpleLayoutAddNewline after every binding; the grid version of the same
	// form makes no such calls.
	simpleLayoutAddNewline();
	
	// From here down to the Opis field, every binding goes through the nested terminProvjeraKP
	// object rather than the record itself.
	FormField _terminProvjeraKPSifPredFF = new TextFormField("F._terminProvjeraKPSifPred", "Predmet", "", 4, this);
	addFormField (_terminProvjeraKPSifPredFF, studRaspProvjeraKP.terminProvjeraKP.sifPred);
	
	simpleLayoutAddNewline();
	
	FormField _terminProvjeraKPRbrIzvedbaFF = new TextFormField("F._terminProvjeraKPRbrIzvedba", "Izvedba", "", 2, this);
	addFormField (_terminProvjeraKPRbrIzvedbaFF, studRaspProvjeraKP.terminProvjeraKP.rbrIzvedba);
	
	simpleLayoutAddNewline();
	
	FormField _terminProvjeraKPRbrElUstNastFF = new TextFormField("F._terminProvjeraKPRbrElUstNast", "Semestar", "", 1, this);
	addFormField (_terminProvjeraKPRbrElUstNastFF, studRaspProvjeraKP.terminProvjeraKP.rbrElUstNast);
	
	simpleLayoutAddNewline();
	
	FormField _terminProvjeraKPAkGodinaFF = new TextFormField("F._terminProvjeraKPAkGodina", "Akademska godina", "", 4, this);
	addFormField (_terminProvjeraKPAkGodinaFF, studRaspProvjeraKP.terminProvjeraKP.akGodina);
	
	simpleLayoutAddNewline();
	
	FormField _terminProvjeraKPSifVrProvjeraFF = new TextFormField("F._terminProvjeraKPSifVrPrrovjera", "Vrsta provjere", "", 2, this);
	addFormField (_terminProvjeraKPSifVrProvjeraFF, studRaspProvjeraKP.terminProvjeraKP.sifVrProvjera);
	
	simpleLayoutAddNewline();
	
	FormField _terminProvjeraKPRbrVrProvjeraFF = new TextFormField("F._terminProvjeraKPRbrVrProvjera", "Rbr. vrste provjere", "", 2, this);
	addFormField (_terminProvjeraKPRbrVrProvjeraFF, studRaspProvjeraKP.terminProvjeraKP.rbrVrProvjera);
	
	simpleLayoutAddNewline();
	
	FormField _terminProvjeraKPRbrOdrzProvjeraFF = new TextFormField("F._terminProvjeraKPRbrOdrzProvjera", "Rbr. održavanja provjere", "", 2, this);
	addFormField (_terminProvjeraKPRbrOdrzProvjeraFF, studRaspProvjeraKP.terminProvjeraKP.rbrOdrzProvjera);
	
	simpleLayoutAddNewline();
	
	FormField _terminProvjeraKPDatumTerminProvjeraFF = new TextFormField("F._terminProvjeraKPDatumTerminProvjera", "Datum termina provjere", "", 7, this);
	addFormField (_terminProvjeraKPDatumTerminProvjeraFF, studRaspProvjeraKP.terminProvjeraKP.datumTerminProvjera);
	
	simpleLayoutAddNewline();
	
	// This field and the next pass an empty label, unlike most others, and they bind the paired
	// satIspitOdProvjera and satIspitDoProvjera members one after the other.
	FormField _terminProvjeraKPSatIspitOdProvjeraFF = new TextFormField("F._terminProvjeraKPSatIspitOdProvjera", "", "", 4, this);
	addFormField (_terminProvjeraKPSatIspitOdProvjeraFF, studRaspProvjeraKP.terminProvjeraKP.satIspitOdProvjera);
	
	simpleLayoutAddNewline();
	
	FormField _terminProvjeraKPSatIspitDoProvjeraFF = new TextFormField("F._terminProvjeraKPSatIspitDoProvjera", "", "", 4, this);
	addFormField (_terminProvjeraKPSatIspitDoProvjeraFF, studRaspProvjeraKP.terminProvjeraKP.satIspitDoProvjera);
	
	simpleLayoutAddNewline();
	
	FormField _terminProvjeraKPSifDvoranaFF = new TextFormField("F._terminProvjeraKPSifDvorana", "Dvorana", "", 4, this);
	addFormField (_terminProvjeraKPSifDvoranaFF, studRaspProvjeraKP.terminProvjeraKP.sifDvorana);
	
	simpleLayoutAddNewline();
	
	FormField _terminProvjeraKPOpisMjestoProvjeraFF = new TextFormField("F._terminProvjeraKPOpisMjestoProvjera", "Opis mjesta provjere", "", 30, this);
	addFormField (_terminProvjeraKPOpisMjestoProvjeraFF, studRaspProvjeraKP.terminProvjeraKP.opisMjestoProvjera);
	
	simpleLayoutAddNewline();
	
	FormField _terminProvjeraKPOznOsobaProvjeraFF = new TextFormField("F._terminProvjeraKPOznOsobaProvjera", "Ocjenijvač", "", 5, this);
	addFormField (_terminProvjeraKPOznOsobaProvjeraFF, studRaspProvjeraKP.terminProvjeraKP.oznOsobaProvjera);
	
	simpleLayoutAddNewline();
	
	FormField _terminProvjeraKPObjavaRasporedaFF = new TextFormField("F._terminProvjeraKPObjavaRasporeda", "Raspored objavljen", "", 2, this);
	addFormField (_terminProvjeraKPObjavaRasporedaFF, studRaspProvjeraKP.terminProvjeraKP.objavaRaspProvjera);
	
	simpleLayoutAddNewline();
	
	FormField _terminProvjeraKPOpisTerminProvjeraFF = new TextFormField("F._terminProvjeraKPOpisTerminProvjera", "Opis", "", 30, this);
	addFormField (_terminProvjeraKPOpisTerminProvjeraFF, studRaspProvjeraKP.terminProvjeraKP.opisTerminProvjera);
	
	simpleLayoutAddNewline();
	
	// JMBAG is bound on the record itself, while the JMBG field just below binds through stud.
	FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
	addFormField (JMBAGFF, studRaspProvjeraKP.JMBAG);
	
	simpleLayoutAddNewline();
	
	// From here to the end of the method, every field binds a member of the nested stud object.
	FormField studJMBGFF = new TextFormField("F.studJMBG", "JMBG", "", 10, this);
	addFormField (studJMBGFF, studRaspProvjeraKP.stud.JMBG);
	
	simpleLayoutAddNewline();
	
	FormField studSifStudFF = new TextFormField("F.studSifStud", "Šifra studenta", "", 4, this);
	addFormField (studSifStudFF, studRaspProvjeraKP.stud.sifStud);
	
	simpleLayoutAddNewline();
	
	FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 30, this);
	addFormField (studPrezStudFF, studRaspProvjeraKP.stud.prezStud);
	
	simpleLayoutAddNewline();
	
	FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime i prezime", "", 30, this);
	addFormField (studImeStudFF, studRaspProvjeraKP.stud.imeStud);
	
	simpleLayoutAddNewline();
	
	FormField studDjevPrezimeFF = new TextFormField("F.studDjevPrezime", "Djevojačko prezime", "", 30, this);
	addFormField (studDjevPrezimeFF, studRaspProvjeraKP.stud.djevPrezime);
	
	simpleLayoutAddNewline();
	
	FormField studSpolFF = new TextFormField("F.studSpol", "Spol", "", 2, this);
	addFormField (studSpolFF, studRaspProvjeraKP.stud.spol);
	
	simpleLayoutAddNewline();
	
	FormField studDatRodjFF = new TextFormField("F.studDatRodj", "Datum rođenja", "", 7, this);
	addFormField (studDatRodjFF, studRaspProvjeraKP.stud.datRodj);
	
	simpleLayoutAddNewline();
	
	FormField studOznDrzavaRodjFF = new TextFormField("F.studOznDrzavaRodj", "Država i mjesto rođenja", "", 3, this);
	addFormField (studOznDrzavaRodjFF, studRaspProvjeraKP.stud.oznDrzavaRodj);
	
	simpleLayoutAddNewline();
	
	FormField studPostOznRodjFF = new TextFormField("F.studPostOznRodj", "Mjesto rođenja", "", 9, this);
	addFormField (studPostOznRodjFF, studRaspProvjeraKP.stud.postOznRodj);
	
	simpleLayoutAddNewline();
	
	FormField studSifOpcinaRodjFF = new TextFormField("F.studSifOpcinaRodj", "Općina rođenja", "", 4, this);
	addFormField (studSifOpcinaRodjFF, studRaspProvjeraKP.stud.sifOpcinaRodj);
	
	simpleLayoutAddNewline();
	
	FormField studSifNarodFF = new TextFormField("F.studSifNarod", "Narodnost", "", 2, this);
	addFormField (studSifNarodFF, studRaspProvjeraKP.stud.sifNarod);
	
	simpleLayoutAddNewline();
	
	FormField studSifSkolaFF = new TextFormField("F.studSifSkola", "Završena srednja škola", "", 4, this);
	addFormField (studSifSkolaFF, studRaspProvjeraKP.stud.sifSkola);
	
	simpleLayoutAddNewline();
	
	FormField studGodZavSkolaFF = new TextFormField("F.studGodZavSkola", "Godina završetka škole", "", 4, this);
	addFormField (studGodZavSkolaFF, studRaspProvjeraKP.stud.godZavSkola);
	
	simpleLayoutAddNewline();
	
	FormField studSifStrukaZavSkolaFF = new TextFormField("F.studSifStrukaZavSkola", "Struka", "", 2, this);
	addFormField (studSifStrukaZavSkolaFF, studRaspProvjeraKP.stud.sifStrukaZavSkola);
	
	simpleLayoutAddNewline();
	
	FormField studSifProgIzobrazbeFF = new TextFormField("F.studSifProgIzobrazbe", "Program izobrazbe", "", 4, this);
	addFormField (studSifProgIzobrazbeFF, studRaspProvjeraKP.stud.sifProgIzobrazbe);
	
	simpleLayoutAddNewline();
	
	FormField studImeMajkaFF = new TextFormField("F.studImeMajka", "Ime majke", "", 19, this);
	addFormField (studImeMajkaFF, studRaspProvjeraKP.stud.imeMajka);
	
	simpleLayoutAddNewline();
	
	FormField studImeOtacFF = new TextFormField("F.studImeOtac", "Ime oca", "", 19, this);
	addFormField (studImeOtacFF, studRaspProvjeraKP.stud.imeOtac);
	
	simpleLayoutAddNewline();
	
	FormField studSifVUFF = new TextFormField("F.studSifVU", "Nadležno visoko učilište", "", 4, this);
	addFormField (studSifVUFF, studRaspProvjeraKP.stud.sifVU);
	
	simpleLayoutAddNewline();
	
	FormField studSlobodanStudFF = new TextFormField("F.studSlobodanStud", "Slobodan student", "", 2, this);
	addFormField (studSlobodanStudFF, studRaspProvjeraKP.stud.slobodanStud);
	
	simpleLayoutAddNewline();
	
	FormField studSifNivoaPravaFF = new TextFormField("F.studSifNivoaPrava", "Razina prava na prehranu", "", 3, this);
	addFormField (studSifNivoaPravaFF, studRaspProvjeraKP.stud.sifNivoaPrava);
	
	simpleLayoutAddNewline();
	
	// Like the satIspitOd/Do pair above, datPravaOd and datPravaDo get empty labels and are bound
	// back to back.
	FormField studDatPravaOdFF = new TextFormField("F.studDatPravaOd", "", "", 7, this);
	addFormField (studDatPravaOdFF, studRaspProvjeraKP.stud.datPravaOd);
	
	simpleLayoutAddNewline();
	
	FormField studDatPravaDoFF = new TextFormField("F.studDatPravaDo", "", "", 7, this);
	addFormField (studDatPravaDoFF, studRaspProvjeraKP.stud.datPravaDo);
	
	// The final newline call follows the last field; the constructor runs addToForm only after
	// this method returns.
	simpleLayoutAddNewline();
	}
}
