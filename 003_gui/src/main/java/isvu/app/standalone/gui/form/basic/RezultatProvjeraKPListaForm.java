/*
 * Defines a grid form that lists rows of a RezultatProvjeraKPWrapper together with columns from
 * its stud, provjeraKP and osoba member objects. The constructor builds the form in a fixed order.
 * First it creates the wrapper and sets its ordering and fetch list. Then it creates a text field
 * for every shown column and binds it to a wrapper column. Finally it calls addToForm. The single
 * shared state is the rezultatProvjeraKP field, which setDefaultWrapper assigns and
 * setDefaultFormFields reads throughout.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RezultatProvjeraKPWrapper;

public class RezultatProvjeraKPListaForm extends GridForm
{

	/**
	 * Stays null until setDefaultWrapper runs. setDefaultFormFields dereferences it and its stud,
	 * provjeraKP and osoba members on nearly every line, so any path that builds fields before the
	 * wrapper exists fails with a NullPointerException. It is protected, so a subclass that
	 * overrides setDefaultWrapper must still assign it.
	 */
	protected RezultatProvjeraKPWrapper rezultatProvjeraKP;


	public RezultatProvjeraKPListaForm(FormFrame frame)
	{
		super(frame);

	  	// The order of these three calls is required. Fields can only be bound after the wrapper
	  	// exists, and addToForm runs last so that it sees the complete set of fields registered by
	  	// setDefaultFormFields.
	  	setDefaultWrapper();
	  	setDefaultFormFields();
	  	addToForm();
	}


	public void setDefaultWrapper()
	{
		// The assignment sits inside the setWrapper argument, so the field and the form's wrapper
		// are one instance. If this were split into two separately created wrappers, the form
		// fields would be bound to an object other than the one passed to setWrapper.
		setWrapper(rezultatProvjeraKP = new RezultatProvjeraKPWrapper());
		// Runs after the wrapper is created and before any field is bound, so the default ordering
		// is already in place when the fetch list and form fields are set up.
		rezultatProvjeraKP.setDefaultOrderBy();

		// Lists the root wrapper plus its three member objects. Every binding in
		// setDefaultFormFields reads from one of exactly these four objects. Binding a column of
		// any other member object of the wrapper would therefore fall outside this fetch list.
		setFetchFields(new Object[] {rezultatProvjeraKP, rezultatProvjeraKP.stud, rezultatProvjeraKP.provjeraKP, rezultatProvjeraKP.osoba });
	}



	/**
	 * Registers fields in groups. First come the row's own key columns: sifPred through
	 * rbrOdrzProvjera. Next are columns of the joined provjeraKP, then JMBAG on the row and the
	 * stud columns, then the row's brojBodProvjera and oznOsoba, and last the osoba columns. All
	 * of them are TextFormField instances, even the date and flag columns, with "" as the third
	 * argument.
	 */
	public void setDefaultFormFields()
	{
		FormField sifPredFF = new TextFormField("F.sifPred","Predmet","", 4,this);
		addFormField(sifPredFF, rezultatProvjeraKP.sifPred);
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba","Izvedba","", 2,this);
		addFormField(rbrIzvedbaFF, rezultatProvjeraKP.rbrIzvedba);
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast","Semestar","", 1,this);
		addFormField(rbrElUstNastFF, rezultatProvjeraKP.rbrElUstNast);
		
		FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","", 4,this);
		addFormField(akGodinaFF, rezultatProvjeraKP.akGodina);
		
		// The labels here and on the next field are both "Vrsta provjere". The two bindings are
		// still distinct, because the first argument (F.sifVrProvjera vs F.rbrVrProvjera) and the
		// bound column differ.
		FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera","Vrsta provjere","", 2,this);
		addFormField(sifVrProvjeraFF, rezultatProvjeraKP.sifVrProvjera);
		
		FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera","Vrsta provjere","", 2,this);
		addFormField(rbrVrProvjeraFF, rezultatProvjeraKP.rbrVrProvjera);
		
		FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera","Rbr. održavanja provjere","", 2,this);
		addFormField(rbrOdrzProvjeraFF, rezultatProvjeraKP.rbrOdrzProvjera);
		
		// From here on, the fields are bound through rezultatProvjeraKP.provjeraKP rather than the
		// row itself. They show the check's attributes next to each result row.
		FormField provjeraKPDatumProvjeraFF = new TextFormField("F.provjeraKPDatumProvjera","Datum provjere","", 7,this);
		addFormField(provjeraKPDatumProvjeraFF, rezultatProvjeraKP.provjeraKP.datumProvjera);
		
		FormField provjeraKPOpisProvjeraFF = new TextFormField("F.provjeraKPOpisProvjera","Opis provjere","", 45,this);
		addFormField(provjeraKPOpisProvjeraFF, rezultatProvjeraKP.provjeraKP.opisProvjera);
		
		FormField provjeraKPMaxBrojBodFF = new TextFormField("F.provjeraKPMaxBrojBod","Max. broj bodova","", 7,this);
		addFormField(provjeraKPMaxBrojBodFF, rezultatProvjeraKP.provjeraKP.maxBrojBod);
		
		FormField provjeraKPNastavnikZaRaspFF = new TextFormField("F.provjeraKPNastavnikZaRasp","Nastavnik za raspored","", 2,this);
		addFormField(provjeraKPNastavnikZaRaspFF, rezultatProvjeraKP.provjeraKP.nastavnikZaRasp);
		
		FormField provjeraKPObjavaRezProvjeraFF = new TextFormField("F.provjeraKPObjavaRezProvjera","Rezultati provjere objavljeni","", 2,this);
		addFormField(provjeraKPObjavaRezProvjeraFF, rezultatProvjeraKP.provjeraKP.objavaRezProvjera);
		
		FormField provjeraKPExplPrijavaFF = new TextFormField("F.provjeraKPExplPrijava","Potrebna eksplicitna prijava studenta","", 2,this);
		addFormField(provjeraKPExplPrijavaFF, rezultatProvjeraKP.provjeraKP.explPrijava);
		
		FormField provjeraKPVrijemePrijavaProvjeraDoFF = new TextFormField("F.provjeraKPVrijemePrijavaProvjeraDo","Vrijeme prijave provjere do","", 12,this);
		addFormField(provjeraKPVrijemePrijavaProvjeraDoFF, rezultatProvjeraKP.provjeraKP.vrijemePrijavaProvjeraDo);
		
		FormField provjeraKPVrijemeOdjavaProvjeraDoFF = new TextFormField("F.provjeraKPVrijemeOdjavaProvjeraDo","Vrijeme odjave provjera do","", 12,this);
		addFormField(provjeraKPVrijemeOdjavaProvjeraDoFF, rezultatProvjeraKP.provjeraKP.vrijemeOdjavaProvjeraDo);
		
		// JMBAG is bound twice: here on the row itself, and later as osoba.JMBAG. JMBG is likewise
		// bound twice, as stud.JMBG and osoba.jmbg. Each pair uses a different first argument
		// (F.JMBAG vs F.osobaJMBAG, F.studJMBG vs F.osobaJmbg), so renaming one of them does not
		// affect the other.
		FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG","", 7,this);
		addFormField(JMBAGFF, rezultatProvjeraKP.JMBAG);
		
		// The fields from here through datPravaDo all read from rezultatProvjeraKP.stud, which the
		// fetch list includes.
		FormField studJMBGFF = new TextFormField("F.studJMBG","JMBG","", 10,this);
		addFormField(studJMBGFF, rezultatProvjeraKP.stud.JMBG);
		
		FormField studSifStudFF = new TextFormField("F.studSifStud","Šifra studenta","", 4,this);
		addFormField(studSifStudFF, rezultatProvjeraKP.stud.sifStud);
		
		FormField studPrezStudFF = new TextFormField("F.studPrezStud","Prezime studenta","", 30,this);
		addFormField(studPrezStudFF, rezultatProvjeraKP.stud.prezStud);
		
		FormField studImeStudFF = new TextFormField("F.studImeStud","Ime i prezime","", 30,this);
		addFormField(studImeStudFF, rezultatProvjeraKP.stud.imeStud);
		
		FormField studDjevPrezimeFF = new TextFormField("F.studDjevPrezime","Djevojačko prezime","", 30,this);
		addFormField(studDjevPrezimeFF, rezultatProvjeraKP.stud.djevPrezime);
		
		FormField studSpolFF = new TextFormField("F.studSpol","Spol","", 2,this);
		addFormField(studSpolFF, rezultatProvjeraKP.stud.spol);
		
		FormField studDatRodjFF = new TextFormField("F.studDatRodj","Datum rođenja","", 7,this);
		addFormField(studDatRodjFF, rezultatProvjeraKP.stud.datRodj);
		
		FormField studOznDrzavaRodjFF = new TextFormField("F.studOznDrzavaRodj","Država i mjesto rođenja","", 3,this);
		addFormField(studOznDrzavaRodjFF, rezultatProvjeraKP.stud.oznDrzavaRodj);
		
		FormField studPostOznRodjFF = new TextFormField("F.studPostOznRodj","Mjesto rođenja","", 9,this);
		addFormField(studPostOznRodjFF, rezultatProvjeraKP.stud.postOznRodj);
		
		FormField studSifOpcinaRodjFF = new TextFormField("F.studSifOpcinaRodj","Općina rođenja","", 4,this);
		addFormField(studSifOpcinaRodjFF, rezultatProvjeraKP.stud.sifOpcinaRodj);
		
		FormField studSifNarodFF = new TextFormField("F.studSifNarod","Narodnost","", 2,this);
		addFormField(studSifNarodFF, rezultatProvjeraKP.stud.sifNarod);
		
		FormField studSifSkolaFF = new TextFormField("F.studSifSkola","Završena srednja škola","", 4,this);
		addFormField(studSifSkolaFF, rezultatProvjeraKP.stud.sifSkola);
		
		FormField studGodZavSkolaFF = new TextFormField("F.studGodZavSkola","Godina završetka škole","", 4,this);
		addFormField(studGodZavSkolaFF, rezultatProvjeraKP.stud.godZavSkola);
		
		FormField studSifStrukaZavSkolaFF = new TextFormField("F.studSifStrukaZavSkola","Struka","", 2,this);
		addFormField(studSifStrukaZavSkolaFF, rezultatProvjeraKP.stud.sifStrukaZavSkola);
		
		FormField studSifProgIzobrazbeFF = new TextFormField("F.studSifProgIzobrazbe","Program izobrazbe","", 4,this);
		addFormField(studSifProgIzobrazbeFF, rezultatProvjeraKP.stud.sifProgIzobrazbe);
		
		FormField studImeMajkaFF = new TextFormField("F.studImeMajka","Ime majke","", 19,this);
		addFormField(studImeMajkaFF, rezultatProvjeraKP.stud.imeMajka);
		
		FormField studImeOtacFF = new TextFormField("F.studImeOtac","Ime oca","", 19,this);
		addFormField(studImeOtacFF, rezultatProvjeraKP.stud.imeOtac);
		
		FormField studSifVUFF = new TextFormField("F.studSifVU","Nadležno visoko učilište","", 4,this);
		addFormField(studSifVUFF, rezultatProvjeraKP.stud.sifVU);
		
		FormField studSlobodanStudFF = new TextFormField("F.studSlobodanStud","Slobodan student","", 2,this);
		addFormField(studSlobodanStudFF, rezultatProvjeraKP.stud.slobodanStud);
		
		FormField studSifNivoaPravaFF = new TextFormField("F.studSifNivoaPrava","Razina prava na prehranu","", 3,this);
		addFormField(studSifNivoaPravaFF, rezultatProvjeraKP.stud.sifNivoaPrava);
		
		FormField studDatPravaOdFF = new TextFormField("F.studDatPravaOd","","", 7,this);
		addFormField(studDatPravaOdFF, rezultatProvjeraKP.stud.datPravaOd);
		
		FormField studDatPravaDoFF = new TextFormField("F.studDatPravaDo","","", 7,this);
		addFormField(studDatPravaDoFF, rezultatProvjeraKP.stud.datPravaDo);
		
		// brojBodProvjera and oznOsoba are columns of the result row itself, not of stud. They
		// come between the stud and osoba groups.
		FormField brojBodProvjeraFF = new TextFormField("F.brojBodProvjera","Broj bodova","", 7,this);
		addFormField(brojBodProvjeraFF, rezultatProvjeraKP.brojBodProvjera);
		
		FormField oznOsobaFF = new TextFormField("F.oznOsoba","Oznaka osobe","", 5,this);
		addFormField(oznOsobaFF, rezultatProvjeraKP.oznOsoba);
		
		// The remaining fields read from rezultatProvjeraKP.osoba, the last of the four fetched
		// objects. Its login_name column keeps its underscore spelling in both the field name and
		// the wrapper member.
		FormField osobaJMBAGFF = new TextFormField("F.osobaJMBAG","JMBAG","", 7,this);
		addFormField(osobaJMBAGFF, rezultatProvjeraKP.osoba.JMBAG);
		
		FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba","Ime osobe","", 30,this);
		addFormField(osobaImeOsobaFF, rezultatProvjeraKP.osoba.imeOsoba);
		
		FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba","Prezime osobe","", 30,this);
		addFormField(osobaPrezOsobaFF, rezultatProvjeraKP.osoba.prezOsoba);
		
		FormField osobaJmbgFF = new TextFormField("F.osobaJmbg","JMBG","", 10,this);
		addFormField(osobaJmbgFF, rezultatProvjeraKP.osoba.jmbg);
		
		FormField osobaSifAkStupFF = new TextFormField("F.osobaSifAkStup","Akademski stupanj","", 2,this);
		addFormField(osobaSifAkStupFF, rezultatProvjeraKP.osoba.sifAkStup);
		
		FormField osobaSifStrSpremaFF = new TextFormField("F.osobaSifStrSprema","Stručna sprema","", 3,this);
		addFormField(osobaSifStrSpremaFF, rezultatProvjeraKP.osoba.sifStrSprema);
		
		FormField osobaSifStrucniNazivFF = new TextFormField("F.osobaSifStrucniNaziv","Stručni naziv","", 4,this);
		addFormField(osobaSifStrucniNazivFF, rezultatProvjeraKP.osoba.sifStrucniNaziv);
		
		FormField osobaSifMatUstanovaFF = new TextFormField("F.osobaSifMatUstanova","Matična ustanova","", 4,this);
		addFormField(osobaSifMatUstanovaFF, rezultatProvjeraKP.osoba.sifMatUstanova);
		
		FormField osobaSifIzmjenaUstanovaFF = new TextFormField("F.osobaSifIzmjenaUstanova","Ustanova koja ima pravo izmjene","", 4,this);
		addFormField(osobaSifIzmjenaUstanovaFF, rezultatProvjeraKP.osoba.sifIzmjenaUstanova);
		
		FormField osobaLogin_nameFF = new TextFormField("F.osobaLogin_name","Korisničko ime","", 6,this);
		addFormField(osobaLogin_nameFF, rezultatProvjeraKP.osoba.login_name);
	}
}
