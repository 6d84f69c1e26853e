package isvu.app.standalone.gui;

import hr.fer.zpm.app.standalone.AppPropertyManager;
import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.LoggingContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.db.NodeConfigManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarDialog;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.app.standalone.gui.misc.GUIErrorWriter;
import hr.fer.zpm.app.standalone.gui.misc.GUITransactionHandler;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.update.UpdateComponentManager;
import hr.fer.zpm.app.standalone.update.gui.GUIMessageHandler;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.app.standalone.ConnectionManager;
import hr.fer.zpm.db.app.standalone.TransactionManager;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionManager;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixDatabaseProvider;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DatabaseProvider;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.util.SQLExceptionInterpreter;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.dev.DevApplication;
import hr.fer.zpm.dev.IDEApplication;
import hr.fer.zpm.xml.fop.FOPServices;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuCalendarProvider;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;
import isvu.db.wrapper.basic.EvidSkolarinaZaRjesPromSkolarinaWrapper;
import isvu.db.wrapper.basic.OsobaUstWrapper;
import isvu.db.wrapper.basic.OsobaWrapper;
import isvu.db.wrapper.basic.RjesPromSkolarinaWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.basic.StudWrapper;
import isvu.db.wrapper.basic.UpisGodineWrapper;
import isvu.db.wrapper.ispit.IspitWrapper;
import isvu.db.wrapper.nasprog.IzvodjacStudijaGlavaWrapper;
import isvu.db.wrapper.nasprog.IzvodjacStudijaWrapper;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class IsvuPDS extends ApplicationFrame{

    public static String APP_NAME = "isvupds";
    private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");
    
	public static void main(String[] args) {

        // getSystemProperty is dereferenced without a null check, so a run without the isProba
        // property fails here; only the exact string "true" selects the proba name.
        String probaVersion = PropertyManager.getSystemProperty("isProba");
        if (probaVersion.equals("true"))
            APP_NAME = "isvupds_proba";

        // The application name chosen above is passed down so the proba and regular builds keep
        // separate context, user properties and frame identity.
        isvuPDSMain(APP_NAME);
    }
    
    /**
     * Order matters: logging comes first so later failures can be logged, and the application name
     * must be set before UserPropertyManager.init and NodeConfigManager.init, which run after it.
     */
    protected static void isvuPDSMain(String appName){
        LoggingContext.init();
        ApplicationContext.setApplicationName(appName);
        ApplicationContext.setApplicationDisplayName("Poslijediplomski studiji");        
        
        UserPropertyManager.init();
        
        GUIErrorWriter.initGUIWriter();
        
        String guiVersion = PropertyManager.getSystemProperty("gui.version");
        // Any value other than "1", including a missing property, selects GUI version 2; the
        // version later picks the icon set in the help menu.
        if(guiVersion!=null && guiVersion.equals("1")){
            GUIApplicationContext.setGuiVersion(1);
        }else{
            GUIApplicationContext.setGuiVersion(2); 
        }

        String devVersion = PropertyManager.getSystemProperty("isDev");
        // Like isProba, isDev must be present; "true" and "false" map to the two flags and any
        // other value leaves the dev flag null.
        if((devVersion).equals("true")){
            DevApplication.setDevApp(true);
        }else if((devVersion).equals("false")){
            DevApplication.setDevApp(false);
        }else{
            DevApplication.setDevApp(null);
        }
        
        IDEApplication.readVMArgumentAndSetIdeApp();
        
        try{
            // Without node configuration nothing can connect, so failure is logged as fatal and
            // the process exits with -1 before any window is shown.
            NodeConfigManager.init();
        }catch(CustomException ex){
        	unhLogger.fatal(ex);
            System.exit(-1);
        }
        
        CalendarDialog.setProvider(new IsvuCalendarProvider());
        
        TransactionManager.getInstance().setTransactionHandler(new GUITransactionHandler());
        // The GUI transaction handler is installed before reconnecting is enabled; reconnects
        // later call executeOnReconnect to rebind the shared globals.
        TransactionManager.getInstance().setReconnecting(true);
        
        
        UpdateComponentManager.setMessageHandler(new GUIMessageHandler());
        UpdateComponentManager.init();

        // Inicijalizacija FOP-a
        FOPServices.init(AppPropertyManager.getApplicationPath("fopUserconfig.xml"));

        // GUI initialisation runs only after update, calendar and FOP services are configured,
        // since the frame created next may use them.
        GUIApplicationContext.initGUI();

        new IsvuPDS(appName);
    }
    
    public IsvuPDS(String appName){
        super(appName,"ISVU "+ApplicationContext.getApplicationDisplayName());
        // Making the frame visible before startInit lets the init steps report progress in the
        // status bar.
        setTerminateNotConnected(true);
        this.pack();
        
        this.setVisible(true);
        
        GUIErrorWriter.setApplicationFrame(this);
        startInit();
    }
    
    /**
     * Constructor for tests: uses a given connection and toolkit instead of login, marks
     * TESTING_ENVIRONMENT and points each wrapper at its database model ("studentska" or "pds").
     */
    public IsvuPDS(Connection conn, DatabaseToolkit toolkit){
        super("Test ISVU - Informacijski sustav visokih učilišta",ApplicationContext.getApplicationDisplayName());
        
        setTerminateNotConnected(true);
        this.pack();
        
        this.setVisible(true);
        
        DbManager.setDefaultConnection(conn);
        DbManager.setDefaultToolkit(toolkit);

        ConnectionManager.addConnectionManager(conn,new StandaloneInformixConnectionManager(toolkit));

        setStatus("Spojeno");
        TESTING_ENVIRONMENT = true;
        StudWrapper.setDbModel("studentska");
        StudVUWrapper.setDbModel("studentska");
        UpisGodineWrapper.setDbModel("pds");
        RjesPromSkolarinaWrapper.setDbModel("pds");
        EvidSkolarinaZaRjesPromSkolarinaWrapper.setDbModel("pds");
        OsobaWrapper.setDbModel("studentska");
        OsobaUstWrapper.setDbModel("studentska");
        IspitWrapper.setDbModel("pds");
        IzvodjacStudijaGlavaWrapper.setDbModel("pds");
        IzvodjacStudijaWrapper.setDbModel("pds");
    }
    
    /**
     * Builds the Informix toolkit and default connection manager, then runs the startup sequence
     * on the event dispatch thread.
     */
    public void initMain() {
    	
		DatabaseProvider databaseProvider = new StandaloneInformixDatabaseProvider();

		SQLExceptionInterpreter exceptionInterpreter = new StandaloneInformixExceptionInterpreter();
		
		DatabaseToolkit toolkit = new DatabaseToolkit(databaseProvider, exceptionInterpreter);

		DbManager.setDefaultToolkit(toolkit);
    	
        this.setDefaultConnectionManager(new StandaloneInformixConnectionManager(toolkit));

        this.setUseAAILogin(true);

        EventQueue.invokeLater(new Runnable() {
            public void run() 
            {
            	unhLogger.debug("-----------------ETD: "+EventQueue.isDispatchThread());
                // Five steps are declared; each setStatusAndUpdateProgress call below advances one
                // of them.
                setInitSteps(5);
                setStatus("Provjera verzije Java Virtual Machine-a ...");

                String requiredVMVersion = "1.8.0";

                // The check happens before connect so an unsuitable JVM stops the program before
                // any database work.
                boolean sufficientVM = ApplicationContext.isSufficientVMVersion(requiredVMVersion);
                if(!sufficientVM){
                    MessageDialog.error(
                        GUIApplicationContext.getDefaultFrame(),
                            "Nije moguće raditi s aplikacijom jer na računalu nije" +
                            "\n" +
                            "instalirana odgovarajuća verzija Java Virtual Machine-a." +
                            "\n\n" +
                            "Postojeća verzija: " +
                            System.getProperty("java.version") +
                            "\n" +
                            "Potrebna verzija : " +
                            requiredVMVersion +
                            "\n\n" +
                            "Kontaktirajte administratora Vašeg računala ili ISVU koordinatora.",
                        "Provjera verzije Java Virtual Machine-a");
                     // Exit code 0 is used here, unlike the -1 used for configuration and
                     // permission failures.
                     System.exit(0);
                }
                unhLogger.debug("------------------ Gotova provjera VM");
                setStatusAndUpdateProgress("Spajanje na bazu i autorizacija....");
                connect();
                unhLogger.debug("------------------ Gotov connect");
            	setStatusAndUpdateProgress("Provjera nove verzije....");
            	UpdateComponentManager.updateApplicationComponents();
            	addVersionToTitle();
            	checkTempDirEmpty();
                unhLogger.debug("------------------ Gotova provjera verzije");
            	setStatusAndUpdateProgress("Temeljna ustanova...");
                // The institution must be chosen before setOznPdsPds and displayTemUstanova, which
                // read Globals.temUstanova.
                openTemUstanova();
                unhLogger.debug("------------------ Tem ustanova");
                setOznPdsPds();
            	setStatusAndUpdateProgress("Provjera svježih novosti...");
            	checkNews();
                unhLogger.debug("------------------ Novosti");
                setStatusAndUpdateProgress("");
                resetProgress();
                // Menus stay disabled until every startup step has finished, so no action can run
                // without a connection and an institution.
                setEnabledMenus(true);
                displayTemUstanova();
                setInitialFocus();
                unhLogger.debug("------------------ Gotovo");
            }
        });  
    }
        
    protected void addOptionMenu(){
        
        ActionListener changeInstitutionListener = new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // Changing institution is allowed only when no task is open, because the desktop
                // is cleared and the old task closed.
                if (isTaskCompleted()) {
                    clearDesktop();
                    closeOldTask();
                    openTemUstanova();
                    displayTemUstanova();
                }else{
                    MessageDialog.warning(getSelectedChild(), "Niste završili započetu akciju!");
                }
            }
        };
                    
        this.addMenuBranch(new Object[]{"Opcije",'O'},
            new Object[][]{
                {"menu_item","Promjena temeljne ustanove",changeInstitutionListener,'T'},
                });
        
         // Password change is switched off for this application, which logs in through AAI.
         this.setChangePasswordEnabled(false);
        
        super.addOptionMenu();
    }   
    
    private void openTemUstanova(){
        new TemUstanovaTreeDialog(this);
    }
    
    /**
     * An SQLException here is taken to mean the user lacks permission for the application, so it
     * exits with -1.
     */
    private void setOznPdsPds(){
        try {
            Globals.setOznPds("D");
        } catch (SQLException e) {
            MessageDialog.error(GUIApplicationContext.getDefaultFrame(),
                    "Nemate dozvolu za rad s aplikacijom!");
            System.exit(-1);
        }
    }
    
    /**
     * After a reconnect the cached global wrappers still reference the old connection, so each is
     * rebound to the new default connection.
     */
    public void executeOnReconnect(){
        try {
            Globals.temUstanova.setConnection(DbManager.getDefaultConnection());
            Globals.drzava.setConnection(DbManager.getDefaultConnection());
            Globals.jezik.setConnection(DbManager.getDefaultConnection());
            Globals.rtOrgJed.setConnection(DbManager.getDefaultConnection());
            
            // The authorization procedure runs only when the connected user differs from the login
            // stored in rtOrgJed, restoring that login's role on the new session.
            if(!IsvuFunctions.getUser().equals(Globals.rtOrgJed.login_name.getString())){
                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setAuthorizationAndRole(" + Globals.rtOrgJed.login_name.getQuotedFormatted() + ")");
            }
            
            // The "D" flag is set again because the new session does not keep the earlier setting.
            Globals.setOznPds("D");
        }catch(SQLException ex){
            MessageDialog.error(this, DbManager.interpret(ex), "Pogreška");
            System.exit(-1);
        }
    }
    
    private void displayTemUstanova(){
        String infoTekst;
        // An empty parent name shows only the institution name; otherwise it reads "parent -
        // institution".
        if(Globals.temUstanova.genOrgJed.nazOrgJed.getString().equals("")){
            infoTekst= Globals.temUstanova.nazOrgJed.getString();
        }else{
            infoTekst= Globals.temUstanova.genOrgJed.nazOrgJed.getString() + " - " + Globals.temUstanova.nazOrgJed.getString();
        }
        // Dev builds append login and role; a failure reading the role is ignored so the status
        // still shows the login.
        if(DevApplication.isDevApp()){
            infoTekst+=" ("+Globals.rtOrgJed.login_name.getString();
            try{
                infoTekst+=" / "+IsvuFunctions.getRole();
            }catch(Exception ex){}
            infoTekst+=")";
        }
        setStatus(infoTekst);
    }
    
    protected void addHelpMenu(){
        // listeners
        ActionListener projectWebListener = new ActionListener(){
            public void actionPerformed(ActionEvent e){
                showProjectWeb();
            }
        };
        ActionListener newsListener = new ActionListener(){
            public void actionPerformed(ActionEvent e){
                showNews();
            }
        };

        // branch help
        String ALL_HELP = "ISVU pomoć";
        String APP_WEB = "Internet stranica projekta ISVU";
        String APP_NEWS = "Novosti o aplikaciji '"+ ApplicationContext.getApplicationDisplayName()+"'";
        addMenuBranch(new Object[]{"Pomoć", 'P'}, new Object[][]{
                {"menu_item",ALL_HELP, mainHelpListener, 'I',(GUIApplicationContext.getGuiVersion()==1)?GUIApplicationContext.getSystemIcon("help16.gif"):GUIApplicationContext.getSystemIcon("tango/apps/help-browser.png")},
                {"separator"},
                {"menu_item",APP_WEB, projectWebListener, 'p', (GUIApplicationContext.getGuiVersion()==1)?GUIApplicationContext.getSystemIcon("home16.gif"):GUIApplicationContext.getSystemIcon("tango/apps/internet-web-browser.png")},
                {"menu_item",APP_NEWS, newsListener, 'N'},
                {"separator"}
            });
        
        // The help button is bound to the item by its caption, so ALL_HELP must match the menu
        // text exactly.
        setDefaultHelpButton(getMenuItem(ALL_HELP));
        super.addHelpMenu();
    }    
}
