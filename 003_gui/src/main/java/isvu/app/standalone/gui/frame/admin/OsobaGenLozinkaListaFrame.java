/*
 * Shows a list of persons and runs print and account actions on the rows selected in it. The
 * actions are activation-code envelopes that also create user accounts through a user management
 * service, receipt declarations, address labels, letters to the dean, and switching persons to AAI
 * UID authentication. The label, letter, declaration and account actions walk the selected table
 * rows by moving the list form's database cursor to each row index plus one and reading the
 * current wrapper, so that cursor position is shared, changing state. Letter data comes in through
 * setPodaciZaLozinke and the owning person frame through setReferenca; printDopisDekanu
 * dereferences the former, and the label and account actions cast the latter. Account creation
 * runs on a LongJobThread under a LongJobDialog, retrying failed additions in passes and
 * previewing the envelopes produced so far.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.UnixEncryption;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.service.user.UserManagementClient;

import inetsoft.report.StyleConstants;

import isvu.app.standalone.gui.form.admin.OsobaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;
import isvu.app.standalone.gui.report.katalog.AAIUserOmotnicaReport;
import isvu.app.standalone.gui.report.katalog.IsvuOmotnicaVUReport;
import isvu.app.standalone.gui.report.katalog.IsvuOmotnicaVURtfReport;
import isvu.app.standalone.gui.report.katalog.IsvuUserOmotnicaJednokratnaReport;
import isvu.app.standalone.gui.report.katalog.IzjavaOPrimitkuReport;
import isvu.app.standalone.gui.report.katalog.Naljepnice;
import isvu.app.standalone.gui.util.GlobalsAdmin;
import isvu.db.wrapper.basic.OsobaWrapper;
import isvu.util.service.AdUser;
import isvu.util.service.IsvuUserManagementClient;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.apache.log4j.Logger;

/**
 * Klasa OsobaGenLozinkaListaFrame je pogled na generiranje jednokratne lozinke
 * za osobu, pregled i ispis.
 */
public class OsobaGenLozinkaListaFrame extends ClassicFormFrame {

	/**
	 * List of persons whose selected rows every custom action reads; built in init with the
	 * data-changing actions disabled.
	 */
	protected OsobaListaForm osobaListaForm;
	/**
	 * Letter data, null until setPodaciZaLozinke stores the references; the dean letter reports
	 * get all of these fields and the activation-code envelopes get a subset.
	 */
	private CharField dekan;
	private CharField urBroj;
	private CharField klasa;
	private CharField titula;
	private CharField datum;
	private CharField dekanPrezime;
	private CharField titulaGen;
	private CharField titulaVok;
	private CharField spol;
	private CharField vrOrgJedGen;
	private CharField urBrojSrce;
	private CharField klasaSrce;
	private CharField datumSrce;
	/**
	 * Captions double as action names: executeCustomAction and isActionPermittedByFrame compare
	 * the incoming name with these strings, so changing a caption also changes the dispatch.
	 */
	private static final String MENU_NAME = "Ispis pisma za korisnika";
	private static final String AUTORIZACIJA_MENU = "Aktivacijski kod";
	private static final String AUTORIZACIJA2_MENU = "Aktivacijski kod - kuverta";
	/**
	 * Not final because the constructor replaces it with an HTML caption under GUI version 2, and
	 * the name comparisons must then use that same decorated text.
	 */
	private static String IZJAVAAKT_MENU = "Izjava o primitku aktivacijskog koda";
	private static final String NALJEPNICE_MENU = "Naljepnice";
	private static final String DOPISDEKANU_MENU = "Ispis dopisa dekanu";
	private static final String DOPISDEKANURTF_MENU = "Ispis dopisa dekanu - Rtf";
	/**
	 * Static and rewritten during construction, so once one frame is built under GUI version 2 the
	 * decorated caption applies to every instance of this class.
	 */
	private static String POSTAVI_AAI_ZA_OSOBU = "Postavi da se osoba autenticira s AAI UID";
	
	/**
	 * Owning person frame set by setReferenca; printNaljepnica and printLozinki cast it to
	 * CPOsobaMDFrame or else to CPOsobaInstantPermsMDFrame, so it has to be one of those two.
	 */
	protected FormFrame cPOsobaMDFrame ;
    /**
     * When true, the activation-code report is configured for an envelope with a window; the
     * envelope menu item sets it, and only setKuverta changes it afterwards.
     */
    private boolean isKuverta;

	/**
	 * Defaultni konstruktor
	 */
	public OsobaGenLozinkaListaFrame() {
		// The <br> captions fit the narrow side bar; because the fields are static, the rewrite is
		// seen by every instance and by the comparisons in executeCustomAction.
		if (GUIApplicationContext.getGuiVersion()==2){			
			IZJAVAAKT_MENU = decorateHtmlLinkCaption("Izjava o primitku <br> aktivacijskog koda");
			POSTAVI_AAI_ZA_OSOBU = decorateHtmlLinkCaption("Postavi da se osoba <br> autenticira s AAI UID");
		}
	}

	/**
	 * Every debug call in this class is guarded by isDebugEnabled, so the message strings are only
	 * built when debug output is on.
	 */
	private static Logger logger = Logger
			.getLogger(OsobaGenLozinkaListaFrame.class);

	/**
	 * Inicijalizacija pregleda.
	 */
	protected void init() {
		// The anonymous subclass hides insert, fetch, update and delete, matched by their exact
		// captions including the function keys, so the list stays read-only here; every other
		// action falls through to the form's own check.
		osobaListaForm = new OsobaListaForm(this) {
			
			@Override
			protected boolean isActionPermittedRoot(String name) {
				if (name.equals("Unesi (F8)") || name.equals("Dohvati (F7)")|| name.equals("Izmijeni (F9)")|| name.equals("Obri\u0161i (F3)"))
					return false;
				else
					return super.isActionPermittedRoot(name);
			}
		};	
		addForm(osobaListaForm);
		addFrameComponent(osobaListaForm);
	}

	/**
	 * Two frame names select two variants of one view: osobaGenLozinka2_lista drops both
	 * activation-code items, osobaGenLozinka_lista drops the declaration, labels and plain dean
	 * letter; other names and actions follow the inherited rule.
	 */
	protected boolean isActionPermittedByFrame(String name) {
			if ((name.equals(AUTORIZACIJA_MENU) || name.equals(AUTORIZACIJA2_MENU)) && this.getName().equals("osobaGenLozinka2_lista"))
			    return false;
			if ((name.equals(IZJAVAAKT_MENU) || name.equals(DOPISDEKANU_MENU) || 
			        name.equals(NALJEPNICE_MENU)) && this.getName().equals("osobaGenLozinka_lista"))
			        return false;
			return super.isActionPermittedByFrame(name);
	}

	/**
	 * Metoda setPodaciZaLozinke sluzi za postavljanje potrebnih podataka za
	 * ispis lozinke.
	 * 
	 * @param dekan
	 *            dekan
	 * @param urBroj
	 *            uredski broj
	 * @param klasa
	 *            klasa
	 * @param datum
	 *            datum
	 * @param titula
	 *            titula
	 * @param dekanPrezime
	 *            prezime dekana
	 * @param titulaGen
	 *            titula u genitivu
	 * @param titulaVok
	 *            titula u vokativu
	 * @param spol
	 *            spol
	 * @param vrOrgJedGen
	 *            vrsta organizacijske jedinice u genitivu
	 */
	public void setPodaciZaLozinke(CharField dekan, CharField urBroj,
			CharField klasa, CharField datum, CharField titula,
			CharField dekanPrezime, CharField titulaGen, CharField titulaVok,
			CharField spol, CharField vrOrgJedGen, CharField urBrojSrce, CharField klasaSrce, CharField datumSrce) {
		// Only references are stored; the three Srce values reach only the dean letter reports,
		// while dekan, urBroj, datum, spol and titula also go onto the activation-code envelopes.
		this.dekan = dekan;
		this.urBroj = urBroj;
		this.klasa = klasa;
		this.datum = datum;
		this.titula = titula;
		this.dekanPrezime = dekanPrezime;
		this.titulaGen = titulaGen;
		this.titulaVok = titulaVok;
		this.spol = spol;
		this.vrOrgJedGen = vrOrgJedGen;
		this.urBrojSrce = urBrojSrce;
		this.klasaSrce = klasaSrce;
		this.datumSrce = datumSrce;
	}

	/**
	 * Metoda preview() ispisuje popis osoba.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Osoba");
	}

	public void addCustomToolbarButtons() {
		// Version 1 uses a toolbar drop-down, any other version a side bar task pane; both hold
		// the same captions in the same order, and these captions are what executeCustomAction
		// compares against.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarMenuButton(new ToolbarMenuButton(MENU_NAME),
					new JComponent[] { 
							new JMenuItem(AUTORIZACIJA_MENU),
							new JMenuItem(AUTORIZACIJA2_MENU),
							new JSeparator(),
							new JMenuItem(IZJAVAAKT_MENU),
							new JSeparator(), new JMenuItem( NALJEPNICE_MENU),
							new JSeparator(), new JMenuItem(DOPISDEKANU_MENU),
							new JMenuItem(DOPISDEKANURTF_MENU) });
			}else{
				addCustomSideBarTaskPane(MENU_NAME, new JComponent[]{
						createLinkButtonForSideBar(AUTORIZACIJA_MENU),
						createLinkButtonForSideBar(AUTORIZACIJA2_MENU),
						createSideBarGap(),
						createLinkButtonForSideBar(IZJAVAAKT_MENU),
						createSideBarGap(),
						createLinkButtonForSideBar(NALJEPNICE_MENU),
						createSideBarGap(),
						createLinkButtonForSideBar(DOPISDEKANU_MENU),
						createLinkButtonForSideBar(DOPISDEKANURTF_MENU),
						});				
			}
	}

	public void executeCustomAction(String name) {
		// Dispatch is by caption equality, so a name must match its constant exactly, including
		// the HTML form under GUI version 2.
		if (name.equals(AUTORIZACIJA_MENU))
			printLozinki(name);
		else if (name.equals(AUTORIZACIJA2_MENU)){
			// Set before printLozinki because the envelope report reads the flag when it is
			// created there; it stays set after the run.
			isKuverta=true;
			printLozinki(name);
		}
		else if (name.equals((IZJAVAAKT_MENU)))
			printIzjava(name);
		else if (name.equals(NALJEPNICE_MENU))
			printNaljepnica();
		else if (name.equals(DOPISDEKANU_MENU))
			printDopisDekanu(0);
		else if (name.equals(DOPISDEKANURTF_MENU))
			printDopisDekanu(1);
		else if (name.equals(POSTAVI_AAI_ZA_OSOBU))
			printLozinki(name);
	}

	// IDEJA : korisiti podatci iz taba Ustanova da se ispisu naljepnice.Dodatni
	// podatci o rasporedu ispisa se unose u dijalogu.
	private void printNaljepnica() {
		// The dialog collects the sheet layout; the rows to print are taken from the current table
		// selection.
		PodaciZaNaljepniceDialog dialog = new PodaciZaNaljepniceDialog(this,
				"Podaci za ispis naljepnica");
		CharField osobaTitula = new CharField();
		// pokupi oznake osoba koje je korisnik oznacio za ispis
		int selectedRows[] = this.osobaListaForm.getTablePanel()
				.getSelectedRows();
		// koliko je selektirano osoba
		int numRows = selectedRows.length;
		// A cancel closes the dialog and prints nothing.
		dialog.show();
		if (dialog.isCanceled()) {
			dialog.dispose();
			return;
		}
		// One label per selected person, plus a final slot for the dean when the box is ticked:
		// three selected rows with the box ticked give four labels, with the dean at index 3.
		String podaci[];
		if (dialog.getIspisDekana())
			podaci = new String[numRows + 1];
		else
			podaci = new String[numRows];
		// podaci za naljepnice... ono sto se upisuje u polja od dijaloga
		try {
			// Each label is the parent unit and institution name, then the person's titled name,
			// then street, and finally postal code with place, each on its own line.
			String prviDio = GlobalsAdmin.ustanova.genOrgJed.nazOrgJed
					.getFormatted();
			prviDio = prviDio + "\n"
					+ GlobalsAdmin.ustanova.nazOrgJed.getFormatted();
			String drugiDio = GlobalsAdmin.ustanova.ulicaBr.getFormatted();
			drugiDio = drugiDio + "\n"
					+ GlobalsAdmin.ustanova.postOzn.getFormatted();
			drugiDio = drugiDio + " "
					+ GlobalsAdmin.ustanova.mjesto.nazMjesto.getFormatted();
			for (int i = 0; i < numRows; i++) { // za svaku selektiranu
				// Table rows count from 0 while the cursor position passed here is one higher, so
				// row 0 is fetched as position 1; the stored procedure then fills osobaTitula for
				// that person.
				osobaListaForm.getDbCursor()
						.fetchAbsolute(selectedRows[i] + 1);
				DbStatement.executeSelectIntoAndRelease(
						"EXECUTE PROCEDURE getOsobaTitula("
								+ ((OsobaWrapper) osobaListaForm.getWrapper()).oznOsoba
										.getQuotedFormatted() + ", "
								+ GlobalsAdmin.ustanova.sifOrgJed
										.getQuotedFormatted() + ", 0, 0)",
						new WrapperField[] { osobaTitula });
				podaci[i] = prviDio + "\n" + osobaTitula.getString() + "\n"
						+ drugiDio;
			}
			if (dialog.getIspisDekana()) {
				// The dean's name and title come from the owning frame, which setReferenca must
				// have supplied.
				if (cPOsobaMDFrame instanceof CPOsobaMDFrame)				
				    podaci[numRows] = prviDio + "\n"
						+ ((CPOsobaMDFrame)cPOsobaMDFrame).getDekan().getFormatted() + ", "
						+ ((CPOsobaMDFrame)cPOsobaMDFrame).getTitula().getFormatted() + "\n"
						+ drugiDio;
				else
					podaci[numRows] = prviDio + "\n"
					+ ((CPOsobaInstantPermsMDFrame)cPOsobaMDFrame).getDekan().getFormatted() + ", "
					+ ((CPOsobaInstantPermsMDFrame)cPOsobaMDFrame).getTitula().getFormatted() + "\n"
					+ drugiDio;
			}
		} catch (SQLException e) {
			// A database error ends the action before any labels are shown.
			setMessage(e);
			return;
		}
		// Layout values are parsed from the dialog's text fields at this point, so text that is
		// not a number throws NumberFormatException here.
		Naljepnice naljepnice = new Naljepnice(dialog.getNRow(), dialog
				.getNCol(), dialog.getBeginRow(), dialog.getBeginCol(), dialog
				.getTopMargin(), dialog.getBottomMargin(), dialog
				.getLeftMargin(), dialog.getRightMargin(), dialog
				.getRowHeight(), podaci);
		naljepnice.preview();
	}

	/**
	 * tip 0 previews the dean letter report and tip 1 builds the RTF variant; both receive the
	 * joined names of the selected persons and their count.
	 */
	private void printDopisDekanu(int tip) {
		// dohvati i podatke o djelatnicima koji se ispisuju i posalji ih
		int selectedRows[] = this.osobaListaForm.getTablePanel()
				.getSelectedRows();
		int numRows = selectedRows.length;
		String djelatnici = new String();
		CharField djelatniciCharField = new CharField();
		try {
			for (int i = 0; i < numRows; i++) { // za svaku selektiranu
				osobaListaForm.getDbCursor()
						.fetchAbsolute(selectedRows[i] + 1);
				// Names are joined with "; ", so persons A and B become "A; B", with no trailing
				// separator.
				if (i != 0) // nako prve osobe razdvajaj sa "; "
					djelatnici += "; ";
				try {
					// The person is looked up by the current row's F.oznOsoba, and a failure here
					// stops the whole letter.
					DbStatement.executeSelectIntoAndRelease(
							"SELECT getOsobaTitula(oznOsoba, "
									+ GlobalsAdmin.ustanova.sifOrgJed
											.getQuotedFormatted()
									+ ", 0, 0)"
									+ " FROM osoba WHERE oznOsoba = "
									+ osobaListaForm.getFormField(
											"F.oznOsoba").getWrapperField()
											.getQuotedFormatted(),
							new WrapperField[] { djelatniciCharField });
				} catch (SQLException e) {
					setMessage(e);
					return;
				}
				djelatnici += djelatniciCharField.getFormatted();
			}
		} catch (SQLException e) {
			setMessage(e);
			return;
		}
		if (logger.isDebugEnabled())
		logger.debug("Djelatnici1 = " + djelatnici);
		// The joined string is moved into the CharField because the reports take one; the same
		// field served as the per-person target inside the loop.
		djelatniciCharField.setString(djelatnici);
		if (logger.isDebugEnabled())
		logger.debug("Djelatnici2 = "
				+ djelatniciCharField.getFormatted());
		// Declining only restores the cursor, since nothing has been printed yet.
		boolean pocni = MessageDialog
				.askConfirm(
						this,
						"Ispisat će se pismo za dekana visokog učilišta zajedno s popratnim dopisom.",
						"Ispis pisma za dekana visokog učilišta?");

		if (!pocni) {
			this.setDefaultCursor();
			return;
		}

		OsobaWrapper osobaWrapper = (OsobaWrapper) osobaListaForm.getWrapper();
		// dekan, urBroj, datum and dekanPrezime are dereferenced here, so setPodaciZaLozinke must
		// have run first.
		if (dekan.isNull() || urBroj.isNull() || datum.isNull()
				|| dekanPrezime.isNull()) {
			MessageDialog
					.error("Nije evidentirano nešto od slijedećeg:\ndekan\nur.broj\ndatum\nprezime dekana");
		}

		try {			
			IsvuOmotnicaVUReport isvuOmotnicaVUReport = new IsvuOmotnicaVUReport(
			this);
			CharField nazivGenitiv = new CharField();
			// Reads the institution name in the genitive case ("ge") for Croatian ("hr"); the
			// letter needs it, so a missing row ends the action with instructions on where to
			// enter it.
			DbStatement.executeSelectIntoAndRelease("SELECT nazOrgJed " +
					"FROM nazOrgjed " +
					" WHERE nazOrgJed.sifOrgJed = " + GlobalsAdmin.ustanova.sifOrgJed.getQuotedFormatted() +
					" AND nazOrgJed.oznPadez MATCHES \"ge\" AND oznJezik MATCHES \"hr\"",
					new WrapperField[] { nazivGenitiv });
			if (nazivGenitiv.isNull()){
				MessageDialog
				.error("Fali naziv matične ustanove u genitivu. Pokreni  dohvat pa otvori nezivOrgjedPadež i evidentiraj taj genitiv.");
				// A return inside the try still runs the finally block below.
				this.setDefaultCursor();
				return;
			}
			if (tip == 1) {
				// The RTF file name is built from the trimmed institution code; the remaining
				// arguments match the preview path.
				new IsvuOmotnicaVURtfReport(this, "Dopis dekanu za "+GlobalsAdmin.ustanova.sifOrgJed.getFormatted().trim()+".rtf",
						GlobalsAdmin.ustanova.sifOrgJed,
						nazivGenitiv,
						GlobalsAdmin.ustanova.genOrgJed.nazOrgJed,
		                GlobalsAdmin.ustanova.nazOrgJed,
						GlobalsAdmin.ustanova.ulicaBr, 
						GlobalsAdmin.ustanova.mjesto.nazMjesto,
						GlobalsAdmin.ustanova.mjesto.postOzn,
						dekan,
						dekanPrezime,
						urBroj, klasa, datum, titula,
						titulaGen, titulaVok, spol, vrOrgJedGen, urBrojSrce, klasaSrce, datumSrce,
						djelatniciCharField, numRows);
			}
			else if (tip == 0) {
				// outputToReport fills the report, and finishReport has to follow before preview
				// shows it, the same order the other reports here use.
				isvuOmotnicaVUReport.outputToReport(
						GlobalsAdmin.ustanova.sifOrgJed,
						nazivGenitiv,
						GlobalsAdmin.ustanova.genOrgJed.nazOrgJed,
		                GlobalsAdmin.ustanova.nazOrgJed,
						GlobalsAdmin.ustanova.ulicaBr, 
						GlobalsAdmin.ustanova.mjesto.nazMjesto,
						GlobalsAdmin.ustanova.mjesto.postOzn,
						dekan,
						dekanPrezime,
						urBroj, klasa, datum, titula,
						titulaGen, titulaVok, spol, vrOrgJedGen, urBrojSrce, klasaSrce, datumSrce,
						djelatniciCharField, numRows);

				isvuOmotnicaVUReport.finishReport();
				isvuOmotnicaVUReport.preview();
			}

		} catch (SQLException e) {
			// DbManager.interpret turns the SQLException into a user message; finally resets the
			// cursor on every way out of the try.
			MessageDialog.error(DbManager.interpret(e));
		} finally {
			this.setDefaultCursor();
		}

	}

	// izdvojena metoda jer se koristi i kod ispisa aktivacijskog
	// koda (lozinke) i kod postavljanja AAI autentikacije.
	private void printLozinki(final String name) {
		// Each selected row becomes a Korisnik holding its row index and a retry count; entries
		// are removed as they are handled, so the list shrinks toward empty.
		ArrayList<Korisnik> listaKorisnika = new ArrayList<Korisnik>(osobaListaForm.getTablePanel().getSelectedRows().length);
		IsvuUserOmotnicaJednokratnaReport isvuUserOmotnicaJednokratnaReport = new IsvuUserOmotnicaJednokratnaReport();
		AAIUserOmotnicaReport aaiUserOmotnicaReport = new AAIUserOmotnicaReport();
		// The envelope type is taken from isKuverta now, before the job starts.
		isvuUserOmotnicaJednokratnaReport.setKovertaSProzorcicem(isKuverta);
		for (int j=0;j<osobaListaForm.getTablePanel().getSelectedRows().length;j++){
			listaKorisnika.add(new Korisnik(osobaListaForm.getTablePanel().getSelectedRows()[j]));
			if (logger.isDebugEnabled()) logger.debug("Dodajem korisnika za generiranje s rbr u listi" + osobaListaForm.getTablePanel().getSelectedRows()[j]);
		}
		if (logger.isDebugEnabled()) logger.debug("Broj korisnika za generiranje = "+osobaListaForm.getTablePanel().getSelectedRows().length);
		
		LongJobThread job = new LongJobThread() {
			// Builds the error text listing oznOsoba, first and last name of every entry still in
			// the list, moving the shared cursor to each; the heading depends on whether the run
			// is the AAI action.
			private String korisniciKojiNisuDodani() throws SQLException {
				String porukaGreska;
				if (name.equals(POSTAVI_AAI_ZA_OSOBU)){
					porukaGreska = "Korisnici kojima nije postavljen AAIUid za autentikaciju - jer nemaju AAIUid:";
				}else {
					porukaGreska = "Broj pokušaja dodavanja korisnika veći je od 10.";
					porukaGreska += "\nKorisnici koji nisu dodatni :";
				}
				for (int k = 0; k < listaKorisnika.size(); k++){
					osobaListaForm.getDbCursor().fetchAbsolute( (listaKorisnika.get(k)).getRbrKorisnik() + 1 );
					porukaGreska += "\n     "+osobaListaForm.getFormField("F.oznOsoba").getWrapperField().getFormatted();
					porukaGreska += " "+osobaListaForm.getFormField("F.imeOsoba").getWrapperField().getFormatted();
					porukaGreska += " "+osobaListaForm.getFormField("F.prezOsoba").getWrapperField().getFormatted();
				}
				return porukaGreska;}
			
			// Only activation-code runs finish and preview the envelope report here.
			private void prikaziReport() throws SQLException {
				if (name.equals(AUTORIZACIJA_MENU) || name.equals(AUTORIZACIJA2_MENU)) {
					isvuUserOmotnicaJednokratnaReport.finishReport();
					isvuUserOmotnicaJednokratnaReport.preview();
				}
			}
			// Walks the list in passes: a handled entry is removed, a failed addition stays, and
			// handling the last entry restarts from index 0 over what is left. With A, B, C where
			// B fails once: A is removed, B fails and stays, C is removed and the pass restarts, B
			// succeeds alone, and the emptied list ends the loop with result 0.
			public void run() {
				CharField imePrezimeTitula = new CharField();
				CharField pwd = new CharField();
				CharField loginField = new CharField();
				String newPassword = "";
				String login = "";
				String newEncryptedPassword = "";
				WrapperField[] wfields = { imePrezimeTitula };
				AdUser user=null;
				UserManagementClient manager = new IsvuUserManagementClient(); 
				String ime;
				String prezime;
				String OIB;
				String serviceURL="";
				// Progress of the job's dialog starts again from zero for this run.
				dialog.resetProgress();
				
				try {
					
					if (name.equals(AUTORIZACIJA_MENU) || name.equals(AUTORIZACIJA2_MENU)) {
						// The service address is a database property, read once per run and only
						// for activation codes.
						serviceURL = DbManager.getDefaultToolkit().getDatabaseProvider().getDatabaseProperty(
							DbManager.getDefaultConnection(),
							"userManagementService.URL");
						if (OsobaGenLozinkaListaFrame.logger.isDebugEnabled()) logger.debug(serviceURL);
					}
					for (int i=0;i<listaKorisnika.size() && !isStopped();i++){
						if (OsobaGenLozinkaListaFrame.logger.isDebugEnabled()) {
							logger.debug("i = "+i);
							logger.debug("korisnik s rbr = "+listaKorisnika.get(i).getRbrKorisnik());
							logger.debug("Broj korisnika za dodati = "+listaKorisnika.size());
						}
						// Positions the shared cursor on this entry's row, so every F. field and
						// wrapper read below refers to this person.
						osobaListaForm.getDbCursor().fetchAbsolute( listaKorisnika.get(i).getRbrKorisnik() + 1 );
						// getOsobaTitula fills imePrezimeTitula through wfields; it is used on the
						// envelope.
						DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getOsobaTitula("
								+ osobaListaForm.getFormField("F.oznOsoba").getWrapperField()
								.getQuotedFormatted()
								+ ", "
								+ GlobalsAdmin.ustanova.sifOrgJed
										.getQuotedFormatted() + ", 0, 0)",
								wfields);
						if (name.equals(AUTORIZACIJA_MENU) || name.equals(AUTORIZACIJA2_MENU)) {
      				// The plain password goes into the AdUser and onto the envelope, while only
      				// its encrypted form is written to the shadow table.
      				newPassword = UnixEncryption.generateCharPassword();
							newEncryptedPassword = UnixEncryption.encrypt(newPassword);
							ime			 =osobaListaForm.getFormField("F.imeOsoba").getWrapperField().getFormatted();
							prezime  =osobaListaForm.getFormField("F.prezOsoba").getWrapperField().getFormatted();
							OIB      =osobaListaForm.getFormField("F.oznOsoba").getWrapperField().getFormatted();
							// The OIB argument is filled from F.oznOsoba, and the fourth argument
							// is passed as null.
							user = new AdUser(
												ime, 
												prezime, 
												OIB, 
												null, 
												((OsobaWrapper) osobaListaForm.getWrapper()).jmbg.getFormatted(), 
												((OsobaWrapper) osobaListaForm.getWrapper()).osobaIzmjena.sifOrgJed.getInteger(),
												((OsobaWrapper) osobaListaForm.getWrapper()).osobaIzmjena.nazOrgJed.getFormatted(), 
												newPassword);
							// Only persons without a login_name get a new account; the others are
							// printed and passed to srediLoginVUZaOsobu.
							if (osobaListaForm.getFormField("F.login_name").getWrapperField().isNull()){ // osoba jos nema login
								// The encrypted password is stored, with the plain column set to
								// NULL, before the service call, so it is written even if adding
								// the account then fails.
								DbStatement.executeUpdateAndRelease("UPDATE _osobaShadow SET psswdOsoba = NULL , encryptPsswdOsoba = '" 
									  + newEncryptedPassword + "' WHERE oznOsoba = " + ((OsobaWrapper) osobaListaForm.getWrapper()).oznOsoba.getQuotedFormatted());
								try {
									// The login assigned to the account is read from the returned
									// user below.
									user = (AdUser)manager.addUserWithDefaultPassword(serviceURL,user);
								}catch (CustomException ex) {
									if (OsobaGenLozinkaListaFrame.logger.isDebugEnabled()) {
										logger.debug("Nisam dodao(A) korisnika s rbr = "+listaKorisnika.get(i).getRbrKorisnik());
										logger.debug(ex);
										logger.debug("Broj ponavljanja = "+listaKorisnika.get(i).getBrPonavljanja());
									}
									// A failure raises this entry's retry count and leaves it in
									// the list; only when the failing entry is the last one is the
									// count checked and a new pass started.
									listaKorisnika.get(i).setBrPonavljanja(listaKorisnika.get(i).getBrPonavljanja()+1);
									if (i == listaKorisnika.size()-1){
									// After more than 10 failures of the last entry the run stops
									// with result -1 and the list of persons not added; envelopes
									// already made are still previewed if at least one entry was
									// removed.
									if (listaKorisnika.get(i).getBrPonavljanja() > 10) {
                                        dialog.setResult(-1);
										dialog.setResultObject(korisniciKojiNisuDodani());
                                        if (listaKorisnika.size() < osobaListaForm.getTablePanel().getSelectedRows().length) prikaziReport(); 
										break;
										}
									// Setting i to -1 makes the loop's increment start again at
									// index 0, after a one-second pause.
									i = -1; // ponovno od pocetka liste
									try{
										sleep(1000) ; // pricekaj sekundu prije nego što pokušaš novo dodavanje
									}catch( InterruptedException ie ) {
										// An interrupted pause ends the run with the
										// InterruptedException as the error object.
										dialog.setResult(-1);
										dialog.setResultObject(ie);
										if (listaKorisnika.size() < osobaListaForm.getTablePanel().getSelectedRows().length) prikaziReport();
										break;
									}
									}
									// Skips the removal below, so the failed entry stays for the
									// next pass.
									continue;
								}
								// ovdje se korisnik uspješno dodao u AD
								login = user.getLogin();
								loginField.setString(login);
								pwd.setString(newPassword);
								// posalji lozinku u report
								isvuUserOmotnicaJednokratnaReport.outputToReport(
										GlobalsAdmin.ustanova.genOrgJed.nazOrgJed,
										GlobalsAdmin.ustanova.sifMatOrgJed, 
										GlobalsAdmin.ustanova.matOrgJed.nazOrgJed,
										GlobalsAdmin.ustanova.ulicaBr, 
										GlobalsAdmin.ustanova.mjesto.nazMjesto,
										GlobalsAdmin.ustanova.mjesto.postOzn,
										((OsobaWrapper)osobaListaForm.getWrapper()).oznOsoba, 
										imePrezimeTitula,
										login, 
										pwd, 
										dekan, 
										urBroj, 
										datum,
										spol, 
										titula,
										true);
								// srediSveZaOsobu is called with the person, the login returned by
								// the service and the institution code, after the envelope row has
								// been written.
								DbStatement.executeUpdateAndRelease(
										"EXECUTE PROCEDURE srediSveZaOsobu("
										+ ((OsobaWrapper) osobaListaForm.getWrapper()).oznOsoba.getQuotedFormatted()
										+ ", " + loginField.getQuotedFormatted() 
										+ ", " + GlobalsAdmin.ustanova.sifOrgJed.getQuotedFormatted() + ")");
							}else{ 
								// A person who already has a login gets an envelope with no
								// password and the last argument false, where a new account passes
								// true.
								isvuUserOmotnicaJednokratnaReport.outputToReport(
										GlobalsAdmin.ustanova.genOrgJed.nazOrgJed,
										GlobalsAdmin.ustanova.sifMatOrgJed, 
										GlobalsAdmin.ustanova.matOrgJed.nazOrgJed,
										GlobalsAdmin.ustanova.ulicaBr, 
										GlobalsAdmin.ustanova.mjesto.nazMjesto,
										GlobalsAdmin.ustanova.mjesto.postOzn,
										((OsobaWrapper)osobaListaForm.getWrapper()).oznOsoba, 
										imePrezimeTitula,
										login, 
										null, 
										dekan, 
										urBroj, 
										datum,
										spol, 
										titula,
										false);
								DbStatement.executeUpdateAndRelease(
										"EXECUTE PROCEDURE srediLoginVUZaOsobu("
										+ ((OsobaWrapper) osobaListaForm.getWrapper()).oznOsoba.getQuotedFormatted()
										+ ", " + ((OsobaWrapper) osobaListaForm.getWrapper()).login_name.getQuotedFormatted()
										+ ", " + GlobalsAdmin.ustanova.sifOrgJed.getFormatted() + ")");						
							}
						}else if (name.equals(POSTAVI_AAI_ZA_OSOBU)) {
							// AAI path: reads AAIUid and AAIkorisnickaOznaka for this person and
							// institution; only a non-null AAIUid calls postaviAAIUIDZaOsobu and
							// adds an envelope.
							CharField AAIUid = new CharField();
							CharField AAIkorisnickaOznaka = new CharField();
							DbStatement.executeSelectIntoAndRelease("SELECT AAIUid, AAIkorisnickaOznaka FROM osobaUst" +
									" WHERE oznOsoba = " + osobaListaForm.getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted() + 
									" AND sifUstanova = " + GlobalsAdmin.ustanova.sifOrgJed, new WrapperField[] {AAIUid,AAIkorisnickaOznaka});
							if (!AAIUid.isNull()){
								DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE postaviAAIUIDZaOsobu("+osobaListaForm.getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted()+", "+GlobalsAdmin.ustanova.sifOrgJed.getQuotedFormatted()+")");
								aaiUserOmotnicaReport.outputToReport(GlobalsAdmin.ustanova.matOrgJed.nazOrgJed,
										GlobalsAdmin.ustanova.ulicaBr,
										GlobalsAdmin.ustanova.mjesto.nazMjesto,
										GlobalsAdmin.ustanova.mjesto.postOzn,
										(osobaListaForm.getFormField("F.oznOsoba").getWrapperField()),
										imePrezimeTitula,AAIUid,AAIkorisnickaOznaka,null);
							}else {
								// A person without AAIUid is given retry count 10 and left in the
								// list, skipping the removal below.
								listaKorisnika.get(i).setBrPonavljanja(10);
								continue;
							}
						}
						// Reaching the last entry ends a pass: an entry within the limit is
						// removed, and if it was the only one the list is empty and the loop
						// breaks; otherwise i becomes -1 to restart over the remaining entries.
						if (i == listaKorisnika.size()-1){ // tj. posljednji korisnik
							if (OsobaGenLozinkaListaFrame.logger.isDebugEnabled()) logger.debug ("Broj ponavljanja = "+listaKorisnika.get(i).getBrPonavljanja());
							if (listaKorisnika.get(i).getBrPonavljanja() <= 10){
							listaKorisnika.remove(i);
							if (--i == -1) break;
							i = -1;
							}else{
								// A last entry with more than 10 retries reports the remaining
								// persons as an error.
								dialog.setResult(-1);
								dialog.setResultObject(korisniciKojiNisuDodani());
								if (listaKorisnika.size() < osobaListaForm.getTablePanel().getSelectedRows().length) prikaziReport();
							}
						}else{
							if (OsobaGenLozinkaListaFrame.logger.isDebugEnabled()) logger.debug("Mičem korisnika s rbr = "+listaKorisnika.get(i).getRbrKorisnik());
							// Removal shifts later entries down one place, so i is decremented to
							// visit the next entry at the same index.
							listaKorisnika.remove(i);	
							i--;
							dialog.updateProgress();
						}
					}
					// A stop by the user gives result -99, and an empty list gives result 0 after
					// the full preview; size below the selected count means at least one entry was
					// handled, so there is something to preview.
					if (isStopped()) {
						if (listaKorisnika.size() < osobaListaForm.getTablePanel().getSelectedRows().length) prikaziReport();
						dialog.setResult(-99);
					} else if (listaKorisnika.size() == 0){ 
						prikaziReport();
						dialog.finishProgress();
						dialog.setResult(0);
					}

				} catch (SQLException e) {
					// On a database error the envelopes made so far are still shown; an error from
					// that preview is ignored so the original exception stays the result object.
					try {
						if (listaKorisnika.size() < osobaListaForm.getTablePanel().getSelectedRows().length) prikaziReport();
					} catch (SQLException e1) {				}
					dialog.setResult(-1);
					dialog.setResultObject(e);
				}
				// Reached on every path, including the breaks above, since they only leave the
				// loop.
				super.run();
			}
		};

		// The label text and setMaxCount both use the number of rows selected when the action
		// starts.
		JLabel countLabel = new JLabel("Dodavanje "
				+ osobaListaForm.getTablePanel().getSelectedRows().length
				+ " korisnika");
		countLabel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

		LongJobDialog d = new LongJobDialog(this.getMainFrame(), this,
				"Dodavanje korisnika u active directory", countLabel,
				2, false) {
			public void messageStopped() {

			}

			// The result object is either an SQLException, shown through DbManager.interpret, or a
			// message string or InterruptedException, shown through toString.
			public void messageError() {
				if (getResultObject() instanceof SQLException) {
					MessageDialog
							.error(
									parentComponent,
									DbManager
											.interpret((SQLException) getResultObject()));
				} else {
					MessageDialog
							.error(parentComponent, getResultObject().toString());
				}
			}

			public void messageOK() {
			}
		};
		d.setJob(job);
		d.setMaxCount(osobaListaForm.getTablePanel().getSelectedRows().length);
		d.setDelay(200);
		d.startJob();

		// After the job is started, the owner frame's person form and this list are refetched; the
		// cast chooses between the two supported owner frame types.
		if (cPOsobaMDFrame instanceof CPOsobaMDFrame) ((CPOsobaMDFrame)cPOsobaMDFrame).osoba.refetch();
		else ((CPOsobaInstantPermsMDFrame)cPOsobaMDFrame).osoba.refetch();		
		osobaListaForm.refetch();
	}

	private void printIzjava(String name) {
		IzjavaOPrimitkuReport izjavaOPrimitku = new IzjavaOPrimitkuReport();
		CharField imePrezimeTitula = new CharField();
		WrapperField[] wfields = { imePrezimeTitula };
		int[] godina = new int[1];
		godina[0] = DateField.getYear(DateField.getToday());
		try {
			// The declaration is prepared once, with the place read from whichever row the cursor
			// is on before the loop.
			if (name.equals(IZJAVAAKT_MENU)) {
				izjavaOPrimitku.prirediReport("aktivacijskog koda",
						"aktivacijski kod", ((OsobaWrapper)osobaListaForm
								.getWrapper()).osobaIzmjena.mjesto.nazMjesto.getString(),
						 godina[0]);
			}

		
			int[] selectedRows = osobaListaForm.getTablePanel()
					.getSelectedRows();
			int numRows = selectedRows.length;

			// Adds one titled name per selected person, fetched the same way as for the envelopes.
			for (int i = 0; i < numRows; i++) { // za svaku selektiranu
				osobaListaForm.getDbCursor()
						.fetchAbsolute(selectedRows[i] + 1);
				DbStatement.executeSelectIntoAndRelease(
						"EXECUTE PROCEDURE getOsobaTitula("
								+ osobaListaForm
										.getFormField("F.oznOsoba")
										.getWrapperField()
										.getQuotedFormatted()
								+ ", "
								+ GlobalsAdmin.ustanova.sifOrgJed
										.getQuotedFormatted() + ", 0, 0)",
						wfields);
				izjavaOPrimitku.outputToReport(imePrezimeTitula);
			}
			izjavaOPrimitku.finishReport();
			izjavaOPrimitku.preview();
		} catch (SQLException e) {
			setMessage(e);
		}
	}

	/**
	 * Collects the label sheet layout: grid size, margins, row height, start cell, and whether to
	 * add the dean's label; printNaljepnica reads it after show and checks isCanceled first.
	 */
	private class PodaciZaNaljepniceDialog extends BasicDialog{
		private boolean canceled = false;
		/**
		 * Defaults are 7 rows by 2 columns; the negative top and bottom margins add to the height
		 * available for rows.
		 */
		private JTextField nRow = new JTextField("7");
		private JTextField nCol = new JTextField("2");
		private JTextField topMargin = new JTextField("-0.1");
		private JTextField bottomMargin = new JTextField("-1.0");
		private JTextField leftMargin = new JTextField("1");
		private JTextField rightMargin = new JTextField("1");
		private JTextField rowHeight = new JTextField();
		private JButton dimenzije = new JButton("Nacrtaj naljepnice novih dimenzija");
		/**
		 * Zero-based grid cell where printing starts, set by clicking a cell and reset to 0,0
		 * whenever the grid is redrawn.
		 */
		private int beginRow  = 0;
		private int beginCol = 0;
		private JCheckBox ispisDekanaChb = new JCheckBox("Ispiši naljepnicu za dekana");

		private JPanel topRight = new JPanel();
		private JPanel middle = new JPanel();
		private JPanel topLeft = new JPanel();
		private JPanel top = new JPanel();
		private JPanel top_middle = new JPanel();
		/**
		 * Grid of clickable cells for the current counts, replaced when the dimensions button is
		 * pressed; MyButton.clearBackground repaints the children of whatever grid this field
		 * holds.
		 */
		private JPanel bottom;

		public PodaciZaNaljepniceDialog(FormFrame parent, String title) {
			super(parent.getMainFrame(), title);
			// visina retka u tockama, izracunata iz visine A4 stranice i margina
			rowHeight.setText(String.valueOf((int) Math.floor((StyleConstants.PAPER_A4.height - 
					getTopMargin() - getBottomMargin())*72/getNRow() - getNRow()*2)));
			this.addOkCancelButtons();
			
			
			dimenzije.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// ponovno nacrtaj raspored naljepnica prema upisanim dimenzijama
					fieldPanel.remove(bottom);
					bottom = paintBottom(Integer.parseInt(nRow.getText()), Integer.parseInt(nCol.getText()));
					// The first cell is darkened to mark the start, matching beginRow and beginCol
					// being reset to 0.
					bottom.getComponent(0).setBackground(bottom.getComponent(0).getBackground().darker());
					// Same row height formula as the constructor, so the height follows the new
					// row count and margins.
					float pom = (float)(StyleConstants.PAPER_A4.height - getTopMargin() - getBottomMargin())*72/getNRow()
							- getNRow()*2;
					rowHeight.setText(String.valueOf((int) Math.floor(pom)));
					beginRow = beginCol = 0;
					fieldPanel.add(bottom);
					// Invalidating, repainting and revalidating the field panel makes the replaced
					// grid lay out and show.
					fieldPanel.invalidate();
					fieldPanel.repaint();
					fieldPanel.revalidate();
				}
			});
			
			ispisDekanaChb.setSelected(false);

			middle.setLayout(new GridLayout(2, 1));
			middle.add(dimenzije);
			middle.add(ispisDekanaChb);

			topLeft.setLayout(new GridLayout(7,1));
			topLeft.add(new JLabel("Broj redaka"));
			topLeft.add(new JLabel("Broj stupaca"));
			topLeft.add(new JLabel("Gornja margina"));
			topLeft.add(new JLabel("Donja margina"));
			topLeft.add(new JLabel("Lijeva margina"));
			topLeft.add(new JLabel("Desna margina"));
			topLeft.add(new JLabel("Visina retka"));

			topRight.setLayout(new GridLayout(7,1));
			topRight.add(nRow);
			topRight.add(nCol);
			topRight.add(topMargin);
			topRight.add(bottomMargin);
			topRight.add(leftMargin);
			topRight.add(rightMargin);
			topRight.add(rowHeight);
			// Inicijalno nacrtaj izgled naljepnica... stavi defaultne vrijednosti
			bottom = paintBottom(Integer.parseInt(nRow.getText()), Integer.parseInt(nCol.getText()));
			// Darkens cell 0,0 to mark the initial start position.
			bottom.getComponent(0).setBackground(bottom.getComponent(0).getBackground().darker());
			bottom.setLayout(new GridLayout(Integer.parseInt(nRow.getText()), Integer.parseInt(nCol.getText())));
			//Imam 3 cjeline: topLeft i topRight skupim u top, a onda zalijepim na topMiddle i dodam middle
			top.add(topLeft,BorderLayout.WEST);
			top.add(topRight,BorderLayout.CENTER);
			top_middle.setLayout(new BorderLayout());
			top_middle.add(top,BorderLayout.NORTH);
			top_middle.add(middle,BorderLayout.SOUTH);
			
			fieldPanel.setLayout(new BorderLayout());
			fieldPanel.add(top_middle,BorderLayout.NORTH);
			fieldPanel.add(bottom,BorderLayout.SOUTH);
			
			finishAdd();
			pack();
			setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
		}

		/**
		 * Builds an nRow by nCol grid; a click on a cell other than the current start makes it the
		 * start, resets every cell to the clicked cell's colour and darkens only the clicked one.
		 */
		private JPanel paintBottom(int nRow, int nCol) {
			JPanel panel = new JPanel();
			MyButton[][] buttons = new MyButton[nRow][nCol];
			panel.setLayout(new GridLayout(nRow, nCol));
			for(int i=0;i<nRow;i++) {
				for(int j=0;j<nCol;j++){
					buttons[i][j] = new MyButton(i,j);
					buttons[i][j].addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// Clicking the current start again does nothing, so its highlight is
							// not darkened twice.
							if (!(beginRow == ((MyButton)e.getSource()).getRow() && 
									beginCol == ((MyButton)e.getSource()).getCol())){
								beginRow = ((MyButton)e.getSource()).getRow();
								beginCol = ((MyButton)e.getSource()).getCol();
								((MyButton)e.getSource()).clearBackground(((MyButton)e.getSource()).getBackground());
								((MyButton)e.getSource()).setBackground(((MyButton)e.getSource()).getBackground().darker());
							}
						}
					});
					panel.add(buttons[i][j]);
				}
			}
			return panel;
		}

		/**
		 * Keeps the dialog at least 300 by 500 even when the packed size is smaller.
		 */
		public void pack() {
			super.pack();
			java.awt.Dimension size = getSize();
			if (size.width < 300)   size.width = 300;
			if (size.height < 500)   size.height = 500;
			setSize(size);
		}
		
		public void cancel() {
			// The flag is set before the parent closes the dialog, so isCanceled is already true
			// when the caller checks it.
			canceled = true;
			super.cancel();
		}
		public final boolean isCanceled() { return canceled; }

		public void ok() {
			super.ok();
		}

		/**
		 * The getters parse the current text on each call, so they reflect edits and throw
		 * NumberFormatException on text that is not a number.
		 */
		public int getNRow() { return Integer.parseInt(nRow.getText()); }
		public int getNCol() { return Integer.parseInt(nCol.getText()); }
		public double getTopMargin() { return Double.parseDouble(topMargin.getText()); }
		public double getBottomMargin() { return Double.parseDouble(bottomMargin.getText()); }
		public double getLeftMargin() { return Double.parseDouble(leftMargin.getText()); }
		public double getRightMargin() { return Double.parseDouble(rightMargin.getText()); }
		public int getBeginRow() { return beginRow; }
		public int getBeginCol() { return beginCol; }
		public boolean getIspisDekana () { return ispisDekanaChb.isSelected(); }
		public int getRowHeight() {return Integer.parseInt(rowHeight.getText());}
		
		/**
		 * Cell of the start-position grid that remembers its row and column.
		 */
		private class MyButton extends JButton{
			private int row;
			private int col;
			public MyButton(int row, int col){
				this.setPreferredSize(new Dimension(30,30));
				this.row=row;
				this.col=col;
			}	
			/**
			 * Resets every cell of the grid currently held in bottom to the given colour.
			 */
			public void clearBackground(Color col){
				for(int i=0;i<bottom.getComponentCount();i++)
					bottom.getComponent(i).setBackground(col);
			}
			public int getRow(){return row;}
			public int getCol() {return col;}
		}
	}

	/**
	 * Entry of the account job: the selected table row index, used as cursor position plus one,
	 * and how many times adding the account has failed.
	 */
	private class Korisnik{
		private int rbrKorisnik;
		private int brPonavljanja;
		
		public Korisnik(int rbrKorisnik){
			this.rbrKorisnik = rbrKorisnik;
			this.brPonavljanja = 0;
		}

		public int getRbrKorisnik() {return rbrKorisnik;}
		public int getBrPonavljanja() {return brPonavljanja;}
		public void setRbrKorisnik(int rbrKorisnik) {this.rbrKorisnik = rbrKorisnik;}
		public void setBrPonavljanja(int brPonavljannja) {this.brPonavljanja = brPonavljannja;}
	}
    /**
     * Expected to be a CPOsobaMDFrame or CPOsobaInstantPermsMDFrame, since the label and account
     * actions cast it to one of them.
     */
    public void setReferenca(FormFrame frame){
        this.cPOsobaMDFrame = frame;
    }
	public boolean isKuverta() {
		return isKuverta;
	}
	public void setKuverta(boolean isKuverta) {
		this.isKuverta = isKuverta;
	}

}
