/*
 * Builds a master-detail window with an organizational-unit head form (OrgJedDefaultMLForm) above
 * a detail list (OrgJedPadezTempListaForm). The two are linked by F.sifOrgJed, and lookup windows
 * are wired to the head's foreign keys and to the detail's language/case key. Three extra actions
 * work from the unit currently shown. One builds an XML report in a background job, transforms it
 * with XSLT into a temp HTML file and opens it in a browser. The other two ask stored procedures
 * for a base URL and open it. The captions of those actions also serve as the action strings the
 * frame dispatches and permits on.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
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

import isvu.app.standalone.gui.form.basic.OrgJedPadezTempListaForm;
import isvu.app.standalone.gui.form.katalog.OrgJedDefaultMLForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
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

public class OrgJedPadezMDFrame extends ClassicFormFrame {

	/**
	 * The name, title and class constants below feed bindList and bindLookup in init. Class names
	 * are plain strings, so renaming a frame class is not caught at compile time.
	 */
	public static final String ORGJEDML_LISTA_NAME = "orgJed_lista";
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
	public static final String GENORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public static final String GENORGJED_LISTA_NAME = "genOrgJed_lista";
	public static final String GENORGJED_LISTA_TITLE = "Lista - Ustrojstvena jedinica za naziv";
	public static final String GENORGJED_LISTA_MENU = "Lista - Ustrojstvena jedinica za naziv";
	public static final String GENORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String NADORGJED_NAME = "nadOrgJed";
	public static final String NADORGJED_TITLE = "Nadre\u0111ena ustrojstvena jedinica";
	public static final String NADORGJED_MENU = "Nadre\u0111ena ustrojstvena jedinica";
	public static final String NADORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public static final String NADORGJED_LISTA_NAME = "nadOrgJed_lista";
	public static final String NADORGJED_LISTA_TITLE = "Lista - Nadre\u0111ena ustrojstvena jedinica";
	public static final String NADORGJED_LISTA_MENU = "Lista - Nadre\u0111ena ustrojstvena jedinica";
	public static final String NADORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String MATORGJED_NAME = "matOrgJed";
	public static final String MATORGJED_TITLE = "Mati\u010dna ustrojstvena jedinica";
	public static final String MATORGJED_MENU = "Mati\u010dna ustrojstvena jedinica";
	public static final String MATORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public static final String MATORGJED_LISTA_NAME = "matOrgJed_lista";
	public static final String MATORGJED_LISTA_TITLE = "Lista - Mati\u010dna ustrojstvena jedinica";
	public static final String MATORGJED_LISTA_MENU = "Lista - Mati\u010dna ustrojstvena jedinica";
	public static final String MATORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String VRORGJED_NAME = "vrOrgJed";
	public static final String VRORGJED_TITLE = "Vrsta ustrojstvene jedinice";
	public static final String VRORGJED_MENU = "Vrsta ustrojstvene jedinice";
	public static final String VRORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.VrOrgJedFrame";

	public static final String VRORGJED_LISTA_NAME = "vrOrgJed_lista";
	public static final String VRORGJED_LISTA_TITLE = "Lista - Vrsta ustrojstvene jedinice";
	public static final String VRORGJED_LISTA_MENU = "Lista - Vrsta ustrojstvene jedinice";
	public static final String VRORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrOrgJedListaFrame";

	public static final String PADEZJEZIK_LISTA_NAME = "padezJezik_lista";
	public static final String PADEZJEZIK_LISTA_TITLE = "Lista - Pade\u017ei na jeziku";
	public static final String PADEZJEZIK_LISTA_MENU = "Lista - Pade\u017ei na jeziku";
	public static final String PADEZJEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PadezJezikListaFrame";

	/**
	 * These four are non-final statics because the constructor may rewrite them. They are both the
	 * visible captions and the strings compared in executeCustomAction and
	 * isActionPermittedByFrame, so every instance shares the current values.
	 */
	public static String HTML_MENU = "HTML pregled";
	public static String HTMLVIEW_MENU_ITEM = "Pregled organizacijske strukture (lokalno)";
	public static String HTMLVIEWTEST_MENU_ITEM = "Pregled prema testnim postavkama";
	public static String HTMLVIEWJAVNO_MENU_ITEM = "Pregled na javnim stranicama";
	
	/**
	 * Head form. Its F.sifOrgJed and F.sifMatOrgJed fields drive the detail binding and all three
	 * HTML actions.
	 */
	protected OrgJedDefaultMLForm  orgJedGlava;
	protected OrgJedPadezTempListaForm orgJedPadezTempLista;
	
	public OrgJedPadezMDFrame() {
		setHelpIDString("ID_orgJedPadez");
		
		// For GUI version 2 the captions get HTML line breaks through decorateHtmlLinkCaption.
		// Since the fields are static, the decorated text also becomes the action string every
		// later comparison uses.
		if(GUIApplicationContext.getGuiVersion() == 2) {
			HTMLVIEW_MENU_ITEM = decorateHtmlLinkCaption("Pregled organizacijske <br> strukture (lokalno)");
			HTMLVIEWTEST_MENU_ITEM = decorateHtmlLinkCaption("Pregled prema testnim <br> postavkama");
			HTMLVIEWJAVNO_MENU_ITEM = decorateHtmlLinkCaption("Pregled na javnim <br> stranicama");
		}
	}

	protected void init(){
		
		orgJedGlava = 
			new OrgJedDefaultMLForm(this){
		    };
		
		orgJedPadezTempLista = 
			new OrgJedPadezTempListaForm(this, "Naziv ustrojstvene jedinice u pade\u017eu");
		orgJedPadezTempLista.setUserDefinedReportLongName("Naziv ustrojstvene jedinice - u pade\u017eima");

		// Forms are registered with the frame first, then placed in the split container with the
		// head on top and the detail below.
		addForm(orgJedGlava);
		addForm(orgJedPadezTempLista);
		
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(orgJedGlava);
		spl.addBottomFrameComponent(orgJedPadezTempLista);
		addFrameComponent(spl);
		
		// Lets a query-by-example on the head also constrain through the detail list, along the
		// given path.
		orgJedPadezTempLista.setMultiFormQueryEnabled(true);
		orgJedGlava.addMultiformQbeConnection(orgJedPadezTempLista, "/orgJedPadezTemp/orgJed");
		
		Object [] bfOrgJed = 
			new Object [] {"F.sifOrgJed"};
		
		// The same single-field key is used on both sides, so a detail row belongs to the head row
		// with an equal F.sifOrgJed.
		bindMDForms(orgJedGlava, orgJedPadezTempLista, bfOrgJed, bfOrgJed);

		bindList(ORGJEDML_LISTA_NAME, ORGJEDML_LISTA_TITLE, ORGJEDML_LISTA_CLASS);
		
		Object [] bfFkMjesto =
			new Object [] {"F.oznDrzava", "F.postOzn"};

		Object [] bfPkMjesto = 
			new Object [] {"F.oznDrzava", "F.postOzn"};

		// The generic, superior and parent links each use their own foreign-key field. All of them
		// map to F.sifOrgJed in OrgJedFrame or OrgJedListaFrame, so one frame class serves three
		// different relations.
		Object [] bfFkGenOrgJed =
			new Object [] {"F.sifGenOrgJed"};

		Object [] bfPkGenOrgJed = 
			new Object [] {"F.sifOrgJed"};

		Object [] bfFkNadOrgJed =
			new Object [] {"F.sifNadOrgJed"};

		Object [] bfPkNadOrgJed = 
			new Object [] {"F.sifOrgJed"};

		Object [] bfFkMatOrgJed =
			new Object [] {"F.sifMatOrgJed"};

		Object [] bfPkMatOrgJed = 
			new Object [] {"F.sifOrgJed"};

		Object [] bfFkVrOrgJed =
			new Object [] {"F.sifVrOrgJed"};

		Object [] bfPkVrOrgJed = 
			new Object [] {"F.sifVrOrgJed"};

		Object [] bfFkPadezJezik =
			new Object [] {"F.oznJezik", "F.oznPadez"};

		Object [] bfPkPadezJezik = 
			new Object [] {"F.oznJezik", "F.oznPadez"};

		// Each relation gets a free-form lookup and a grid lookup sharing the same key arrays.
		bindLookup("Lookup free", MJESTO_TITLE, MJESTO_NAME, MJESTO_TITLE, MJESTO_CLASS, orgJedGlava, bfFkMjesto, bfPkMjesto);
		bindLookup("Lookup grid", MJESTO_LISTA_TITLE, MJESTO_LISTA_NAME, MJESTO_LISTA_TITLE, MJESTO_LISTA_CLASS, orgJedGlava, bfFkMjesto, bfPkMjesto);

		bindLookup("Lookup free", GENORGJED_TITLE, GENORGJED_NAME, GENORGJED_TITLE, GENORGJED_CLASS, orgJedGlava, bfFkGenOrgJed, bfPkGenOrgJed);
		bindLookup("Lookup grid", GENORGJED_LISTA_TITLE, GENORGJED_LISTA_NAME, GENORGJED_LISTA_TITLE, GENORGJED_LISTA_CLASS, orgJedGlava, bfFkGenOrgJed, bfPkGenOrgJed);

		bindLookup("Lookup free", NADORGJED_TITLE, NADORGJED_NAME, NADORGJED_TITLE, NADORGJED_CLASS, orgJedGlava, bfFkNadOrgJed, bfPkNadOrgJed);
		bindLookup("Lookup grid", NADORGJED_LISTA_TITLE, NADORGJED_LISTA_NAME, NADORGJED_LISTA_TITLE, NADORGJED_LISTA_CLASS, orgJedGlava, bfFkNadOrgJed, bfPkNadOrgJed);

		bindLookup("Lookup free", MATORGJED_TITLE, MATORGJED_NAME, MATORGJED_TITLE, MATORGJED_CLASS, orgJedGlava, bfFkMatOrgJed, bfPkMatOrgJed);
		bindLookup("Lookup grid", MATORGJED_LISTA_TITLE, MATORGJED_LISTA_NAME, MATORGJED_LISTA_TITLE, MATORGJED_LISTA_CLASS, orgJedGlava, bfFkMatOrgJed, bfPkMatOrgJed);

		bindLookup("Lookup free", VRORGJED_TITLE, VRORGJED_NAME, VRORGJED_TITLE, VRORGJED_CLASS, orgJedGlava, bfFkVrOrgJed, bfPkVrOrgJed);
		bindLookup("Lookup grid", VRORGJED_LISTA_TITLE, VRORGJED_LISTA_NAME, VRORGJED_LISTA_TITLE, VRORGJED_LISTA_CLASS, orgJedGlava, bfFkVrOrgJed, bfPkVrOrgJed);

		// Only the language/case relation is grid-only, and it is bound to the detail list rather
		// than to the head.
		bindLookup("Lookup grid", PADEZJEZIK_LISTA_TITLE, PADEZJEZIK_LISTA_NAME, PADEZJEZIK_LISTA_TITLE, PADEZJEZIK_LISTA_CLASS, orgJedPadezTempLista, bfFkPadezJezik, bfPkPadezJezik);

	}
	
    @Override
    public void addCustomToolbarButtons() {
    	// Version 1 shows the three actions as a toolbar drop-down. Any other version shows them
    	// as side-bar link buttons separated by gaps.
    	if(GUIApplicationContext.getGuiVersion()==1){
	        this.addCustomToolbarMenuButton(new ToolbarMenuButton(HTML_MENU), new JComponent[] {
	                new JMenuItem(HTMLVIEW_MENU_ITEM),
	                new JMenuItem(HTMLVIEWTEST_MENU_ITEM),
	                new JMenuItem(HTMLVIEWJAVNO_MENU_ITEM),  
	                new JSeparator()
	            });
    	} else {
    		addCustomSideBarTaskPane(HTML_MENU, new JComponent[] {
	                createLinkButtonForSideBar(HTMLVIEW_MENU_ITEM), createSideBarGap(),
	                createLinkButtonForSideBar(HTMLVIEWTEST_MENU_ITEM), createSideBarGap(),
	                createLinkButtonForSideBar(HTMLVIEWJAVNO_MENU_ITEM), createSideBarGap()
	            });
    	}
    
    }

    @Override
    public void executeCustomAction(String action) {
        // Dispatch uses exact string equality on the caption. After the version-2 rewrite, the
        // incoming action must therefore carry the decorated text.
        if (action.equals(HTMLVIEW_MENU_ITEM)) {
            viewOrgJedShemaAsHTML();
        } else if (action.equals(HTMLVIEWTEST_MENU_ITEM)) {
        	kreirajTokenPNP();
        } else if (action.equals(HTMLVIEWJAVNO_MENU_ITEM)) {
        	otvoriJavniPNP();
        }
    }

	@Override
	protected boolean isActionPermittedByFrame(String action) {
		// Each of the three actions needs the head in the DATA state, so that a current unit
		// exists whose fields can be read.
		if (action.equals(HTMLVIEW_MENU_ITEM)) {
			// The action is enabled only while the head form's state machine reports DATA.
			return (orgJedGlava.getFsa().getState() == FSA.DATA);
		} else if (action.equals(HTMLVIEWTEST_MENU_ITEM)) {
			// The test view also requires the unit's F.sifMatOrgJed to equal the current
			// institution's code. For example, 120 against 120 enables it, while 120 against 35
			// disables it even in DATA.
			return (orgJedGlava.getFsa().getState() == FSA.DATA && 
					orgJedGlava.getFormField("F.sifMatOrgJed").getWrapperField().getIntValue() == Globals.temUstanova.sifOrgJed.getIntValue());
		} else if (action.equals(HTMLVIEWJAVNO_MENU_ITEM)) {
			return (orgJedGlava.getFsa().getState() == FSA.DATA);
		} else {
			return super.isActionPermittedByFrame(action);
		}
	}

	/**
	 * Shows the organization structure of the selected unit in HTML format.
	 */
	private void viewOrgJedShemaAsHTML() {
		// The language is chosen on the calling thread before any job exists. A null result
		// (cancel or failed query) skips the whole job.
		String oznJezik = getLang();
		if (oznJezik != null) {
			LongJobThread job = new LongJobThread() {
				public void run() {
					// The normal page and the missing-data page go to the same temp file, and its
					// path becomes the dialog's result object.
					String htmlFile = PropertyManager.getTempPath("orgjed.html");
					Document result = null;
					String origLang = null;
					try {
						// Switches the language used for multilingual XML and keeps the previous
						// one, so the finally block can restore it even when building fails.
						origLang = MultiLangXMLServices.setNewLang(oznJezik);

						OrgJedXmlReport orgJedXmlReport = new OrgJedXmlReport();
						result = orgJedXmlReport.getOrgJedXml(
								(IntegerField) orgJedGlava.getFormField("F.sifOrgJed").getWrapperField(),
								oznJezik);
					} catch (SQLException e) {
						dialog.setResult(-1);
						dialog.setResultObject(DbManager.interpret(e));
					} catch (MultiLangXMLException e) {
						try {
							XML2HTMLConverter.transform(e.getUnknownNames(),
									ResourceManager.getDefaultXSLTStream("katalog/missingLangData.xsl"), htmlFile);
							dialog.setResult(0);
							dialog.setResultObject(htmlFile);
						} catch (IOException e1) {
							dialog.setResult(-1);
							dialog.setResultObject(
									DbManager.getDefaultToolkit().getSQLExceptionInterpreter()
											.makeUnpredictableError(e1.toString()));
						} catch (TransformerException e1) {
							dialog.setResult(-1);
							dialog.setResultObject(
									DbManager.getDefaultToolkit().getSQLExceptionInterpreter()
											.makeUnpredictableError(e1.toString()));
						}
					} catch (CustomException e) {
						dialog.setResult(-1);
						dialog.setResultObject(
								DbManager.getDefaultToolkit().getSQLExceptionInterpreter()
										.makeUnpredictableError(e.toString()));
					} finally {
						// Errors while restoring are swallowed so they cannot replace the result
						// already set above.
						try {
							MultiLangXMLServices.setNewLang(origLang);
						} catch (SQLException ignorable) {
						}
					}
					// result is non-null only when getOrgJedXml returned without throwing. Every
					// error path above has already set the dialog result.
					if (result != null) {
						try {
							XML2HTMLConverter.transform(result, ResourceManager.getDefaultXSLTStream("katalog/orgjed.xsl"),
									htmlFile);
							dialog.setResult(0);
							dialog.setResultObject(htmlFile);
						} catch (IOException e1) {
							dialog.setResult(-1);
							dialog.setResultObject(
									DbManager.getDefaultToolkit().getSQLExceptionInterpreter()
											.makeUnpredictableError(e1.toString()));
						} catch (TransformerException e1) {
							dialog.setResult(-1);
							dialog.setResultObject(
									DbManager.getDefaultToolkit().getSQLExceptionInterpreter()
											.makeUnpredictableError(e1.toString()));
						}
					}
					// Reached on every path, after the dialog result has been set.
					super.run();
				}
			};

			LongJobDialog jobDialog = new LongJobDialog(getMainFrame(), this,
					"Generiranje sheme ustrojstvenih jedinica", null, 0) {
				// On success the result object is the HTML file path set by the job.
				public void messageOK() {
					OSCall.startBrowser(getResultObject().toString());
				}
			};
			jobDialog.setJob(job);
			jobDialog.startJob();
		}
	}
	
	/**
	 * Lists languages from jezik ordered by rbr, asks the user to pick one by name, and returns
	 * the matching code. It returns null on cancel, or on a query error, which setMessage shows.
	 */
	private String getLang() {
		Map map = new HashMap();
		List list = new ArrayList();
		
		CharField oznJezik = new CharField();
		CharField nazJezik = new CharField();
		SmallintField rbr  = new SmallintField();
		// Only oznJezik and nazJezik are bound. The third selected column serves the ORDER BY 3.
		WrapperField[] fields = {
				oznJezik,
				nazJezik
		};
		
		
		DbCursor cursor = new DbCursor();
		String sel = "SELECT oznJezik, nazJezik, rbr FROM jezik ORDER BY 3";
		
		try {
			cursor.openAndRelease(sel, fields);
			
			while (cursor.fetchNext()) {
				list.add(nazJezik.getFormatted());
				// The map is keyed by display name. Two languages with the same name keep only the
				// later code, while the list shows that name twice.
				map.put(nazJezik.getFormatted(), oznJezik.getFormatted());
			}
		} catch (SQLException e) {
			setMessage(e, true);
			return null;
		}
		
		// values[0] is the preselected choice, so the query must return at least one row.
		Object[] values = list.toArray();
		Object selected = JOptionPane.showInputDialog(
								this, 
								"Izaberite jezik", 
								"Izbor jezika", 
								JOptionPane.QUESTION_MESSAGE,
								null,
								values,
								values[0]);
		
		if (selected != null) {
			// selected is one of the listed names, so the map lookup yields the code fetched for
			// it.
			oznJezik.setValue(map.get(selected.toString()));
			return oznJezik.getString();
		} else
			return null;
	}
	
	/**
	 * Calls kreirajTokenPNP for the current institution with language fixed to 'hr'. The procedure
	 * returns a base URL and a token, and the opened address is base +
	 * "/organizacijskastruktura/token/" + token. For example, base B and token T give
	 * B/organizacijskastruktura/token/T.
	 */
	private void kreirajTokenPNP() {
		try {
			CharField urlString = new CharField();
			CharField valueTokenPNP = new CharField();
			WrapperField fields[] = {urlString, valueTokenPNP};
			// The institution code is concatenated as an integer literal, so it needs no quoting.
			String query = "EXECUTE PROCEDURE kreirajTokenPNP("
				+Globals.temUstanova.sifOrgJed.getIntValue()+", 'hr')";
			DbStatement.executeSelectIntoAndRelease(query, fields);
			
			// Only the base URL is checked for null. In that case an error dialog is shown and
			// nothing is opened.
			if(urlString.isNull()) {
				MessageDialog.error(this, "URL nije kreiran");
				return;
			}
			
			urlString.setValue(urlString.getString()+"/organizacijskastruktura/token/"+valueTokenPNP.getString());
			OSCall.startBrowser(urlString.getString());
		}
		catch(SQLException exc) {
			// SQL errors are shown on the frame rather than propagated to the action dispatcher.
			this.setMessage(exc);
		}
	}

	/**
	 * Opens the public organization-structure page. When isAktivanVUuISVU returns 1, the procedure
	 * gets the head's F.sifMatOrgJed in quoted formatted form. Any other value, including 0 for a
	 * unit without a parent, falls back to the current institution's integer code.
	 */
	private void otvoriJavniPNP() {
		try {
			int isAktivan = isAktivanVUuISVU();
			CharField urlString = new CharField();
			WrapperField fields[] = {urlString};
			String query = "EXECUTE PROCEDURE getJavniURLPNP("
				+(isAktivan == 1 ? orgJedGlava.getFormField("F.sifMatOrgJed").getWrapperField().getQuotedFormatted() :
					Globals.temUstanova.sifOrgJed.getIntValue())+", 'hr')";
			DbStatement.executeSelectIntoAndRelease(query, fields);
			
			if(urlString.isNull()) {
				MessageDialog.error(this, "URL nije kreiran");
				return;
			}
			
			// The returned base URL gets "/organizacijskastruktura" appended; there is no token in
			// this variant.
			urlString.setValue(urlString.getString()+"/organizacijskastruktura");
			OSCall.startBrowser(urlString.getString());
		}
		catch(SQLException exc) {
			this.setMessage(exc);
		}
	}

	/**
	 * Returns 0 without a query when the head has no F.sifMatOrgJed. Otherwise it returns the
	 * smallint the procedure selects into aktivan, and a query error is shown through setMessage.
	 */
	private int isAktivanVUuISVU() {
		SmallintField aktivan = new SmallintField();
		if(orgJedGlava.getFormField("F.sifMatOrgJed").getWrapperField().isNull())
			return 0;
		try {
			WrapperField fields[] = { aktivan };
			String query = "EXECUTE PROCEDURE isAktivanVUuISVU("
					+orgJedGlava.getFormField("F.sifMatOrgJed").getWrapperField().getQuotedFormatted()+")";
			DbStatement.executeSelectIntoAndRelease(query, fields);
		}
		catch(SQLException exc) {
			this.setMessage(exc);
		}
		
		return aktivan.getIntValue();
	}
	
	/**
	 * Print preview is delegated to IsvuMDFrameReportPreview, which receives this frame.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}
}
