/*
 * Sets up a grid list form over student records at a higher-education institution and binds each
 * on-screen column to a field of one StudentVUPDSWrapper. The constructor runs three steps in a
 * fixed order. setDefaultWrapper builds the wrapper, its attached related rows, the sort order and
 * the fetched columns. setDefaultFormFields then creates text and combo-box fields and binds each
 * to a wrapper field. Finally addToForm puts them on the form. The wrapper is the only state the
 * two setup methods share, so the fields can only be bound after it exists.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.StudentVUPDSWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma studenta.
 * 
 */
public class StudentVUPDSListaForm extends GridForm {

	//
	// STRUKTURA FORME / WRAPPERA
	//

	// Waper za formu.
	protected StudentVUPDSWrapper studentVUPDS;

	/**
	 * The order matters: setDefaultFormFields dereferences studentVUPDS and its nested fields,
	 * which stay null until setDefaultWrapper assigns them, and addToForm comes last so it sees
	 * every registered field.
	 */
	public StudentVUPDSListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavi glavni wrapper.
	 * 
	 */
	public void setDefaultWrapper() {
		// The attach pattern is a "|"-separated list of paths rooted at /studentVUPDS. Every
		// related row that a later field reads (stud, orgJed, orgJed/genOrgJed, mjesto,
		// razlprestprava) appears in it, so adding a field from another related row means adding
		// its path here too.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Definiraj koji atributi se u formi nalaze
		rwec.setAttachPattern("/studentVUPDS|" + 
				"/studentVUPDS/stud|" + 
				"/studentVUPDS/orgJed|" +
				"/studentVUPDS/orgJed/genOrgJed|"+
				"/studentVUPDS/mjesto|"+ 
				"/studentVUPDS/razlprestprava");

		// The wrapper is built from the constraint and then handed to the form, so later calls on
		// studentVUPDS and the form's wrapper refer to the same object.
		studentVUPDS = new StudentVUPDSWrapper(rwec);
		setWrapper(studentVUPDS);

		// Rows sort by institution code first, then by surname and first name, so students of one
		// institution appear together in alphabetical order.
		wrapper.setOrderBy(new WrapperField[] { studentVUPDS.sifVU, studentVUPDS.stud.prezStud, studentVUPDS.stud.imeStud });

		// The fetch list holds the wrapper itself plus selected joined columns: both
		// organisational unit names, and the student's OIB, surname, first name and place name.
		setFetchFields(new Object[] {
				studentVUPDS, 
				studentVUPDS.orgJed.nazOrgJed, studentVUPDS.orgJed.genOrgJed.nazOrgJed,
				studentVUPDS.stud.OIB, studentVUPDS.stud.prezStud, studentVUPDS.stud.imeStud,  studentVUPDS.mjesto.nazMjesto, });
	}

	/**
	 * Postavi formzu.
	 * 
	 */
	public void setDefaultFormFields() {
		// Text fields take a field key prefixed "F.", a label, an empty tooltip, a width and the
		// owning form. Here the tooltip is then replaced by "Šifra".
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifVUFF, studentVUPDS.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 32, this);
		addFormField(orgJedNazOrgJedFF, studentVUPDS.orgJed.nazOrgJed);
		
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 32, this);
		// Several fields below are registered with two extra false flags, while the rest use the
		// two-argument addFormField.
		addFormField(orgJedNazGenOrgJedFF, studentVUPDS.orgJed.genOrgJed.nazOrgJed, false, false);

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
		addFormField(JMBAGFF, studentVUPDS.JMBAG);

		FormField studOibFF = new TextFormField("F.studOIB", "OIB", "", 15, this);
		addFormField(studOibFF, studentVUPDS.stud.OIB);
		
		FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "", 22, this);
		addFormField(studImeStudFF, studentVUPDS.stud.imeStud);
		
		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 22, this);
		addFormField(studPrezStudFF, studentVUPDS.stud.prezStud);

		FormField datUpisFF = new TextFormField("F.datUpis", "Datum upisa", "", 8, this);
		addFormField(datUpisFF, studentVUPDS.datUpis);

		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni matični broj", "", 11, this);
		addFormField(mbrStudStariFF, studentVUPDS.mbrStudStari, false, false);

		FormField brKopIndexFF = new TextFormField("F.brKopIndex", "Broj kopija indeksa", "", 3, this);
		addFormField(brKopIndexFF, studentVUPDS.brKopIndex, false, false);

		FormField rbrMatKnjFF = new TextFormField("F.rbrMatKnj", "Rbr. u matičnoj knjizi", "", 7, this);
		addFormField(rbrMatKnjFF, studentVUPDS.rbrMatKnj, false, false);

		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// These arrays pair up by index with each other and with the icon array passed below: "D"
		// shows as "Da" with the accept icon and "N" as "Ne" with the error icon. Four combo boxes
		// share them, so reordering one array breaks all four mappings.
		String[] values = { "D", "N" };
		String[] displayValues = { "Da", "Ne" };

		// The dijaspora combo defaults to "N" and passes true, false for its two flags, where the
		// other yes/no combos pass false, false.
		FormField oznDijasporaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznDijaspora",
				"Student iz dijaspore", "", 3, values, displayValues, new Icon[] { yesIcon, noIcon }, "N", true, false,
				this);
		addFormField(oznDijasporaFF, studentVUPDS.oznDijaspora, false, false);

		FormField datIspisFF = new TextFormField("F.datIspis", "Datum ispisa", "", 8, this);
		addFormField(datIspisFF, studentVUPDS.datIspis);

		// The catalog combo lists razlprestprava rows sorted ascending by code and shows the
		// description beside each code. Its inline comments mark it mandatory and editable, and it
		// has no default key.
		ComboBoxFormField sifRazlPrestPravaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
				"F.sifRazlPrestPrava", // field name
				"Razlog ispisa", // field label
				"", // field tooltip
				18, // visible column
				studentVUPDS.razlprestprava.sifRazlPrestPrava, // wrapper field for code
				studentVUPDS.razlprestprava.opisRazlPrestPrava, // wrapper field text
				true, // is mandatory
				true, // is editable
				new WrapperField[] { studentVUPDS.razlprestprava.sifRazlPrestPrava },
				new String[] { "ASC" },
				null, // default key
				this);
		// The chosen code is bound to sifRazlPrestPrava on the main row, not to the catalog's own
		// field, so selecting a reason changes the student record.
		addFormField(sifRazlPrestPravaFF, studentVUPDS.sifRazlPrestPrava);

		FormField datPodDokFF = new TextFormField("F.datPodDok", "Datum podizanja dokumenata", "", 8, this);
		addFormField(datPodDokFF, studentVUPDS.datPodDok, false, false);

		FormField eMailStudFF = new TextFormField("F.eMailStud", "E-mail", "", 24, this);
		addFormField(eMailStudFF, studentVUPDS.eMailStud, false, false);

		FormField emailAktivanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.emailAktivan", "E-mail aktivan",
				"", 3, values, displayValues, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		addFormField(emailAktivanFF, studentVUPDS.emailAktivan, false, false);

		FormField subvencioniranNaDrugomVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.subvencioniranNaDrugomVU", "Subvencioniran drugdje", "", 3, values, displayValues, new Icon[] {
						yesIcon, noIcon }, "N", false, false, this);
		addFormField(subvencioniranNaDrugomVUFF, studentVUPDS.subvencioniranNaDrugomVU, false, false);

		FormField komentarFF = new TextFormField("F.komentar", "Komentar uz studenta", "", 48, this);
		addFormField(komentarFF, studentVUPDS.komentar, false, false);

		// Unlike the other yes/no combos, this one defaults to "D".
		FormField potpunoUISVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.potpunoUISVU",
				"Svi podaci vode se kroz ISVU", "", 3, values, displayValues, new Icon[] { yesIcon, noIcon }, "D",
				false, false, this);
		addFormField(potpunoUISVUFF, studentVUPDS.potpunoUISVU, false, false);

		FormField AAIkorisnickaOznakaFF = new TextFormField("F.AAIkorisnickaOznaka", "AAI oznaka", "", 29, this);
		addFormField(AAIkorisnickaOznakaFF, studentVUPDS.AAIkorisnickaOznaka, false, false);

		FormField AAIuidFF = new TextFormField("F.AAIuid", "AAI UID", "", 18, this);
		addFormField(AAIuidFF, studentVUPDS.AAIuid, false, false);

		FormField emailNaVUFF = new TextFormField("F.emailNaVU", "E-mail na visokom učilištu", "", 29, this);
		addFormField(emailNaVUFF, studentVUPDS.emailNaVU, false, false);

		// Statusi elektroničkog identiteta.
		String[] realValues3 = { "N", "Z", "B", "K", "G", "H" };
		// Codes and labels pair by index, for example "K" maps to "Kreiran" and "G" to "Greška kod
		// kreiranja". This combo has no icons, its width is 14, and it defaults to "N".
		String[] displayValues3 = { "Nije kreiran", "Postavljen zahtjev za kreiranjem",
				"Postavljen zahtjev za brisanjem", "Kreiran", "Greška kod kreiranja", "Greška kod brisanja" };

		FormField virtualIDstatusFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.virtualIDstatus",
				"Status elektroničkog identiteta", "", 14, realValues3, displayValues3,
				"N", false, this);
		addFormField(virtualIDstatusFF, studentVUPDS.virtualIDstatus, false, false);

		FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Oznaka države", "", 3, this);
		addFormField(oznDrzavaFF, studentVUPDS.oznDrzava, false, false);

		FormField postoznFF = new TextFormField("F.postOzn", "Poštanska oznaka", "", 7, this);
		addFormField(postoznFF, studentVUPDS.postOzn, false, false);

		FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto", "Naziv mjesta", "", 17, this);
		addFormField(mjestoNazMjestoFF, studentVUPDS.mjesto.nazMjesto, false, false);

		FormField ulicaBrFF = new TextFormField("F.ulicaBr", "Ulica i broj", "", 27, this);
		addFormField(ulicaBrFF, studentVUPDS.ulicaBr, false, false);

	}

}
