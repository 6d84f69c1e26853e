/*
 * Lists student scholarship records in a grid. One StudStipendijaWrapper becomes the form's
 * wrapper, and its related wrappers are named as fetch fields: student, awarding unit, scholarship
 * type, entering institution, and study element with its level and kind. Each grid column is then
 * a form field bound to a column of the root row or of one of those related wrappers. The
 * constructor fixes the order: wrapper first, then columns, then addToForm, because every column
 * binding reads through the studStipendija reference that setDefaultWrapper assigns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudStipendijaWrapper;

/**
 * Only sets up the wrapper, the fetch list and the columns; none of the parent form's hooks are
 * overridden here, unlike in StudStuDomForm.
 */
public class StudStipendijaListaForm extends GridForm {

	/**
	 * Root wrapper shared by both setup methods and visible to subclasses; it stays null until
	 * setDefaultWrapper runs, and every binding in setDefaultFormFields dereferences it.
	 */
	protected StudStipendijaWrapper studStipendija;
	
	/**
	 * The three calls must keep this order: calling setDefaultFormFields first would throw a
	 * NullPointerException on studStipendija, and addToForm runs only after all columns are
	 * registered.
	 */
	public StudStipendijaListaForm(FormFrame  frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {		
		// The assignment inside the call makes the field and the form's wrapper one object, so
		// bindings made later through studStipendija target the wrapper the form actually uses.
		setWrapper(studStipendija = new StudStipendijaWrapper());
		studStipendija.setDefaultOrderBy();
		
		// Every related wrapper that a column below reads from is listed here, down to the
		// two-step path smjer.razStudij.vrStudij; keep this array in step with the paths used in
		// setDefaultFormFields when columns are added.
		setFetchFields(new Object[] {
				studStipendija,
				studStipendija.stud,
				studStipendija.orgJedStipenditor,
				studStipendija.vrStipe, 
				studStipendija.orgJedUstanova,
				studStipendija.smjer,
				studStipendija.smjer.razStudij,
				studStipendija.smjer.razStudij.vrStudij
			}
		);
	}
	
	/**
	 * Registers the grid columns in display order. Each TextFormField gets a key such as
	 * "F.JMBAG", a label, a third string, a size and this form, and addFormField binds it to one
	 * wrapper column. Keys must stay unique, because forms look fields up by key, as
	 * StudStuDomForm does with getFormField. The third string is empty everywhere except on the
	 * two duration-related study element columns.
	 */
	public void setDefaultFormFields() {
	    // The student key comes from the scholarship row itself, while the student details that
	    // follow are read through studStipendija.stud; stud.JMBG on the next line is a separate
	    // column.
	    FormField JMBAGFF = new TextFormField("F.JMBAG","Student","",7,this);
	    addFormField(JMBAGFF,studStipendija.JMBAG);

		FormField studJMBGFF = new TextFormField("F.studJMBG","JMBG","",10,this);
	    addFormField(studJMBGFF,studStipendija.stud.JMBG);
 
	    FormField studSifStudFF = new TextFormField("F.studSifStud","Šifra studenta","",4,this);
	    addFormField(studSifStudFF,studStipendija.stud.sifStud);
 
	    // The surname column has an empty label, while the first-name column two lines below
	    // carries the combined caption "Ime i prezime".
	    FormField studPrezStudFF = new TextFormField("F.studPrezStud","","",30,this);
	    addFormField(studPrezStudFF,studStipendija.stud.prezStud);
 
	    FormField studImeStudFF = new TextFormField("F.studImeStud","Ime i prezime","",30,this);
	    addFormField(studImeStudFF,studStipendija.stud.imeStud);
 
	    FormField studDjevPrezimeFF = new TextFormField("F.studDjevPrezime","Djevojačko prezime","",30,this);
	    addFormField(studDjevPrezimeFF,studStipendija.stud.djevPrezime);
 
	    FormField studSpolFF = new TextFormField("F.studSpol","Spol","",2,this);
	    addFormField(studSpolFF,studStipendija.stud.spol);
 
	    FormField studDatRodjFF = new TextFormField("F.studDatRodj","Datum rođenja","",7,this);
	    addFormField(studDatRodjFF,studStipendija.stud.datRodj);
	    
	    FormField studOznDrzavaRodjFF = new TextFormField("F.studOznDrzavaRodj","Država i mjesto rođenja","",3,this);
	    addFormField(studOznDrzavaRodjFF,studStipendija.stud.oznDrzavaRodj);
	    
	    // The postal code column has no label of its own; it follows the column captioned "Država
	    // i mjesto rođenja".
	    FormField studPostOznRodjFF = new TextFormField("F.studPostOznRodj","","",9,this);
	    addFormField(studPostOznRodjFF,studStipendija.stud.postOznRodj);
	    
	    FormField studSifOpcinaRodjFF = new TextFormField("F.studSifOpcinaRodj","Općina rođenja","",4,this);
	    addFormField(studSifOpcinaRodjFF,studStipendija.stud.sifOpcinaRodj);

	    FormField studSifNarodFF = new TextFormField("F.studSifNarod","Nacionalnost","",2,this);
	    addFormField(studSifNarodFF,studStipendija.stud.sifNarod);
	    
	    FormField studSifSkolaFF = new TextFormField("F.studSifSkola","Završena srednja škola","",4,this);
	    addFormField(studSifSkolaFF,studStipendija.stud.sifSkola);
	    
	    FormField studGodZavSkolaFF = new TextFormField("F.studGodZavSkola","Godina završetka škole","",4,this);
	    addFormField(studGodZavSkolaFF,studStipendija.stud.godZavSkola);
	    
	    FormField studSifStrukaZavSkolaFF = new TextFormField("F.studSifStrukaZavSkola","Struka","",2,this);
	    addFormField(studSifStrukaZavSkolaFF,studStipendija.stud.sifStrukaZavSkola);
	    
	    FormField studSifProgIzobrazbeFF = new TextFormField("F.studSifProgIzobrazbe","Program Izobrazbe","",4,this);
	    addFormField(studSifProgIzobrazbeFF, studStipendija.stud.sifProgIzobrazbe);

	    FormField studImeMajkaFF = new TextFormField("F.studImeMajka","Ime majke","",19,this);
	    addFormField(studImeMajkaFF,  studStipendija.stud.imeMajka);
	    
	    FormField studImeOtacFF = new TextFormField("F.studImeOtac","Ime oca","",19,this);
	    addFormField(studImeOtacFF, studStipendija.stud.imeOtac);
	    
	    FormField studSifVUFF = new TextFormField("F.studSifVU","Nadležno visoko učilište","",4,this);
	    addFormField(studSifVUFF, studStipendija.stud.sifVU);
	    
	    FormField studSlobodanStudFF = new TextFormField("F.studSlobodanStud","Slobodan student","",2,this);
	    addFormField(studSlobodanStudFF,studStipendija.stud.slobodanStud);
	    
	    FormField studSifNivoaPravaFF = new TextFormField("F.studSifNivoaPrava","Razina prava na prehranu","",4,this);
	    addFormField(studSifNivoaPravaFF, studStipendija.stud.sifNivoaPrava);

	    // From here the columns move from student data to the awarding side: sifStipenditor is
	    // read from the root row, and the contact and hierarchy columns come from
	    // orgJedStipenditor.
	    FormField sifStipenditorFF = new TextFormField("F.sifStipenditor","Šifra stipenditora","",4,this);
	    addFormField(sifStipenditorFF, studStipendija.sifStipenditor);

	    FormField orgJedStipenditorKratOrgJedFF = new TextFormField("F.orgJedStipenditorKratOrgJed","Kratica ustrojb. jed.","",6,this);
	    addFormField(orgJedStipenditorKratOrgJedFF, studStipendija.orgJedStipenditor.kratOrgJed);
	    
	    FormField orgJedStipenditorSifVrOrgJedFF = new TextFormField("F.orgJedStipenditorSifVrOrgJed","Vrsta ustrojb. jedinice","",2,this);
	    addFormField(orgJedStipenditorSifVrOrgJedFF, studStipendija.orgJedStipenditor.sifVrOrgJed);
	    
	    FormField orgJedStipenditorSifNadOrgJedFF = new TextFormField("F.orgJedStipenditorSifNadOrgJed","Nadređena ustrojb. jedinica","",4,this);
	    addFormField(orgJedStipenditorSifNadOrgJedFF, studStipendija.orgJedStipenditor.sifNadOrgJed);
	    
	    FormField orgJedStipenditorSifGenOrgJedFF = new TextFormField("F.orgJedStipenditorSifGenOrgJed","Naziv nasljeđuje od","",4,this);
	    addFormField(orgJedStipenditorSifGenOrgJedFF, studStipendija.orgJedStipenditor.sifGenOrgJed);
	    
	    FormField orgJedStipenditorSifMatOrgJedFF = new TextFormField("F.orgJedStipenditorSifMatOrgJed","Matično visoko učilište","",4,this);
	    addFormField(orgJedStipenditorSifMatOrgJedFF, studStipendija.orgJedStipenditor.sifMatOrgJed);
	    
	    FormField orgJedStipenditorEmailOrgJedFF = new TextFormField("F.orgJedStipenditorEmailOrgJed","E-mail","",22,this);
	    addFormField(orgJedStipenditorEmailOrgJedFF, studStipendija.orgJedStipenditor.emailOrgJed);
	    
	    FormField orgJedStipenditorUrlOrgJedFF = new TextFormField("F.orgJedStipenditorUrlOrgJed","URL","",30,this);
	    addFormField(orgJedStipenditorUrlOrgJedFF, studStipendija.orgJedStipenditor.urlOrgJed);
	    
	    FormField orgJedStipenditorOznDrzavaFF = new TextFormField("F.orgJedStipenditorOznDrzava","Država i mjesto ustrojb. jed.","",3,this);
	    addFormField(orgJedStipenditorOznDrzavaFF, studStipendija.orgJedStipenditor.oznDrzava);
	    
	    FormField orgJedStipenditorPostOznFF = new TextFormField("F.orgJedStipenditorPostOzn","","",9,this);
	    addFormField(orgJedStipenditorPostOznFF, studStipendija.orgJedStipenditor.postOzn);
	    
	    FormField orgJedStipenditorUlicaBrFF = new TextFormField("F.orgJedStipenditorUlicaBr","Ulica i kućni broj","",30,this);
	    addFormField(orgJedStipenditorUlicaBrFF, studStipendija.orgJedStipenditor.ulicaBr);
	    
	    FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this);
	    addFormField(akGodinaFF, studStipendija.akGodina);
	    
	    FormField sifVrStipendijaFF = new TextFormField("F.sifVrStipendija","Vrsta stipendije","",2,this);
	    addFormField(sifVrStipendijaFF, studStipendija.sifVrStipendija);

	    FormField vrStipeOpisVrStipendijaFF = new TextFormField("F.vrStipeOpisVrStipendija","Opis vrste stipendije","",30,this);
	    addFormField(vrStipeOpisVrStipendijaFF, studStipendija.vrStipe.opisVrStipendija);
	    
	    // This block repeats the labels of the awarding unit block but reads from orgJedUstanova;
	    // only the key prefixes differ, which keeps every key unique.
	    FormField sifUstanovaFF = new TextFormField("F.sifUstanova","Ustanova koja je unijela podatak","",4,this);
	    addFormField(sifUstanovaFF, studStipendija.sifUstanova);
	    
	    FormField orgJedUstanovaKratOrgJedFF = new TextFormField("F.orgJedUstanovaKratOrgJed","Kratica ustrojb. jed.","",6,this);
	    addFormField(orgJedUstanovaKratOrgJedFF, studStipendija.orgJedUstanova.kratOrgJed);
	    
	    FormField orgJedUstanovaSifVrOrgJedFF = new TextFormField("F.orgJedUstanovaSifVrOrgJed","Vrsta ustrojb. jedinice","",2,this);
	    addFormField(orgJedUstanovaSifVrOrgJedFF, studStipendija.orgJedUstanova.sifVrOrgJed);
	    
	    FormField orgJedUstanovaSifNadOrgJedFF = new TextFormField("F.orgJedUstanovaSifNadOrgJed","Nadređena ustrojb. jedinica","",4,this);
	    addFormField(orgJedUstanovaSifNadOrgJedFF, studStipendija.orgJedUstanova.sifNadOrgJed);
	    
	    FormField orgJedUstanovaSifGenOrgJedFF = new TextFormField("F.orgJedUstanovaSifGenOrgJed","Naziv nasljeđuje od","",4,this);
	    addFormField(orgJedUstanovaSifGenOrgJedFF, studStipendija.orgJedUstanova.sifGenOrgJed);
	    
	    FormField orgJedUstanovaSifMatOrgJedFF = new TextFormField("F.orgJedUstanovaSifMatOrgJed","Matično visoko učilište","",4,this);
	    addFormField(orgJedUstanovaSifMatOrgJedFF, studStipendija.orgJedUstanova.sifMatOrgJed);
	    
	    FormField orgJedUstanovaEmailOrgJedFF = new TextFormField("F.orgJedUstanovaEmailOrgJed","E-mail","",22,this);
	    addFormField(orgJedUstanovaEmailOrgJedFF, studStipendija.orgJedUstanova.emailOrgJed);
	    
	    FormField orgJedUstanovaUrlOrgJedFF = new TextFormField("F.orgJedUstanovaUrlOrgJed","URL","",30,this);
	    addFormField(orgJedUstanovaUrlOrgJedFF, studStipendija.orgJedUstanova.urlOrgJed);
	    
	    FormField orgJedUstanovaOznDrzavaFF = new TextFormField("F.orgJedUstanovaOznDrzava","Država i mjesto ustrojb. jed.","",3,this);
	    addFormField(orgJedUstanovaOznDrzavaFF, studStipendija.orgJedUstanova.oznDrzava);
	    
	    FormField orgJedUstanovaPostOznFF = new TextFormField("F.orgJedUstanovaPostOzn","","",9,this);
	    addFormField(orgJedUstanovaPostOznFF, studStipendija.orgJedUstanova.postOzn);
	    
	    FormField orgJedUstanovaUlicaBrFF = new TextFormField("F.orgJedUstanovaUlicaBr","Ulica i kućni broj","",30,this);
	    addFormField(orgJedUstanovaUlicaBrFF, studStipendija.orgJedUstanova.ulicaBr);
	    
	    // The study element columns start here; sifVU and sifSmjer are read from the root row, and
	    // the rest come through studStipendija.smjer.
	    FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4,this);
	    addFormField(sifVUFF, studStipendija.sifVU);

	    FormField sifSmjerFF = new TextFormField("F.sifSmjer","Element strukture studija","",4,this);
	    addFormField(sifSmjerFF, studStipendija.sifSmjer);

	    FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer","Kratica","",10,this);
	    addFormField(smjerKratSmjerFF, studStipendija.smjer.kratSmjer);

	    FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer","Tip","",2,this);
	    addFormField(smjerSifTipSmjerFF, studStipendija.smjer.sifTipSmjer);

	    FormField sifRazStudijFF = new TextFormField("F.sifRazStudij","Razina studija","",2,this);
	    addFormField(sifRazStudijFF, studStipendija.smjer.sifRazStudij);

	    // Both this column and the next one reach two levels below smjer, which is why razStudij
	    // and vrStudij both appear in the fetch list.
	    FormField nazRazStudijFF = new TextFormField("F.nazRazStudij","Naziv razine studija","",10,this);
	    addFormField(nazRazStudijFF, studStipendija.smjer.razStudij.nazRazStudij);

	    FormField nazVrStudijFF = new TextFormField("F.nazVrStudij","Vrsta studija","",10,this);
	    addFormField(nazVrStudijFF, studStipendija.smjer.razStudij.vrStudij.nazVrStudij);

	    FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe","Način izvedbe","",2,this);
	    addFormField(smjerNacinIzvedbeFF, studStipendija.smjer.nacinIzvedbe);

	    FormField smjerSifNadSmjerFF = new TextFormField("F.smjerSifNadSmjer","Nadređeni element","",4,this);
	    addFormField(smjerSifNadSmjerFF, studStipendija.smjer.sifNadSmjer);

	    FormField smjerOznElUstNastFF = new TextFormField("F.smjerOznElUstNast","Izvodi se u","",2,this);
	    addFormField(smjerOznElUstNastFF, studStipendija.smjer.oznElUstNast);
	    
	    // This column and the next one pass a non-empty third string that continues the label's
	    // phrase, for example "Traje" followed by "elementa ustroja nastave".
	    FormField smjerTrajeElUstNastFF = new TextFormField("F.smjerTrajeElUstNast","Traje","elementa ustroja nastave",2,this);
	    addFormField(smjerTrajeElUstNastFF, studStipendija.smjer.trajeElUstNast);

	    FormField smjerBrElUpisPodFF = new TextFormField("F.smjerBrElUpisPod","Nakon","semest(a)ra se upisuju podređeni elementi",2,this);
	    addFormField(smjerBrElUpisPodFF, studStipendija.smjer.brElUpisPod);

	    FormField smjerSifStrucniNazivFF = new TextFormField("F.smjerSifStrucniNaziv","Stručni naziv","",4,this);
	    addFormField(smjerSifStrucniNazivFF, studStipendija.smjer.sifStrucniNaziv);

	    // The two arrays pair by position, so the stored value "2" is shown as "Da" and "1" as
	    // "Ne"; the default "1" passed below therefore shows "Ne".
	    String[] val21 = new String[]{"2","1"};
		String[] dispValDaNe = new String[]{"Da","Ne"};
	    FormField smjerUpisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerUpisParalelnogESS","Upisuje se paralelno s drugim elementom","",2,val21,dispValDaNe,"1",false,this);
	    addFormField(smjerUpisParalelnogESSFF, studStipendija.smjer.upisParalelnogESS);
	}
	
}
