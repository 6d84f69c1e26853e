/*
 * Drives a Swing form for a student's enrolment record (the class comment's own words), bound to a
 * StudVUWrapper whose columns and related nodes are attached to form fields named F.<column>. The
 * constructor builds the wrapper first and then the fields, because every field is bound to a
 * member of studVU. The inherited form lifecycle then calls the hooks below for query, insert,
 * update and delete. These hooks share snapshot fields (wOld*) that one hook fills and a later
 * hook compares, and two flags that gate the AAI data fetched by vrijednostiUPoljaZaAAI and
 * written by a stored procedure before commit. Field enablement is reset by srediFokuseUpdate and
 * srediFokuseInsert and then refined per AAI status in beforeUpdateCheck.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.provider.informix.ExtendedInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.awt.Color;
import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/*
 * Forma upisnih podataka o studentima.
 */
public class StudVUForm extends FreeForm {

	//privatne vrijednosti DbField-ova koje su potrebne radi provjere promjene
	private WrapperField wOldSifVU = new IntegerField();
	/**
	 * Snapshots used to detect user changes, together with wOldSifVU above. beforeInsert and
	 * afterFieldInput fill wOldSifVU and wOldJMBAG. beforeUpdate fills wOldDatIspis and
	 * wOldEMailStud. afterFieldInput, afterUpdatePreCommit, afterInsertCheck and afterUpdateCheck
	 * compare against them. cancelInsert sets all four back to null.
	 */
	private WrapperField wOldJMBAG = new CharField();
	private WrapperField wOldDatIspis = new DateField();
	private WrapperField wOldEMailStud = new CharField();
	//zastava za brisanje istuda-a - ne mora biti javna
	private boolean brisiIstud;
	
	/**
	 * When true, setDefaultFormFields skips the whole AAI block, and both isActionPermitted
	 * overrides refuse insert, update and delete.
	 */
	private boolean simpleMasterForm = false; // da li je forma otvorena kao jednostavna master forma
	//ovom varijablom se definira sa kojim se wrapperom (u ovom slučaju basicWrapperom) radi
	protected StudVUWrapper studVU;

	/**
	 * zatrazenVID is set from outside through setZatraziVID and cleared when an update commits or
	 * is cancelled. uspjesnoPreuzetiAAIPodaci is set to true only in the status 1 branch of
	 * vrijednostiUPoljaZaAAI, and the two pre-commit hooks call srediAAIPovezanostiOu only while
	 * it is true.
	 */
	private boolean zatrazenVID = false;
	private boolean uspjesnoPreuzetiAAIPodaci = false;	
	
	/**
	 * Konstruktor.
	 */
	public StudVUForm(FormFrame frame) {
		// Delegates with simpleMasterForm false, so this constructor always builds the full form
		// with the AAI block.
		this(frame, false);
	}

	/**
	 * Konstruktor.
	 */
	public StudVUForm(FormFrame frame, boolean simpleMasterForm) {
		super(frame);
		// Stored before setDefaultFormFields runs, because that method reads it to decide whether
		// to build the AAI fields.
		this.simpleMasterForm = simpleMasterForm;
		// The order here is required. setDefaultFormFields binds each field to a member of studVU,
		// so the wrapper must exist first. addToForm comes last, after every field has been added.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Postavlja da li je zatraženo kreiranje elektroničkog identiteta.
	 */
	public void setZatraziVID(boolean zvid) {
		// Read by beforeUpdate, beforeUpdateCheck and afterUpdatePreCommit. cancelUpdate and
		// afterUpdatePostCommit reset it to false, so a request lasts for a single update.
		zatrazenVID = zvid;
	}

	//postavlja osnovni wrapper
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern lists the nodes the form fields reach through studVU: stud for the
		// names, orgJed and orgJed/genOrgJed for the unit names and address, mjesto, and
		// razlprestprava for the catalogue combo. The enable/disableCheckAreaNode calls later in
		// this class use the same paths.
		rwec.setAttachPattern("/studVU|/studVU/stud|/studVU/orgJed|/studVU/orgJed/genOrgJed|/studVU/mjesto|/studVU/razlprestprava");
		//kod replikacije brisanje se obavlja procedurom nad lokalnom kopijom
		studVU = new StudVUWrapper(rwec) {
			// Deletion is redirected when the database property database.useReplication equals
			// "1". In that case the procedure _7studVUDelLocalCopy is executed with the row's
			// quoted JMBAG and sifVU, and its update count is returned. Any other value falls back
			// to the wrapper's own delete.
			@Override
			public int delete() throws SQLException {
				String useRepl = DbManager.getDatabaseProperty("database.useReplication");
				if(useRepl.equals("1")) {
					String delUpit = "EXECUTE PROCEDURE _7studVUDelLocalCopy(" +
						JMBAG.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted() + ");";
					return DbStatement.executeUpdateAndRelease(delUpit);
				}
				else
					return super.delete();
			}
		};
		setWrapper(studVU);
		// Query results are ordered by sifVU, then surname, then first name.
		wrapper.setOrderBy(new WrapperField[]{studVU.sifVU, studVU.stud.prezStud, studVU.stud.imeStud});
	}

	//formira layout forme te kreira i inicijalizira elemente forme
	//valja se striktno pridrzavati konvencije pri kreiranju formFieldova (FormField sa nazivom F.<naziv>) !!!
	public void setDefaultFormFields() {
		//TextFormField s nazivom F.sifVU i naslovom "Visoko učilište", širine 8 mjesta
		FormField sifVUFF =
			new TextFormField("F.sifVU", "Visoko učilište", "", 8, this);
		//formFieldu se dodaje dbField(Db wrapper)
		addFormField(sifVUFF, studVU.sifVU);
		//postavlja se defaultni tool tip polja
		sifVUFF.setDefaultToolTip("Šifra");
		
		// This uncaptioned field sits on the same row as F.sifVU. beforeQuery and beforeInsert
		// fill it from Globals.temUstanova, not from user input.
		FormField orgJedNazOrgJedFF =
			new TextFormField("F.orgJedNazOrgJed", "", "", 39, this);
			//nedefinirani naslov
		addFormField(orgJedNazOrgJedFF, studVU.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv organizacijske jedinice");

		// Shows the name of the generic unit reached through orgJed/genOrgJed. It is pre-filled in
		// the same way as the field above.
		FormField orgJedNazGenOrgJedFF =
			new TextFormField("F.orgJedNazGenOrgJed", "", "", 24, this);
			//nedefinirani naslov
		addFormField(orgJedNazGenOrgJedFF, studVU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv organizacijske jedinice za naziv");

		simpleLayoutAddNewline();
		FormField JMBAGFF =
			new TextFormField("F.JMBAG", "Student", "", 8, this);
		addFormField(JMBAGFF, studVU.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");

		// Both name fields are filled by afterFieldInput from studOP when a JMBAG is entered.
		// vrijednostiUPoljaZaAAI requires both to be non-null before it does anything.
		FormField studImeStudFF =
			new TextFormField("F.studImeStud", "", "", 19, this);
			//nedefinirani naslov
		addFormField(studImeStudFF, studVU.stud.imeStud);
		studImeStudFF.setDefaultToolTip("Ime");

		FormField studPrezStudFF =
			new TextFormField("F.studPrezStud", "", "", 19, this);
			//nedefinirani naslov
		addFormField(studPrezStudFF, studVU.stud.prezStud);
		studPrezStudFF.setDefaultToolTip("Prezime");
		
		simpleLayoutAddSpaces(9);
		FormField datUpisFF =
			new TextFormField("F.datUpis", "Datum upisa", "", 7, this);
		addFormField(datUpisFF, studVU.datUpis);
		simpleLayoutAddNewline();
		
		FormField mbrStudStariFF =
			new TextFormField("F.mbrStudStari", "Lokalni matični broj", "", 11, this);
		addFormField(mbrStudStariFF, studVU.mbrStudStari);
		
		simpleLayoutAddSpaces(2);
		FormField brKopIndexFF =
			new TextFormField("F.brKopIndex", "Broj kopija indeksa", "", 3, this);
		addFormField(brKopIndexFF, studVU.brKopIndex);
		
		simpleLayoutAddSpaces(1);
		FormField rbrMatKnjFF =
			new TextFormField("F.rbrMatKnj", "Rbr. u matičnoj knjizi", "", 6, this);
		addFormField(rbrMatKnjFF, studVU.rbrMatKnj);

		// values and displayValues pair codes with labels by position: D is shown as Da and N as
		// Ne. All four yes/no combo boxes below reuse these arrays, each with the accept and error
		// icons in the same order.
		String[] values;
	    String[] displayValues;
		ImageIcon iconDa = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon iconNe = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		simpleLayoutAddSpaces(6);
		values = new String[] {"D", "N"};
		displayValues = new String[] {"Da", "Ne"};
		FormField oznDijasporaFF =
			ComboBoxFormFieldFactory.createComboBoxFormField("F.oznDijaspora", "Student iz dijaspore", "", 3,
				values, displayValues, new Icon[]{iconDa, iconNe}, "N", true, false, this);
		// Defaults to N.
		addFormField(oznDijasporaFF, studVU.oznDijaspora);

		simpleLayoutAddNewline();
		FormField datIspisFF =
			new TextFormField("F.datIspis", "Datum ispisa", "", 8, this);
		addFormField(datIspisFF, studVU.datIspis);
		simpleLayoutAddSpaces(8);
		
		//šifarnik razloga prestanka prava, širine 19 mjesta, poredan po šifri
		ComboBoxFormField sifRazlPrestPravaFF =
			CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifRazlPrestPrava", "Razlog ispisa", "", 19,
			studVU.razlprestprava.sifRazlPrestPrava, studVU.razlprestprava.opisRazlPrestPrava,
			true, true, new WrapperField[]{studVU.razlprestprava.sifRazlPrestPrava}, new String[]{"ASC"}, null, this);
		// The combo lists razlprestprava entries sorted ascending by sifRazlPrestPrava. The chosen
		// code is stored in studVU.sifRazlPrestPrava.
		addFormField(sifRazlPrestPravaFF, studVU.sifRazlPrestPrava);

		simpleLayoutAddSpaces(1);
		FormField datPodDokFF =
			new TextFormField("F.datPodDok", "Datum podizanja dokumenata", "", 7, this);
		addFormField(datPodDokFF, studVU.datPodDok);

		simpleLayoutAddNewline();
		FormField eMailStudFF =
			new TextFormField("F.eMailStud", "E-mail", "", 28, this);
		addFormField(eMailStudFF, studVU.eMailStud);
		
		simpleLayoutAddSpaces(4);
		// Display-only. It is disabled for input and update here, and srediFokuseUpdate keeps it
		// locked. afterUpdatePreCommit reads it to add a warning when a withdrawal date is
		// cleared.
		FormField emailAktivanFF =
		ComboBoxFormFieldFactory.createComboBoxFormField("F.emailAktivan", "E-mail aktivan", "", 3,
				values, displayValues, new Icon[]{iconDa, iconNe}, "N", false, false, this);
		addFormField(emailAktivanFF, studVU.emailAktivan);
		emailAktivanFF.setInputEnabled(false);
		emailAktivanFF.setUpdateEnabled(false);

		simpleLayoutAddSpaces(4);
		FormField subvencioniranNaDrugomVUFF =
			ComboBoxFormFieldFactory.createComboBoxFormField("F.subvencioniranNaDrugomVU",
				"Subvencioniran drugdje", "", 3, values, displayValues, new Icon[]{iconDa, iconNe}, "N", false, false, this);
		addFormField(subvencioniranNaDrugomVUFF, studVU.subvencioniranNaDrugomVU);

		simpleLayoutAddNewline();
		FormField komentarFF =
			new TextFormField("F.komentar", "Komentar uz studenta", "", 48, this);
		addFormField(komentarFF, studVU.komentar);
		simpleLayoutAddSpaces(2);
		// potpunoUISVU is the only yes/no combo whose default is D.
		FormField potpunoUISVUFF =
			ComboBoxFormFieldFactory.createComboBoxFormField("F.potpunoUISVU",
				"Svi podaci vode se kroz ISVU", "", 3, values, displayValues, new Icon[]{iconDa, iconNe}, "D", false, false, this);
		addFormField(potpunoUISVUFF, studVU.potpunoUISVU);
		
		// The AAI block is built only for the full form. The insert, update and field-input hooks
		// below look these fields up by name.
		if (!simpleMasterForm) {
			simpleLayoutAddNewline(2);
			JLabel labela2 = new FormLabel("Podaci vezani za AAI");
			addFormLabel(labela2, 7, 13, 10, 1);
			labela2.setForeground(Color.blue.darker().darker());
			addGraphicLine(7, 2, 10);
			addGraphicLine(7, 24, 61);
	
			// The AAI fields start locked for input and update. srediFokuseInsert and
			// beforeUpdateCheck unlock a subset depending on the Globals AAI settings for the
			// institution and on the identity status.
			FormField AAIkorisnickaOznaka =
				new TextFormField("F.AAIkorisnickaOznaka", "AAI oznaka", "", 28, this);
			addFormField(AAIkorisnickaOznaka, studVU.AAIkorisnickaOznaka);
			AAIkorisnickaOznaka.setInputEnabled(false);
			AAIkorisnickaOznaka.setUpdateEnabled(false);
			
			simpleLayoutAddSpaces(19);
			FormField AAIuidFF =
				new TextFormField("F.AAIuid", "AAI UID", "", 20, this);
			addFormField(AAIuidFF, studVU.AAIuid);
			AAIuidFF.setInputEnabled(false);
			AAIuidFF.setUpdateEnabled(false);
			
			simpleLayoutAddNewline();
			FormField oznDrzavaFF =
				new TextFormField("F.oznDrzava", "Službena adresa", "", 3, this);
			addFormField(oznDrzavaFF, studVU.oznDrzava);
			oznDrzavaFF.setInputEnabled(false);
			oznDrzavaFF.setUpdateEnabled(false);
			
			FormField postoznFF =
				new TextFormField("F.postOzn", "", "", 8, this);
			addFormField(postoznFF, studVU.postOzn);
			postoznFF.setInputEnabled(false);
			postoznFF.setUpdateEnabled(false);
			
			FormField mjestoNazMjestoFF =
				new TextFormField("F.mjestoNazMjesto", "", "", 15, this);
			addFormField(mjestoNazMjestoFF, studVU.mjesto.nazMjesto);
			mjestoNazMjestoFF.setDefaultToolTip("Naziv");
	
			// Codes and labels pair by position: N Nije kreiran, Z creation requested, B deletion
			// requested, K Kreiran, G creation error, H deletion error. The field is never
			// editable. Code sets it to Z when a new identity is generated, to N in
			// clearAAIFields, or to the status copied from existing AAI data.
			String[] realValues3  = new String [] {"N", "Z", "B", "K", "G", "H"};
			String[] displayValues3 = new String [] {"Nije kreiran", "Postavljen zahtjev za kreiranjem", 
					"Postavljen zahtjev za brisanjem", "Kreiran", "Greška kod kreiranja", "Greška kod brisanja"};
			
			simpleLayoutAddSpaces(8);
			FormField virtualIDstatusFF =
				ComboBoxFormFieldFactory.createComboBoxFormField("F.virtualIDstatus",
					"Status elektroničkog identiteta", "", 16, realValues3, displayValues3, "N", false, this);
			addFormField(virtualIDstatusFF, studVU.virtualIDstatus);
			virtualIDstatusFF.setInputEnabled(false);
			virtualIDstatusFF.setUpdateEnabled(false);
			virtualIDstatusFF.setUserDefinedReportLongName("Status elektroničkog identiteta");
			
			simpleLayoutAddNewline();
			FormField ulicaBrFF =
				new TextFormField("F.ulicaBr", "Ulica i broj", "", 28, this);
			addFormField(ulicaBrFF, studVU.ulicaBr);
			ulicaBrFF.setInputEnabled(false);
			ulicaBrFF.setUpdateEnabled(false);
	
			simpleLayoutAddSpaces(2);
			FormField emailNaVUFF =
				new TextFormField("F.emailNaVU", "E-mail na visokom učilištu", "", 28, this);
			addFormField(emailNaVUFF, studVU.emailNaVU);
			emailNaVUFF.setInputEnabled(false);
			emailNaVUFF.setUpdateEnabled(false);
		}

	}

	//nadjačane metode za elemente toolbara
	//u jednostavnoj master formi onemogućeni su unos, izmjena i brisanje
	@Override
	protected boolean isActionPermittedMD(String action) {
		// Refusal matches the exact toolbar labels including their key hints. Any other action,
		// and every action on a full form, is decided by the superclass.
		if(simpleMasterForm) {
			if(action.equals("Unesi (F8)") ||
					action.equals("Izmijeni (F9)") ||
					action.equals("Obriši (F3)"))
						return false;
		}
		return super.isActionPermittedMD(action);
	}

	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Applies the same refusal as isActionPermittedMD to the root-level permission check.
		if(simpleMasterForm) {
			if(action.equals("Unesi (F8)") ||
					action.equals("Izmijeni (F9)") ||
					action.equals("Obriši (F3)"))
						return false;
		}
		return super.isActionPermittedRoot(action);
	}
	
	//metode životnog vijeka forme

	//na početku pretrage postavlja se Globalna šifra VU
	//prebacuju se field vrijednosti iz wrappera u forme i postavlja fokus na prvo polje
	@Override
	public void beforeQuery() {
		// Pre-fills the institution code and both unit names from Globals.temUstanova.
		// wrapperToForm then displays them before focus moves to F.JMBAG.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
	}
	
	//omogućava se pristup attachPatternu za student (za ispis imena i prezimena)
	//pamte se stanja polja koja su važna za kasnije provjere
	//ako je zatražen elektronički identitet, preuzimaju se AAI podaci
	@Override
	public void beforeUpdate() {
		// Turns checks back on for the stud node, which beforeInsert leaves disabled.
		enableCheckAreaNode("/studVU/stud");
		// The withdrawal date and student e-mail are saved before editing. afterUpdatePreCommit
		// and afterUpdateCheck compare against these snapshots to decide whether to ask for
		// confirmation or revalidate.
		wOldDatIspis.setValue(studVU.datIspis.getValue());
		wOldEMailStud.setValue(studVU.eMailStud.getValue());
		// AAI data is fetched when the update starts only if all of these hold: isAAIEnabled and
		// isVUOdrzavaKrozISVUAAIVrPovezanost(…, 2) are true for F.sifVU; the identity status is N;
		// zatrazenVID is true; and the AAI label or the UID is still null.
		if (Globals.isAAIEnabled(getFormField("F.sifVU").getWrapperField().getString()) && 
				Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifVU").getWrapperField().getString(), 2) &&
				getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("N") && zatrazenVID == true &&
				(getFormField("F.AAIkorisnickaOznaka").getWrapperField().isNull() || getFormField("F.AAIuid").getWrapperField().isNull()) ) {
			vrijednostiUPoljaZaAAI();
			// When existing data was taken over, the six AAI fields are locked so the copied
			// values stay as fetched. Focus moves to F.AAIuid in either case.
			if (uspjesnoPreuzetiAAIPodaci) {
				disableAAIFields();
				refresh();
			}
			wrapperToForm();
			moveFocus(getFormField("F.AAIuid"));
		}
	}

	//kod poništavanja izmjene postavlja se defaultno stanje u smislu aktivnosti polja u formi
	//također, resetira se vrijednost zastavice
	@Override
	public void cancelUpdate(boolean byUser) {
		// Restores the default update enablement that beforeUpdateCheck or disableAAIFields may
		// have changed. It also clears both AAI flags before the superclass performs the cancel.
		srediFokuseUpdate();
		setZatraziVID(false);
		uspjesnoPreuzetiAAIPodaci = false;
		super.cancelUpdate(byUser);
	}
	
	//na poništavanju dodavanja nove vrijednosti postavljaju se varijable
	//vrijednosne varijable se će se koristiti za provjere
	@Override
	public void cancelInsert(boolean byUser) {
		// Resets every snapshot and the AAI fields so the next insert does not compare against
		// values left over from the cancelled one.
		wOldJMBAG.setNull();
		wOldSifVU.setNull();
		wOldDatIspis.setNull();
		wOldEMailStud.setNull();
		clearAAIFields(true);
		uspjesnoPreuzetiAAIPodaci = false;
		super.cancelInsert(byUser);
	}
	
	//postavlja koja se AAI polja i e-mail studenta mogu mijenjati
	@Override
	public boolean beforeUpdateCheck() {
		// Chooses which AAI and address fields may be edited. The first branch covers institutions
		// for which both Globals AAI checks hold, and it splits by identity status and by whether
		// an identity was requested. The final else covers institutions without that support.
		if (Globals.isAAIEnabled(getFormField("F.sifVU").getWrapperField().getString()) && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifVU").getWrapperField().getString(), 2)) {
			// Status N with no identity requested: address, label and UID are locked. F.emailNaVU
			// is editable only once a withdrawal date (datIspis) is set.
			if (getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("N") && zatrazenVID == false) {
					getFormField("F.oznDrzava").setUpdateEnabled(false);
					getFormField("F.postOzn").setUpdateEnabled(false);
					getFormField("F.ulicaBr").setUpdateEnabled(false);
					if (!getFormField("F.datIspis").getWrapperField().isNull())
					{
						getFormField("F.emailNaVU").setUpdateEnabled(true);
					}
					else
					{
						getFormField("F.emailNaVU").setUpdateEnabled(false);
					}
					getFormField("F.AAIkorisnickaOznaka").setUpdateEnabled(false);
					getFormField("F.AAIuid").setUpdateEnabled(false);
			}
			else if (zatrazenVID == true){ //zatražen je elektronički identitet - mogu se mijenjati samo AAI podaci
				// An identity was requested, so the update is narrowed to exactly five fields: the
				// UID, the three address fields and F.emailNaVU. Every other field is locked. This
				// includes the AAI label, which afterFieldInput derives from the UID.
				for(int i = 0; i < getFormFields().size(); i++) {
					if (getFormField(i).getName().equals("F.AAIuid") || getFormField(i).getName().equals("F.oznDrzava") || getFormField(i).getName().equals("F.postOzn") 
							|| getFormField(i).getName().equals("F.ulicaBr") || getFormField(i).getName().equals("F.emailNaVU")) {
						getFormField(i).setUpdateEnabled(true);
					}
					else {
						getFormField(i).setUpdateEnabled(false);
					}
				}
			}
			else {
				// Statuses B, G and H lock all six AAI fields. Any other status, such as K or Z,
				// unlocks the address and F.emailNaVU but keeps the label and UID locked.
				if (getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("B") || getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("G") || getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("H")) {
					// zahtjev za brisanjem ili greška - AAI podaci se ne mogu mijenjati
					getFormField("F.oznDrzava").setUpdateEnabled(false);
					getFormField("F.postOzn").setUpdateEnabled(false);
					getFormField("F.ulicaBr").setUpdateEnabled(false);
					getFormField("F.emailNaVU").setUpdateEnabled(false);
					getFormField("F.AAIkorisnickaOznaka").setUpdateEnabled(false);
					getFormField("F.AAIuid").setUpdateEnabled(false);
				}
				else { // ostali statusi - mogu se mijenjati adresa i e-mail na VU
					getFormField("F.oznDrzava").setUpdateEnabled(true);
					getFormField("F.postOzn").setUpdateEnabled(true);
					getFormField("F.ulicaBr").setUpdateEnabled(true);
					getFormField("F.emailNaVU").setUpdateEnabled(true);
					getFormField("F.AAIkorisnickaOznaka").setUpdateEnabled(false);
					getFormField("F.AAIuid").setUpdateEnabled(false);
				} 
			}
		}
		else { // ako nema podrske za AAI
			getFormField("F.oznDrzava").setUpdateEnabled(false);
			getFormField("F.postOzn").setUpdateEnabled(false);
			getFormField("F.ulicaBr").setUpdateEnabled(false);
			// Without that AAI support, F.emailNaVU and the AAI label follow
			// Globals.isAAIAuthEnabled for the institution. The address fields and the UID stay
			// locked.
			getFormField("F.emailNaVU").setUpdateEnabled(Globals.isAAIAuthEnabled(getFormField("F.sifVU").getWrapperField().getString()));
			getFormField("F.AAIkorisnickaOznaka").setUpdateEnabled(Globals.isAAIAuthEnabled(getFormField("F.sifVU").getWrapperField().getString()));
			getFormField("F.AAIuid").setUpdateEnabled(false);
			
		}
			
		// The student e-mail is locked first. It is unlocked only when the procedure
		// mozePromjenaEMailStud, called with the row's JMBAG and sifVU, returns 1. mozePromjena
		// starts at 0, so only a returned 1 enables the field.
		getFormField("F.eMailStud").setUpdateEnabled(false);
		IntegerField mozePromjena = new IntegerField();
		mozePromjena.setValue(0);
			try {
			    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE mozePromjenaEMailStud ("+ studVU.JMBAG.getQuotedFormatted() +
			    ", " + studVU.sifVU.getQuotedFormatted() + ")", new WrapperField[]{mozePromjena});
			    
				if( mozePromjena.getIntValue()==1 )
					getFormField("F.eMailStud").setUpdateEnabled(true);
			} catch (SQLException e) {
				// A database error shows the message and returns false, rejecting the update
				// check.
				setMessage(e);
				return false;
			}
		// refresh applies all the enablement changes made above to the displayed form.
		getFormField("F.eMailStud").setActiveForUpdate();
		refresh();
		return true;
	}

	//prije unosa postavlja se aktivnost AAI polja i briše zapamćeni e-mail studenta
	@Override
	public boolean beforeInsertCheck() {
		// Sets the AAI field enablement for the current institution. The cleared e-mail snapshot
		// means afterInsertCheck compares the entered e-mail against a null snapshot.
		srediFokuseInsert();
		wOldEMailStud.setNull();
		return true;
	}
	
	@Override
	public void beforeInsert() {
		// Checks on the stud and orgJed nodes are disabled while the defaults are written. orgJed
		// is re-enabled at the end. stud stays disabled during the insert until beforeUpdate
		// enables it.
		disableCheckAreaNode("/studVU/stud");
		disableCheckAreaNode("/studVU/orgJed");
		//na početku unosa postavlja se Globalna šifra VU
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
		//pamti se sifVU radi kasnije provjere promjene
		wOldSifVU.setValue(studVU.sifVU.getValue());
		enableCheckAreaNode("/studVU/orgJed");
	}

	
	//upis studenta nije moguć ako VU nema studenata u ISVU, a razina upozorenja je R
	//provjerava se i ispravnost promijenjenog e-maila studenta
	@Override
	protected boolean afterInsertCheck() {
		// Two single-value lookups feed the check below: isVUsaStudentimauISVU for the institution
		// in F.sifVU, and the database.warningLevel property read through _getproperty.
		String procedura1 = "EXECUTE PROCEDURE isVUsaStudentimauISVU(" +
			getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ")";
		String procedura2 = "EXECUTE PROCEDURE _getproperty('database.warningLevel')";
		SmallintField wfp1 = new SmallintField(); //isVUsaStudentimauISVU
		CharField wfp2 = new CharField(); //database.warningLevel
		
		try {
			DbStatement.executeSelectIntoAndRelease(procedura1, new WrapperField[]{wfp1});
			DbStatement.executeSelectIntoAndRelease(procedura2, new WrapperField[]{wfp2});
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		// The insert is blocked only for the combination 0 and R. For example, wfp1 = 0 with level
		// R shows the information dialog and returns false. A non-zero wfp1, or any other level,
		// lets the insert continue.
		if(wfp1.getIntValue() == 0 && wfp2.getString().equals("R")) {
			MessageDialog.information("Ne možete upisati studenta jer niste \nobavili prebacivanje studenata iz ISSP-a");
			return false;
		}
		
		// The student e-mail is validated only when it differs from the snapshot. A failed check
		// moves focus to F.eMailStud and rejects the insert.
		if(!studVU.eMailStud.getValue().equals(wOldEMailStud.getValue())) {
			if (!ispravanEmailNiz(studVU.eMailStud, 1)) {
				moveFocus(getFormField("F.eMailStud"));
				return false;
			}
			
		}

		return true;
	}


	//ako su preuzeti postojeći AAI podaci, evidentiraju se AAI povezanosti
	@Override
	public boolean afterInsertPreCommit() {
		// Runs only when existing AAI data was taken over during this insert. It also requires
		// both Globals AAI checks plus isAutomaticAAIForAffiliation(…, 2). A newly generated
		// identity (status Z from vrijednostiUPoljaZaAAI) leaves the flag false and skips this
		// step.
		if (Globals.isAAIEnabled(getFormField("F.sifVU").getWrapperField().getString()) && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifVU").getWrapperField().getString(), 2)
				&& Globals.isAutomaticAAIForAffiliation(getFormField("F.sifVU").getWrapperField().getString(), 2) && uspjesnoPreuzetiAAIPodaci) {
			try {
				// Arguments in order: UID, label, F.emailNaVU, state code, postal code, street,
				// status, JMBAG, NULL, 2, the unquoted numeric sifVU, and 1. Changing the field
				// order here changes what the procedure receives.
				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediAAIPovezanostiOu (" +
					getFormField("F.AAIuid").getWrapperField().getQuotedFormatted() + ", " +
					getFormField("F.AAIkorisnickaOznaka").getWrapperField().getQuotedFormatted() + ", " +
					getFormField("F.emailNaVU").getWrapperField().getQuotedFormatted() + ", " +
					getFormField("F.oznDrzava").getWrapperField().getQuotedFormatted() + ", " +
					getFormField("F.postOzn").getWrapperField().getQuotedFormatted() + ", " +
					getFormField("F.ulicaBr").getWrapperField().getQuotedFormatted() + ", " +
					getFormField("F.virtualIDstatus").getWrapperField().getQuotedFormatted() + ", " +
					getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", NULL" + ", 2" + ", " +
					getFormField("F.sifVU").getWrapperField().getString() + ", 1);"); 
			} catch (SQLException ex) {
				// The SQL error is translated by the Informix interpreter and shown in a dialog.
				// Returning false stops the commit.
				ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
				eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
				MessageDialog.error(eiei.interpret(ex, DbManager.getDefaultConnection(), null));
				return false;
			}
		}
		return super.afterInsertPreCommit(); 
	}

	//poslije uspješne izmjene obavlja se refetch forme studStudijVU
	@Override
	public void afterUpdatePostCommit() {
		// Resets the field enablement and both AAI flags after a successful commit, so the next
		// update starts with no identity request.
		srediFokuseUpdate();
		setZatraziVID(false);
		uspjesnoPreuzetiAAIPodaci = false;
		// Looks up the sibling form registered as studStudijVU in the same frame. It is refetched
		// only when its cursor holds rows.
		FreeForm studStudijVUForm = (FreeForm)getParentFrame().getForm("studStudijVU");
		if(studStudijVUForm.getDbCursor().getRowCount() > 0)
			studStudijVUForm.refetch();
	}

	@Override
	public boolean afterUpdatePreCommit() {
		// Uses the same procedure and argument order as afterInsertPreCommit. The gate differs: it
		// needs zatrazenVID instead of isAutomaticAAIForAffiliation, plus the taken-over data
		// flag.
		if (Globals.isAAIEnabled(getFormField("F.sifVU").getWrapperField().getString()) && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifVU").getWrapperField().getString(), 2)
				&& zatrazenVID == true && uspjesnoPreuzetiAAIPodaci) {
			try {
				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediAAIPovezanostiOu (" +
					getFormField("F.AAIuid").getWrapperField().getQuotedFormatted() + ", " +
					getFormField("F.AAIkorisnickaOznaka").getWrapperField().getQuotedFormatted() + ", " +
					getFormField("F.emailNaVU").getWrapperField().getQuotedFormatted() + ", " +
					getFormField("F.oznDrzava").getWrapperField().getQuotedFormatted() + ", " +
					getFormField("F.postOzn").getWrapperField().getQuotedFormatted() + ", " +
					getFormField("F.ulicaBr").getWrapperField().getQuotedFormatted() + ", " +
					getFormField("F.virtualIDstatus").getWrapperField().getQuotedFormatted() + ", " +
					getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", NULL" + ", 2" + ", " +
					getFormField("F.sifVU").getWrapperField().getString() + ", 1);"); 
			} catch (SQLException ex) {
				ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
				eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
				MessageDialog.error(eiei.interpret(ex, DbManager.getDefaultConnection(), null));
				return false;
			}
				
		}
		
		// A confirmation is asked only when the withdrawal date differs from the snapshot taken in
		// beforeUpdate. One message covers setting the date and another covers clearing it.
		if(!studVU.datIspis.getValue().equals(wOldDatIspis.getValue())) {
			if(!studVU.datIspis.isNull()) {
				String dodatnaNapomena = "";
				// When the date is set and the student still has an AAI label, an extra warning is
				// added. It is added when both Globals AAI checks hold and automatic deletion is
				// off, or always when those checks fail.
				if(!studVU.AAIkorisnickaOznaka.isNull()) {
					if(Globals.isAAIEnabled(getFormField("F.sifVU").getWrapperField().getString()) && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifVU").getWrapperField().getString(), 2) ) {
						if(!Globals.isAutoDeleteAAIForAffiliation(getFormField("F.sifVU").getWrapperField().getString(), 2)) {
							dodatnaNapomena = "\n\nDodatno upozorenje: student još uvijek ima AAI@EduHr elektronički identitet.\n" + 
								"Ako ćete ga ispisati s visokog učilišta, preporuka je zatražiti brisanje el. identiteta.";
						}
					}
					else {
						dodatnaNapomena = "\n\nDodatno upozorenje: studentu je još uvijek evidentirana AAI oznaka.\n" + 
								"Ako ćete ga ispisati s visokog učilišta, preporuka je obrisati mu i AAI oznaku.";
					}
				}
				// If the user declines, false is returned, which stops the commit.
				if(!MessageDialog.askConfirm (this, "Upisali ste datum ispisa studenta sa visokog učilišta.\n" +
					"Želite li stvarno obaviti ispis studenta sa VU ? " + dodatnaNapomena, "Potvrda ispisa")) {
					return false;
				}
			}
			// Clearing the date builds an HTML message. It suggests requesting an identity or
			// entering a label when none exists, and adds an e-mail warning when emailAktivan is
			// D.
			if(studVU.datIspis.isNull()) {
				String dodatnaNapomena = "";
				if(studVU.AAIkorisnickaOznaka.isNull()) {
					if(Globals.isAAIEnabled(getFormField("F.sifVU").getWrapperField().getString()) && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifVU").getWrapperField().getString(), 2) ) {
						dodatnaNapomena = "<br><br>Ako studentu želite omogućiti pristup Studomatu,<br>" + 
						"zatražite kreiranje elektroničkog identiteta.";
					}
					else {
						dodatnaNapomena = "<br><br>Ako studentu želite omogućiti pristup Studomatu,<br>" + 
						"evidentirajte mu AAI oznaku.";
					}
				}
				String dodatnaNapomenaEMail = "";
				if(studVU.emailAktivan.getFormatted().equals("D")) {
					dodatnaNapomenaEMail = "<br><br><b>Upozorenje</b>: student ima aktiviranu e-mail adresu, te će nakon obnove upisa na VU,<br>" +
					"dobivati obavijesti o izmjenama podataka o studiranju na visokom učilištu,<br>" +
					"temeljem parametara vezanih uz slanje obavijesti koje je postavio na Studomatu.<br>" +
					"Ako ne želite da se studentu šalju obavijesti o obavljenim izmjenama, potrebno je<br>" +
					"<b>deaktivirati studentovu e-mail adresu</b> (opcija Alati/Deaktiviraj e-mail studenta)!";
				}

				// This dialog uses HTML with br tags, unlike the plain newlines in the withdrawal
				// dialog above.
				if(!MessageDialog.askConfirm (this, "<html>Poništili ste datum ispisa studenta sa visokog učilišta.<br>" +
						"<br><b>Želite li stvarno obnoviti upis studenta na VU ?</b>" +
						dodatnaNapomena + dodatnaNapomenaEMail +
						"</html>", "Potvrda poništenja ispisa")) {
					return false;
				}
			}
			
		}
		
		
		return super.afterUpdatePreCommit(); 
	}	
	
	//pri brisanju se provjerava da li je potrebno brisati i mat. wrapper (istud)
	//prije zahtjeva potvrda brisanja ako je ukupno samo jedan upis
	@Override
	protected boolean beforeDeleteCheck() {

		// Reset on every delete attempt so an earlier confirmation never carries over.
		brisiIstud = false;
		
		String stmt = "EXECUTE PROCEDURE drugiStudVU(" + 
			studVU.JMBAG.getQuotedFormatted() + ", " + studVU.sifVU.getQuotedFormatted() + ")";
		
		WrapperField[] wf_cnt = new WrapperField[1];
		wf_cnt[0] = new IntegerField();
		
		try {
			DbStatement.executeSelectIntoAndRelease(stmt, wf_cnt);
			// When drugiStudVU returns 0 or 2, the user must confirm that the master data will
			// also be removed. Confirming sets brisiIstud for afterDeletePreCommit, and declining
			// rejects the delete. Any other count deletes only this row.
			if(wf_cnt[0].getIntValue() == 0 || wf_cnt[0].getIntValue() == 2) {
				if(MessageDialog.askConfirm (this, "U ISVU je evidentiran upis studenta samo na ovo visoko učilište.\n" +
					"Brisanjem podataka o studentu na ovom visokom učilištu, izbrisat će se i matični podaci o studentu!!!\n" +
					"Želite li nastaviti s brisanjem ? ", "Potvrda brisanja")) {
					brisiIstud = true;
				}
				else {
					return false;
				}
			}
		} catch (SQLException e) {
			setMessage(e); return false;
		}

		return true;
	}
	
	//ako je potrebno, brišu se i matični podaci o studentu
	protected boolean afterDeletePreCommit() {
		// Runs brisiStudStudVU for the JMBAG only when beforeDeleteCheck obtained the user's
		// confirmation. An error is reported against the wrapper and stops the commit.
		if(brisiIstud) {
			try {
				String ex = "EXECUTE PROCEDURE brisiStudStudVU (" + 
					studVU.JMBAG.getQuotedFormatted() + ")";
				DbStatement.executeUpdateAndRelease(ex);
			} catch(SQLException e) {
				setMessage(e, wrapper);
				return false;
			}
		}
		return true;
	}

	//obrada nakon unosa pojedinog polja - dohvat podataka o studentu, AAI podaci
	//te obavijesti o neispravnim vrijednostima
	public void afterFieldInput() {
		// Handles four fields in order of precedence: JMBAG, sifVU, AAIuid, emailNaVU, and the AAI
		// label. The last three apply only when non-null. Each branch ends with wrapperToForm so
		// the changed wrapper values are shown.
		if (isFocusedField("F.JMBAG")) {
			if (!studVU.JMBAG.isNull()) {
				// imeStud is nulled before the select so that a JMBAG with no studOP row leaves it
				// null. The check below then reports a missing student. An SQL error is shown, and
				// the same null check still runs.
				studVU.stud.imeStud.setNull();
				try {
					DbStatement.executeSelectIntoAndRelease("SELECT studOP.JMBG, studOP.imeStud, studOP.prezStud" +
						" FROM studOP WHERE studOP.JMBAG = " + studVU.JMBAG.getQuotedFormatted(),
						new WrapperField[]{studVU.stud.JMBG, studVU.stud.imeStud, studVU.stud.prezStud});
				} catch (SQLException exc) {
					setMessage(exc);
				}
				if (studVU.stud.imeStud.isNull()) {
					setMessage("Ne postoji student s navednim JMBAG-om!", Message.ALERT);
					moveFocus("F.JMBAG");
				}
			}
			else {
				studVU.stud.imeStud.setNull();
				studVU.stud.prezStud.setNull();
			}
			// AAI data is refreshed only when the remembered JMBAG text does not end with the
			// current one. For example, old 0036000001 and new 0036000001 skip the refresh, while
			// a different number triggers it and is then remembered.
			if(!wOldJMBAG.getFormatted().endsWith(getFormField("F.JMBAG").getWrapperField().getFormatted())) {
				if (Globals.isAAIEnabled(getFormField("F.sifVU").getWrapperField().getString()) && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifVU").getWrapperField().getString(), 2)
						&& Globals.isAutomaticAAIForAffiliation(getFormField("F.sifVU").getWrapperField().getString(), 2)) {
						vrijednostiUPoljaZaAAI();
			            if (uspjesnoPreuzetiAAIPodaci) {
			            	// The status is read before disableAAIFields and refresh, then set
			            	// again after them, keeping the value that vrijednostiUPoljaZaAAI
			            	// copied.
			            	String virtualIDstatus = getFormField("F.virtualIDstatus").getWrapperField().getString();
							disableAAIFields();
							refresh();
							setValue(getFormField("F.virtualIDstatus"), virtualIDstatus);
			            }
				}
				else {
					// When automatic AAI does not apply, every AAI field is nulled and the status
					// goes back to N.
					clearAAIFields(true);
				}
				wOldJMBAG.setValue(getFormField("F.JMBAG").getWrapperField().getFormatted());
			}
			wrapperToForm();
		}
		else if (isFocusedField("F.sifVU")) {
			// A change of institution re-runs the insert enablement first, because the AAI
			// settings depend on sifVU. The AAI data is then fetched or cleared exactly as in the
			// JMBAG branch.
			if(wOldSifVU.getIntValue()!=studVU.sifVU.getIntValue()) {
				srediFokuseInsert();
				refresh();
				if (Globals.isAAIEnabled(getFormField("F.sifVU").getWrapperField().getString()) && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(getFormField("F.sifVU").getWrapperField().getString(), 2)
						&& Globals.isAutomaticAAIForAffiliation(getFormField("F.sifVU").getWrapperField().getString(), 2)) {
					vrijednostiUPoljaZaAAI();
		            if (uspjesnoPreuzetiAAIPodaci) {
		            	String virtualIDstatus = getFormField("F.virtualIDstatus").getWrapperField().getString();
						disableAAIFields();
						refresh();
						setValue(getFormField("F.virtualIDstatus"), virtualIDstatus);
		            }
				} 
				else {
					clearAAIFields(true);
				}
			}
			// Updated on every sifVU input, so only the next actual change triggers the block
			// above.
			wOldSifVU.setValue(studVU.sifVU.getValue());
			wrapperToForm();
		}
		else if (isFocusedField("F.AAIuid") && !getFormField("F.AAIuid").getWrapperField().isNull() && !getFormField("F.sifVU").getWrapperField().isNull()) {
			String strAAIuid = getFormField("F.AAIuid").getWrapperField().getFormatted();
			// Invalid characters and whitespace only produce a warning and move focus back. The
			// value is still lowercased and stored below.
			if (Globals.sadrziDijakritickeZnakove(strAAIuid)) {
				setMessage("AAI UID/korisnička oznaka ne smije sadržavati zagrade i/ili dijakritičke znakove.", Message.WARNING, false);
				moveFocus("F.AAIuid");
			}
			if (strAAIuid.matches(".*\\s.*")) {
				setMessage("AAI UID/korisnička oznaka ne smije sadržavati praznine!", Message.WARNING, false);
				moveFocus("F.AAIuid"); 
			}
			setValue(getFormField("F.AAIuid"), strAAIuid.toLowerCase());
			//korisnička oznaka dobiva novi UID uz zadržanu domenu
			String staraOznaka = getFormField("F.AAIkorisnickaOznaka").getWrapperField().getFormatted();
			int pozicijaAt = staraOznaka.indexOf("@");
			String sufiks = pozicijaAt >= 0 ? staraOznaka.substring(pozicijaAt) : "";
			setValue(getFormField("F.AAIkorisnickaOznaka"), strAAIuid.toLowerCase() + sufiks);
			wrapperToForm();
		}
		else if (isFocusedField("F.emailNaVU") && !getFormField("F.emailNaVU").getWrapperField().isNull()) {
			String strEmail = getFormField("F.emailNaVU").getWrapperField().getFormatted();
			if (Globals.sadrziDijakritickeZnakove(strEmail)) {
				setMessage("E-mail na visokom učilištu ne smije sadržavati zagrade i/ili dijakritičke znakove.", Message.WARNING, false);
				moveFocus("F.emailNaVU");
			}
			if (!strEmail.contains("@")) {
				setMessage("E-mail na visokom učilištu mora sadržavati znak @!", Message.WARNING, false);
				moveFocus("F.emailNaVU"); 
			}
			// Beyond the character and @ checks, the stored procedure validates the address, with
			// field code 2 choosing the message for the institution e-mail.
			if (!ispravanEmailNiz(getFormField("F.emailNaVU").getWrapperField(), 2)) {
				moveFocus("F.emailNaVU");
			}

			setValue(getFormField("F.emailNaVU"), strEmail.toLowerCase());
			wrapperToForm();
		}
		else if (isFocusedField("F.AAIkorisnickaOznaka") && !getFormField("F.AAIkorisnickaOznaka").getWrapperField().isNull()) {
			String strAAIkorisnickaOznaka = getFormField("F.AAIkorisnickaOznaka").getWrapperField().getFormatted();
			if (Globals.sadrziDijakritickeZnakove(strAAIkorisnickaOznaka)) {
				setMessage("AAI korisnička oznaka ne smije sadržavati zagrade i/ili dijakritičke znakove!", Message.WARNING, false);
				moveFocus("F.AAIkorisnickaOznaka");
			}
			if (strAAIkorisnickaOznaka.matches(".*\\s.*")) {
				setMessage("AAI korisnička oznaka ne smije sadržavati praznine!", Message.WARNING, false);
				moveFocus("F.AAIkorisnickaOznaka"); 
			}
			if (!strAAIkorisnickaOznaka.matches(".+@.+\\.hr")) {
				setMessage("AAI korisnička oznaka mora biti oblika <aai_uid>@<domena>.hr!", Message.WARNING, false);
				moveFocus("F.AAIkorisnickaOznaka"); 
			}
			setValue(getFormField("F.AAIkorisnickaOznaka"), strAAIkorisnickaOznaka.toLowerCase());
			wrapperToForm();
		}
	}
	
	//postavlja zadano stanje omogućenosti polja za izmjenu
	public void srediFokuseUpdate() {
		// Default update state: nine fields that are derived, lookup-driven or system-set are
		// locked, and every other field is unlocked. beforeUpdateCheck then narrows the AAI
		// fields.
		for(int i = 0; i < getFormFields().size(); i++) {
			FormField ff = getFormField(i);
			if(ff.getName().equals("F.orgJedNazOrgJed") ||
					ff.getName().equals("F.sifVU") ||
					ff.getName().equals("F.JMBAG") ||
					ff.getName().equals("F.studImeStud") ||
					ff.getName().equals("F.studPrezStud") ||
					ff.getName().equals("F.emailAktivan") ||
					ff.getName().equals("F.virtualIDstatus") ||
					ff.getName().equals("F.orgJedNazGenOrgJed") ||
					ff.getName().equals("F.mjestoNazMjesto"))
						ff.setUpdateEnabled(false);
			else
				ff.setUpdateEnabled(true);	
		}
	}
	
	//pri unosu se AAI polja omogućuju ili onemogućuju ovisno o podršci za AAI na VU
	public void srediFokuseInsert() {
		// Uses F.sifVU when it is set, and otherwise the code of Globals.temUstanova.
		String sifVU = Globals.temUstanova.sifOrgJed.getString();
		if (!getFormField("F.sifVU").getWrapperField().isNull())
			sifVU = getFormField("F.sifVU").getWrapperField().getString();
			
		// With full automatic AAI support, the UID, address and F.emailNaVU are opened for input.
		// The label is not opened, because it is derived from the UID. Otherwise only the UID and
		// address are closed, and F.emailNaVU keeps its current input state.
		if (Globals.isAAIEnabled(sifVU) && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(sifVU, 2) && Globals.isAutomaticAAIForAffiliation(sifVU, 2)) {
			for(int i = 0; i < getFormFields().size(); i++) {
				FormField ff = getFormField(i);
				if(ff.getName().equals("F.AAIuid") ||
						ff.getName().equals("F.oznDrzava") ||
						ff.getName().equals("F.postOzn") ||
						ff.getName().equals("F.ulicaBr") ||
						ff.getName().equals("F.emailNaVU")) {
					ff.setInputEnabled(true);
					ff.setActiveForInput();
				}
			}
		} 
		else {
			for(int i = 0; i < getFormFields().size(); i++) {
				FormField ff = getFormField(i);
				if(ff.getName().equals("F.AAIuid") ||
						ff.getName().equals("F.oznDrzava") ||
						ff.getName().equals("F.postOzn") ||
						ff.getName().equals("F.ulicaBr") ) {
					ff.setInputEnabled(false);
					ff.setActiveForInput();
				}
			}
		}
	}
	
	//*********************************************************************************************
	//AAI dio:
	//*********************************************************************************************
	private void vrijednostiUPoljaZaAAI() {
		// Does nothing unless first name, surname and sifVU are all known. In that case the flag
		// keeps its previous value.
		if(!getFormField("F.studImeStud").getWrapperField().isNull() && 
		  !getFormField("F.studPrezStud").getWrapperField().isNull() &&
		  !getFormField("F.sifVU").getWrapperField().isNull()) {
			CharField korisnickaOznaka = new CharField();
			CharField aaiUID = new CharField();
			CharField emailnavu = new CharField();
			CharField oznDrzava = new CharField();
			CharField postOzn = new CharField();
			CharField ulicaBr = new CharField();
			CharField virtualIDstatus = new CharField();
			IntegerField preuzetoSaVU = new IntegerField();
			CharField nazivVUpreuzeto = new CharField();
			IntegerField sifTemeljnaPovezanost = new IntegerField();
			CharField nazivTemeljnaPovezanost = new CharField();
			SmallintField statusPreuzimanja = new SmallintField();

			// Cleared before the lookup so that only a status 1 result in this call sets it to
			// true.
			uspjesnoPreuzetiAAIPodaci = false;
			
			// The procedure returns twelve values into the listed fields in order, starting with
			// UID, label, e-mail, address and status. statusPreuzimanja selects one of four
			// branches below.
			String proc = "EXECUTE PROCEDURE preuzmiPostojeceAAIPodatke (" + 
					getFormField("F.sifVU").getWrapperField().getString() + ", " + 
					getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", NULL" + ", 2" + ")";
			        	try {
			            DbStatement.executeSelectIntoAndRelease(proc, new WrapperField[]{aaiUID, korisnickaOznaka, emailnavu, oznDrzava, postOzn, ulicaBr, virtualIDstatus, 
			            	preuzetoSaVU, nazivVUpreuzeto, sifTemeljnaPovezanost, nazivTemeljnaPovezanost, statusPreuzimanja});
			        	} catch(SQLException ex) {
							// Any SQL error in this method shows the interpreted message, calls
							// the form's cancel(), and returns without touching the fields.
							ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
							eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
							MessageDialog.error(eiei.interpret(ex, DbManager.getDefaultConnection(), null));
							cancel(); 
							return;
						}
			        	// nema postojećih AAI podataka - generiraju se novi uz zahtjev za kreiranjem
			        	if (statusPreuzimanja.getIntValue() == 0) {
			        		SmallintField mozeKreiranjeEIStud = new SmallintField();
			    			CharField opisRazlogNeMozeKreiranje = new CharField();
			        		String proc2 = "EXECUTE PROCEDURE provjeriMozeKreiranjeEIStud (" +
			        				getFormField("F.sifVU").getWrapperField().getString() + ", " + 
			        				getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ")";
			        		
			        		try {
			   		            DbStatement.executeSelectIntoAndRelease(proc2, new WrapperField[]{mozeKreiranjeEIStud, opisRazlogNeMozeKreiranje});
			        		} catch(SQLException ex) {
								ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
								eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
								MessageDialog.error(eiei.interpret(ex, DbManager.getDefaultConnection(), null));
								cancel(); 
								return;
							}
			        		
			        		// A non-zero result from provjeriMozeKreiranjeEIStud shows the
			        		// returned reason and cancels. No identity values are generated in
			        		// that case.
			        		if (mozeKreiranjeEIStud.getIntValue() != 0) {
			        			String msg = "Za studenta se ne može zabilježiti zahtjev za kreiranjem elektroničkog identiteta!\nRazlog:\n";
			        			msg = msg + "\t- " + opisRazlogNeMozeKreiranje.getString().trim() + ".";
			        			MessageDialog.information(this, msg, "Obavijest o nemogućnosti bilježenja zahtjeva za kreiranjem el. identiteta");
								cancel(); 
			        		}
			        		else {
			        			try {
			        				// The UID and label are generated from the names, institution
			        				// and JMBAG. The e-mail is then generated from that UID, so
			        				// the UID call must come first.
			        				Globals.getUIDForAffiliation(getFormField("F.studImeStud").getWrapperField().getString(), 
			        					getFormField("F.studPrezStud").getWrapperField().getString(), getFormField("F.sifVU").getWrapperField().getString(), getFormField("F.JMBAG").getWrapperField().getString(), "", "2", aaiUID, korisnickaOznaka);
			        				Globals.getEMailForAffiliation(getFormField("F.studImeStud").getWrapperField().getString(), 
			        					getFormField("F.studPrezStud").getWrapperField().getString(), getFormField("F.sifVU").getWrapperField().getString(), getFormField("F.JMBAG").getWrapperField().getString(), "", "2", aaiUID.getString(), emailnavu);
			        				setValue(getFormField("F.AAIkorisnickaOznaka"), korisnickaOznaka);
			    					setValue(getFormField("F.AAIuid"), aaiUID);
			    					setValue(getFormField("F.emailNaVU"), emailnavu);
			    					setValue(getFormField("F.virtualIDstatus"), "Z");
			    					// The address comes from the student's orgJed when its state
			    					// code is present, and otherwise from Globals.temUstanova. The
			    					// status is set to Z.
			    					if (studVU.orgJed.oznDrzava.isNull()) {
			    						setValue(getFormField("F.oznDrzava"), Globals.temUstanova.oznDrzava.getString());
			    						setValue(getFormField("F.postOzn"), Globals.temUstanova.postOzn.getString());
			    						setValue(getFormField("F.ulicaBr"), Globals.temUstanova.ulicaBr.getString());
			    					}
			    					else {
			    						setValue(getFormField("F.oznDrzava"), studVU.orgJed.oznDrzava.getString());
					    				setValue(getFormField("F.postOzn"), studVU.orgJed.postOzn.getString());
					    				setValue(getFormField("F.ulicaBr"), studVU.orgJed.ulicaBr.getString());
			    					}
			        			} catch(SQLException ex) {
									ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
									eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
									MessageDialog.error(eiei.interpret(ex, DbManager.getDefaultConnection(), null));
									cancel(); 
									return;
								}
			        		}
			        	}
			        	
			        	// postojeći AAI podaci se preuzimaju
			        	if (statusPreuzimanja.getIntValue() == 1) {
			        		// The user is told which institution the data comes from. All seven
			        		// values are then copied into the form and the flag is set, which
			        		// enables srediAAIPovezanostiOu before commit.
			        		String message = "Student već ima elektronički identitet u AAI imeniku ustanove\n" + 
			        			Globals.aaiMatUstanova.sifOrgJed.getString() + " - " + Globals.aaiMatUstanova.nazOrgJed.getString()  + "!\n\n" +
			        			"Na ustanovi " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() +
			        			"\npronađeni su i preuzet će se sljedeći AAI podaci:\n" + 
			        			"\n - UID: " + aaiUID.getString() +
			        			"\n - Korisnička oznaka: " + korisnickaOznaka.getString() +
			        			"\n - E-mail: " + emailnavu.getString() +
			        			"\n - Temeljna povezanost: " + sifTemeljnaPovezanost.getString() + " - " + nazivTemeljnaPovezanost.getString() + 
			        			"\n - Poštanska oznaka: " + oznDrzava.getString() + "-" + postOzn.getString() +
			        			"\n - Ulica i broj: " + ulicaBr.getString() + "\n";
			        			MessageDialog.information(this, message, "Obavijest o preuzimanju postojećih AAI podataka");
			        			setValue(getFormField("F.virtualIDstatus"), virtualIDstatus);
			        			setValue(getFormField("F.AAIkorisnickaOznaka"), korisnickaOznaka);
			        			setValue(getFormField("F.AAIuid"), aaiUID);
			        			setValue(getFormField("F.emailNaVU"), emailnavu);
			        			setValue(getFormField("F.oznDrzava"), oznDrzava);
			        			setValue(getFormField("F.postOzn"), postOzn);
			        			setValue(getFormField("F.ulicaBr"), ulicaBr);
			        			uspjesnoPreuzetiAAIPodaci = true;
			        	} 
			        	// podaci postoje, ali se zbog statusa identiteta ne preuzimaju
			        	if (statusPreuzimanja.getIntValue() == 2) {
			        		String tekstStatus = "";
			        		String kakoDalje = "";
			        		// Only Z, B, G, H and N are explained here. The message states why the
			        		// data is not taken over and how to proceed, and the form is then
			        		// cancelled.
			        		switch (virtualIDstatus.getString()) {
			        		case "Z": tekstStatus = "Postavljen zahtjev za kreiranjem"; 
			        			kakoDalje = "Treba pričekati dok se elektronički identitet ne kreira.\n\n" + 
			        				"- Ako više ustanova kroz ISVU održava AAI imenik ustanove " + Globals.aaiMatUstanova.sifOrgJed.getString() + " - " + Globals.aaiMatUstanova.nazOrgJed.getString() + ", \n" + 
			        				"po uspješnom kreiranju AAI podaci će automatski biti evidentirani u Osoba u ustanovi na svim ustanovama\n" +
			        				"na kojima je osoba zaposlena, ako je temeljna povezanost kreiranog identiteta djelatnik ili vanjski suradnik,\n" + 
			        				"odnosno u Student na visokom učilištu na svim ustanovama na kojima osoba studira, ako je temeljna povezanost\n" +
			        				"kreiranog identiteta student.\n" +
			        				"U slučaju da je temeljna povezanost kreiranog identiteta djelatnik ili vanjski suradnik, podatke će u prozoru\n" +
			        				"Student na visokom učilištu trebati ručno preuzeti pomoću opcije 'Zatraži elektronički identitet studenta'.\n\n" +
			        				"- Ako samo jedna ustanova kroz ISVU održava AAI imenik ustanove "+ Globals.aaiMatUstanova.sifOrgJed.getString() + " - " + Globals.aaiMatUstanova.nazOrgJed.getString() + ", \n" +
			        				"podatke će u Student na visokom učilištu trebati ručno preuzeti pomoću opcije \n" +
			        				"'Zatraži elektronički identitet studenta' nakon kreiranja.";
			        				break;
			        		case "B": tekstStatus = "Postavljen zahtjev za brisanjem";
			    				kakoDalje = "Treba pričekati da se elektronički identitet obriše. \n" + 
			    				"Nakon toga, ako je potrebno, može se ponovno zatražiti kreiranje.";			    				                                     
			    				break;
			        		case "G": tekstStatus = "Greška kod kreiranja"; 
			        					kakoDalje = "Ustanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() + "\n" +
			        						"treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n" + 
			        						"u ISVU evidentirati AAI podatke sukladno tom stanju.";
			                    				break;
			        		case "H": tekstStatus = "Greška kod brisanja"; 
			        					kakoDalje = "Ustanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() + "\n" +
		    	        					"treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n" + 
		    	        					"u ISVU evidentirati AAI podatke sukladno tom stanju.";			            
			                    				break;
			        		case "N": tekstStatus = "Nije kreiran"; 
			        					kakoDalje = "Ustanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() + "\n" +
			        						"treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n" + 
			        						"u ISVU evidentirati AAI podatke sukladno tom stanju.";
			                    				break;
			        		}
			        		String message = "Na ustanovi " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() +
				        			" pronađeni su sljedeći AAI podaci:\n" + 
				        			"\n - UID: " + aaiUID.getString() +
				        			"\n - Korisnička oznaka: " + korisnickaOznaka.getString() +
				        			"\n - E-mail: " + emailnavu.getString() +
				        			"\n - Temeljna povezanost: " + sifTemeljnaPovezanost.getString() + " - " + nazivTemeljnaPovezanost.getString() + 
				        			"\n - Poštanska oznaka: " + oznDrzava.getString() + "-" + postOzn.getString() +
				        			"\n - Ulica i broj: " + ulicaBr.getString() +
				        			"\n - Status elektroničkog identiteta: " + tekstStatus +			        			
				        			"\n\nPodaci neće biti preuzeti, jer je pripadni elektronički identitet u statusu '" + tekstStatus + "'.\n\n" +
				        			kakoDalje;
			        		MessageDialog.information(this, message, "Obavijest o nepreuzimanju postojećih AAI podataka");
							cancel(); 
			        	}
			        	// podaci postoje, ali barem jedan nedostaje
			        	if (statusPreuzimanja.getIntValue() == 3) {
			        		String tekstStatus = "";
			        		// This status map also covers K, because here the data is refused for
			        		// missing values rather than for its status.
			        		switch (virtualIDstatus.getString()) {
			        		case "Z": tekstStatus = "Postavljen zahtjev za kreiranjem"; break;
			        		case "B": tekstStatus = "Postavljen zahtjev za brisanjem"; break;
			        		case "K": tekstStatus = "Kreiran"; break;
			        		case "G": tekstStatus = "Greška kod kreiranja"; break;
			        		case "H": tekstStatus = "Greška kod brisanja"; break;
			        		case "N": tekstStatus = "Nije kreiran"; break;
			        		}
			        		String message = "Na ustanovi " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() +
				        			" pronađeni su sljedeći AAI podaci:\n" + 
				        			"\n - UID: " + aaiUID.getString() +
				        			"\n - Korisnička oznaka: " + korisnickaOznaka.getString() +
				        			"\n - E-mail: " + emailnavu.getString() +
				        			"\n - Temeljna povezanost: " + sifTemeljnaPovezanost.getFormatted() + " - " + nazivTemeljnaPovezanost.getFormatted() + 
				        			"\n - Poštanska oznaka: " + oznDrzava.getString() + "-" + postOzn.getString() +
				        			"\n - Ulica i broj: " + ulicaBr.getString() +
				        			"\n - Status elektroničkog identiteta: " + tekstStatus +
				        			"\n\nPodaci neće biti preuzeti, jer barem jedan od navedenih podataka nedostaje.\n\n" +
				        			"Ustanova " + preuzetoSaVU.getString() + " - " + nazivVUpreuzeto.getString() + "\n" +
	        						"treba provjeriti stanje u AAI imeniku i pomoću opcije 'Ispravak AAI podataka' \n" + 
	        						"u ISVU evidentirati točne AAI podatke sukladno tom stanju.";
			        		MessageDialog.information(this, message, "Obavijest o nepreuzimanju postojećih AAI podataka");
							cancel(); 
			        	}
		}
	}

	private void clearAAIFields(boolean forceClear) {
		
		// Every call in this class passes true. false makes the method do nothing.
		if(forceClear) {
			setNullValue(getFormField("F.AAIkorisnickaOznaka"));
			setNullValue(getFormField("F.AAIuid"));
			setNullValue(getFormField("F.oznDrzava"));
			setNullValue(getFormField("F.postOzn"));
			setNullValue(getFormField("F.ulicaBr"));
			setNullValue(getFormField("F.emailNaVU"));
			setValue(getFormField("F.virtualIDstatus"), "N");
		}
	}

	private void disableAAIFields() {
		// Locks the UID, label, address and F.emailNaVU for both input and update.
		// setActiveForUpdate is called on each of them.
		for(int i = 0; i < getFormFields().size(); i++) {
			FormField ff = getFormField(i);
			if(ff.getName().equals("F.AAIuid") || ff.getName().equals("F.AAIkorisnickaOznaka") || ff.getName().equals("F.oznDrzava") ||
					ff.getName().equals("F.postOzn") || ff.getName().equals("F.ulicaBr") || ff.getName().equals("F.emailNaVU")) {
				ff.setInputEnabled(false);
				ff.setUpdateEnabled(false);
				ff.setActiveForUpdate();
			}
		}
	}

	@Override
	public boolean afterUpdateCheck() {
		// The student e-mail is revalidated only when it differs from the snapshot taken in
		// beforeUpdate. A failed check moves focus to the field and rejects the update.
		if(!studVU.eMailStud.getValue().equals(wOldEMailStud.getValue())) {
			if (!ispravanEmailNiz(studVU.eMailStud, 1)) {
				moveFocus(getFormField("F.eMailStud"));
				return false;
			}
			
		}

		return true;
	}
	
	public boolean ispravanEmailNiz(WrapperField eMailNiz, int polje) {
		// A null address is accepted without calling the database.
		if (eMailNiz.isNull())
			return true;
			
		CharField tekstPogreske = new CharField();
		
		String poruka = "E-mail adresa nije ispravna.\n";
		
		try {
		    // provjeriEMailNiz returns an error text for the address. A null result means the
		    // address is valid.
		    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE provjeriEMailNiz  (" + eMailNiz.getQuotedFormatted() + ", 0)", new WrapperField[]{tekstPogreske});
		    if (tekstPogreske.isNull())
		    	return true;
		    else {
		    	// polje selects the message prefix: 1 for the student e-mail, 2 for the
		    	// institution e-mail. Any other value keeps the generic text, which is followed by
		    	// the procedure's error text.
		    	if (polje == 1) 
		    		poruka = "Navedeni e-mail studenta nije ispravan.\n";
		    	else if (polje == 2) 
		    		poruka = "Navedeni e-mail na visokom učilištu nije ispravan.\n";
		    	
		    	setMessage(poruka + tekstPogreske.getString(), Message.ALERT);
		    	return false;
		    }
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
			
	}

}
