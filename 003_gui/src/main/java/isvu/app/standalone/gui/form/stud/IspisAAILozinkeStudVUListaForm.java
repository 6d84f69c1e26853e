/*
 * Builds a read-only grid that lists a student's records at an institution, with personal,
 * enrolment, address and AAI identity columns. setDefaultWrapper builds a StudVUWrapper with its
 * related stud, mjesto, razlprestprava and genOrgJed sub-wrappers attached. setDefaultFormFields
 * then binds one grid column to each wrapper column. It must run second, because it reads the
 * studVU field assigned in setDefaultWrapper. Entering, changing and deleting records is refused
 * through isActionPermittedMD.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudVUWrapper;

public class IspisAAILozinkeStudVUListaForm extends GridForm {

	protected StudVUWrapper studVU;
	
	public IspisAAILozinkeStudVUListaForm(FormFrame frame) {
		// Passes a null title to the main constructor. Both constructors therefore build the
		// wrapper and columns the same way.
		this(frame, null);
	}
	
	public IspisAAILozinkeStudVUListaForm(FormFrame frame, String title) {
		super(frame,title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Each path separated by '|' attaches one related wrapper. The stud, mjesto and
		// razlprestprava paths are needed because columns below read studVU.stud, studVU.mjesto
		// and studVU.razlprestprava. The setFetchFields list that follows names the same
		// sub-wrappers.
		rwec.setAttachPattern(
			"/studVU|/studVU/stud|/studVU/orgJed/genOrgJed|/studVU/mjesto|/studVU/razlprestprava");
		// The assignment inside the call keeps studVU and the form's wrapper as the same object.
		// Columns bound through studVU therefore follow the rows the form queries.
		setWrapper(studVU = new StudVUWrapper(rwec));
		studVU.setDefaultOrderBy();
		setFetchFields(new Object[] {
			studVU, studVU.stud, studVU.orgJed.genOrgJed, studVU.mjesto, studVU.razlprestprava });

	}
	
	
	public void setDefaultFormFields() {
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, studVU.sifVU);

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
		addFormField(JMBAGFF, studVU.JMBAG, true, true);
		
		FormField studOibFF = new TextFormField("F.studOIB", "OIB", "", 15, this);
		// Reads OIB from the attached stud sub-wrapper, not from studVU itself. The same applies
		// to the first and last name columns below.
		addFormField(studOibFF, studVU.stud.OIB, false, false);
		
		FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "", 20, this);
		addFormField(studImeStudFF, studVU.stud.imeStud, true, false);
		
		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 20, this);
		addFormField(studPrezStudFF, studVU.stud.prezStud, true, false);
		
		FormField rbrMatKnjFF = new TextFormField("F.rbrMatKnj", "Rbr. u matičnoj knjizi", "", 5, this);
		addFormField(rbrMatKnjFF, studVU.rbrMatKnj, false, false);
		
		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni matični broj", "", 12, this);
		addFormField(mbrStudStariFF, studVU.mbrStudStari, false, false);
		
		FormField datUpisFF = new TextFormField("F.datUpis", "Datum upisa na VU", "", 10, this);
		addFormField(datUpisFF, studVU.datUpis, false, false);
		
		FormField datIspisFF = new TextFormField("F.datIspis", "Datum ispisa", "", 10, this);
		addFormField(datIspisFF, studVU.datIspis, true, false);
		
		FormField sifRazlPrestPravaFF = new TextFormField("F.sifRazlPrestPrava", "Razlog prestanka prava", "", 3, this);
		addFormField(sifRazlPrestPravaFF, studVU.sifRazlPrestPrava, false, false);
		
		FormField razlprestpravaOpisRazlPrestPravaFF = new TextFormField("F.razlprestpravaOpisRazlPrestPrava",
			"Opis razloga prestanka prava", "", 30, this);
		// The description comes from the razlprestprava sub-wrapper, while the code shown beside
		// it is studVU's own column.
		addFormField(razlprestpravaOpisRazlPrestPravaFF, studVU.razlprestprava.opisRazlPrestPrava, false, false);

		FormField AAIkorisnickaOznakaFF = new TextFormField("F.AAIkorisnickaOznaka", 
			"AAI oznaka", "", 15, this);
		addFormField(AAIkorisnickaOznakaFF, studVU.AAIkorisnickaOznaka, true, true);
		
		FormField AAIuidFF = new TextFormField("F.AAIuid", 
			"AAI UID", "", 15, this);
		addFormField(AAIuidFF, studVU.AAIuid, true, true);
		
		FormField eMailNaVUFF = new TextFormField("F.eMailNaVU", 
			"E-mail na visokom učilištu", "", 15, this);
		addFormField(eMailNaVUFF, studVU.emailNaVU, true, true);
		
		// realValues3 and displayValues3 are parallel arrays. The value at index i is stored and
		// the text at index i is shown, so "K" at index 3 displays as "Kreiran". A new status must
		// be added at the same index in both arrays. The combo's default is "N".
		String[] realValues3 = new String[] {"N", "Z", "B", "K", "G", "H" };
		String[] displayValues3 = new String[] {
				"Nije kreiran", 
				"Postavljen zahtjev za kreiranjem", 
				"Postavljen zahtjev za brisanjem", 
				"Kreiran", 
				"Greška kod kreiranja", 
				"Greška kod brisanja" };

		FormField virtualIDstatusFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.virtualIDstatus",
				"Status elektroničkog identiteta", "", 15,
				realValues3, displayValues3, "N", false, this);
		addFormField(virtualIDstatusFF, studVU.virtualIDstatus, true, true);
		
		FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Oznaka države", "", 3, this);
		addFormField(oznDrzavaFF, studVU.oznDrzava, true, false);
		
		
		FormField postoznFF = new TextFormField("F.postOzn", "Poštanska oznaka", "", 12, this);
		addFormField(postoznFF, studVU.postOzn, true, false);

		
		FormField nazMjestoFF = new TextFormField("F.nazMjesto", "Mjesto", "", 12, this);
		// The place name comes from the mjesto sub-wrapper, next to studVU's own postal code and
		// street columns.
		addFormField(nazMjestoFF, studVU.mjesto.nazMjesto, true, false);

		
		FormField ulicaBrFF = new TextFormField("F.ulicaBr", "Ulica i broj", "", 20, this);
		addFormField(ulicaBrFF, studVU.ulicaBr, true, false);

		FormField komentarFF = new TextFormField("F.komentar", "Komentar uz studenta", "", 20, this);
		addFormField(komentarFF, studVU.komentar, false, false);
		
	}

	/**
	 * Refuses the three edit actions by their exact labels, so the grid stays read-only. Every
	 * other action is decided by the superclass.
	 */
	protected boolean isActionPermittedMD(String action) {
		if (action.equals("Izmijeni (F9)") 
				|| action.equals("Unesi (F8)") 
				|| action.equals("Obriši (F3)"))
			return false;

		return super.isActionPermittedMD(action);
	}

}
