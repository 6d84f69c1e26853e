/*
 * Builds a master-detail editing window for REST API information systems. The master form sits on
 * top, and three detail grids below it hold institution permissions, offers and recommendations.
 * Each grid is filtered by the master's F.sifRIS and joined to the master's query-by-example. init
 * wires the forms, split panes, lookups and bindings, and customizeOpening narrows the institution
 * list opened from the offers grid. isActionPermittedByFrame gates detail edits and the password
 * action on the master's state, while executeCustomAction generates a password: it checks
 * permission, asks for confirmation, stores a digest in serviceUser and prints the plain password
 * in a report.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.UnixEncryption;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.pelveza.restapi.user.RestApiPasswordDigestGenerator;

import isvu.app.standalone.gui.form.koordinator.DozvolaVUZaRestInfSustavListaForm;
import isvu.app.standalone.gui.form.koordinator.PonudaRestInfSustavNaVUListaForm;
import isvu.app.standalone.gui.form.koordinator.PreporukaVUZaRestInfSustavListaForm;
import isvu.app.standalone.gui.form.koordinator.RestInfSustavForm;
import isvu.app.standalone.gui.report.katalog.RestApiUsernameReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.koordinator.RestInfSustavWrapper;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class RestInfSustavMDFrame extends ClassicFormFrame {
	
	/* Lookup RestInfSustav_lista */
	public static final String RESTINFSUSTAV_LISTA_NAME = "restInfSustav_lista";
	public static final String RESTINFSUSTAV_LISTA_TITLE = "Lista-Informacijski sustavi za REST API";
	public static final String RESTINFSUSTAV_LISTA_CLASS = "isvu.app.standalone.gui.frame.koordinator.RestInfSustavListaFrame";
		
	/* Lookup OrgJed */
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Organizacijska jedinica";
	public static final String ORGJED_MENU = "Organizacijska jedinica";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";	

	/* Lookup OrgJed_lista */
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Organizacijska jedinica";
	public static final String ORGJED_LISTA_MENU = "Lista-Organizacijska jedinica";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";	
	
	/* Lookup AktivanVU_lista */
	public static final String AKTIVANVU_LISTA_NAME = "aktivanVU_lista";
	public static final String AKTIVANVU_LISTA_TITLE = "Lista-Ustanova aktivna u ISVU";
	public static final String AKTIVANVU_LISTA_MENU = "Lista-Ustanova aktivna u ISVU";
	/**
	 * Opens the same list frame class as ORGJED_LISTA_CLASS. Only the lookup name differs, and
	 * customizeOpening uses that name to add its where filter.
	 */
	public static final String AKTIVANVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";	
	
	// Links
	private String ALATI = "Alati";
	/**
	 * Serves both as the caption of the menu item or sidebar link and as the action string
	 * compared in isActionPermittedByFrame and executeCustomAction, so all of them must see the
	 * same value.
	 */
	private static String GENERATE_PWD_ACTION = "Generiranje lozinke za pristup";
	
	/* Forms */
	protected RestInfSustavForm restInfSustavForm;	
	protected DozvolaVUZaRestInfSustavListaForm dozvolaVUZaRestInfSustavListaForm;
	protected PonudaRestInfSustavNaVUListaForm ponudaRestInfSustavNaVUListaForm;
	protected PreporukaVUZaRestInfSustavListaForm preporukaVUZaRestInfSustavListaForm;
		
    /**
     * For GUI version 2 the caption is replaced by an HTML link caption broken over two lines.
     * Because the same field is compared when actions are checked and executed, those checks then
     * match the decorated caption too.
     */
    public RestInfSustavMDFrame() {
    	if (GUIApplicationContext.getGuiVersion() == 2) {
    		GENERATE_PWD_ACTION = decorateHtmlLinkCaption("Generiranje lozinke" +
    				"<br>za pristup");
    	}
    }
    
	protected void init() {
						
		restInfSustavForm = new RestInfSustavForm(this);
		dozvolaVUZaRestInfSustavListaForm = new DozvolaVUZaRestInfSustavListaForm(this,"Dozvole ustanova za višeinstitucijski inf. sustav");
		ponudaRestInfSustavNaVUListaForm = new PonudaRestInfSustavNaVUListaForm(this,"Ustanove kojima je dostupan višeinstitucijski inf. sustav");
		preporukaVUZaRestInfSustavListaForm = new PreporukaVUZaRestInfSustavListaForm(this,"Preporuke ustanova za višeinstitucijski inf. sustav");
		
		addForm(restInfSustavForm);	
		addForm(dozvolaVUZaRestInfSustavListaForm);
		addForm(ponudaRestInfSustavNaVUListaForm);
		addForm(preporukaVUZaRestInfSustavListaForm);
		
		/* add form components in split containers */	
		SplitFrameContainer upperSplit = new SplitFrameContainer(1, this);
		// Three split containers are nested: recommendations over offers, that pair over
		// permissions, and the master form over all three grids.
		upperSplit.addTopFrameComponent(preporukaVUZaRestInfSustavListaForm); 
		upperSplit.addBottomFrameComponent(ponudaRestInfSustavNaVUListaForm);
		
		SplitFrameContainer middleSplit = new SplitFrameContainer(1, this);
		middleSplit.addTopFrameComponent(upperSplit); 
		middleSplit.addBottomFrameComponent(dozvolaVUZaRestInfSustavListaForm);
		
		SplitFrameContainer outerSplit = new SplitFrameContainer(0,this);
		outerSplit.addTopFrameComponent(restInfSustavForm); 
		outerSplit.addBottomFrameComponent(middleSplit);
		addFrameComponent(outerSplit);
		
		/* multiform connections */
		dozvolaVUZaRestInfSustavListaForm.setMultiFormQueryEnabled(true);
		// Each detail grid is enabled for multi-form query and registered on the master under the
		// name restInfSustav, tying the grid into the master's query-by-example.
		restInfSustavForm.addMultiformQbeConnection(dozvolaVUZaRestInfSustavListaForm, "restInfSustav");
		
		ponudaRestInfSustavNaVUListaForm.setMultiFormQueryEnabled(true);
		restInfSustavForm.addMultiformQbeConnection(ponudaRestInfSustavNaVUListaForm, "restInfSustav");
		
		preporukaVUZaRestInfSustavListaForm.setMultiFormQueryEnabled(true);
		restInfSustavForm.addMultiformQbeConnection(preporukaVUZaRestInfSustavListaForm, "restInfSustav");
				
		// The same field name is used on both sides, so each detail grid's F.sifRIS is bound to
		// the master's F.sifRIS and the grid follows the current master record.
		Object[] bindFields = new Object[]{"F.sifRIS"};
		
		/* master-detail connections */
		bindMDForms(restInfSustavForm,dozvolaVUZaRestInfSustavListaForm,bindFields,bindFields);
		bindMDForms(restInfSustavForm,preporukaVUZaRestInfSustavListaForm,bindFields,bindFields);
		bindMDForms(restInfSustavForm,ponudaRestInfSustavNaVUListaForm,bindFields,bindFields);
		
		/* forenkey lookup bindings */	
		bindList(RESTINFSUSTAV_LISTA_NAME,RESTINFSUSTAV_LISTA_TITLE,RESTINFSUSTAV_LISTA_CLASS);
		
		// The owner field F.sifVlasnikRIS on the master is filled from F.sifOrgJed of the chosen
		// organisational unit. A free lookup and a grid lookup are both offered with the same
		// field pairs.
		Object[] bfFkOrgJed = new Object[]{"F.sifVlasnikRIS"};
		Object[] bfPkOrgJed = new Object[]{"F.sifOrgJed"};
		
		bindLookup("Lookup free",ORGJED_TITLE,ORGJED_NAME,ORGJED_MENU,ORGJED_CLASS,
				   restInfSustavForm,bfFkOrgJed,bfPkOrgJed);
		bindLookup("Lookup grid",ORGJED_LISTA_TITLE,ORGJED_LISTA_NAME,ORGJED_LISTA_MENU,ORGJED_LISTA_CLASS,
				   restInfSustavForm,bfFkOrgJed,bfPkOrgJed);
		
		// In the offers grid, F.sifVU is filled from F.sifOrgJed through the active-institution
		// list, which customizeOpening restricts.
		Object[] bfFkAktivanVU = new Object[]{"F.sifVU"};
		
		bindLookup("Lookup grid",AKTIVANVU_LISTA_TITLE,AKTIVANVU_LISTA_NAME,AKTIVANVU_LISTA_MENU,AKTIVANVU_LISTA_CLASS,
				   ponudaRestInfSustavNaVUListaForm,bfFkAktivanVU,bfPkOrgJed);
	}

	/**
	 * Only when the child frame in lastChild is the active-institution list does its query get the
	 * predefined where part, keeping rows for which jeUstanovaZaPonudaRIS returns 1. The other
	 * lookups open without this filter.
	 */
	protected void customizeOpening() {
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
		if (lastChild.getName().equals(AKTIVANVU_LISTA_NAME)) {
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(" jeUstanovaZaPonudaRIS (orgJed.sifOrgjed) = 1");
		}
	}
	
	@Override
	public void addCustomToolbarButtons() {
		// Version 1 gets a toolbar drop-down named Alati with one menu item. Any other version
		// gets a sidebar task pane with one link button, and both use GENERATE_PWD_ACTION as
		// caption.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI),
					new JComponent[] {new JMenuItem(GENERATE_PWD_ACTION)});
		} else {
			addCustomSideBarTaskPane(ALATI, new JComponent[] {
					createLinkButtonForSideBar(GENERATE_PWD_ACTION)});
		}
	}

	/**
	 * Insert, edit and delete in the three detail grids are allowed only when the master is in a
	 * stable data state and its raw F.tipRIS equals Višeinstitucijski exactly. A null type refuses
	 * them. Other actions from those grids fall through to the later checks.
	 */
	@Override
	protected boolean isActionPermittedByFrame(String action){
		/*
		 * Omoguceno dodavanje/pregledavanje podataka o dozvolama/preporukama/ponudama SAMO za obrascem za informacijski sustav gdje je
		 * tipRIS 'Višeinstitucijski'
		 * (logika - nije smisleno imati podatke iz kartica za ustanovne sustave).
		 */
		if ((getLastFocusedForm().equals(dozvolaVUZaRestInfSustavListaForm) || 
			getLastFocusedForm().equals(preporukaVUZaRestInfSustavListaForm) ||
			getLastFocusedForm().equals(ponudaRestInfSustavNaVUListaForm)) &&
			(action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")) ){
			// The null test comes before equals, so a master record without a type returns false
			// instead of throwing.
			if ( this.restInfSustavForm.getFsa().isDataState() && this.restInfSustavForm.getFsa().isStableState() &&
			(this.restInfSustavForm.getFormField("F.tipRIS").getRawValue()!=null) && 
					this.restInfSustavForm.getFormField("F.tipRIS").getRawValue().equals("Višeinstitucijski")	)
				return true;
			else
				return false;
		}
		// The password action needs a stable data state on the master, because it reads
		// sifVlasnikRIS and loginRIS from the current record.
		if (action.equals(GENERATE_PWD_ACTION)) {
			return this.restInfSustavForm.getFsa().isDataState() && this.restInfSustavForm.getFsa().isStableState();
		}
		return super.isActionPermittedByFrame(action);
	}
	
	@Override
	public void executeCustomAction(String action) {
		if (action.equals(GENERATE_PWD_ACTION)) {

			// Provjeriti je li neki zaposlenik iz ustanove vlasnika sustava
			if (!Globals.isSuperUser  && !Globals.isDjelatnikCP) {
				// Runs only when neither Globals.isSuperUser nor Globals.isDjelatnikCP is set.
				// broj receives the row count from the query below.
				SmallintField broj = new SmallintField();
				try {
					// Counts rtOrgJed rows linking the current database USER to the system's owner
					// unit. A count of 0 stops the action unless IsvuFunctions.isIsvuSuperUser()
					// returns true.
					DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM rtOrgJed WHERE rtOrgJed.sifOrgjed = "
							+ ((RestInfSustavWrapper) this.restInfSustavForm.getWrapper()).sifVlasnikRIS.getIntValue()
							+ " AND rtOrgJed.login_name = USER", new WrapperField[] { broj });
					if (broj.getIntValue() == 0 && !IsvuFunctions.isIsvuSuperUser()) {
						MessageDialog.error("Samo djelatnici ustanove vlasnika informacijskog sustava ili\n" +
								"Centra potpore ISVU mogu generirati lozinke za pristup sustavu.");
						return;
					}
				} catch (SQLException e) {
					// A failed permission query aborts before anything is generated or stored.
					MessageDialog.error("Pogreška pri provjeri dozvola: " + e.getMessage());
					return;
				}	
			} 	

			// Without a login nothing can proceed, since the digest is computed from the login and
			// the serviceUser row is looked up by it.
			if (((RestInfSustavWrapper) this.restInfSustavForm.getWrapper()).loginRIS.isNull()) {
				MessageDialog.error("Za ovaj sustav nije izgeneriran login koji će se koristiti. " +
						"Molimo javite se Centru potpore ISVU." );
				return;
			}
			// Unos nove lozinke
			final String message = "Namjeravate generirati i ispisati novu lozinku za ovaj informacijski sustav. " +
					"\nNakon toga se postavljeni login više neće moći mijenjati." +
					"\n\n             Jeste li sigurni da želite nastaviti?";
			final String poruka = "Generiranje lozinke za pristup REST API-ju";
			// Declining only restores the cursor; no password is generated.
			if (!MessageDialog.askConfirm(this, message, poruka)) {
				this.setDefaultCursor();
			} else {
				RestInfSustavWrapper restInfSustavWrapper = (RestInfSustavWrapper) this.restInfSustavForm.getWrapper();
				String login = restInfSustavWrapper.loginRIS.getFormatted().trim();
				this.setWaitCursor();
				// Two generated character passwords are trimmed and joined into one longer
				// password.
				String newPassword = UnixEncryption.generateCharPassword().trim() + UnixEncryption.generateCharPassword().trim();
				// Generiranje digest-a
				RestApiPasswordDigestGenerator restApiPasswordDigestGenerator = new RestApiPasswordDigestGenerator();
				String passwordDigest;
				try {
					// Any exception here aborts before the database is touched. Only the digest is
					// stored, and the plain password goes only to the printed report.
					passwordDigest = restApiPasswordDigestGenerator.getPasswordDigest(login, newPassword);
				} catch (Exception e) {
					MessageDialog.error("Pogreška pri generiranju lozinke: " + e.getMessage());
					return;
				}
				// Upis u bazu; navodnici u loginu se udvostručuju za SQL literal
				String loginSql = login.replace("'", "''");
				SmallintField broj = new SmallintField();
				try {
					// Works as an upsert on serviceType 1 and this login. A count above 0 updates
					// the existing digest; otherwise a new row is inserted. Repeating the action
					// therefore replaces the previous password rather than adding a second row.
					DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM serviceUser " +
							"WHERE serviceType = 1 AND login = '" + loginSql + "'", new WrapperField[]{broj});
					if (broj.getIntValue() > 0)
						DbStatement.executeUpdateAndRelease("UPDATE serviceUser " +
								"SET passwordDigest = '" + passwordDigest + "' WHERE serviceType = 1 AND login = '" + loginSql + "'");
					else
						DbStatement.executeUpdateAndRelease("INSERT INTO serviceUser(serviceType,login,passwordDigest) " +
								"VALUES (1, '" + loginSql + "','" + passwordDigest + "')");
				} catch (SQLException e) {
					// On failure the old digest, if any, stays in place and no report is printed.
					MessageDialog.error("Pogreška pri generiranju lozinke: " + e.getMessage());
					return;
				}	
				// Ispis lozinke
				final RestApiUsernameReport restApiUsernameReport = new RestApiUsernameReport();
				try {
					String dbwl = DbManager.getDatabaseProperty("database.warningLevel");
					String opisBazeZaIspis = "";
					// The single-letter database.warningLevel is turned into a description of the
					// database printed on the report. A letter not listed leaves the description
					// empty.
					switch (dbwl) {
						case "R":
							opisBazeZaIspis = "produkcija";
							break;
						case "T":
							opisBazeZaIspis = "proba";
							break;
						case "C":
							opisBazeZaIspis = "tečaj";
							break;
						case "I":
							opisBazeZaIspis = "test";
							break;
						case "P":
							opisBazeZaIspis = "preprodukcija";
							break;
						case "D":
							opisBazeZaIspis = "razvoj";
							break;
					}
					String restapiUrl = DbManager.getDatabaseProperty("restapi.appBaseUrl");
					// The report receives the owner unit name, the system code and name, the
					// login, the new plain password, the database description and the REST API
					// base URL.
					restApiUsernameReport.outputToReport(
							restInfSustavWrapper.orgJed.nazOrgJed,
							restInfSustavWrapper.sifRIS,
							restInfSustavWrapper.nazivRIS,
							login,
							newPassword,
							opisBazeZaIspis,
							restapiUrl);
					restApiUsernameReport.finishReport();
					restApiUsernameReport.preview();
				} catch (SQLException e) {
					// By this point the digest is already stored, so an error here leaves the new
					// password in effect but unprinted.
					this.setMessage(e);
					this.setDefaultCursor();
					return;
				}
				
				this.setDefaultCursor();
			}
		}

	}
}
