/*
 * Editing window that pairs an organisational unit head form with a list of that unit's users, and
 * offers two actions that turn AAI authentication on or off for the selected user rows. The
 * constructor turns both action captions into HTML link captions before any toolbar item is built.
 * isActionPermittedByFrame enables the actions only when the list grid is in a stable data state
 * and the shown unit itself has AAI enabled. executeCustomAction then calls database procedures
 * for each qualifying selected row and refetches the list.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.koordinator.OrgJedOmoguciAAIGlavaForm;
import isvu.app.standalone.gui.form.koordinator.RtOrgJedOmogucAAIListaForm;
import isvu.app.standalone.gui.util.Globals;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * Frejm za modifikaciju generiran iz tablice MasterDetail
 * UstrojstvenaJedinicaML i RtOrgJedOmoguciAAIList.
 */
public class OmoguciAAIMDFrame extends ClassicFormFrame {
	
	public static final String ORGJEDML_LISTA_NAME = "orgJed_lista";
	public static final String ORGJEDML_LISTA_TITLE = "Lista-Ustrojstvena jedinica";
	public static final String ORGJEDML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLListaFrame";
	/**
	 * These captions are also the action names. The constructor overwrites them, and the same
	 * values are used both to create the menu items or side bar links and to compare actionName in
	 * isActionPermittedByFrame and executeCustomAction, so the two stay equal.
	 */
	private static String ENABLEAAI_ACTION = "Omogući AAI autentikaciju";
	private static String DISABLEAAI_ACTION = "Onemogući AAI autentikaciju";
	private String ALATI = "Alati";

	protected OrgJedOmoguciAAIGlavaForm orgJedOmoguciAAIMLForm;
	protected RtOrgJedOmogucAAIListaForm rtOrgJedOmoguciAAIListaForm; 
	
	/**
	 * Konstruktor obezbijeđuje HTML Caption za toolbar menu dugmad.
	 */
	public OmoguciAAIMDFrame() {
		ENABLEAAI_ACTION = decorateHtmlLinkCaption("Omogući AAI<br>autentikaciju");
		DISABLEAAI_ACTION = decorateHtmlLinkCaption("Onemogući AAI<br>autentikaciju");	
	}

	/**
	 * Inicijalizira komponente frejma: forme, gumbiće, grid formu itd...
	 */
	@Override
	protected void init() {
		orgJedOmoguciAAIMLForm = new OrgJedOmoguciAAIGlavaForm(this);
		rtOrgJedOmoguciAAIListaForm = new RtOrgJedOmogucAAIListaForm(this, "Korisnici ISVU");
		// The list form only queries users whose datumLoginDo is null. This filter is set before
		// the form is added and bound.
		rtOrgJedOmoguciAAIListaForm.getWrapper().getQBEManager().setPredefinedWherePart("datumLoginDo IS NULL");
	    addForm(orgJedOmoguciAAIMLForm);
	    addForm(rtOrgJedOmoguciAAIListaForm);
	    
	    // Multi-form query is switched on only around bindMDForms and switched off again right
	    // after, so the binding is set up with it enabled while the list afterwards runs with it
	    // disabled.
	    rtOrgJedOmoguciAAIListaForm.setMultiFormQueryEnabled(true);

	    // Master and detail are joined on F.sifOrgJed: the list shows the users of the unit shown
	    // in the head form.
	    Object[] bf1 = new Object[]{"F.sifOrgJed"};
		Object[] bf2 = new Object[]{"F.sifOrgJed"};
		bindMDForms(orgJedOmoguciAAIMLForm, rtOrgJedOmoguciAAIListaForm, bf1, 
				bf2);
		
		rtOrgJedOmoguciAAIListaForm.setMultiFormQueryEnabled(false);

		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(orgJedOmoguciAAIMLForm);
		spl.addBottomFrameComponent(rtOrgJedOmoguciAAIListaForm);
		
		addFrameComponent(spl);
		bindList(ORGJEDML_LISTA_NAME, ORGJEDML_LISTA_TITLE, 
				ORGJEDML_LISTA_CLASS);
	}
	
	/**
	 * Metoda koja dodaje akcije specifi{cne za za ovaj frejm.
	 */
	@Override
	public void addCustomToolbarButtons() {
		// GUI version 1 gets a toolbar drop-down menu with both actions; any other version gets a
		// side bar task pane with link buttons.
		if (GUIApplicationContext.getGuiVersion()==1) {
			addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI), 
				new JComponent[] {
					new JMenuItem(ENABLEAAI_ACTION),
					new JMenuItem(DISABLEAAI_ACTION)
				});
		} else {
			addCustomSideBarTaskPane(ALATI, new JComponent[] {
				createLinkButtonForSideBar(ENABLEAAI_ACTION),
				createLinkButtonForSideBar(DISABLEAAI_ACTION)
			});	
		}
	}
	
	/**
	 * Metoda koja odre{duje je li akcija dozvoljena za postoje}i frejm.
	 */
	@Override
	public boolean isActionPermittedByFrame(String actionName) {
		// Both AAI actions require the grid to be both stable and in data state, for example not
		// while a query or edit is in progress. They also require the head unit's code, taken as
		// formatted text, to pass Globals.isAAIAuthEnabled. Every other action goes to the
		// superclass.
		if (actionName.equals(ENABLEAAI_ACTION) || actionName.equals(DISABLEAAI_ACTION)) {
			if (!rtOrgJedOmoguciAAIListaForm.getGridFsa().isStableState() ||
				!rtOrgJedOmoguciAAIListaForm.getGridFsa().isDataState()) {
				return false;
			}
			/** ukoliko organizac. jedinica u koju je osoba uposlena 
			 * nema omogucenu AAI autentikaciju ne moze se omogucavati AAI autentikacija
			 * programske korisnicima te organizacijske jedinice
			 */
			if (!Globals.isAAIAuthEnabled(
					orgJedOmoguciAAIMLForm.getFormField("F.sifOrgJed").
					getWrapperField().getFormatted())) {
				return false;
			}
		}
		return super.isActionPermittedByFrame(actionName);
	}
		
	/**
	 * Metoda koja definira djelovanje akcija za postoje}i frejm.
	 */
	@Override
	public void executeCustomAction(String actionName) {
		// Enabling runs inside one unit of work. Only rows with F.koristiAAI equal to "N" and a
		// non-empty F.AAIkorisnickaOznaka are processed. Example: of three selected rows with (D,
		// "ana"), (N, ""), and (N, "o'neil"), only the third calls createInternalUser, with the
		// login written as 'o''neil' because single quotes are doubled inside the SQL literal.
		if (actionName.equals(ENABLEAAI_ACTION)) {
			if( MessageDialog.askConfirm(this, 
				"Želite li omogućiti AAI autentikaciju za sve odabrane korisnike?", 
				"Omogućavanje AAI autentikacije")) {
				int[] selectedRows = null;
				int numRows;
				selectedRows = rtOrgJedOmoguciAAIListaForm.getTablePanel().
										getSelectedRows();
				// An empty selection gives zero iterations, but the work is still committed and
				// the list refetched.
				numRows = selectedRows.length;
				try {
					beginWork("NOVI_INTERNI_KORISNICI"); 
					for (int i = 0 ; i < numRows ; i++) {
						if( (rtOrgJedOmoguciAAIListaForm.getValue(
							rtOrgJedOmoguciAAIListaForm.getFormField("F.koristiAAI"),
							selectedRows[i]).equals("N")) && 
							(rtOrgJedOmoguciAAIListaForm.getValue(
							rtOrgJedOmoguciAAIListaForm.getFormField("F.AAIkorisnickaOznaka"),
							selectedRows[i]).toString().length() > 0)
						) 
							DbStatement.executeUpdateAndRelease(
								"EXECUTE PROCEDURE createInternalUser ( '" + 
								rtOrgJedOmoguciAAIListaForm.getValue(
								rtOrgJedOmoguciAAIListaForm.getFormField("F.AAIkorisnickaOznaka"),
								selectedRows[i]).toString().replace("'", "''") + "')");
					}
					// The commit comes before refetch, so the reloaded rows show the new
					// F.koristiAAI values.
					commitWork();
					rtOrgJedOmoguciAAIListaForm.refetch();
				} catch (SQLException e) {
					// On failure the work is rolled back. Then, for the same qualifying rows,
					// removeAAILoginFromSysUserAndRevokeSessAuth is called to undo login changes
					// on those users. If this cleanup fails, its error is passed to setMessage
					// before the original error.
					try {
						rollbackWork();
						for (int i = 0 ; i < numRows ; i++) {
							if( (rtOrgJedOmoguciAAIListaForm.getValue(
								rtOrgJedOmoguciAAIListaForm.getFormField("F.koristiAAI"),
								selectedRows[i]).equals("N")) && 
								(rtOrgJedOmoguciAAIListaForm.getValue(
								rtOrgJedOmoguciAAIListaForm.getFormField("F.AAIkorisnickaOznaka"),
								selectedRows[i]).toString().length() > 0)
							) 
								DbStatement.executeUpdateAndRelease(
									"EXECUTE PROCEDURE " +
									"removeAAILoginFromSysUserAndRevokeSessAuth ('" + 
									rtOrgJedOmoguciAAIListaForm.getValue(
									rtOrgJedOmoguciAAIListaForm.getFormField("F.AAIkorisnickaOznaka"),
									selectedRows[i]).toString().replace("'", "''") + "')");											
						}
					} catch (SQLException e1) {
						setMessage(e1);
					}
					setMessage(e);
				}
			}
		}
		// Disabling uses no beginWork. Each row with F.koristiAAI equal to "D" and a non-empty
		// login gets dropInternalUser and then the login removal procedure. An exception stops the
		// loop at that row and skips the refetch.
		if (actionName.equals(DISABLEAAI_ACTION)) {
			if( MessageDialog.askConfirm(this, 
				"Želite li onemogućiti AAI autentikaciju za sve odabrane korisnike?", 
				"Onemogućavanje AAI autentikacije")) {
				int[] selectedRows = null;
				int numRows;
				selectedRows = rtOrgJedOmoguciAAIListaForm.getTablePanel().
										getSelectedRows();
				numRows = selectedRows.length;
				try {
					for (int i = 0 ; i < numRows ; i++) {
						if( (rtOrgJedOmoguciAAIListaForm.getValue(
							rtOrgJedOmoguciAAIListaForm.getFormField("F.koristiAAI"),
							selectedRows[i]).equals("D")) && 
							(rtOrgJedOmoguciAAIListaForm.getValue(
							rtOrgJedOmoguciAAIListaForm.getFormField("F.AAIkorisnickaOznaka"),
							selectedRows[i]).toString().length() > 0)
						) {
							DbStatement.executeUpdateAndRelease(
								"EXECUTE PROCEDURE dropInternalUser ( '" +  
								rtOrgJedOmoguciAAIListaForm.getValue(
								rtOrgJedOmoguciAAIListaForm.getFormField("F.AAIkorisnickaOznaka"),
								selectedRows[i]).toString().replace("'", "''") + "')");
							DbStatement.executeUpdateAndRelease(
								"EXECUTE PROCEDURE " +
								"removeAAILoginFromSysUserAndRevokeSessAuth ('" + 
								rtOrgJedOmoguciAAIListaForm.getValue(
								rtOrgJedOmoguciAAIListaForm.getFormField("F.AAIkorisnickaOznaka"),
								selectedRows[i]).toString().replace("'", "''") + "')");
						}
					}
					rtOrgJedOmoguciAAIListaForm.refetch();
				} catch (SQLException e) {
					setMessage(e);
				}
			}			
		}
	}
}
