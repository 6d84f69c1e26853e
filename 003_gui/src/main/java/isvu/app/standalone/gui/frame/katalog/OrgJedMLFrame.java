/*
 * Edits one record through OrgJedMLForm, binding a list frame and both a free and a grid lookup
 * for each of the MJESTO, GENORGJED, NADORGJED, MATORGJED and VRORGJED targets. A NADORGJED lookup
 * opens pre-filtered from the current record. Three HTML view actions show as a toolbar menu in
 * GUI version 1, else as side-bar links, and are dispatched and enabled by comparing the action
 * with the static caption fields. The local view builds an XML report in a chosen language on a
 * background job and opens it as HTML in the browser; the two web views open URLs returned by
 * database procedures.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XML2HTMLConverter;

import isvu.app.standalone.gui.form.katalog.OrgJedMLForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.util.MultiLangXMLException;
import isvu.util.MultiLangXMLServices;
import isvu.util.ResourceManager;
import isvu.util.xml.katalog.OrgJedXmlReport;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;

public class OrgJedMLFrame extends ClassicFormFrame {
	public static final String ORGJEDML_LISTA_NAME= "orgJed_lista";
	public static final String ORGJEDML_LISTA_TITLE = "Lista - Ustrojstvena jedinica";
	public static final String ORGJEDML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLListaFrame";
	
	public static final String MJESTO_NAME = "mjesto";
	public static final String MJESTO_TITLE = "Mjesto";
	public static final String MJESTO_MENU = "Mjesto";
	public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.katalog.MjestoMLFrame";

	public static final String MJESTO_LISTA_NAME = "mjesto_lista";
	public static final String MJESTO_LISTA_TITLE = "Lista - Mjesto";
	public static final String MJESTO_LISTA_MENU = "Lista - Mjesto";
	public static final String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";

	public static final String GENORGJED_NAME = "genOrgJed";
	public static final String GENORGJED_TITLE = "Ustrojstvena jedinica za naziv";
	public static final String GENORGJED_MENU = "Ustrojstvena jedinica za naziv";
	public static final String GENORGJED_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLFrame";

	public static final String GENORGJED_LISTA_NAME = "genOrgJed_lista";
	public static final String GENORGJED_LISTA_TITLE = "Lista - Ustrojstvena jedinica za naziv";
	public static final String GENORGJED_LISTA_MENU = "Lista - Ustrojstvena jedinica za naziv";
	public static final String GENORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLListaFrame";
	
	public static final String NADORGJED_NAME = "nadOrgJed";
	public static final String NADORGJED_TITLE = "Nadređena ustrojstvena jedinica";
	public static final String NADORGJED_MENU = "Nadređena ustrojstvena jedinica";
	public static final String NADORGJED_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLFrame";

	public static final String NADORGJED_LISTA_NAME = "nadOrgJed_lista";
	public static final String NADORGJED_LISTA_TITLE = "Lista - Nadređena ustrojstvena jedinica";
	public static final String NADORGJED_LISTA_MENU = "Lista - Nadređena ustrojstvena jedinica";
	public static final String NADORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLListaFrame";

	public static final String MATORGJED_NAME = "matOrgJed";
	public static final String MATORGJED_TITLE = "Matična ustrojstvena jedinica";
	public static final String MATORGJED_MENU = "Matična ustrojstvena jedinica";
	public static final String MATORGJED_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLFrame";

	public static final String MATORGJED_LISTA_NAME = "matOrgJed_lista";
	public static final String MATORGJED_LISTA_TITLE = "Lista - Matična ustrojstvena jedinica";
	public static final String MATORGJED_LISTA_MENU = "Lista - Matična ustrojstvena jedinica";
	public static final String MATORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLListaFrame";

	public static final String VRORGJED_NAME = "vrOrgJed";
	public static final String VRORGJED_TITLE = "Vrsta ustrojstvene jedinice";
	public static final String VRORGJED_MENU = "Vrsta ustrojstvene jedinice";
	public static final String VRORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.VrOrgJedFrame";

	public static final String VRORGJED_LISTA_NAME = "vrOrgJed_lista";
	public static final String VRORGJED_LISTA_TITLE = "Lista - Vrsta ustrojstvene jedinice";
	public static final String VRORGJED_LISTA_MENU = "Lista - Vrsta ustrojstvene jedinice";
	public static final String VRORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrOrgJedListaFrame";


	public static final String HTML_MENU = "HTML pregled";
	/**
	 * These three captions are not final: the constructor overwrites them for GUI version 2, and
	 * because they are static the new text is seen by every instance and by the caption matching
	 * in executeCustomAction and isActionPermittedByFrame.
	 */
	public static String HTMLVIEW_MENU_ITEM = "Pregled organizacijske strukture (lokalno)";
	public static String HTMLVIEWTEST_MENU_ITEM = "Pregled prema testnim postavkama";
	public static String HTMLVIEWJAVNO_MENU_ITEM = "Pregled na javnim stranicama";
	
	protected OrgJedMLForm orgJedForm;


	public OrgJedMLFrame() {
		super();
		setHelpIDString("ID_ustrojbena_jedinica");
		// The literals, not the current field values, are passed each time, so a later frame
		// reassigns the same captions rather than decorating already decorated text.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			HTMLVIEW_MENU_ITEM = decorateHtmlLinkCaption("Pregled organizacijske <br> strukture (lokalno)");
			HTMLVIEWTEST_MENU_ITEM = decorateHtmlLinkCaption("Pregled prema testnim <br> postavkama");
			HTMLVIEWJAVNO_MENU_ITEM = decorateHtmlLinkCaption("Pregled na javnim <br> stranicama");
		}
	}

	/**
	 * The form must exist before the lookups are bound, since every bindLookup call is passed
	 * orgJedForm.
	 */
	protected void init() {
		orgJedForm = new OrgJedMLForm(this);
		addForm(orgJedForm);
		addFrameComponent(orgJedForm);

		bindList(ORGJEDML_LISTA_NAME, ORGJEDML_LISTA_TITLE,
				ORGJEDML_LISTA_CLASS);
		
		//svi lookup-i
		Object[] bfFkMjesto = new Object[] { "F.oznDrzava", "F.postOzn" };
		Object[] bfPkMjesto = new Object[] { "F.oznDrzava", "F.postOzn" };
		// Each lookup gets two arrays matched by position, the first naming a field of this form
		// and the second a field of the target form; the three unit lookups use different own
		// fields but all map to F.sifOrgJed, e.g. F.sifNadOrgJed here matches F.sifOrgJed in the
		// opened unit frame.
		Object[] bfFkGenOrgJed = new Object[] { "F.sifGenOrgJed"};
		Object[] bfPkGenOrgJed = new Object[] { "F.sifOrgJed"};
		Object[] bfFkNadOrgJed = new Object[] { "F.sifNadOrgJed"};
		Object[] bfPkNadOrgJed = new Object[] { "F.sifOrgJed"};
		Object[] bfFkMatOrgJed = new Object[] { "F.sifMatOrgJed"};
		Object[] bfPkMatOrgJed = new Object[] { "F.sifOrgJed"};
		Object[] bfFkVrOrgJed = new Object[] { "F.sifVrOrgJed"};
		Object[] bfPkVrOrgJed = new Object[] { "F.sifVrOrgJed"};
		// Each target is bound twice with the same key arrays, once as "Lookup free" and once as
		// "Lookup grid"; the GENORGJED, NADORGJED and MATORGJED free lookups open another
		// OrgJedMLFrame and their grid lookups an OrgJedMLListaFrame.
		bindLookup("Lookup free", MJESTO_TITLE, MJESTO_NAME, MJESTO_MENU, MJESTO_CLASS, orgJedForm, bfFkMjesto, bfPkMjesto);
		bindLookup("Lookup grid", MJESTO_LISTA_TITLE, MJESTO_LISTA_NAME, MJESTO_LISTA_MENU, MJESTO_LISTA_CLASS, orgJedForm, bfFkMjesto, bfPkMjesto);
		bindLookup("Lookup free", GENORGJED_TITLE, GENORGJED_NAME, GENORGJED_MENU, GENORGJED_CLASS, orgJedForm, bfFkGenOrgJed, bfPkGenOrgJed);
		bindLookup("Lookup grid", GENORGJED_LISTA_TITLE, GENORGJED_LISTA_NAME, GENORGJED_LISTA_MENU, GENORGJED_LISTA_CLASS, orgJedForm, bfFkGenOrgJed, bfPkGenOrgJed);
		bindLookup("Lookup free", NADORGJED_TITLE, NADORGJED_NAME, NADORGJED_MENU, NADORGJED_CLASS, orgJedForm, bfFkNadOrgJed, bfPkNadOrgJed);
		bindLookup("Lookup grid", NADORGJED_LISTA_TITLE, NADORGJED_LISTA_NAME, NADORGJED_LISTA_MENU, NADORGJED_LISTA_CLASS, orgJedForm, bfFkNadOrgJed, bfPkNadOrgJed);
		bindLookup("Lookup free", MATORGJED_TITLE, MATORGJED_NAME, MATORGJED_MENU, MATORGJED_CLASS, orgJedForm, bfFkMatOrgJed, bfPkMatOrgJed);
		bindLookup("Lookup grid", MATORGJED_LISTA_TITLE, MATORGJED_LISTA_NAME, MATORGJED_LISTA_MENU, MATORGJED_LISTA_CLASS, orgJedForm, bfFkMatOrgJed, bfPkMatOrgJed);
		bindLookup("Lookup free", VRORGJED_TITLE, VRORGJED_NAME, VRORGJED_MENU, VRORGJED_CLASS, orgJedForm, bfFkVrOrgJed, bfPkVrOrgJed);
		bindLookup("Lookup grid", VRORGJED_LISTA_TITLE, VRORGJED_LISTA_NAME, VRORGJED_LISTA_MENU, VRORGJED_LISTA_CLASS, orgJedForm, bfFkVrOrgJed, bfPkVrOrgJed);
	}
	
	/**
	 * Acts on the child frame just opened (lastChild); only the NADORGJED list or free lookup gets
	 * preset criteria, every other lookup opens without them.
	 */
	protected void customizeOpening(){
		ClassicForm childForm = (ClassicForm)(lastChild.getDefaultForm());

		// postavljanje veza prema nadređenom sloju
		if (lastChild.getName().equals(NADORGJED_LISTA_NAME) || lastChild.getName().equals(NADORGJED_NAME)) {
			FormField ff1 = orgJedForm.getFormField("F.sifMatOrgJed"); // nadređena jedinica se traži unutar iste matične ustrojstvene jedinice
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifMatOrgJed");
			WrapperField wf2 = ff2.getWrapperField();
			// A null field on this form leaves the child's criterion unset, so the search is then
			// not limited by that field.
			if (!wf1.isNull())
				wf2.setQbeString(wf1.getValue().toString());
			
			FormField ff1vrOrgJed = orgJedForm.getFormField("F.sifVrOrgJed"); // NadređenaOrgJed ima sifVrOrgJed != postojecaVrorgJed
			WrapperField wf1vrOrgJed = ff1vrOrgJed.getWrapperField();
			FormField ff2vrOrgJed = childForm.getFormField("F.sifVrOrgJed");
			WrapperField wf2vrOrgJed = ff2vrOrgJed.getWrapperField();
			// The "!=" prefix makes the child search exclude the current type, e.g. a current
			// F.sifVrOrgJed of 3 gives the QBE string "!=3".
			if (!wf1vrOrgJed.isNull())
				wf2vrOrgJed.setQbeString("!="+wf1vrOrgJed.getValue().toString());
		} 
	}

	/**
	 * Version 1 gets one toolbar menu button with a separator after the local view item; other
	 * versions get a side-bar pane titled HTML_MENU with a gap after each link.
	 */
	public void addCustomToolbarButtons() {
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarMenuButton(
					new ToolbarMenuButton(HTML_MENU),
					new JComponent[] { new JMenuItem(HTMLVIEW_MENU_ITEM), new JSeparator(), new JMenuItem(HTMLVIEWTEST_MENU_ITEM), new JMenuItem(HTMLVIEWJAVNO_MENU_ITEM) });
		} else {
			addCustomSideBarTaskPane(
					HTML_MENU,
					new JComponent[] { 
							createLinkButtonForSideBar(HTMLVIEW_MENU_ITEM), createSideBarGap(),
							createLinkButtonForSideBar(HTMLVIEWTEST_MENU_ITEM), createSideBarGap(),
							createLinkButtonForSideBar(HTMLVIEWJAVNO_MENU_ITEM), createSideBarGap()});
		}
	}
	
	/**
	 * Any action other than the three captions falls through with nothing done here.
	 */
	public void executeCustomAction(String action) {
		if(action.equals(HTMLVIEW_MENU_ITEM)){
			viewOrgJedShemaAsHTML();
		}else if(action.equals(HTMLVIEWTEST_MENU_ITEM)){
			kreirajTokenPNP();
		}else if(action.equals(HTMLVIEWJAVNO_MENU_ITEM)){
			otvoriJavniPNP();
		}
	}
	
	/**
	 * All three views need the form's state machine in FSA.DATA; any other action is decided by
	 * the superclass.
	 */
	protected boolean isActionPermittedByFrame(String action){
		if(action.equals(HTMLVIEW_MENU_ITEM)){
			// DATA of the form's state machine is taken here as having a loaded record; all
			// three views are enabled only then.
			return orgJedForm.getFsa().getState() == FSA.DATA;
		}else if(action.equals(HTMLVIEWTEST_MENU_ITEM)){
			// The test view also needs the record's F.sifMatOrgJed to equal the code in
			// Globals.temUstanova.sifOrgJed, e.g. 120 against 120 enables it while 120 against 45
			// does not.
			return orgJedForm.getFsa().getState() == FSA.DATA && 
				orgJedForm.getFormField("F.sifMatOrgJed").getWrapperField().getIntValue() == Globals.temUstanova.sifOrgJed.getIntValue();
		}else if(action.equals(HTMLVIEWJAVNO_MENU_ITEM)){
			return orgJedForm.getFsa().getState() == FSA.DATA;
		}
		return super.isActionPermittedByFrame(action);
	}

	/**
	 * The language is chosen on the calling thread before the job starts; null, from a cancelled
	 * choice or a failed language query, ends the action without starting a job.
	 */
	private void viewOrgJedShemaAsHTML() {
		final String  oznJezik;
		oznJezik = getLang();
		if (oznJezik == null) return;
		// The job reports through the dialog: result 0 with the HTML file path on success, or -1
		// with an error object made by the database toolkit's exception interpreter.
		LongJobThread job = new LongJobThread () {
			public void run() {
				String htmlFile = PropertyManager.getTempPath("orgjed.html");
				Document result=null;

				String origLang = null;
				try {
					// setNewLang returns the language it replaces; the finally block puts it back
					// whether the report succeeded or failed, and a failure while restoring is
					// ignored so it does not replace the result already set.
					origLang = MultiLangXMLServices.setNewLang(oznJezik);
					OrgJedXmlReport orgJedXmlReport = new OrgJedXmlReport();
					result = orgJedXmlReport.getOrgJedXml((IntegerField)orgJedForm.getFormField("F.sifOrgJed").getWrapperField(), oznJezik);
				}catch (SQLException exc) {
					// greška pri dohvatu podataka
					dialog.setResult(-1);
					dialog.setResultObject( DbManager.interpret(exc) );
				}catch (MultiLangXMLException exc) {
					// nedostajući prijevodi se ispisuju umjesto sheme
					try {
						// Missing translations are not reported as an error: their names are
						// rendered through missingLangData.xsl into the HTML file with result 0,
						// so the browser shows that list, and result stays null so the schema step
						// below is skipped.
						XML2HTMLConverter.transform(exc.getUnknownNames(), ResourceManager.getDefaultXSLTStream("katalog/missingLangData.xsl"), htmlFile);
						dialog.setResult(0);
						dialog.setResultObject( htmlFile );
					}catch (IOException exc2) {
						dialog.setResult(-1);
						dialog.setResultObject( DbManager.getDefaultToolkit().getSQLExceptionInterpreter().makeUnpredictableError(exc2.toString()));
					}catch (TransformerException exc3) {
						dialog.setResult(-1);
						dialog.setResultObject( DbManager.getDefaultToolkit().getSQLExceptionInterpreter().makeUnpredictableError(exc3.toString()));
					}
				}catch (CustomException exc) {
					dialog.setResult(-1);
					dialog.setResultObject( DbManager.getDefaultToolkit().getSQLExceptionInterpreter().makeUnpredictableError(exc.toString()) );
				}finally {
					try {
						MultiLangXMLServices.setNewLang(origLang);
					}catch (SQLException exc2) {
						// ignoriraj
					}
				}
				// Only a built report reaches the orgjed.xsl transform; IO and transform failures
				// become -1 with an unpredictable-error object built from the exception text.
				if (result != null) {
					try {									
						XML2HTMLConverter.transform(result, ResourceManager.getDefaultXSLTStream("katalog/orgjed.xsl"), htmlFile);
						dialog.setResult(0);
						dialog.setResultObject( htmlFile );
					}catch (IOException exc3) {
						dialog.setResult(-1);
						dialog.setResultObject( DbManager.getDefaultToolkit().getSQLExceptionInterpreter().makeUnpredictableError(exc3.toString()));
					}catch (TransformerException exc4) {
						dialog.setResult(-1);
						dialog.setResultObject( DbManager.getDefaultToolkit().getSQLExceptionInterpreter().makeUnpredictableError(exc4.toString()));
					}			
				}
				// super.run() is reached only after the result-setting steps above.
				super.run();
			}
		};
		// messageOK passes the text of the job's result object, the HTML path on success, to the
		// browser.
		LongJobDialog d = new LongJobDialog(getMainFrame(), this, "Generiranje sheme ustrojstvenih jedinica", null, 0) {
			public void messageOK() {
				OSCall.startBrowser( getResultObject().toString() );
			}
		};
		// The job must be attached before startJob runs it.
		d.setJob(job);
		d.startJob();	
	}
	
	/**
	 * Returns the chosen language's oznJezik code, or null when the user cancels or the query
	 * fails, the error then being shown by setMessage. Names from nazJezik fill the list in rbr
	 * order and map back to codes; two languages with the same name appear twice but both map to
	 * the code fetched last.
	 */
	private String getLang(){
		Map map = new HashMap();
		List list = new ArrayList();
		CharField oznJezik = new CharField();
		CharField nazJezik = new CharField();
		SmallintField rbr = new SmallintField();
		WrapperField[] wfs = {oznJezik, nazJezik};
		DbCursor cursor = new DbCursor();
		String sel = "SELECT oznJezik, nazJezik, rbr FROM jezik ORDER BY 3";
		try {
			// Only oznJezik and nazJezik are bound; the third selected column only drives ORDER BY
			// 3.
			cursor.openAndRelease(sel,wfs);
			while (cursor.fetchNext()) {
				list.add(nazJezik.getFormatted());
				map.put(nazJezik.getFormatted(), oznJezik.getFormatted());
			}
		} catch (SQLException e) {
			setMessage(e, true);		
			return null;
		}

		Object[]n = list.toArray();
		Object o;
		boolean notCanceled = true;
		// The first language in rbr order is preselected; closing or cancelling the dialog returns
		// null.
		o = JOptionPane.showInputDialog (this, 
			"Izaberite jezik", "Izbor jezika",
			JOptionPane.QUESTION_MESSAGE,	null, n, n[0]);
		if (o==null) notCanceled = false;
		if (notCanceled) {
			// The code field is reused to turn the mapped code back into the returned string.
			oznJezik.setValue(map.get(o.toString()));
			return oznJezik.getString();
		}
		return null;
	}
	
	/**
	 * The procedure returns a base URL and a token for the institution in Globals.temUstanova, and
	 * the browser gets the base, "/organizacijskastruktura/token/" and the token, e.g. base U and
	 * token T give U/organizacijskastruktura/token/T. A null URL shows an error dialog, an SQL
	 * failure a message.
	 */
	private void kreirajTokenPNP() {
		try {
			CharField urlString = new CharField();
			CharField valueTokenPNP = new CharField();
			// The institution code is an int, so it is concatenated directly into the call text,
			// with the fixed language 'hr'.
			String procedura="EXECUTE PROCEDURE kreirajTokenPNP("+Globals.temUstanova.sifOrgJed.getIntValue()+", 'hr')";			
			DbStatement.executeSelectIntoAndRelease(procedura,new WrapperField[] {urlString,valueTokenPNP});
			
			if (urlString.isNull()){
				MessageDialog.error(this, "URL nije kreiran");
				return;
			}				
			urlString.setValue(urlString.getString()+"/organizacijskastruktura/token/"+valueTokenPNP.getString());
			OSCall.startBrowser(urlString.getString());
		}catch (SQLException exc) {
			setMessage(exc);
		}		
	}
	
	/**
	 * When isAktivanVUuISVU returns 1 the record's quoted F.sifMatOrgJed is sent to
	 * getJavniURLPNP, otherwise the institution code; "/organizacijskastruktura" is then appended
	 * to the returned URL.
	 */
	private void otvoriJavniPNP() {
		try {
			int p_isAktivanVUuISVU =isAktivanVUuISVU();
			CharField urlString = new CharField();
			WrapperField p_matOrgJed = orgJedForm.getFormField("F.sifMatOrgJed").getWrapperField();
			String procedura="EXECUTE PROCEDURE getJavniURLPNP("+(p_isAktivanVUuISVU==1? p_matOrgJed.getQuotedFormatted() : Globals.temUstanova.sifOrgJed.getIntValue())+", 'hr')";
			DbStatement.executeSelectIntoAndRelease(procedura,new WrapperField[] {urlString});
			
			if (urlString.isNull()){
				MessageDialog.error(this, "URL nije kreiran");
				return;
			}				
			urlString.setValue(urlString.getString()+"/organizacijskastruktura");
			OSCall.startBrowser(urlString.getString());
		}catch (SQLException exc) {
			setMessage(exc);
		}	
	}
	
	/**
	 * Returns 0 without a query when F.sifMatOrgJed is null, otherwise the procedure's value. On
	 * an SQL failure the error is shown and whatever the unset field yields is returned; only 1
	 * counts as active in otvoriJavniPNP.
	 */
	private int isAktivanVUuISVU() {
		SmallintField aktivan=new SmallintField();
		WrapperField p_matOrgJed;
		p_matOrgJed = orgJedForm.getFormField("F.sifMatOrgJed").getWrapperField();
		if (p_matOrgJed.isNull())
			return 0;
		try {
			String 	procedura="EXECUTE PROCEDURE isAktivanVUuISVU("+p_matOrgJed.getQuotedFormatted()+")";		  	
			DbStatement.executeSelectIntoAndRelease(procedura,new WrapperField[] {aktivan});				
			
		}catch (SQLException exc) {
			setMessage(exc);
		}
		return aktivan.getIntValue();	
	}

}
