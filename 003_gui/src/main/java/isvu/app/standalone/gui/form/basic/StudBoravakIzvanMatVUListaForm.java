/*
 * Defines a grid form that lists studBoravakIzvanMatVU rows together with data reached through
 * their links to the student, the partner orgJed, matVUStud and programLL. The constructor builds
 * the wrapper first, then binds each form field to an attribute of that wrapper's tree, and then
 * calls addToForm. Every field dereferences the studBoravakIzvanMatVU field, so setDefaultWrapper
 * has to run before setDefaultFormFields or the first addFormField call fails on a null reference.
 * The attach pattern and the fetch list together decide which linked rows are joined and which
 * columns are read from the database.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudBoravakIzvanMatVUWrapper;

public class StudBoravakIzvanMatVUListaForm extends GridForm {

	// -------------------- Instance variables ------------------------------

	protected StudBoravakIzvanMatVUWrapper studBoravakIzvanMatVU;

	// -------------------- Constructors ------------------------------------
	
	/**
	 * Constructor.
	 * @param frame okvir u kojem se forma prikazuje
	 */
	public StudBoravakIzvanMatVUListaForm(FormFrame frame) {  
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	// -------------------- Operations --------------------------------------
	
	/**
	 * Postavlja glavni wrapper forme i atribute za dohvat.
	 */
	public void setDefaultWrapper() {
		
		// The pattern is one string of paths joined with "|", grouped by the inline comments into
		// student, programLL and matVUStud branches; the orgJed/mjesto/drzava and
		// matVUStud/mjesto/drzava paths are what let the fetch list and the fields below reach
		// nazDrzava for both institutions.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern(
		"/studBoravakIzvanMatVU" +
		// student
		"|/studBoravakIzvanMatVU/studStudijVU/studVU" +
		"|/studBoravakIzvanMatVU/studStudijVU/studVU/stud" +
		"|/studBoravakIzvanMatVU/orgJed/mjesto/drzava" +
		"|/studBoravakIzvanMatVU/studStudijVU/studVU/orgJed" +
		"|/studBoravakIzvanMatVU/studStudijVU/studVU/orgJed/genOrgJed" +
		// program LL
		"|/studBoravakIzvanMatVU/programLL" +
		"|/studBoravakIzvanMatVU/programLL/vrProgramLL" +
		// matična ustanova studenta
		"|/studBoravakIzvanMatVU/matVUStud/mjesto/drzava");
		
		// The assignment inside the call stores the same wrapper in the field that the fetch list
		// and setDefaultFormFields then navigate, and setDefaultOrderBy is applied to it before
		// the fetch list is set.
		setWrapper(studBoravakIzvanMatVU = new StudBoravakIzvanMatVUWrapper(rwec));
		studBoravakIzvanMatVU.setDefaultOrderBy();
		
		// The list mixes whole wrappers such as studStudijVU, orgJed and programLL with single
		// attributes such as nazMjesto and nazDrzava; the place and country entries follow the
		// mjesto/drzava paths attached above.
		setFetchFields(new Object[] {studBoravakIzvanMatVU,
					studBoravakIzvanMatVU.studStudijVU,
					studBoravakIzvanMatVU.studStudijVU.studVU,					
					studBoravakIzvanMatVU.studStudijVU.studVU.stud,
					studBoravakIzvanMatVU.orgJed,
					studBoravakIzvanMatVU.orgJed.mjesto.oznDrzava,
					studBoravakIzvanMatVU.orgJed.mjesto.postOzn,
					studBoravakIzvanMatVU.orgJed.mjesto.nazMjesto,
					studBoravakIzvanMatVU.orgJed.mjesto.drzava.nazDrzava,
					studBoravakIzvanMatVU.matVUStud,
					studBoravakIzvanMatVU.matVUStud.mjesto.nazMjesto,
					studBoravakIzvanMatVU.matVUStud.mjesto.drzava.nazDrzava,
					
					studBoravakIzvanMatVU.studStudijVU.studVU.orgJed,
					studBoravakIzvanMatVU.programLL,
					studBoravakIzvanMatVU.programLL.vrProgramLL,
					studBoravakIzvanMatVU.razinaVrstaStudija,
					studBoravakIzvanMatVU.nacinIzvedbe,
					studBoravakIzvanMatVU.nazSmjer
					});
		
	}
	
	
	/**
	 * Dodaje polja forme.
	 */
	public void setDefaultFormFields() {
		// Each TextFormField takes a key made of "F." plus the bound attribute name, the label
		// shown to the user, an empty string and a number that differs per field; addFormField
		// then binds it to a wrapper attribute that may lie several links deep, as nazOrgJed under
		// studStudijVU.studVU.orgJed on the next field.
		FormField sifVUFF =  new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, studBoravakIzvanMatVU.sifVU );
		
		FormField nazVUFF =  new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 18, this);
		addFormField(nazVUFF, studBoravakIzvanMatVU.studStudijVU.studVU.orgJed.nazOrgJed);
		
		FormField JMBAGFF =  new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
		addFormField(JMBAGFF, studBoravakIzvanMatVU.JMBAG);
		
		FormField studOibFF =  new TextFormField("F.studOIB", "OIB", "", 15, this);
		addFormField(studOibFF, studBoravakIzvanMatVU.studStudijVU.studVU.stud.OIB);
		
		FormField studImeStudFF =  new TextFormField("F.studImeStud", "Ime", "", 19, this);
		addFormField(studImeStudFF, studBoravakIzvanMatVU.studStudijVU.studVU.stud.imeStud);
		
		FormField studPrezStudFF =  new TextFormField("F.studPrezStud", "Prezime", "", 19, this);
		addFormField(studPrezStudFF, studBoravakIzvanMatVU.studStudijVU.studVU.stud.prezStud);

		
		// values and displayValues are paired by index, so a stored "3" is shown as "Treći" and
		// "N" as "Ne"; both arrays must keep the same length and order, and the "N" passed to the
		// factory is one of the codes in values.
		String[] values = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
		String[] displayValues = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
		FormField paralelniStudijFF =
			ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 4, values, displayValues,"N", false, this);
		addFormField(paralelniStudijFF, studBoravakIzvanMatVU.paralelniStudij);

		FormField rbrBoravakFF =  new TextFormField("F.rbrBoravak", "Rbr. boravka", "", 2, this);
		addFormField(rbrBoravakFF, studBoravakIzvanMatVU.rbrBoravak);
		// rbrBoravak is shown but disabled both for update and for input, so its value is never
		// typed into this form.
		rbrBoravakFF.setUpdateEnabled(false);
		rbrBoravakFF.setInputEnabled(false);

		String[] valuesDO = {"D", "O"};
		String[] displayValuesDO = {"Dolazni", "Odlazni"};
		// The pairs map "D" to "Dolazni" and "O" to "Odlazni", and "O" is passed in the same
		// argument position where the paralelniStudij combo passes "N".
		FormField dolazniOdlazniFF =
			ComboBoxFormFieldFactory.createComboBoxFormField("F.dolazniOdlazni", "Student je", "", 4, valuesDO, displayValuesDO, "O", false, this);
		addFormField(dolazniOdlazniFF, studBoravakIzvanMatVU.dolazniOdlazni);
		
		// valuesDN and displayValuesDN are shared by the horizontalnaMob and virtualnaMob combos,
		// so changing either array changes both fields.
		String[] valuesDN = {"D", "N"};
		String[] displayValuesDN = {"Da", "Ne"};
		FormField horizontalnaMobFF =
			ComboBoxFormFieldFactory.createComboBoxFormField("F.horizontalnaMob", "Horizontalna mob.", "", 1, valuesDN, displayValuesDN, "N", false, this);
		addFormField(horizontalnaMobFF, studBoravakIzvanMatVU.horizontalnaMob);		

		FormField virtualnaMobFF =
			ComboBoxFormFieldFactory.createComboBoxFormField("F.virtualnaMob", "Virtualna mob.", "", 1, valuesDN, displayValuesDN, "N", false, this);
		addFormField(virtualnaMobFF, studBoravakIzvanMatVU.virtualnaMob);		
		
		FormField razinaVrstaStudijaFF =  new TextFormField("F.razinaVrstaStudija", "Razina i vrsta studija", "", 24, this);
		addFormField(razinaVrstaStudijaFF, studBoravakIzvanMatVU.razinaVrstaStudija);
		
		FormField nacinIzvedbeFF =  new TextFormField("F.nacinIzvedbe", "Način izvedbe", "", 7, this);
		addFormField(nacinIzvedbeFF, studBoravakIzvanMatVU.nacinIzvedbe);
		
		FormField nazSmjerFF =  new TextFormField("F.nazSmjer", "Zadnji upisani studij/smjer", "", 40, this);
		addFormField(nazSmjerFF, studBoravakIzvanMatVU.nazSmjer);
		
		FormField sifOrgJedPartnerFF =  new TextFormField("F.sifOrgJedPartner", "Partnerska institucija", "", 5, this);
		addFormField(sifOrgJedPartnerFF, studBoravakIzvanMatVU.sifOrgJedPartner );
				
		FormField orgJedNazOrgJedFF =  new TextFormField("F.orgJedNazOrgJed", "Naziv partnerske institucije", "", 34, this);
		addFormField(orgJedNazOrgJedFF, studBoravakIzvanMatVU.orgJed.nazOrgJed);
		
		FormField oznDrzavaOrgJedPartnerFF = new TextFormField("F.oznDrzavaOrgJedPartner",	"Oznaka države partnerske institucije", "", 15, this);
		// These four partner-institution location fields use the addFormField overload with two
		// extra false arguments, unlike every other field in this method.
		addFormField(oznDrzavaOrgJedPartnerFF, studBoravakIzvanMatVU.orgJed.oznDrzava, false, false );

		FormField nazMjestoOrgJedPartnerFF = new TextFormField("F.nazMjestoOrgJedPartner", "Naziv mjesta partnerske institucije", "", 15, this);
		addFormField(nazMjestoOrgJedPartnerFF, studBoravakIzvanMatVU.orgJed.mjesto.nazMjesto, false, false );

		FormField postOznMjestoOrgJedPartnerFF = new TextFormField("F.postOznMjestoOrgJedPartner", "Poštanska oznaka mjesta partnerske institucije", "", 15, this);
		addFormField(postOznMjestoOrgJedPartnerFF, studBoravakIzvanMatVU.orgJed.postOzn, false, false );

		FormField nazDrzavaOrgJedPartnerFF = new TextFormField("F.nazDrzavaOrgJedPartner",	"Naziv države partnerske institucije", "", 15, this);
		addFormField(nazDrzavaOrgJedPartnerFF, studBoravakIzvanMatVU.orgJed.mjesto.drzava.nazDrzava, false, false );			
		
		FormField sifMatVUStudFF =  new TextFormField("F.sifMatVUStud", "Matično visoko učilište studenta", "", 5, this);
		addFormField(sifMatVUStudFF, studBoravakIzvanMatVU.sifMatVUStud );
		
		FormField nazMatVUStudFF =  new TextFormField("F.nazMatVUStud", "Naziv matične ustanove studenta", "", 19, this);
		addFormField(nazMatVUStudFF, studBoravakIzvanMatVU.matVUStud.nazOrgJed);
		
		FormField nazMjestoMatVUStudFF =  new TextFormField("F.nazMjestoMatVUStud", "Mjesto matične ustanove studenta", "", 10, this);
		addFormField(nazMjestoMatVUStudFF, studBoravakIzvanMatVU.matVUStud.mjesto.nazMjesto);
		
		FormField nazDrzavaMatVUStudFF =  new TextFormField("F.nazDrzavaMatVUStud", "Država matične ustanove studenta", "", 10, this);
		addFormField(nazDrzavaMatVUStudFF, studBoravakIzvanMatVU.matVUStud.mjesto.drzava.nazDrzava);
		
		FormField sifProgramLLFF =  new TextFormField("F.sifProgramLL", "Program", "", 5, this);
		addFormField(sifProgramLLFF, studBoravakIzvanMatVU.sifProgramLL);

		FormField nazProgramLLFF =  new TextFormField("F.nazProgramLL", "Naziv programa", "", 34, this);
		addFormField(nazProgramLLFF, studBoravakIzvanMatVU.programLL.nazProgramLL);
		
		FormField programLLSifVrProgramLLFF =  new TextFormField("F.sifVrProgramLL", "Vrsta programa", "", 5, this);
		addFormField(programLLSifVrProgramLLFF, studBoravakIzvanMatVU.programLL.sifVrProgramLL);

		FormField nazVrProgramLLFF =  new TextFormField("F.nazVrProgramLL", "Naziv vrste programa", "", 34, this);
		addFormField(nazVrProgramLLFF, studBoravakIzvanMatVU.programLL.vrProgramLL.nazVrProgramLL);
		
		FormField datumRjesenjeFF =  new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
		addFormField(datumRjesenjeFF, studBoravakIzvanMatVU.datumRjesenje);
		
		FormField brojRjesenjeFF =  new TextFormField("F.brojRjesenje", "Broj rješenja", "", 24, this);
		addFormField(brojRjesenjeFF, studBoravakIzvanMatVU.brojRjesenje);
			
		FormField komentarFF =  new TextFormField("F.komentar", "Komentar", "", 47, this);
		addFormField(komentarFF, studBoravakIzvanMatVU.komentar);
		
	}
	
}
