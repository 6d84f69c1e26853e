/*
 * Builds the grid variant of the student check-term assignment form. It creates its own
 * StudRaspProvjeraKPWrapper, registers the objects the grid draws on as fetch fields, and binds
 * text fields to the same members, in the same sequence, as the single-record form. The
 * constructor order is wrapper, then fields, then addToForm, because the bindings read members of
 * the wrapper built in the first step. Unlike the single-record form, it makes no layout newline
 * calls between bindings.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudRaspProvjeraKPWrapper;

public class StudRaspProvjeraKPListaForm extends GridForm {

	/**
	 * Assigned in setDefaultWrapper and read by setDefaultFormFields; it is null until then. Each
	 * instance of this form holds its own wrapper, separate from the one in the single-record
	 * form.
	 */
	protected StudRaspProvjeraKPWrapper studRaspProvjeraKP;

	public StudRaspProvjeraKPListaForm(FormFrame frame) {
		super(frame);
		// Must precede setDefaultFormFields, which dereferences studRaspProvjeraKP and its
		// terminProvjeraKP and stud members on every binding. If the order were reversed, the
		// first binding would throw a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		// Called last, once every field has been registered.
		addToForm();
	}
	
	@Override
	public void setDefaultWrapper() {
		// Assigning inside the call keeps the field and the form's wrapper the same object, so the
		// fetch list and the bindings below all refer to that one instance.
		setWrapper(studRaspProvjeraKP = new StudRaspProvjeraKPWrapper());
		studRaspProvjeraKP.setDefaultOrderBy();
		// The fetch list holds the wrapper and exactly the two nested objects the bindings use.
		// sifTerminProvjeraKP and JMBAG come from the wrapper itself, and every other field reads
		// from terminProvjeraKP or stud. A field bound to any other nested object would refer to
		// something not in this list.
		setFetchFields(new Object[] {studRaspProvjeraKP,
				studRaspProvjeraKP.terminProvjeraKP,
                studRaspProvjeraKP.stud
		
	});
	}
	
	@Override
	public void setDefaultFormFields() {
	
	FormField sifTerminProvjeraKPFF = new TextFormField("F.sifTerminProvjeraKP", "Termin", "", 4, this);
	addFormField (sifTerminProvjeraKPFF, studRaspProvjeraKP.sifTerminProvjeraKP);
	
	
	// First of the fields that read through terminProvjeraKP; they continue down to the Opis
	// field.
	FormField _terminProvjeraKPSifPredFF = new TextFormField("F._terminProvjeraKPSifPred", "Predmet", "", 4, this);
	addFormField (_terminProvjeraKPSifPredFF, studRaspProvjeraKP.terminProvjeraKP.sifPred);
	
	
	FormField _terminProvjeraKPRbrIzvedbaFF = new TextFormField("F._terminProvjeraKPRbrIzvedba", "Izvedba", "", 2, this);
	addFormField (_terminProvjeraKPRbrIzvedbaFF, studRaspProvjeraKP.terminProvjeraKP.rbrIzvedba);
	
	
	FormField _terminProvjeraKPRbrElUstNastFF = new TextFormField("F._terminProvjeraKPRbrElUstNast", "Semestar", "", 1, this);
	addFormField (_terminProvjeraKPRbrElUstNastFF, studRaspProvjeraKP.terminProvjeraKP.rbrElUstNast);
	
	
	FormField _terminProvjeraKPAkGodinaFF = new TextFormField("F._terminProvjeraKPAkGodina", "Akademska godina", "", 4, this);
	addFormField (_terminProvjeraKPAkGodinaFF, studRaspProvjeraKP.terminProvjeraKP.akGodina);
	
	
	FormField _terminProvjeraKPSifVrProvjeraFF = new TextFormField("F._terminProvjeraKPSifVrProvjera", "Vrsta provjere", "", 2, this);
	addFormField (_terminProvjeraKPSifVrProvjeraFF, studRaspProvjeraKP.terminProvjeraKP.sifVrProvjera);
	
	
	FormField _terminProvjeraKPRbrVrProvjeraFF = new TextFormField("F._terminProvjeraKPRbrVrProvjera", "Rbr. vrste provjere", "", 2, this);
	addFormField (_terminProvjeraKPRbrVrProvjeraFF, studRaspProvjeraKP.terminProvjeraKP.rbrVrProvjera);
	
	
	FormField _terminProvjeraKPRbrOdrzProvjeraFF = new TextFormField("F._terminProvjeraKPRbrOdrzProvjera", "Rbr. održavanja provjere", "", 2, this);
	addFormField (_terminProvjeraKPRbrOdrzProvjeraFF, studRaspProvjeraKP.terminProvjeraKP.rbrOdrzProvjera);
	
	
	FormField _terminProvjeraKPDatumTerminProvjeraFF = new TextFormField("F._terminProvjeraKPDatumTerminProvjera", "Datum termina provjere", "", 7, this);
	addFormField (_terminProvjeraKPDatumTerminProvjeraFF, studRaspProvjeraKP.terminProvjeraKP.datumTerminProvjera);
	
	
	// Here and in the next binding the label argument is empty, just as it is for the datPravaOd
	// and datPravaDo pair at the end.
	FormField _terminProvjeraKPSatIspitOdProvjeraFF = new TextFormField("F._terminProvjeraKPSatIspitOdProvjera", "", "", 4, this);
	addFormField (_terminProvjeraKPSatIspitOdProvjeraFF, studRaspProvjeraKP.terminProvjeraKP.satIspitOdProvjera);
	
	
	FormField _terminProvjeraKPSatIspitDoProvjeraFF = new TextFormField("F._terminProvjeraKPSatIspitDoProvjera", "", "", 4, this);
	addFormField (_terminProvjeraKPSatIspitDoProvjeraFF, studRaspProvjeraKP.terminProvjeraKP.satIspitDoProvjera);
	
	
	FormField _terminProvjeraKPSifDvoranaFF = new TextFormField("F._terminProvjeraKPSifDvorana", "Dvorana", "", 4, this);
	addFormField (_terminProvjeraKPSifDvoranaFF, studRaspProvjeraKP.terminProvjeraKP.sifDvorana);
	
	
	FormField _terminProvjeraKPOpisMjestoProvjeraFF = new TextFormField("F._terminProvjeraKPOpisMjestoProvjera", "Opis mjesta provjere", "", 30, this);
	addFormField (_terminProvjeraKPOpisMjestoProvjeraFF, studRaspProvjeraKP.terminProvjeraKP.opisMjestoProvjera);
	
	
	FormField _terminProvjeraKPOznOsobaProvjeraFF = new TextFormField("F._terminProvjeraKPOznOsobaProvjera", "Ocjenijvač", "", 5, this);
	addFormField (_terminProvjeraKPOznOsobaProvjeraFF, studRaspProvjeraKP.terminProvjeraKP.oznOsobaProvjera);
	
	
	FormField _terminProvjeraKPObjavaRasporedaFF = new TextFormField("F._terminProvjeraKPObjavaRasporeda", "Raspored objavljen", "", 2, this);
	addFormField (_terminProvjeraKPObjavaRasporedaFF, studRaspProvjeraKP.terminProvjeraKP.objavaRaspProvjera);
	
	
	FormField _terminProvjeraKPOpisTerminProvjeraFF = new TextFormField("F._terminProvjeraKPOpisTerminProvjera", "Opis", "", 30, this);
	addFormField (_terminProvjeraKPOpisTerminProvjeraFF, studRaspProvjeraKP.terminProvjeraKP.opisTerminProvjera);
	
	
	// This binding returns to a member of the record itself before the stud fields begin.
	FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
	addFormField (JMBAGFF, studRaspProvjeraKP.JMBAG);
	
	
	// Every remaining binding goes through stud, starting with JMBG, which is a different member
	// from the record's own JMBAG above.
	FormField studJMBGFF = new TextFormField("F.studJMBG", "JMBG", "", 10, this);
	addFormField (studJMBGFF, studRaspProvjeraKP.stud.JMBG);
	
	
	FormField studSifStudFF = new TextFormField("F.studSifStud", "Šifra studenta", "", 4, this);
	addFormField (studSifStudFF, studRaspProvjeraKP.stud.sifStud);
	
	
	FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 30, this);
	addFormField (studPrezStudFF, studRaspProvjeraKP.stud.prezStud);
	
	
	FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime i prezime", "", 30, this);
	addFormField (studImeStudFF, studRaspProvjeraKP.stud.imeStud);
	
	
	FormField studDjevPrezimeFF = new TextFormField("F.studDjevPrezime", "Djevojačko prezime", "", 30, this);
	addFormField (studDjevPrezimeFF, studRaspProvjeraKP.stud.djevPrezime);
	
	
	FormField studSpolFF = new TextFormField("F.studSpol", "Spol", "", 2, this);
	addFormField (studSpolFF, studRaspProvjeraKP.stud.spol);
	
	
	FormField studDatRodjFF = new TextFormField("F.studDatRodj", "Datum rođenja", "", 7, this);
	addFormField (studDatRodjFF, studRaspProvjeraKP.stud.datRodj);
	
	
	FormField studOznDrzavaRodjFF = new TextFormField("F.studOznDrzavaRodj", "Država i mjesto rođenja", "", 3, this);
	addFormField (studOznDrzavaRodjFF, studRaspProvjeraKP.stud.oznDrzavaRodj);
	
	
	FormField studPostOznRodjFF = new TextFormField("F.studPostOznRodj", "Mjesto rođenja", "", 9, this);
	addFormField (studPostOznRodjFF, studRaspProvjeraKP.stud.postOznRodj);
	
	
	FormField studSifOpcinaRodjFF = new TextFormField("F.studSifOpcinaRodj", "Općina rođenja", "", 4, this);
	addFormField (studSifOpcinaRodjFF, studRaspProvjeraKP.stud.sifOpcinaRodj);
	
	
	FormField studSifNarodFF = new TextFormField("F.studSifNarod", "Narodnost", "", 2, this);
	addFormField (studSifNarodFF, studRaspProvjeraKP.stud.sifNarod);
	
	
	FormField studSifSkolaFF = new TextFormField("F.studSifSkola", "Završena srednja škola", "", 4, this);
	addFormField (studSifSkolaFF, studRaspProvjeraKP.stud.sifSkola);
	
	
	FormField studGodZavSkolaFF = new TextFormField("F.studGodZavSkola", "Godina završetka škole", "", 4, this);
	addFormField (studGodZavSkolaFF, studRaspProvjeraKP.stud.godZavSkola);
	
	
	FormField studSifStrukaZavSkolaFF = new TextFormField("F.studSifStrukaZavSkola", "Struka", "", 2, this);
	addFormField (studSifStrukaZavSkolaFF, studRaspProvjeraKP.stud.sifStrukaZavSkola);
	
	
	FormField studSifProgIzobrazbeFF = new TextFormField("F.studSifProgIzobrazbe", "Program izobrazbe", "", 4, this);
	addFormField (studSifProgIzobrazbeFF, studRaspProvjeraKP.stud.sifProgIzobrazbe);
	
	
	FormField studImeMajkaFF = new TextFormField("F.studImeMajka", "Ime majke", "", 19, this);
	addFormField (studImeMajkaFF, studRaspProvjeraKP.stud.imeMajka);
	
	
	FormField studImeOtacFF = new TextFormField("F.studImeOtac", "Ime oca", "", 19, this);
	addFormField (studImeOtacFF, studRaspProvjeraKP.stud.imeOtac);
	
	
	FormField studSifVUFF = new TextFormField("F.studSifVU", "Nadležno visoko učilište", "", 4, this);
	addFormField (studSifVUFF, studRaspProvjeraKP.stud.sifVU);
	
	
	FormField studSlobodanStudFF = new TextFormField("F.studSlobodanStud", "Slobodan student", "", 2, this);
	addFormField (studSlobodanStudFF, studRaspProvjeraKP.stud.slobodanStud);
	
	
	FormField studSifNivoaPravaFF = new TextFormField("F.studSifNivoaPrava", "Razina prava na prehranu", "", 3, this);
	addFormField (studSifNivoaPravaFF, studRaspProvjeraKP.stud.sifNivoaPrava);
	
	
	FormField studDatPravaOdFF = new TextFormField("F.studDatPravaOd", "", "", 7, this);
	addFormField (studDatPravaOdFF, studRaspProvjeraKP.stud.datPravaOd);
	
	
	// Last binding; the method returns with no trailing call, and the constructor then runs
	// addToForm.
	FormField studDatPravaDoFF = new TextFormField("F.studDatPravaDo", "", "", 7, this);
	addFormField (studDatPravaDoFF, studRaspProvjeraKP.stud.datPravaDo);
	
	}
}
