/*
 * A master–detail frame for a student's end of postgraduate study, with ZavrsetakStudijStudForm
 * above its detail list form in a split container. init builds both forms and binds the list
 * frame. It links the detail to the master for query-by-example and in master–detail mode on
 * JMBAG, sifVU and paralelniStudij, and it registers the lookup frames. customizeOpening pre-fills
 * filters in a lookup frame as it opens. The diploma-request sidebar action is gated by
 * isActionPermittedByFrame, then run by executeCustomAction after a configuration check and a
 * database permission check. dbModel is static and shared by every instance.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DatabaseProvider;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.zavrsetakstudijpds.ZavrsetakStudijStudForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.ZavrsetakStudijStudSmjerPDSListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

import java.sql.SQLException;

import javax.swing.JComponent;

public class ZavrsetakStudijStudMDFrame extends ClassicFormFrame{	

	/**
	 * Each NAME/TITLE/CLASS group, some with a MENU caption, is passed to bindList or bindLookup;
	 * customizeOpening also compares these NAME values with lastChild.getName() to choose which
	 * filter to pre-fill.
	 */
	public static final String ZAVRSETAKSTUDIJSTUD_LISTA_NAME = "zavrsetakStudijStud_lista";
	public static final String ZAVRSETAKSTUDIJSTUD_LISTA_TITLE = "Lista-Završetak studija studenta";
	public static final String ZAVRSETAKSTUDIJSTUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.ZavrsetakStudijStudListaFrame";
	
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	public static final String STUDVUPDS_NAME = "studentVUPDS";
	public static final String STUDVUPDS_TITLE = "Student poslijediplomskog studija na VU";
	public static final String STUDVUPDS_MENU = "Student poslijediplomskog studija na VU";
	public static final String STUDVUPDS_CLASS = "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";
	
	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Element strukture studija";
	public static final String SMJER_MENU = "Element strukture studija";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
	public static final String RAZSTUDIJ_LISTA_TITLE = "Lista-Razina studija";
	public static final String RAZSTUDIJ_LISTA_MENU = "Lista-Razina studija";
	public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";
	public static final String PDSTEMA_NAME = "pdsTema";
	public static final String PDSTEMA_TITLE = "Tema završnog rada";
	public static final String PDSTEMA_MENU = "Tema završnog rada";
	public static final String PDSTEMA_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.PdsTemaMDFrame";
	public static final String CUMLAUDE_LISTA_NAME = "cumLaude_lista";
	public static final String CUMLAUDE_LISTA_TITLE = "Lista-Pohvale";
	public static final String CUMLAUDE_LISTA_MENU = "Lista-Pohvale";
	public static final String CUMLAUDE_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.CumLaudeMLListaFrame";	
	public static final String PDS = "isvupds";
	/**
	 * Static, so setDbModel changes the value seen by every instance; it starts as PDS.
	 */
	protected static String dbModel = ZavrsetakStudijStudMDFrame.PDS;
	
	public static final String ALATI_EDIPLOME = "Alati - eDiplome";
	public static final String GEN_EDIPLOMAPDS_XML = "ediplomapdsxml";
	/**
	 * Not final because the constructor rewrites it; executeCustomAction and
	 * isActionPermittedByFrame compare the incoming action with this field, so the link caption
	 * and the action key stay the same string.
	 */
	public static String GEN_ZAHTJEV_EDIPLOMAPDS = "Generiraj zahtjev za diplomu";
	
	//Forms of this frame:
	protected ZavrsetakStudijStudForm zavrsetakStudijStudForm;
	protected ZavrsetakStudijStudSmjerPDSListaForm zavrsetakStudijStudSmjerPDSListaForm;	
	
	//hidden fields for filter:	
	public CharField paralelniStudijNovi = new CharField();
	
	CharField oznJezikDokum = new CharField();
	
	public ZavrsetakStudijStudMDFrame() {
		super();
		// The decorated caption is always built from the same literal, so constructing several
		// frames under GUI version 2 leaves the static field with one stable value.
		if ( GUIApplicationContext.getGuiVersion() == 2 ) {
			ZavrsetakStudijStudMDFrame.GEN_ZAHTJEV_EDIPLOMAPDS = 
				decorateHtmlLinkCaption("Generiraj zahtjev <br>za diplomu");
		}
	}
	
	
	/**
	 * Initializes frame
	 */
	protected void init() {
		// Anonymous subclass so the Preview rule can read both the form's FSA and this frame's
		// fsa.
		zavrsetakStudijStudForm = new ZavrsetakStudijStudForm(this) {
			protected boolean isActionPermittedRoot(String action) {
				if (action.equals("Preview")) {
					// Preview is permitted only when the form FSA is enabled and the frame FSA is
					// in DATA; every other action falls through to the default rule.
					return formFsa.isDisabled() || fsa.getState() != FSA.DATA ? false : true;
				} else
					return super.isActionPermittedRoot(action);
			}
		};
		
		// The string argument is the detail form's caption.
		zavrsetakStudijStudSmjerPDSListaForm = new ZavrsetakStudijStudSmjerPDSListaForm(this, "Dodatni podaci o završetku studija studenta");
		addForm(zavrsetakStudijStudForm);
		addForm(zavrsetakStudijStudSmjerPDSListaForm);
		
		// The master goes in the top pane and the detail list in the bottom pane.
		SplitFrameContainer sp1 = new SplitFrameContainer();
		sp1.addTopFrameComponent(zavrsetakStudijStudForm);
		sp1.addBottomFrameComponent(zavrsetakStudijStudSmjerPDSListaForm);
		
		addFrameComponent(sp1);
		
		///////////////////////////////////////////
		//////// Lookup and List binding /////////
		/////////////////////////////////////////
		bindList(ZAVRSETAKSTUDIJSTUD_LISTA_NAME, ZAVRSETAKSTUDIJSTUD_LISTA_TITLE, ZAVRSETAKSTUDIJSTUD_LISTA_CLASS);
		// The detail form takes part in a multi-form query, and the path string connects its rows
		// to the master's query.
		zavrsetakStudijStudSmjerPDSListaForm.setMultiFormQueryEnabled(true);
		zavrsetakStudijStudForm.addMultiformQbeConnection(zavrsetakStudijStudSmjerPDSListaForm, "/zavrsetakStudijStudSmjerPDS/zavrsetakStudijStud");
		
		// The same array is passed for both sides, so these field names must exist in the master
		// and in the detail form.
		Object[] bf1 = {"F.JMBAG","F.sifVU","F.paralelniStudij"};
		bindMDForms(zavrsetakStudijStudForm,zavrsetakStudijStudSmjerPDSListaForm, bf1,bf1);
		
		//Logickom ključu ORGANIZACIJSKA JEDINICA
		Object[] bfFkOrgJed = {"F.sifVU"};
		// Each Fk/Pk pair has equal length and corresponding order, so the form's F.sifVU lines up
		// with the org unit list's F.sifOrgJed.
		Object[] bfPkOrgJed = {"F.sifOrgJed"};
		//Logickom ključu STUDENT VU
		Object[] bfFkStudVU = {"F.JMBAG","F.sifVU"};
		Object[] bfPkStudVU = {"F.JMBAG","F.sifVU"};
		Object[] bfFkSensitiveStudVU = {"F.JMBAG"};
		//Logickom ključu ELEMENT STRUKTURE STUDIJA
		Object[] bfFkSmjer = {"F.sifVU","F.sifSmjer"};
		Object[] bfPkSmjer = {"F.sifVU","F.sifSmjer"};
		Object[] bfFkSensitiveSmjer = {"F.sifSmjer"};
		//Logickom ključu TEMA ZAVRŠNOG RADA //PDS TEMA
		Object[] bfFkPdsTema = {"F.JMBAG","F.sifPDSTema","F.sifVU"};
		// F.sifVU in the detail form lines up with F.sifOrgJed in the topic frame, matching the
		// filter customizeOpening copies for PDSTEMA_NAME.
		Object[] bfPkPdsTema = {"F.JMBAG","F.sifPDSTema","F.sifOrgJed"};
		Object[] bfFkSensitivePdsTema = {"F.sifPDSTema"};
		//Logickom ključu CUM LAUDE
		Object[] bfFkCumLaude = {"F.oznCumLaude","F.nazCumLaude","F.latNazCumLaude"};
		Object[] bfPkCumLaude = {"F.oznCumLaude","F.nazCumLaude","F.latNazCumLaude"};
		//Logickom ključu RAZ STUDIJ
		Object[] bfFkRazStudij = {"F.sifRazStudij"};
		Object[] bfPkRazStudij = {"F.sifRazStudij"};
		
		bindLookup("Lookup free", ORGJED_LISTA_MENU, 
				ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS,
				zavrsetakStudijStudForm,bfFkOrgJed,bfPkOrgJed);
		
		bindLookup("Lookup free", STUDVUPDS_MENU, 
				STUDVUPDS_NAME, STUDVUPDS_TITLE, STUDVUPDS_CLASS,
				zavrsetakStudijStudForm,bfFkStudVU,bfPkStudVU,bfFkSensitiveStudVU);
		
		// The free form and the grid list for smjer share the same key arrays, so either lookup
		// fills the same detail fields.
		bindLookup("Lookup free", SMJER_MENU, 
				SMJER_NAME, SMJER_TITLE, SMJER_CLASS,
				zavrsetakStudijStudSmjerPDSListaForm,bfFkSmjer,bfPkSmjer,bfFkSensitiveSmjer);
		bindLookup("Lookup grid", SMJER_LISTA_MENU, 
					SMJER_LISTA_NAME, SMJER_LISTA_TITLE, SMJER_LISTA_CLASS,
					zavrsetakStudijStudSmjerPDSListaForm,bfFkSmjer,bfPkSmjer,bfFkSensitiveSmjer);
		
		bindLookup("Lookup free", PDSTEMA_MENU, 
				PDSTEMA_NAME, PDSTEMA_TITLE, PDSTEMA_CLASS,
				zavrsetakStudijStudSmjerPDSListaForm,bfFkPdsTema,bfPkPdsTema,bfFkSensitivePdsTema);
		
		// Cum laude is bound to the master form; its three fields serve as both key and lookup
		// fields.
		bindLookup("Lookup free", CUMLAUDE_LISTA_MENU, 
			      CUMLAUDE_LISTA_NAME, CUMLAUDE_LISTA_TITLE, CUMLAUDE_LISTA_CLASS,
				zavrsetakStudijStudForm,bfFkCumLaude,bfPkCumLaude);
		
		// Study level is looked up into the detail form, and isActionPermittedByFrame later reads
		// it as F.sifRazStudij.
		bindLookup("Lookup grid", RAZSTUDIJ_LISTA_MENU, 
				RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_CLASS,
				zavrsetakStudijStudSmjerPDSListaForm,bfFkRazStudij,bfPkRazStudij);
		
	
	}//end init()
	
	protected void customizeOpening() {
		
		// lastChild is the frame being opened; every child's default form is cast to ClassicForm,
		// and to FreeForm only for the studVUPDS and PDSTEMA frames.
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
		
		if (lastChild.getName().equals(STUDVUPDS_NAME))
			((FreeForm)childForm).setFetchLookupIfFull(true);
		
		//probrajanje parametara u pozivanom framu za ELEMENT STRUKTURE STUDIJA
		if (lastChild.getName().equals(SMJER_LISTA_NAME) || lastChild.getName().equals(SMJER_NAME)){
			
			// The master's sifVU is read here and copied as a QBE string into the child's sifVU.
			FormField ff1 = zavrsetakStudijStudForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			// The sifVU filter is passed to the lookup only while the detail form is in DATA or
			// QUERY_STARTED and the master value is not null; otherwise the lookup opens unfiltered.
			if ((zavrsetakStudijStudSmjerPDSListaForm.getFsa().getState() == FSA.QUERY_STARTED || 
					zavrsetakStudijStudSmjerPDSListaForm.getFsa().getState() == FSA.DATA) &&  
					!wf1.isNull())
				wf2.setQbeString(ff1.getRawValue().toString());
		}	
		
		//probrajanje parametara u pozivanom framu za  TEMA ZAVRŠNOG RADA
		if (lastChild.getName().equals(PDSTEMA_NAME)){
			
			// Here the master's sifVU fills the child's F.sifOrgJed, and only while the master
			// form, not the detail, is in QUERY_STARTED.
			FormField ff1 = zavrsetakStudijStudForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifOrgJed");
			WrapperField wf2 = ff2.getWrapperField();
			((FreeForm)childForm).setFetchLookupIfFull(true);
			if (zavrsetakStudijStudForm.getFsa().getState() == FSA.QUERY_STARTED && !wf1.isNull())
				wf2.setQbeString(ff1.getRawValue().toString());
		}
	}
	
	
	/**
	 * Adds the eDiplome side bar task pane when the newer GUI version is used.
	 *
	 */
	public void addCustomToolbarButtons() {
		// Under other GUI versions no sidebar pane is added, so the diploma request link is not
		// offered.
		if ( GUIApplicationContext.getGuiVersion() == 2 ) {
			addCustomSideBarTaskPane(
					ALATI_EDIPLOME, 
					new JComponent[] {
							createLinkButtonForSideBar(GEN_ZAHTJEV_EDIPLOMAPDS)});
		}
	}	
	/**
	 * Method is executed when a custom button is pushed
	 *
	 */
	public void executeCustomAction(String action) {
		
		// The && order matters: if the base URL is not configured, the permission procedure is
		// never run, and each failing check shows its own error dialog before returning false.
		if (action.equals(GEN_ZAHTJEV_EDIPLOMAPDS) && checkEDiplomeApplicable() && this.checkEDiplomeAuth()) {									
			// The dialog receives the master's sifVU as an Integer.
			ZavrsetakStudijaEDiplomaPDSXmlReportDialog dialog = new ZavrsetakStudijaEDiplomaPDSXmlReportDialog(				
					GEN_EDIPLOMAPDS_XML,
					zavrsetakStudijStudForm.getFormField("F.sifVU").getWrapperField().getInteger(),								
					true, this);
									
			dialog.showDialog();
		}
	}//end executeCustomAction(String action)
	/**
	 * The diploma request action is permitted only for a shown record of study level 10 or 11
	 * whose mode of delivery is not "Z".
	 * @return
	 */
	protected boolean isActionPermittedByFrame(String action) {  
		
		if (action.equals(GEN_ZAHTJEV_EDIPLOMAPDS)) {
			// The diploma request needs the master form in DATA, so the level and mode checked
			// below come from the record being shown.
			if ( zavrsetakStudijStudForm.getFsaState() != FSA.DATA ) {
				return false;
			}
			
			// Both values come from the detail form; trim means a padded "Z" still blocks the
			// action.
			int razina = zavrsetakStudijStudSmjerPDSListaForm.getFormField("F.sifRazStudij").getWrapperField().getIntValue();
			String nacinIzvedbe = zavrsetakStudijStudSmjerPDSListaForm.getFormField("F.smjerNacinIzvedbe").getWrapperField().getString().trim();
			// Example: level 10 with mode "Z" returns false, level 12 returns false whatever the
			// mode, and level 11 with any other mode falls through to super.
			if ( !(razina == 10 || razina == 11) || nacinIzvedbe.equals("Z") ) {
				return false;
			}
		}
		
		// All other actions, and a diploma request that passes the checks, are decided by the base
		// rule.
		return super.isActionPermittedByFrame(action);
		
	}//end isActionPermittedByFrame	
	
	/**
	 * Save context method. It is called everytime when form opens other forms or frames and serves for context information saving
	 */
	public void saveContext() {
		super.saveContext();
		
		// After the usual context save, a parent frame named pdsZavrsetakStudij has its default
		// form refetched, so it reloads each time this frame opens another frame.
		if (mainFrame.getParentFrame(this) != null && mainFrame.getParentFrame(this).getName().equals("pdsZavrsetakStudij"))
			((FreeForm)((FormFrame)(mainFrame.getParentFrame(this))).getDefaultForm()).refetch();
	}//end saveContext()
	
	/**
	 * Shows the report preview for this frame
	 *
	 */
	public void preview(){
		// The report preview is delegated with this frame as its source.
		IsvuMDFrameReportPreview.preview(this);
	}
	
	/**
	 * Permission comes from a stored procedure called with the trimmed login name; its single
	 * column is read into mozeKoristiti.
	 */
	private boolean checkEDiplomeAuth() {
		boolean imaDozvolu=false;
		CharField mozeKoristiti = new CharField();
		WrapperField[] wfields = { mozeKoristiti };

		try {
			DbPreparedStatement
			.executeSelectIntoAndRelease(
					"EXECUTE PROCEDURE mozeKoristitiDisis( TRIM( getISVULoginNameForUser() ) )",
					wfields);
			// Only the value "D" grants permission.
			imaDozvolu = mozeKoristiti.getString().equals("D");
		}
		catch (SQLException e) {
			// A database error counts as no permission, so the user sees the same error dialog as
			// for a refusal.
			imaDozvolu=false;
		}
		
		if (!imaDozvolu) {
			MessageDialog.error(this,
					"Nemate dozvolu za izradu diploma u PDF obliku.",
					"Nedovoljne ovlasti korisnika");
		}
		
		return imaDozvolu;
	}

	private boolean checkEDiplomeApplicable(){
		
		// Starts empty so that a failed property read, whose SQLException is ignored, still counts
		// as not configured.
		String eDiplomeBaseUrl="";
		try {
			eDiplomeBaseUrl = DbManager.getDatabaseProperty("eDiplome.appBaseUrl");
		}
		catch (SQLException e) {
			
		}
		
		// A blank or whitespace-only base URL disables the module; the message is prefixed with
		// the system label from getDbType.
		if(eDiplomeBaseUrl.trim().length()==0){
			MessageDialog.error(this, 
			getDbType() +" ovog trenutka ne omogućava korištenje "+"\n"+"Modula za izradu završnih dokumenata (eDiplome).",
			"Ograničenje mogućnosti korištenja modula eDiplome");
			return false;}
		else{ return true;}
		
	}
	
	/**
	 * The checks run in order (run, test, courses, integration test) and the first match wins; if
	 * none matches, the label is the development one.
	 */
	private String getDbType(){
		String br ="";
		DatabaseProvider dp = DbManager.getDefaultToolkit().getDatabaseProvider();
		try{
			if (dp.isRunDatabase(DbManager.getDefaultConnection())) br= "Produkcijski sustav";
			else{
			if (dp.isTestDatabase(DbManager.getDefaultConnection())) br= "Probni sustav";
			else{
			if (dp.isCoursesDatabase(DbManager.getDefaultConnection())) br= "Tečajni sustav";
			else{	
			if (dp.isIntegrationTestDatabase(DbManager.getDefaultConnection())) br= "Integration test";
			else br= "Razvojni sustav";}}}
		} 
		catch (SQLException e){br="";}
		
		return br;
	}
	
	/**
	 * Static, so the new model applies to every instance of this frame class.
	 */
	public static void setDbModel(String dbModel) {
		ZavrsetakStudijStudMDFrame.dbModel = dbModel;
	}
	
	public static String getDbModel(){
		return ZavrsetakStudijStudMDFrame.dbModel;
	}
	
}
