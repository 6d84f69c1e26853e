/*
 * Builds a grid listing of KandidatProvjeraKP rows that also shows columns of the linked
 * provjeraKP and stud records. The constructor runs setDefaultWrapper, setDefaultFormFields and
 * addToForm in that order. The wrapper must exist first because every form field is bound to a
 * field read from kandidatProvjeraKP or one of its nested wrappers. setDefaultWrapper registers
 * the root wrapper with the base form, keeps it in a protected field, and names the root and its
 * two nested wrappers as fetch fields. setDefaultFormFields then creates one text field per column
 * and pairs it with the matching wrapper field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.KandidatProvjeraKPWrapper;

public class KandidatProvjeraKPListaForm extends GridForm {

	/**
	 * Holds the same wrapper instance that is passed to setWrapper; setDefaultFormFields and
	 * subclasses read column fields from it, so it must be assigned before any of them run.
	 */
	protected KandidatProvjeraKPWrapper kandidatProvjeraKP;
	
	
	/**
	 * Takes only the frame, which goes to the GridForm constructor before any wrapper or field
	 * exists.
	 */
	public KandidatProvjeraKPListaForm(FormFrame frame) {
		super(frame);
		// Must come before setDefaultFormFields: until this assigns kandidatProvjeraKP the field
		// is null, and the first addFormField call would throw a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		// Runs last, after every form field has been registered with addFormField.
		addToForm();
	}

	/**
	 * Public, so it can be called again later; a second call replaces kandidatProvjeraKP with a
	 * fresh wrapper, while the form fields already registered keep the fields of the earlier
	 * instance.
	 */
	public void setDefaultWrapper() {
		// The assignment inside the call hands setWrapper the very instance stored in the field,
		// so the base form and this class start out referring to one wrapper.
		setWrapper(kandidatProvjeraKP = new KandidatProvjeraKPWrapper());
		// Row ordering is left to the wrapper's own default, unlike the course-component grid,
		// which passes an explicit list of order fields.
		kandidatProvjeraKP.setDefaultOrderBy();
		// Lists the root wrapper plus provjeraKP and stud; these two are exactly the nested
		// wrappers whose fields setDefaultFormFields binds.
		setFetchFields(new Object[] {
				this.kandidatProvjeraKP,
				this.kandidatProvjeraKP.provjeraKP,
				this.kandidatProvjeraKP.stud});
	}
	
	
	/**
	 * Each block builds a TextFormField from an F.-prefixed name, a visible label, an empty third
	 * argument, an integer that differs per column and this form. It then binds the field with the
	 * two-argument addFormField to one wrapper field. The blocks run in source order, so the order
	 * of the calls is the order in which fields are registered.
	 */
	public void setDefaultFormFields() {

			// Predmet KandidatProvjeraKP
			FormField sifPredFF = new TextFormField("F.sifPred",
					"Predmet",
					"",
					4,
					this);
					
			// The first seven fields, from this one through rbrOdrzProvjera, bind directly to
			// columns of kandidatProvjeraKP itself.
			addFormField(sifPredFF, kandidatProvjeraKP.sifPred);
		
			// IzvedbaIzvPred KandidatProvjeraKP
			FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba",
					"Izvedba",
					"",
					2,
					this);
					
			addFormField(rbrIzvedbaFF, kandidatProvjeraKP.rbrIzvedba);
		
			// ElUstNast KandidatProvjeraKP
			FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
					"Semestar",
					"",
					1,
					this);
					
			addFormField(rbrElUstNastFF, kandidatProvjeraKP.rbrElUstNast);
		
			// KI KandidatProvjeraKP
			FormField akGodinaFF = new TextFormField("F.akGodina",
					"Akademska godina",
					"",
					4,
					this);
					
			addFormField(akGodinaFF, kandidatProvjeraKP.akGodina);
		
			// VrProvjera KandidatProvjeraKP
			FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera",
					"Vrsta provjere",
					"",
					2,
					this);
					
			addFormField(sifVrProvjeraFF, kandidatProvjeraKP.sifVrProvjera);
		
			// OdrzProvjera KandidatProvjeraKP
			FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera",
					"Rbr. vrste provjere",
					"",
					2,
					this);
					
			addFormField(rbrVrProvjeraFF, kandidatProvjeraKP.rbrVrProvjera);
		
			// OdrzProvjera KandidatProvjeraKP
			FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera",
					"Rbr. održavanja provjere",
					"",
					2,
					this);
					
			addFormField(rbrOdrzProvjeraFF, kandidatProvjeraKP.rbrOdrzProvjera);
		
			// ProvjeraKP ProvjeraKP
			FormField provjeraKPDatumProvjeraFF = new TextFormField("F.provjeraKPDatumProvjera",
					"Datum provjere",
					"",
					7,
					this);
					
			// From here on the bound field is read through the nested provjeraKP wrapper, which
			// setDefaultWrapper listed among the fetch fields.
			addFormField(provjeraKPDatumProvjeraFF, kandidatProvjeraKP.provjeraKP.datumProvjera);
		
			// ProvjeraKP ProvjeraKP
			FormField provjeraKPOpisProvjeraFF = new TextFormField("F.provjeraKPOpisProvjera",
					"Opis provjere",
					"",
					45,
					this);
					
			addFormField(provjeraKPOpisProvjeraFF, kandidatProvjeraKP.provjeraKP.opisProvjera);
		
			// ProvjeraKP ProvjeraKP
			FormField provjeraKPMaxBrojBodFF = new TextFormField("F.provjeraKPMaxBrojBod",
					"Max. broj bodova",
					"",
					7,
					this);
					
			addFormField(provjeraKPMaxBrojBodFF, kandidatProvjeraKP.provjeraKP.maxBrojBod);
		
			// ProvjeraKP ProvjeraKP
			FormField provjeraKPNastavnikZaRaspFF = new TextFormField("F.provjeraKPNastavnikZaRasp",
					"Nastavnik za raspored",
					"",
					2,
					this);
					
			addFormField(provjeraKPNastavnikZaRaspFF, kandidatProvjeraKP.provjeraKP.nastavnikZaRasp);
		
			// ProvjeraKP ProvjeraKP
			FormField provjeraKPObjavaRezProvjeraFF = new TextFormField("F.provjeraKPObjavaRezProvjera",
					"Rezultati provjere objavljeni",
					"",
					2,
					this);
					
			addFormField(provjeraKPObjavaRezProvjeraFF, kandidatProvjeraKP.provjeraKP.objavaRezProvjera);
		
			// ProvjeraKP ProvjeraKP
			FormField provjeraKPExplPrijavaFF = new TextFormField("F.provjeraKPExplPrijava",
					"Potrebna eksplicitna prijava studenta",
					"",
					2,
					this);
					
			addFormField(provjeraKPExplPrijavaFF, kandidatProvjeraKP.provjeraKP.explPrijava);
		
			// ProvjeraKP ProvjeraKP
			FormField provjeraKPVrijemePrijavaProvjeraDoFF = new TextFormField("F.provjeraKPVrijemePrijavaProvjeraDo",
					"Vrijeme prijave provjere do",
					"",
					12,
					this);
					
			addFormField(provjeraKPVrijemePrijavaProvjeraDoFF, kandidatProvjeraKP.provjeraKP.vrijemePrijavaProvjeraDo);
		
			// ProvjeraKP ProvjeraKP
			FormField provjeraKPVrijemeOdjavaProvjeraDoFF = new TextFormField("F.provjeraKPVrijemeOdjavaProvjeraDo",
					"Vrijeme odjave provjera do",
					"",
					12,
					this);
					
			addFormField(provjeraKPVrijemeOdjavaProvjeraDoFF, kandidatProvjeraKP.provjeraKP.vrijemeOdjavaProvjeraDo);
		
			// JMBAG KandidatProvjeraKP
			FormField JMBAGFF = new TextFormField("F.JMBAG",
					"JMBAG",
					"",
					7,
					this);
					
			// JMBAG is taken from kandidatProvjeraKP itself, not from stud, even though it sits
			// between the provjeraKP and stud groups.
			addFormField(JMBAGFF, kandidatProvjeraKP.JMBAG);
		
			// JMBG Stud
			FormField studJMBGFF = new TextFormField("F.studJMBG",
					"JMBG",
					"",
					10,
					this);
					
			// This field and every remaining one are read through the nested stud wrapper, the
			// other nested wrapper listed in the fetch fields.
			addFormField(studJMBGFF, kandidatProvjeraKP.stud.JMBG);
		
			// SifStud (Sifra studenta) Stud
			FormField studSifStudFF = new TextFormField("F.studSifStud",
					"Šifra studenta",
					"",
					4,
					this);
					
			addFormField(studSifStudFF, kandidatProvjeraKP.stud.sifStud);
		
			// Prezime Stud
			FormField studPrezStudFF = new TextFormField("F.studPrezStud",
					"Prezime studenta",
					"",
					30,
					this);
					
			addFormField(studPrezStudFF, kandidatProvjeraKP.stud.prezStud);
		
			// Ime Stud
			FormField studImeStudFF = new TextFormField("F.studImeStud",
					"Ime i prezime",
					"",
					30,
					this);
					
			addFormField(studImeStudFF, kandidatProvjeraKP.stud.imeStud);
		
			// DjevPrezime Stud
			FormField studDjevPrezimeFF = new TextFormField("F.studDjevPrezime",
					"Djevojačko prezime",
					"",
					30,
					this);
					
			addFormField(studDjevPrezimeFF, kandidatProvjeraKP.stud.djevPrezime);
		
			// Spol Stud
			FormField studSpolFF = new TextFormField("F.studSpol",
					"Spol",
					"",
					2,
					this);
					
			addFormField(studSpolFF, kandidatProvjeraKP.stud.spol);
		
			// DatRodj Stud
			FormField studDatRodjFF = new TextFormField("F.studDatRodj",
					"Datum rođenja",
					"",
					7,
					this);
					
			addFormField(studDatRodjFF, kandidatProvjeraKP.stud.datRodj);
		
			// OznDrzavaRodj Stud
			FormField studOznDrzavaRodjFF = new TextFormField("F.studOznDrzavaRodj",
					"Država i mjesto rođenja",
					"",
					3,
					this);
					
			addFormField(studOznDrzavaRodjFF, kandidatProvjeraKP.stud.oznDrzavaRodj);
		
			// PostOznRodj Stud
			FormField studPostOznRodjFF = new TextFormField("F.studPostOznRodj",
					"Mjesto rođenja",
					"",
					9,
					this);
					
			addFormField(studPostOznRodjFF, kandidatProvjeraKP.stud.postOznRodj);
		
			// SifOpcinaRodj Stud
			FormField studSifOpcinaRodjFF = new TextFormField("F.studSifOpcinaRodj",
					"Općina rođenja",
					"",
					4,
					this);
					
			addFormField(studSifOpcinaRodjFF, kandidatProvjeraKP.stud.sifOpcinaRodj);
		
			// SifNarod Stud
			FormField studSifNarodFF = new TextFormField("F.studSifNarod",
					"Narodnost",
					"",
					2,
					this);
					
			addFormField(studSifNarodFF, kandidatProvjeraKP.stud.sifNarod);
		
			// SifSkola Stud
			FormField studSifSkolaFF = new TextFormField("F.studSifSkola",
					"Završena srednja škola",
					"",
					4,
					this);
					
			addFormField(studSifSkolaFF, kandidatProvjeraKP.stud.sifSkola);
		
			// GodZavSkola Stud
			FormField studGodZavSkolaFF = new TextFormField("F.studGodZavSkola",
					"Godina završetka škole",
					"",
					4,
					this);
					
			addFormField(studGodZavSkolaFF, kandidatProvjeraKP.stud.godZavSkola);
		
			// SifStrukaZavSkola Stud
			FormField studSifStrukaZavSkolaFF = new TextFormField("F.studSifStrukaZavSkola",
					"Struka",
					"",
					2,
					this);
					
			addFormField(studSifStrukaZavSkolaFF, kandidatProvjeraKP.stud.sifStrukaZavSkola);
		
			// SifProgIzobrazbe Stud
			FormField studSifProgIzobrazbeFF = new TextFormField("F.studSifProgIzobrazbe",
					"Program izobrazbe",
					"",
					4,
					this);
					
			addFormField(studSifProgIzobrazbeFF, kandidatProvjeraKP.stud.sifProgIzobrazbe);
		
			// ImeMajka Stud
			FormField studImeMajkaFF = new TextFormField("F.studImeMajka",
					"Ime majke",
					"",
					19,
					this);
					
			addFormField(studImeMajkaFF, kandidatProvjeraKP.stud.imeMajka);
		
			// ImeOtac Stud
			FormField studImeOtacFF = new TextFormField("F.studImeOtac",
					"Ime oca",
					"",
					19,
					this);
					
			addFormField(studImeOtacFF, kandidatProvjeraKP.stud.imeOtac);
		
			// SifVU Stud
			FormField studSifVUFF = new TextFormField("F.studSifVU",
					"Nadležno visoko učilište",
					"",
					4,
					this);
					
			addFormField(studSifVUFF, kandidatProvjeraKP.stud.sifVU);
		
			// SlobodanStud Stud
			FormField studSlobodanStudFF = new TextFormField("F.studSlobodanStud",
					"Slobodan student",
					"",
					2,
					this);
					
			addFormField(studSlobodanStudFF, kandidatProvjeraKP.stud.slobodanStud);
		
			// SifNivoaPrava Stud
			FormField studSifNivoaPravaFF = new TextFormField("F.studSifNivoaPrava",
					"Razina prava na prehranu",
					"",
					3,
					this);
					
			addFormField(studSifNivoaPravaFF, kandidatProvjeraKP.stud.sifNivoaPrava);
		
			// DatPravaOd Stud
			FormField studDatPravaOdFF = new TextFormField("F.studDatPravaOd",
					"",
					"",
					7,
					this);
					
			addFormField(studDatPravaOdFF, kandidatProvjeraKP.stud.datPravaOd);
		
			// DatPravaDo Stud
			FormField studDatPravaDoFF = new TextFormField("F.studDatPravaDo",
					"",
					"",
					7,
					this);
					
			addFormField(studDatPravaDoFF, kandidatProvjeraKP.stud.datPravaDo);
		
	}
	
	
}
