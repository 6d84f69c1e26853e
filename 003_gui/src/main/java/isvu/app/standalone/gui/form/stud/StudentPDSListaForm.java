/*
 * Builds a GridForm over student records held in a StudentPDSWrapper. The constructor first
 * creates the wrapper with an expand constraint, then sets its sort order and the columns to
 * fetch. Next it binds one labelled text or combo field to each column and finally calls
 * addToForm. setDefaultFormFields reads the studentPDS field that setDefaultWrapper assigns, so
 * the two must run in that order. Many fields show a code column next to a name column of a
 * related record reached through the wrapper, such as sifNarod beside narod.nazNarod.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.StudentPDSWrapper;

public class StudentPDSListaForm extends GridForm {

	/**
	 * Set once by setDefaultWrapper, which also hands the same object to setWrapper; every binding
	 * in setDefaultFormFields dereferences it, so it is null until that call has run.
	 */
	protected StudentPDSWrapper studentPDS;
	
	//CONSTRUCTORS
	public StudentPDSListaForm(FormFrame frame) {
		// Delegates with a null title, which goes unchanged to the GridForm constructor.
		this(frame, null);
	}
	public StudentPDSListaForm(FormFrame frame, String title) {
		super(frame, title);		
		// Order matters: setDefaultFormFields dereferences studentPDS, which stays null until
		// setDefaultWrapper runs, so swapping these calls throws a NullPointerException; addToForm
		// comes last, after every field is registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	//METHODS
	public void setDefaultWrapper() {

					
		// The constraint is configured before the wrapper exists because it is passed to the
		// StudentPDSWrapper constructor.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		// Paths are separated by | and rooted at /studentPDS; some, like
		// /studentPDS/orgJedNad/genOrgJed, go two relations deep.
		rwec.setAttachPattern(
				"/studentPDS|/studentPDS/mjesto|/studentPDS/opcina|/studentPDS/narod|"+
				"/studentPDS/skola|/studentPDS/struka|/studentPDS/progIzobrazbe|"+ 
				"/studentPDS/orgJedNad|/studentPDS/orgJedNad/genOrgJed|"+
				"/studentPDS/nivoPravaVlasnikP");
		rwec.setDetachPattern(
				"/studentPDS/skola/*|/studentPDS/orgJedNad/genOrgJed/*|/studentPDS/orgJedNad/mjesto/*|" +
				"/studentPDS/orgJedNad/genOrgJed/*|/studentPDS/orgJedNad/nadOrgJed/*|" +
				"/studentPDS/orgJedNad/matOrgJed/*|"+
				"/studentPDS/orgJedNad/vrOrgJed/*|/studentPDS/mjesto/*|"+
				"/studentPDS/progIzobrazbe/*");
						
		// The assignment inside the call keeps a typed reference in studentPDS while setWrapper
		// gets the same instance, so getWrapper() and studentPDS refer to one object.
		this.setWrapper(studentPDS = new StudentPDSWrapper(rwec));		
		
		// Writes the wrapper tree to standard output each time the form is built.
		System.out.println(getWrapper().getWrapperTree());
		
		// Sorting is left to the wrapper's own default order.
		studentPDS.setDefaultOrderBy();
		
		// Columns come both from the student row itself (sifVU, JMBAG, prezStud) and from related
		// rows reached through wrapper members, e.g. studentPDS.narod.nazNarod next to the code
		// studentPDS.sifNarod.
		setFetchFields(new Object[] {
				studentPDS.sifVU,
				studentPDS.orgJed.nazOrgJed,
				studentPDS.orgJed.genOrgJed.nazOrgJed,
				studentPDS.JMBAG, studentPDS.OIB, studentPDS.JMBG,
				studentPDS.prezStud, studentPDS.imeStud, studentPDS.djevPrezime,
				studentPDS.spol, 
				studentPDS.datRodj, 				
				studentPDS.oznDrzavaRodj, studentPDS.postOznRodj, 
				studentPDS.sifOpcinaRodj,				
				studentPDS.sifNarod, 
				studentPDS.sifSkola, studentPDS.godZavSkola, studentPDS.sifStrukaZavSkola,
				studentPDS.sifProgIzobrazbe, studentPDS.imeMajka, studentPDS.imeOtac,
				studentPDS.sifNivoaPrava,
				studentPDS.mjesto.nazMjesto,
				studentPDS.opcina.nazOpcina,
				studentPDS.narod.nazNarod,
				studentPDS.skola.nazSkola,
				studentPDS.struka.nazStruka,
				studentPDS.progIzobrazbe,
				studentPDS.orgJed.nazOrgJed,
				studentPDS.datPravaDoUmjetni, studentPDS.datPravaOdUmjetni,
				studentPDS.datumAzuriranja,
				studentPDS.MBZ, studentPDS.sifStudProgUpisnikZavrsio,
				studentPDS.opisKvalifikacije,
				studentPDS.nivoPravaVlasnikP.nazNivoaPrava
				
				});
		
	}

	/**
	 * Each field gets a key prefixed "F.", a label, an empty string and a number, then is bound to
	 * one wrapper column with addFormField. sifVU, the two unit names, JMBAG, OIB, JMBG, spol,
	 * imeStud, prezStud, MBZ, sifStudProgUpisnikZavrsio and opisKvalifikacije use the two-argument
	 * overload, and every other field passes two extra false flags.
	 */
	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU", "Nadležno VU", "", 5, this);
		addFormField(sifVUFF, studentPDS.sifVU);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv nadležnog VU", "", 27, this);
		addFormField(orgJedNazOrgJedFF, studentPDS.orgJed.nazOrgJed);

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 21,
				this);
		addFormField(orgJedNazGenOrgJedFF, studentPDS.orgJed.genOrgJed.nazOrgJed);

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 8, this);
		addFormField(JMBAGFF, studentPDS.JMBAG);
		
		FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 8, this);
		addFormField(OIBFF, studentPDS.OIB);
		
		FormField JMBGFF = new TextFormField("F.JMBG", "JMBG", "", 10, this);
		addFormField(JMBGFF, studentPDS.JMBG);
		
		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 7, this);
		addFormField(datRodjFF, studentPDS.datRodj, false, false);	
		
		// valSpol and displaySpol are parallel arrays passed together to the combo factory: index
		// 0 pairs "M" with "muški" and index 1 pairs "Ž" with "ženski".
		String [] valSpol ={"M","Ž"};
		String [] displaySpol ={"muški","ženski"};
		
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.spol", "Spol", 
				"", 3, valSpol, displaySpol, null, false,			
				this);
		this.addFormField(spolFF, studentPDS.spol);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 17, this);	
		addFormField(imeStudFF, studentPDS.imeStud);

		// The tooltip repeats the label text; only imeStud and prezStud are given one.
		imeStudFF.setDefaultToolTip("Ime");
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 22, this);		
		addFormField(prezStudFF, studentPDS.prezStud);	
		prezStudFF.setDefaultToolTip("Prezime");
		
		FormField djevPrezimeFF = new TextFormField("F.djevPrezime", "Djevojačko prezime", "", 17, this);	
		addFormField(djevPrezimeFF, studentPDS.djevPrezime, false, false);	
	
		
		FormField imeMajkaFF = new TextFormField("F.imeMajka", "Ime majke", "", 17, this);
		addFormField(imeMajkaFF, studentPDS.imeMajka, false,false);	

		FormField imeOtacFF = new TextFormField("F.imeOtac", "Ime oca", "", 16, this);	
		addFormField(imeOtacFF, studentPDS.imeOtac, false, false);	
				

		FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj", "Država", "", 3, this);	
		addFormField(oznDrzavaRodjFF, studentPDS.oznDrzavaRodj, false, false);	
		
		FormField postOznRodjFF = new TextFormField("F.postOznRodj", "Poštanski broj", "", 8, this);	
		addFormField(postOznRodjFF, studentPDS.postOznRodj, false, false);		
		
		FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto", "Naziv mjesta rođenja", "", 15, this);	
		addFormField(mjestoNazMjestoFF, studentPDS.mjesto.nazMjesto, false, false);		
		
		FormField sifOpcinaRodjFF = new TextFormField("F.sifOpcinaRodj", "Općina rođenja", "", 5, this);	
		addFormField(sifOpcinaRodjFF, studentPDS.sifOpcinaRodj, false, false);
		
		FormField opcinaNazOpcinaFF = new TextFormField("F.opcinaNazOpcina", "Naziv općine rođenja", "", 22, this);	
		addFormField(opcinaNazOpcinaFF, studentPDS.opcina.nazOpcina, false, false);	
		
		FormField sifNarodFF = new TextFormField("F.sifNarod", "Nacionalnost", "", 3, this);		
		addFormField(sifNarodFF, studentPDS.sifNarod, false, false);
		
		FormField narodNazNarodFF = new TextFormField("F.narodNazNarod", "Naziv nacionalnosti", "", 15, this);		
		addFormField(narodNazNarodFF, studentPDS.narod.nazNarod, false, false);
		
		FormField MBZFF = new TextFormField("F.MBZ", "MBZ", "", 8, this);		
		addFormField(MBZFF, studentPDS.MBZ);
		
		FormField sifStudProgUpisnikZavrsioFF = new TextFormField("F.sifStudProgUpisnikZavrsio", "Šifra završenog studijskog programa (iz Upisnika)", "", 5, this);		
		addFormField(sifStudProgUpisnikZavrsioFF, studentPDS.sifStudProgUpisnikZavrsio);
		
		FormField opisKvalifikacijeFF = new TextFormField("F.opisKvalifikacije", "Opis kvalifikacije za upis na studij", "", 50, this);		
		addFormField(opisKvalifikacijeFF, studentPDS.opisKvalifikacije);
		
		
		FormField sifSkolaFF = new TextFormField("F.sifSkola", "Završena škola", "", 6, this);		
		addFormField(sifSkolaFF, studentPDS.sifSkola, false, false);
		
		FormField skolaNazSkolaFF = new TextFormField("F.skolaNazSkola", "Naziv završene škole", "", 38, this);		
		addFormField(skolaNazSkolaFF, studentPDS.skola.nazSkola, false, false);
		
		FormField sifStrukaZavSkolaFF = new TextFormField("F.sifStrukaZavSkola", "Strukovno područje", "", 4, this);		
		addFormField(sifStrukaZavSkolaFF, studentPDS.sifStrukaZavSkola, false, false);
		
		FormField strukaNazStrukaFF = new TextFormField("F.strukaNazStruka", "Naziv strukovnog područja", "", 21, this);		
		addFormField(strukaNazStrukaFF, studentPDS.struka.nazStruka, false, false);
		
		FormField godZavSkolaFF = new TextFormField("F.godZavSkola", "Godina završetka škole", "", 5, this);		
		addFormField(godZavSkolaFF, studentPDS.godZavSkola, false, false);

		FormField sifProgIzobrazbeFF = new TextFormField("F.sifProgIzobrazbe", "Program izobrazbe", "", 4, this);		
		addFormField(sifProgIzobrazbeFF, studentPDS.sifProgIzobrazbe, false, false);
		
		FormField opisProgIzobrazbeFF = new TextFormField("F.opisProgIzobrazbe", "Opis programa izobrazbe", "", 21, this);		
		// This field and the next read columns of the related progIzobrazbe record rather than
		// student columns, sitting beside the sifProgIzobrazbe code above.
		addFormField(opisProgIzobrazbeFF, studentPDS.progIzobrazbe.opisProgIzobrazbe, false, false);
		
		FormField trajanjeIzobrazbeFF = new TextFormField("F.trajanjeIzobrazbe", "Trajanje izobrazbe (u god.)", "", 3, this);		
		addFormField(trajanjeIzobrazbeFF, studentPDS.progIzobrazbe.trajanjeIzobrazbe, false, false);

		FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "Razina prava na prehranu", "", 3, this);		
		addFormField(sifNivoaPravaFF, studentPDS.sifNivoaPrava, false, false);
		
		FormField nazNivoaPravaFF = new TextFormField("F.nazNivoaPrava", "Opis razine prava", "", 16, this);		
		// The name is reached through nivoPravaVlasnikP, the relation listed last in the attach
		// pattern, and sits beside the sifNivoaPrava code.
		addFormField(nazNivoaPravaFF, studentPDS.nivoPravaVlasnikP.nazNivoaPrava, false, false);
		
		FormField datumAzuriranjaFF = new TextFormField("F.datumAzuriranja", "Vrijeme ažuriranja", "", 13, this);		
		addFormField(datumAzuriranjaFF, studentPDS.datumAzuriranja, false, false);
		
		FormField datPravaOdFF = new TextFormField("F.datPravaOd", "Datum prava od", "", 8, this);		
		// Labels say from and to, while the bound columns are datPravaOdUmjetni and
		// datPravaDoUmjetni, the same pair listed in the fetch fields.
		addFormField(datPravaOdFF, studentPDS.datPravaOdUmjetni, false, false);
		
		FormField datPravaDoFF = new TextFormField("F.datPravaDo", "Datum prava do", "", 8, this);		
		addFormField(datPravaDoFF, studentPDS.datPravaDoUmjetni, false, false);
		

	}

	
}
