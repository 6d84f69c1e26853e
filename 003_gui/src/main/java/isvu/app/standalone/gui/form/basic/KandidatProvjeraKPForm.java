/*
 * Builds a free-layout form for kandidatProvjeraKP records through a KandidatProvjeraKPWrapper.
 * The constructor first creates and registers the wrapper with its default ordering. It then adds
 * text fields one after another and finally calls addToForm. The fields cover the record's own key
 * columns, attributes of the related provjeraKP wrapper, and attributes of the related stud
 * wrapper, all read from the single wrapper held in the kandidatProvjeraKP field. Each
 * addFormField call is immediately followed by simpleLayoutAddNewline, so the two calls travel
 * together when a field is moved or removed.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.KandidatProvjeraKPWrapper;

/**
 * The form to display contents of kandidatProvjeraKP table.
 *
 * @see	hr.fer.zpm.app.standalone.gui.form.FreeForm
 */
public class KandidatProvjeraKPForm extends FreeForm {
	
	/**
	 * The query wrapper for the bean element kandidatProvjeraKP.
	 */
	protected KandidatProvjeraKPWrapper kandidatProvjeraKP;
	
	/**
	 * Default constructor.
	 * 
	 * @param	frame	The <code>FormFrame</code> containing this form.
	 */
	public KandidatProvjeraKPForm(FormFrame frame) {
		
		// Java requires the superclass constructor to run first, so the frame is passed on before
		// the wrapper exists.
		super(frame);
		
		// setDefaultFormFields dereferences kandidatProvjeraKP and its provjeraKP and stud
		// wrappers, so the wrapper must be created here first; reversing the two calls would throw
		// a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		// Called only after every field and its trailing newline have been added, so it sees the
		// complete field list.
		addToForm();
		
	}
	
	/**
	 * Sets a new <code>QueryWrapper</code> wrapping contained wrapped bean.
	 * Also sets default order by attribute.
	 *
	 * @see	QueryWrapper#setDefaultOrderBy
	 */
	public void setDefaultWrapper() {
		
		// The assignment inside the argument stores the new wrapper in the kandidatProvjeraKP
		// field and passes that same instance to setWrapper, so the form and the field-binding
		// code use one object.
		setWrapper(
			kandidatProvjeraKP = new KandidatProvjeraKPWrapper()
		);
		
		// This method only registers the wrapper and sets its default ordering; it makes no
		// setFetchFields call.
		kandidatProvjeraKP.setDefaultOrderBy();
		
	}
	
	/**
	 * Adds default form fields for contained wrapped bean, one per line.
	 */
	public void setDefaultFormFields() {
		
		// The first seven fields (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera,
		// rbrVrProvjera, rbrOdrzProvjera) are the record's own columns, read directly from the
		// wrapper, and each is named "F." plus the attribute name. Every field passes a label, an
		// empty third argument, a number and this form.
		FormField sifPredFF = new TextFormField("F.sifPred",
				"Predmet", "", 4, this);
		addFormField(sifPredFF, kandidatProvjeraKP.sifPred);
		// This call comes after each addFormField in the method, so the field order written here
		// is the order in which fields and newlines are laid down.
		simpleLayoutAddNewline();
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba",
				"Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, kandidatProvjeraKP.rbrIzvedba);
		simpleLayoutAddNewline();
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
				"Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, kandidatProvjeraKP.rbrElUstNast);
		simpleLayoutAddNewline();
		
		FormField akGodinaFF = new TextFormField("F.akGodina",
				"Akademska godina", "", 4, this);
		addFormField(akGodinaFF, kandidatProvjeraKP.akGodina);
		simpleLayoutAddNewline();
		
		FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera",
				"Vrsta provjere", "", 2, this);
		addFormField(sifVrProvjeraFF, kandidatProvjeraKP.sifVrProvjera);
		simpleLayoutAddNewline();
		
		FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera",
				"Rbr. vrste provjere", "", 2, this);
		addFormField(rbrVrProvjeraFF, kandidatProvjeraKP.rbrVrProvjera);
		simpleLayoutAddNewline();
		
		FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera",
				"Rbr. održavanja provjere", "", 2, this);
		addFormField(rbrOdrzProvjeraFF, kandidatProvjeraKP.rbrOdrzProvjera);
		simpleLayoutAddNewline();
		
		// From datumProvjera through vrijemeOdjavaProvjeraDo, attributes are reached through the
		// related provjeraKP wrapper. The field name prefixes the attribute with the wrapper name,
		// so provjeraKP.datumProvjera becomes F.provjeraKPDatumProvjera.
		FormField provjeraKPDatumProvjeraFF = new TextFormField(
				"F.provjeraKPDatumProvjera", "Datum provjere", "", 7, this);
		addFormField(provjeraKPDatumProvjeraFF,
				kandidatProvjeraKP.provjeraKP.datumProvjera);
		simpleLayoutAddNewline();
		
		FormField provjeraKPOpisProvjeraFF = new TextFormField(
				"F.provjeraKPOpisProvjera", "Opis provjere", "", 45, this);
		addFormField(provjeraKPOpisProvjeraFF,
				kandidatProvjeraKP.provjeraKP.opisProvjera);
		simpleLayoutAddNewline();
		
		FormField provjeraKPMaxBrojBodFF = new TextFormField(
				"F.provjeraKPMaxBrojBod", "Max. broj bodova", "", 7, this);
		addFormField(provjeraKPMaxBrojBodFF,
				kandidatProvjeraKP.provjeraKP.maxBrojBod);
		simpleLayoutAddNewline();
		
		FormField provjeraKPNastavnikZaRaspFF = new TextFormField(
				"F.provjeraKPNastavnikZaRasp", "Nastavnik za raspored",
				"", 2, this);
		addFormField(provjeraKPNastavnikZaRaspFF,
				kandidatProvjeraKP.provjeraKP.nastavnikZaRasp);
		simpleLayoutAddNewline();
		
		FormField provjeraKPObjavaRezProvjeraFF = new TextFormField(
				"F.provjeraKPObjavaRezProvjera",
				"Rezultati provjere objavljeni", "", 2, this);
		addFormField(provjeraKPObjavaRezProvjeraFF,
				kandidatProvjeraKP.provjeraKP.objavaRezProvjera);
		simpleLayoutAddNewline();
		
		FormField provjeraKPExplPrijavaFF = new TextFormField(
				"F.provjeraKPExplPrijava",
				"Potrebna eksplicitna prijava studenta", "", 2, this);
		addFormField(provjeraKPExplPrijavaFF,
				kandidatProvjeraKP.provjeraKP.explPrijava);
		simpleLayoutAddNewline();
		
		FormField provjeraKPVrijemePrijavaProvjeraDoFF = new TextFormField(
				"F.provjeraKPVrijemePrijavaProvjeraDo",
				"Vrijeme prijave provjere do", "", 12, this);
		addFormField(provjeraKPVrijemePrijavaProvjeraDoFF,
				kandidatProvjeraKP.provjeraKP.vrijemePrijavaProvjeraDo);
		simpleLayoutAddNewline();
		
		FormField provjeraKPVrijemeOdjavaProvjeraDoFF = new TextFormField(
				"F.provjeraKPVrijemeOdjavaProvjeraDo",
				"Vrijeme odjave provjera do", "", 12, this);
		addFormField(provjeraKPVrijemeOdjavaProvjeraDoFF,
				kandidatProvjeraKP.provjeraKP.vrijemeOdjavaProvjeraDo);
		simpleLayoutAddNewline();
		
		// JMBAG is read from the record itself, not from stud, and sits between the provjeraKP
		// attributes and the student attributes.
		FormField JMBAGFF = new TextFormField("F.JMBAG",
				"JMBAG", "", 7, this);
		addFormField(JMBAGFF, kandidatProvjeraKP.JMBAG);
		simpleLayoutAddNewline();
		
		// From here to the end, every attribute is reached through the related stud wrapper and
		// named F.stud plus the capitalised attribute; for example, stud.JMBG becomes F.studJMBG,
		// which keeps it apart from the record's own F.JMBAG.
		FormField studJMBGFF = new TextFormField("F.studJMBG",
				"JMBG", "", 10, this);
		addFormField(studJMBGFF, kandidatProvjeraKP.stud.JMBG);
		simpleLayoutAddNewline();
		
		FormField studSifStudFF = new TextFormField("F.studSifStud",
				"Šifra studenta", "", 4, this);
		addFormField(studSifStudFF, kandidatProvjeraKP.stud.sifStud);
		simpleLayoutAddNewline();
		
		FormField studPrezStudFF = new TextFormField("F.studPrezStud",
				"Prezime studenta", "", 30, this);
		addFormField(studPrezStudFF, kandidatProvjeraKP.stud.prezStud);
		simpleLayoutAddNewline();
		
		// The field name and the binding both follow stud.imeStud; only the label text differs in
		// wording from the attribute name.
		FormField studImeStudFF = new TextFormField("F.studImeStud",
				"Ime i prezime", "", 30, this);
		addFormField(studImeStudFF, kandidatProvjeraKP.stud.imeStud);
		simpleLayoutAddNewline();
		
		FormField studDjevPrezimeFF = new TextFormField("F.studDjevPrezime",
				"Djevojačko prezime", "", 30, this);
		addFormField(studDjevPrezimeFF, kandidatProvjeraKP.stud.djevPrezime);
		simpleLayoutAddNewline();
		
		FormField studSpolFF = new TextFormField("F.studSpol",
				"Spol", "", 2, this);
		addFormField(studSpolFF, kandidatProvjeraKP.stud.spol);
		simpleLayoutAddNewline();
		
		FormField studDatRodjFF = new TextFormField("F.studDatRodj",
				"Datum rođenja", "", 7, this);
		addFormField(studDatRodjFF, kandidatProvjeraKP.stud.datRodj);
		simpleLayoutAddNewline();
		
		FormField studOznDrzavaRodjFF = new TextFormField(
				"F.studOznDrzavaRodj", "Država i mjesto rođenja", "", 3, this);
		addFormField(studOznDrzavaRodjFF, kandidatProvjeraKP.stud.oznDrzavaRodj);
		simpleLayoutAddNewline();
		
		FormField studPostOznRodjFF = new TextFormField("F.studPostOznRodj",
				"Mjesto rođenja", "", 9, this);
		addFormField(studPostOznRodjFF, kandidatProvjeraKP.stud.postOznRodj);
		simpleLayoutAddNewline();
		
		FormField studSifOpcinaRodjFF = new TextFormField("F.studSifOpcinaRodj",
				"Općina rođenja", "", 4, this);
		addFormField(studSifOpcinaRodjFF, kandidatProvjeraKP.stud.sifOpcinaRodj);
		simpleLayoutAddNewline();
		
		FormField studSifNarodFF = new TextFormField("F.studSifNarod",
				"Narodnost", "", 2, this);
		addFormField(studSifNarodFF, kandidatProvjeraKP.stud.sifNarod);
		simpleLayoutAddNewline();
		
		FormField studSifSkolaFF = new TextFormField("F.studSifSkola",
				"Završena srednja škola", "", 4, this);
		addFormField(studSifSkolaFF, kandidatProvjeraKP.stud.sifSkola);
		simpleLayoutAddNewline();
		
		FormField studGodZavSkolaFF = new TextFormField("F.studGodZavSkola",
				"Godina završetka škole", "", 4, this);
		addFormField(studGodZavSkolaFF, kandidatProvjeraKP.stud.godZavSkola);
		simpleLayoutAddNewline();
		
		FormField studSifStrukaZavSkolaFF = new TextFormField(
				"F.studSifStrukaZavSkola", "Struka", "", 2, this);
		addFormField(studSifStrukaZavSkolaFF,
				kandidatProvjeraKP.stud.sifStrukaZavSkola);
		simpleLayoutAddNewline();
		
		FormField studSifProgIzobrazbeFF = new TextFormField(
				"F.studSifProgIzobrazbe", "Program izobrazbe", "", 4, this);
		addFormField(studSifProgIzobrazbeFF,
				kandidatProvjeraKP.stud.sifProgIzobrazbe);
		simpleLayoutAddNewline();
		
		FormField studImeMajkaFF = new TextFormField("F.studImeMajka",
				"Ime majke", "", 19, this);
		addFormField(studImeMajkaFF, kandidatProvjeraKP.stud.imeMajka);
		simpleLayoutAddNewline();
		
		FormField studImeOtacFF = new TextFormField("F.studImeOtac",
				"Ime oca", "", 19, this);
		addFormField(studImeOtacFF, kandidatProvjeraKP.stud.imeOtac);
		simpleLayoutAddNewline();
		
		// sifVU, slobodanStud and sifNivoaPrava continue the stud group with the same naming rule,
		// e.g. F.studSifVU for stud.sifVU.
		FormField studSifVUFF = new TextFormField("F.studSifVU",
				"Nadležno visoko učilište", "", 4, this);
		addFormField(studSifVUFF, kandidatProvjeraKP.stud.sifVU);
		simpleLayoutAddNewline();
		
		FormField studSlobodanStudFF = new TextFormField("F.studSlobodanStud",
				"Slobodan student", "", 2, this);
		addFormField(studSlobodanStudFF, kandidatProvjeraKP.stud.slobodanStud);
		simpleLayoutAddNewline();
		
		FormField studSifNivoaPravaFF = new TextFormField(
				"F.studSifNivoaPrava", "Razina prava na prehranu", "", 3, this);
		addFormField(studSifNivoaPravaFF, kandidatProvjeraKP.stud.sifNivoaPrava);
		simpleLayoutAddNewline();
		
		// datPravaOd and datPravaDo pass an empty string as the label argument, unlike the
		// sifNivoaPrava field before them.
		FormField studDatPravaOdFF = new TextFormField("F.studDatPravaOd",
				"", "", 7, this);
		addFormField(studDatPravaOdFF, kandidatProvjeraKP.stud.datPravaOd);
		simpleLayoutAddNewline();
		
		FormField studDatPravaDoFF = new TextFormField("F.studDatPravaDo",
				"", "", 7, this);
		addFormField(studDatPravaDoFF, kandidatProvjeraKP.stud.datPravaDo);
		// The newline after the last field is kept as well, so every field, including the final
		// one, is followed by the same call.
		simpleLayoutAddNewline();
		
	}
	
}
