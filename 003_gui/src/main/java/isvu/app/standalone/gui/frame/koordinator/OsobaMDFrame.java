/*
 * Builds a master/detail window for one person and their system access, then adds a tool that
 * issues a new activation code. init() creates five forms, nests them in split panes, links them
 * for cross-form queries and master/detail following, and binds lookup windows for coded fields.
 * The reset tool is offered through the toolbar or the side bar, depending on the GUI version.
 * When the frame allows it, executeCustomAction reads data through stored procedures and resets
 * the account through the user management service. It then previews a letter with the new password
 * and stores the encrypted password.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.UnixEncryption;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.service.user.UserManagementClient;

import isvu.app.standalone.gui.form.admin.CPOsobaUstFunkcijaListaForm;
import isvu.app.standalone.gui.form.admin.UserGrupaTempListaForm;
import isvu.app.standalone.gui.form.kadrovska.OsobaForm;
import isvu.app.standalone.gui.form.kadrovska.OsobaUstForm;
import isvu.app.standalone.gui.form.koordinator.RtOrgJedListaForm;
import isvu.app.standalone.gui.report.katalog.IsvuUserOmotnicaJednokratnaReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.kadrovska.OsobaWrapper;
import isvu.util.service.IsvuUserManagementClient;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class OsobaMDFrame extends ClassicFormFrame {

    /**
     * Each lookup target has a NAME that identifies the child window, a TITLE and MENU caption,
     * and a CLASS with the fully qualified frame class that bindLookup or bindList opens.
     */
    public static final String OSOBA_LISTA_NAME = "osoba_lista";
    public static final String OSOBA_LISTA_TITLE = "Lista-Osoba";
    public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.kadrovska.OsobaListaFrame";
    public static final String AKSTUP_NAME="akStup";
    public static final String AKSTUP_TITLE="Akademski stupanj";
    public static final String AKSTUP_MENU="Akademski stupanj";
    public static final String AKSTUP_CLASS="isvu.app.standalone.gui.frame.basic.AkStupFrame";
    public static final String AKSTUP_LISTA_NAME="akStup_lista";
    public static final String AKSTUP_LISTA_TITLE="Lista-Akademski stupanj";
    public static final String AKSTUP_LISTA_MENU="Lista-Akademski stupanj";
    public static final String AKSTUP_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.AkStupListaFrame";
    public static final String STRSPREMA_NAME="strSprema";
    public static final String STRSPREMA_TITLE="Stručna sprema";
    public static final String STRSPREMA_MENU="Stručna sprema";
    public static final String STRSPREMA_CLASS="isvu.app.standalone.gui.frame.basic.StrSpremaFrame";
    public static final String STRSPREMA_LISTA_NAME="strSprema_lista";
    public static final String STRSPREMA_LISTA_TITLE="Lista-Stručna sprema";
    public static final String STRSPREMA_LISTA_MENU="Lista-Stručna sprema";
    public static final String STRSPREMA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.StrSpremaListaFrame";
    public static final String STRUCNINAZIV_NAME="strucniNaziv";
    public static final String STRUCNINAZIV_TITLE="Stručni naziv";
    public static final String STRUCNINAZIV_MENU="Stručni naziv";
    public static final String STRUCNINAZIV_CLASS="isvu.app.standalone.gui.frame.basic.StrucniNazivFrame";
    public static final String STRUCNINAZIV_LISTA_NAME="strucniNaziv_lista";
    public static final String STRUCNINAZIV_LISTA_TITLE="Lista-Stručni naziv";
    public static final String STRUCNINAZIV_LISTA_MENU="Lista-Stručni naziv";
    public static final String STRUCNINAZIV_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.StrucniNazivListaFrame";
    /**
     * Four targets (this one, OSOBAIZMJENA, ORGJED and USTANOVA) open the same OrgJedFrame or
     * OrgJedListaFrame classes under different NAMEs, so customizeOpening can only tell them apart
     * by name.
     */
    public static final String OSOBAMATORGJED_NAME="osobaMatOrgJed";
    public static final String OSOBAMATORGJED_TITLE="Matična ustrojbena jedinica osobe";
    public static final String OSOBAMATORGJED_MENU="Matična ustrojbena jedinica osobe";
    public static final String OSOBAMATORGJED_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public static final String OSOBAMATORGJED_LISTA_NAME="osobaMatOrgJed_lista";
    public static final String OSOBAMATORGJED_LISTA_TITLE="Lista-Matična ustrojbena jedinica osobe";
    public static final String OSOBAMATORGJED_LISTA_MENU="Lista-Matična ustrojbena jedinica osobe";
    public static final String OSOBAMATORGJED_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    public static final String OSOBAIZMJENA_NAME="osobaIzmjena";
    public static final String OSOBAIZMJENA_TITLE="Ustrojbena jedinica s pravom izmjene";
    public static final String OSOBAIZMJENA_MENU="Ustrojbena jedinica s pravom izmjene";
    public static final String OSOBAIZMJENA_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public static final String OSOBAIZMJENA_LISTA_NAME="osobaIzmjena_lista";
    public static final String OSOBAIZMJENA_LISTA_TITLE="Lista-Ustrojbena jedinica s pravom izmjene";
    public static final String OSOBAIZMJENA_LISTA_MENU="Lista-Ustrojbena jedinica s pravom izmjene";
    public static final String OSOBAIZMJENA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    public static final String ZVANJE_NAME="zvanje";
    public static final String ZVANJE_TITLE="Zvanje";
    public static final String ZVANJE_MENU="Zvanje";
    public static final String ZVANJE_CLASS="isvu.app.standalone.gui.frame.basic.ZvanjeFrame";
    public static final String ZVANJE_LISTA_NAME="zvanje_lista";
    public static final String ZVANJE_LISTA_TITLE="Lista-Zvanje";
    public static final String ZVANJE_LISTA_MENU="Lista-Zvanje";
    public static final String ZVANJE_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.ZvanjeListaFrame";
    public static final String ORGJED_NAME="orgJed";
    public static final String ORGJED_TITLE="Organizacijska jedinica";
    public static final String ORGJED_MENU="Organizacijska jedinica";
    public static final String ORGJED_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public static final String ORGJED_LISTA_NAME="orgJed_lista";
    public static final String ORGJED_LISTA_TITLE="Lista-Organizacijska jedinica";
    public static final String ORGJED_LISTA_MENU="Lista-Organizacijska jedinica";
    public static final String ORGJED_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    public static final String USTANOVA_NAME="ustanova";
    public static final String USTANOVA_TITLE="Ustanova";
    public static final String USTANOVA_MENU="Ustanova";
    public static final String USTANOVA_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public static final String USTANOVA_LISTA_NAME="ustanova_lista";
    public static final String USTANOVA_LISTA_TITLE="Lista-Ustanova";
    public static final String USTANOVA_LISTA_MENU="Lista-Ustanova";
    public static final String USTANOVA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    public static final String MJESTO_NAME="mjesto";
    public static final String MJESTO_TITLE="Mjesto";
    public static final String MJESTO_MENU="Mjesto";
    public static final String MJESTO_CLASS="isvu.app.standalone.gui.frame.basic.MjestoFrame";
    public static final String MJESTO_LISTA_NAME="mjesto_lista";
    public static final String MJESTO_LISTA_TITLE="Lista-Mjesto";
    public static final String MJESTO_LISTA_MENU="Lista-Mjesto";
    public static final String MJESTO_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.MjestoListaFrame";
		
	/**
	 * Caption of the toolbar menu button or side bar task pane that holds the reset tool.
	 */
	private String ALATI = "Alati";

    /**
     * Serves both as the visible caption and as the action key that executeCustomAction and
     * isActionPermittedByFrame compare against, so the caption and the key always change together.
     */
    private static String RESETTODEFAULT_ACTION = "Generiranje novog aktivacijskog koda" ; 
    
    /**
     * Master form for osobaUstForm and rtOrgJedLista; its wrapper supplies the person key, login,
     * gender and the other person data the reset tool uses.
     */
    protected OsobaForm osobaForm;
    protected OsobaUstForm osobaUstForm; 
    /**
     * Master for the two lists at the bottom; its selected row decides whether the reset tool is
     * enabled.
     */
    protected RtOrgJedListaForm rtOrgJedLista;
    protected CPOsobaUstFunkcijaListaForm cpOsobaUstFunkcija;
    protected UserGrupaTempListaForm userGrupaTempLista;

    /* ================================================ */

    

    public OsobaMDFrame() {
        // Version 2 shows the caption as an HTML link with a line break. The field is static, so
        // the new value also applies to instances built later.
        if ( GUIApplicationContext.getGuiVersion() == 2 ) {
        	RESETTODEFAULT_ACTION = decorateHtmlLinkCaption("Generiranje novog <br> aktivacijskog koda") ; 
        }
        // Key for this window's entry in the help system.
        setHelpIDString("IDKOORD_osoba");
    }
    
    
    /* ================================================ */

    protected void init() {    	
    	
        // Each form receives this frame as its owner; the last three also get the caption of their
        // panel.
        osobaForm = new OsobaForm(this) ;
		
        osobaUstForm = new OsobaUstForm(this, "Osoba u ustanovi");

		// The anonymous subclass refuses the three editing captions and defers every other action
		// to the base form. The lists below repeat this pattern.
		rtOrgJedLista = new RtOrgJedListaForm(this, "Ustanova na kojoj osoba ima dozvolu")
		{
            // Unos, izmjena i brisanje nisu dopušteni na ovoj formi
			protected boolean isActionPermittedMD(String action) {
				if(
					action.equals("Unesi (F8)") || 
					action.equals("Izmijeni (F9)") ||
					action.equals("Obri\u0161i (F3)")
					) return false;
				else return super.isActionPermittedMD(action);
			}
		};
        
		cpOsobaUstFunkcija = new CPOsobaUstFunkcijaListaForm(this, "Dodijeljene funkcije za rad sa sustavom")
		{
            // Unos, izmjena i brisanje nisu dopušteni na ovoj formi
			protected boolean isActionPermittedMD(String action) {
				if(
					action.equals("Unesi (F8)") || 
					action.equals("Izmijeni (F9)") ||
					action.equals("Obri\u0161i (F3)")
					) return false;
				else return super.isActionPermittedMD(action);
			}
		};
        
		userGrupaTempLista = new UserGrupaTempListaForm(this, "Dodijeljene ovlasti nad podacima")
		{
            // Unos, izmjena i brisanje nisu dopušteni na ovoj formi
			protected boolean isActionPermittedMD(String action) {
				if(
					action.equals("Unesi (F8)") || 
					action.equals("Izmijeni (F9)") ||
					action.equals("Obri\u0161i (F3)")
					) return false;
				else return super.isActionPermittedMD(action);
			}
		};

        // Registers all five forms with the frame; the split containers below only decide where
        // they appear.
        addForm(osobaForm);
        addForm(osobaUstForm);
        addForm(rtOrgJedLista);
        addForm(cpOsobaUstFunkcija);
        addForm(userGrupaTempLista);

        // The person sits above the person-in-institution form. That pair sits above the
        // institution list (sp2), and the functions list sits above the data permissions list
        // (sp3). sp4 stacks sp2 over sp3.
        SplitFrameContainer sp1 = new SplitFrameContainer(1, this);
        sp1.addTopFrameComponent(osobaForm);
        sp1.addBottomFrameComponent(osobaUstForm);

        SplitFrameContainer sp2 = new SplitFrameContainer();
        sp2.addTopFrameComponent(sp1);
        sp2.addBottomFrameComponent(rtOrgJedLista);

        SplitFrameContainer sp3 = new SplitFrameContainer(1, this);
        sp3.addTopFrameComponent(cpOsobaUstFunkcija);
        sp3.addBottomFrameComponent(userGrupaTempLista);

        SplitFrameContainer sp4 = new SplitFrameContainer();
        sp4.addTopFrameComponent(sp2);
        sp4.addBottomFrameComponent(sp3);
        addFrameComponent(sp4);

        // Odnos 1-N: OSOBA - OSOBAUST
        osobaUstForm.setMultiFormQueryEnabled(true);
        // Each detail is enabled for multi-form queries just before it is connected. This link
        // uses only a connection name and no field arrays.
        osobaForm.addMultiformQbeConnection(osobaUstForm, "osoba");
        
        rtOrgJedLista.setMultiFormQueryEnabled(true);
        // Joins the person's login_name to the list's defLogin_name under the "_sysuserAlter"
        // connection, rather than joining on the person key.
        osobaForm.addMultiformQbeConnection(
            rtOrgJedLista,
            "_sysuserAlter",
            new WrapperField[] { osobaForm.getWrapper().getWrapperField("login_name") },
            new WrapperField[] { rtOrgJedLista.getWrapper().getWrapperField("defLogin_name") });
        
        cpOsobaUstFunkcija.setMultiFormQueryEnabled(true);
        // Chains the query one level further, from the institution list to the functions list, on
        // the two-column key of person and organisational unit.
        rtOrgJedLista.addMultiformQbeConnection(
            cpOsobaUstFunkcija,
            "rtOrgJed",
            new WrapperField[] { 
                rtOrgJedLista.getWrapper().getWrapperField("oznOsoba"),
                rtOrgJedLista.getWrapper().getWrapperField("sifOrgJed"),
            },
            new WrapperField[] {
                cpOsobaUstFunkcija.getWrapper().getWrapperField("oznOsoba"),
                cpOsobaUstFunkcija.getWrapper().getWrapperField("sifOrgJed"),
            });
        
        userGrupaTempLista.setMultiFormQueryEnabled(true);
        // Like the osoba link, this one passes only the "_sysuser" name, with no field pairs.
        rtOrgJedLista.addMultiformQbeConnection(
            userGrupaTempLista,
            "_sysuser");
		
        // Master/details veze:
        Object[] bf1 = { "F.oznOsoba" };
        // The same array serves as both master and detail fields because the column name is
        // identical on both sides; both details follow the selected person's F.oznOsoba.
        bindMDForms(osobaForm, osobaUstForm, bf1, bf1);
        bindMDForms(osobaForm, rtOrgJedLista, bf1, bf1);
        
        Object bf2[] = { "F.oznOsoba", "F.sifOrgJed" };
        // Both fields must match, so the functions shown belong to the selected person at the
        // selected institution, not to the person in general.
        bindMDForms(rtOrgJedLista, cpOsobaUstFunkcija, bf2, bf2);
        
        Object bf3[] = { "F.login_name" };
        // Keyed on login_name alone, so this list changes with the login of the selected
        // institution row, not with its institution.
        bindMDForms(rtOrgJedLista, userGrupaTempLista, bf3, bf3);
        
		// Master/master veze:
        bindList(OSOBA_LISTA_NAME, OSOBA_LISTA_TITLE, OSOBA_LISTA_CLASS);
        // Each lookup target gets a field array on the person side (fk) and one on the lookup
        // window side (pk).
        Object[] bf_fkAkStup = new Object[] {"F.sifAkStup"};
        Object[] bf_pkAkStup = new Object[] {"F.sifAkStup"};
        Object[] bf_fkStrSprema = new Object[] {"F.sifStrSprema"};
        Object[] bf_pkStrSprema = new Object[] {"F.sifStrSprema"};
        Object[] bf_fkStrucniNaziv = new Object[] {"F.sifStrucniNaziv"};
        Object[] bf_pkStrucniNaziv = new Object[] {"F.sifStrucniNaziv"};
        // Here the two sides differ. For example, the person's F.sifMatUstanova is filled from the
        // lookup window's F.sifOrgJed; F.sifIzmjenaUstanova and F.sifUstanova map the same way.
        Object[] bf_fkOsobaMatOrgJed = new Object[] {"F.sifMatUstanova"};
        Object[] bf_pkOsobaMatOrgJed = new Object[] {"F.sifOrgJed"};
        Object[] bf_fkOsobaIzmjena = new Object[] {"F.sifIzmjenaUstanova"};
        Object[] bf_pkOsobaIzmjena = new Object[] {"F.sifOrgJed"};
        Object[] bf_fkZvanje = new Object[] {"F.sifZvanje"};
        Object[] bf_pkZvanje = new Object[] {"F.sifZvanje"};
        Object[] bf_fkOrgJed = new Object[] {"F.sifOrgJed"};
        Object[] bf_pkOrgJed = new Object[] {"F.sifOrgJed"};
        Object[] bf_fkUstanova = new Object[] {"F.sifUstanova"};
        Object[] bf_pkUstanova = new Object[] {"F.sifOrgJed"};
        // Place is keyed on two columns, so both arrays list country and postal code in the same
        // order.
        Object[] bf_fkMjesto = new Object[] {"F.oznDrzava", "F.postOzn"};
        Object[] bf_pkMjesto = new Object[] {"F.oznDrzava", "F.postOzn"};
        // Each target is bound twice with the same key arrays: "Lookup free" opens the
        // single-record frame and "Lookup grid" opens the list frame. Lookups up to MJESTO's on
        // the next lines fill osobaForm; from ZVANJE on they fill osobaUstForm.
        bindLookup("Lookup free", AKSTUP_TITLE, AKSTUP_NAME, AKSTUP_TITLE, AKSTUP_CLASS, osobaForm, bf_fkAkStup, bf_pkAkStup);
        bindLookup("Lookup grid", AKSTUP_LISTA_TITLE, AKSTUP_LISTA_NAME, AKSTUP_LISTA_TITLE, AKSTUP_LISTA_CLASS, osobaForm, bf_fkAkStup, bf_pkAkStup);
        bindLookup("Lookup free", STRSPREMA_TITLE, STRSPREMA_NAME, STRSPREMA_TITLE, STRSPREMA_CLASS, osobaForm, bf_fkStrSprema, bf_pkStrSprema);
        bindLookup("Lookup grid", STRSPREMA_LISTA_TITLE, STRSPREMA_LISTA_NAME, STRSPREMA_LISTA_TITLE, STRSPREMA_LISTA_CLASS, osobaForm, bf_fkStrSprema, bf_pkStrSprema);
        bindLookup("Lookup free", STRUCNINAZIV_TITLE, STRUCNINAZIV_NAME, STRUCNINAZIV_TITLE, STRUCNINAZIV_CLASS, osobaForm, bf_fkStrucniNaziv, bf_pkStrucniNaziv);
        bindLookup("Lookup grid", STRUCNINAZIV_LISTA_TITLE, STRUCNINAZIV_LISTA_NAME, STRUCNINAZIV_LISTA_TITLE, STRUCNINAZIV_LISTA_CLASS, osobaForm, bf_fkStrucniNaziv, bf_pkStrucniNaziv);
        bindLookup("Lookup free", OSOBAMATORGJED_TITLE, OSOBAMATORGJED_NAME, OSOBAMATORGJED_TITLE, OSOBAMATORGJED_CLASS, osobaForm, bf_fkOsobaMatOrgJed, bf_pkOsobaMatOrgJed);
        bindLookup("Lookup grid", OSOBAMATORGJED_LISTA_TITLE, OSOBAMATORGJED_LISTA_NAME, OSOBAMATORGJED_LISTA_TITLE, OSOBAMATORGJED_LISTA_CLASS, osobaForm, bf_fkOsobaMatOrgJed, bf_pkOsobaMatOrgJed);
        bindLookup("Lookup free", OSOBAIZMJENA_TITLE, OSOBAIZMJENA_NAME, OSOBAIZMJENA_TITLE, OSOBAIZMJENA_CLASS, osobaForm, bf_fkOsobaIzmjena, bf_pkOsobaIzmjena);
        bindLookup("Lookup grid", OSOBAIZMJENA_LISTA_TITLE, OSOBAIZMJENA_LISTA_NAME, OSOBAIZMJENA_LISTA_TITLE, OSOBAIZMJENA_LISTA_CLASS, osobaForm, bf_fkOsobaIzmjena, bf_pkOsobaIzmjena);
        bindLookup("Lookup free", ZVANJE_TITLE, ZVANJE_NAME, ZVANJE_TITLE, ZVANJE_CLASS, osobaUstForm, bf_fkZvanje, bf_pkZvanje);
        bindLookup("Lookup grid", ZVANJE_LISTA_TITLE, ZVANJE_LISTA_NAME, ZVANJE_LISTA_TITLE, ZVANJE_LISTA_CLASS, osobaUstForm, bf_fkZvanje, bf_pkZvanje);
        bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS, osobaUstForm, bf_fkOrgJed, bf_pkOrgJed);
        bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, osobaUstForm, bf_fkOrgJed, bf_pkOrgJed);
        bindLookup("Lookup free", USTANOVA_TITLE, USTANOVA_NAME, USTANOVA_TITLE, USTANOVA_CLASS, osobaUstForm, bf_fkUstanova, bf_pkUstanova);
        bindLookup("Lookup grid", USTANOVA_LISTA_TITLE, USTANOVA_LISTA_NAME, USTANOVA_LISTA_TITLE, USTANOVA_LISTA_CLASS, osobaUstForm, bf_fkUstanova, bf_pkUstanova);
        bindLookup("Lookup free", MJESTO_TITLE, MJESTO_NAME, MJESTO_TITLE, MJESTO_CLASS, osobaUstForm, bf_fkMjesto, bf_pkMjesto);
        bindLookup("Lookup grid", MJESTO_LISTA_TITLE, MJESTO_LISTA_NAME, MJESTO_LISTA_TITLE, MJESTO_LISTA_CLASS, osobaUstForm, bf_fkMjesto, bf_pkMjesto);
    }

    /* ================================================ */

	public void addCustomToolbarButtons() {
    	// Version 1 gets a toolbar drop-down menu; every other version gets a side bar task pane
    	// with a link button carrying the same caption.
    	if ( GUIApplicationContext.getGuiVersion() == 1 ) {
			addCustomToolbarMenuButton(
	  				new ToolbarMenuButton(ALATI),
	                new JComponent[]{ new JMenuItem(RESETTODEFAULT_ACTION) }
				);
		} else {
			addCustomSideBarTaskPane(
					ALATI,
					new JComponent[] { createLinkButtonForSideBar(RESETTODEFAULT_ACTION) });			
		}
	}

    /* ================================================ */

    public void executeCustomAction(String action) {
    	// Only the reset action is handled here; any other action string does nothing.
    	if (action.equals(RESETTODEFAULT_ACTION)) {
    		// The cast relies on osobaForm's wrapper being an OsobaWrapper.
    		OsobaWrapper osobaWrapper =(OsobaWrapper)osobaForm.getWrapper();

    		// A person without a login has no account to reset, so the tool stops before asking
    		// for confirmation.
    		if (osobaWrapper.login_name.isNull()) {
    			MessageDialog.error("Osoba nije korisnik sustava");
    			return;
    		}

    		String message =
    			"Namjeravate postaviti novi aktivacijski kod za ISVU korisnika i ispisati pismo korisniku.\n\n" +
    			"   Ukoliko nastavite, korisnik se neće moći koristiti sustavom do ponovne autorizacije.\n\n\n" +
    			"             Jeste li sigurni da želite postaviti NOVI aktivacijski kod?";    			
    		String poruka =
    			"Postavljanje aktivacijskog koda na početnu vrijednost.";

    		// On cancel, the default cursor is restored before returning.
    		if (!MessageDialog.askConfirm(this, message, poruka)) {
                setDefaultCursor();
    			return;
    		}

    		// These fields receive output columns from the stored procedures below.
    		CharField imePrezimeTitula= new CharField();
    		CharField adminLogin = new CharField();
    		CharField adminPass = new CharField();
            String serviceURL;
            
    		// Cleared first, so it holds no earlier value before the procedure writes into it.
    		imePrezimeTitula.setNull();

    		try {
    			// Reads the formatted name and title for the person in the current institution
    			// (Globals.temUstanova). The two trailing 0 arguments are passed as literals.
    			DbStatement.executeSelectIntoAndRelease(
    					"EXECUTE PROCEDURE " + 
    					"getOsobaTitula("+ osobaWrapper.oznOsoba.getQuotedFormatted() + ", " +
    					Globals.temUstanova.sifOrgJed.getQuotedFormatted()            + ", " +
    					"0,"                                                          + " " +
    					"0"                                                           + ")",
    					new WrapperField[] { imePrezimeTitula });
                
                // The service address is stored as a database property rather than in the client,
                // and is read through the default connection.
                serviceURL =
                    DbManager.getDefaultToolkit().getDatabaseProvider().getDatabaseProperty(
                            DbManager.getDefaultConnection(),
                            "userManagementService.URL");
                
    			
    			// Returns two columns, which fill adminLogin and adminPass in that order; the call
    			// is keyed by the user's login and the current institution.
    			DbStatement.executeSelectIntoAndRelease(
    					"EXECUTE PROCEDURE " + 
    					"getResetData("                                               +
    					osobaWrapper.login_name.getQuotedFormatted()                  + ", " +
    					Globals.temUstanova.sifOrgJed.getQuotedFormatted()            + ")", 
    					new WrapperField[] { adminLogin, adminPass });
    		} catch (SQLException e) {
    			// This point is reached before any password is generated or sent, so returning
    			// here leaves the account untouched.
    			setMessage(e);
    			return;
    		}

    		// ---------------- Od sad ovise posljedice! ------------------

    		setWaitCursor();

    		// The plain password goes only into the letter; only its encrypted form is written to
    		// the database.
    		String newPassword          = UnixEncryption.generateCharPassword();
    		String newEncryptedPassword = UnixEncryption.encrypt(newPassword);

    		// Plain string for the service call and the letter, plus a CharField because
    		// outputToReport takes the password in that form.
    		String                 login = osobaWrapper.login_name.getString();
    		CharField           password = new CharField();
    		
    		password.setString(newPassword);
            
            UserManagementClient manager = new IsvuUserManagementClient();

    		try {
    		    // Asks the service to reset the user's login, authenticating with the credentials
    		    // returned by getResetData.
    		    manager.resetPasswordToDefaultValue(serviceURL,
                        adminLogin.getFormatted(),
                        adminPass.getFormatted(), 
                        login);
    		} catch (CustomException ex1) {
    			// A service failure only shows a warning; the letter and the database update below
    			// still run.
    			setMessage(ex1.getMessage(), Message.WARNING);
    		}

    		IsvuUserOmotnicaJednokratnaReport jednokratnaOmotnicaReport = new IsvuUserOmotnicaJednokratnaReport();

    		// The mode is set before outputToReport so the report builds the coordinator's variant
    		// of the letter.
    		jednokratnaOmotnicaReport.GENERIRA = IsvuUserOmotnicaJednokratnaReport.GENERIRA_KOORDINATOR;
    		
    		try {
    			// The decision's fields stay null and the flag false: the coordinator's letter reads
    			// the institution, the person with the gender, the login and the new password.
    			jednokratnaOmotnicaReport.outputToReport(
    					Globals.temUstanova.genOrgJed.nazOrgJed,
    					Globals.temUstanova.sifOrgJed,  
    					Globals.temUstanova.nazOrgJed,
    					Globals.temUstanova.ulicaBr,
    					Globals.temUstanova.mjesto.nazMjesto,
    					Globals.temUstanova.mjesto.postOzn,
    					osobaWrapper.oznOsoba,
    					imePrezimeTitula,
    					login,
    					password,
    					null,
    					null,
    					null,
    					osobaWrapper.spol,
    					null,
                        false);    			

    			// The report is finished and previewed first; the encrypted password is stored
    			// only if both return without exception.
    			jednokratnaOmotnicaReport.finishReport();
    			jednokratnaOmotnicaReport.preview();
    			
    			// Saves the encrypted password under the person's key, with the value placed
    			// inside single quotes in the statement.
    			DbStatement.executeUpdateAndRelease(
    					"EXECUTE PROCEDURE " + 
						"setEncryptPsswdOsoba ("                        + 
    					osobaWrapper.oznOsoba.getQuotedFormatted() + ", '" + 
    					newEncryptedPassword                       + "')"); 

    		} catch (SQLException e) {
    			// Failures from the report or the update end here; by this point the service call
    			// has already run.
    			setMessage(e);    		
                setDefaultCursor();
    			return;
    		}

            setDefaultCursor();
    	}
    }
    
    /**
     * Enables the reset tool only when rtOrgJedLista.getFsa() reports a stable state and the
     * selected row's F.login_name has a value. executeCustomAction separately checks the login on
     * osobaForm.
     */
    public boolean isActionPermittedByFrame(String action) {
    	if (action.equals(RESETTODEFAULT_ACTION)) {
    		if (rtOrgJedLista.getFsa().isStableState() && 
			    !rtOrgJedLista.getFormField("F.login_name").getWrapperField().isNull()) 
		    {
    		    return true;
    		} else {
                return false;
            }
    	} else {
            return super.isActionPermittedByFrame(action);           
        }
    }

    /**
     * Runs when a child window opens, using lastChild. For an organisational unit lookup, it
     * pre-fills the child's query with the institution chosen on osobaUstForm.
     */
    protected void customizeOpening() {
        // The cast assumes the child's default form is a ClassicForm.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

        // Only ORGJED and its list qualify; the other OrgJedFrame targets open with no pre-filled
        // criteria.
        if (lastChild.getName().equals(ORGJED_NAME)
                || lastChild.getName().equals(ORGJED_LISTA_NAME)) {
            WrapperField wf1 = 
                osobaUstForm
                    .getFormField("F.sifUstanova")
                    .getWrapperField();
            WrapperField wf2 = 
                childForm
                    .getFormField("F.sifMatOrgJed")
                    .getWrapperField();
            
            // For example, if F.sifUstanova holds 123, the child's F.sifMatOrgJed query string
            // becomes "123"; a null institution leaves the child's query unchanged.
            if(!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
        }
    }

}
