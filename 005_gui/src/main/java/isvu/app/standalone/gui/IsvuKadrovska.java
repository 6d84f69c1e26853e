/*
 * A desktop Swing application frame ("Kadrovi") built on the hr.fer.zpm standalone framework, with
 * its own menus and startup sequence. main picks the application name from the isProba system
 * property, and isvuKadrovskaMain initialises logging, GUI version, dev mode, node config,
 * transactions, updates and FOP before it constructs the frame. The constructor shows the window
 * and calls startInit. initMain installs an Informix database toolkit and queues a startup chain
 * on the event thread: JVM check, connect, update, choose the base institution, news, then enable
 * the menus. The shared Globals.temUstanova record is chosen through TemUstanovaTreeDialog and
 * shown in the status bar by displayTemUstanova, both at startup and from the Opcije menu.
 */
package isvu.app.standalone.gui;

import hr.fer.zpm.app.standalone.AppPropertyManager;
import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.LoggingContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.db.NodeConfigManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.ChangePswdDialog;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.app.standalone.gui.misc.GUIErrorWriter;
import hr.fer.zpm.app.standalone.gui.misc.GUITransactionHandler;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.update.UpdateComponentManager;
import hr.fer.zpm.app.standalone.update.gui.GUIMessageHandler;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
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
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;
import isvu.util.service.IsvuUserManagementClient;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Menus are declared as nested Object arrays. Each row starts with a type string
 * ("task_menu_item", "menu_item", "separator" or "submenu"), and the fields that follow depend on
 * that type.
 */
public class IsvuKadrovska extends ApplicationFrame {
  /**
   * Not final, because main replaces it with "isvukad_proba" when the isProba property is "true",
   * before isvuKadrovskaMain reads it.
   */
  public static String APP_NAME = "isvukad";
  // basic
  public static final String ORGJED_NAME = "orgJed";
  /**
   * Each task has four constants: NAME, TITLE, MENU and CLASS. createCustomMenus passes them in a
   * "task_menu_item" row in the order title, name, menu text, class name, followed by a mnemonic.
   * CLASS holds a fully qualified frame class name as a string.
   */
  public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
  public static final String ORGJED_MENU = "Ustrojstvena jedinica";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLFrame";
  public static final String ORGJED_PADEZ_NAME = "orgJedPadez";
  public static final String ORGJED_PADEZ_TITLE = "Naziv ustrojstvene jedinice - u padežu";
  public static final String ORGJED_PADEZ_MENU = "Naziv ustrojstvene jedinice - u padežu";
  public static final String ORGJED_PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedPadezMDFrame";
  public static final String VRZNANPOD_NAME = "vrZnanPod";
  public static final String VRZNANPOD_TITLE = "Vrsta znanstvenog područja";
  public static final String VRZNANPOD_MENU = "Vrsta znanstvenog područja";
  public static final String VRZNANPOD_CLASS = "isvu.app.standalone.gui.frame.basic.VrZnanstvenoPodrucjeFrame";
  public static final String ZNANPOD_NAME = "znanPod";
  public static final String ZNANPOD_TITLE = "Znanstveno područje, polja i grane";
  public static final String ZNANPOD_MENU = "Znanstveno područje, polja i grane";
  public static final String ZNANPOD_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeMLFrame";
  public static final String ZNANPODPADEZ_NAME = "znanPodPadez";
  public static final String ZNANPODPADEZ_TITLE = "Naziv znanstvenog područja, polja i grana u padežu";
  public static final String ZNANPODPADEZ_MENU = "Naziv znanstvenog područja, polja i grana u padežu";
  public static final String ZNANPODPADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeFrame";
  // aai
  public static final String AAIPOVEZANOST_NAME = "aaiPovezanost";
  public static final String AAIPOVEZANOST_TITLE = "Uloga osobe";
  /**
   * MENU aliases TITLE, so the menu text and the task title can't drift apart.
   */
  public static final String AAIPOVEZANOST_MENU = AAIPOVEZANOST_TITLE;
  public static final String AAIPOVEZANOST_CLASS = "isvu.app.standalone.gui.frame.aai.AAIPovezanostMDFrame";
  // kadrovska
  public static final String OSOBA_NAME = "osoba";
  public static final String OSOBA_TITLE = "Osoba";
  public static final String OSOBA_MENU = OSOBA_TITLE;
  public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.kadrovska.OsobaMDFrame";
  public static final String OSOBAUSTMOBILNOST_NAME = "osobaUstMobilnost";
  public static final String OSOBAUSTMOBILNOST_TITLE = "Mobilnost osobe";
  public static final String OSOBAUSTMOBILNOST_MENU = OSOBAUSTMOBILNOST_TITLE;
  public static final String OSOBAUSTMOBILNOST_CLASS = "isvu.app.standalone.gui.frame.kadrovska.OsobaUstMobilnostMDFrame";
  // stud
  public static final String VRPROGRAMLL_NAME = "vrProgramLL";
  public static final String VRPROGRAMLL_TITLE = "Vrsta programa mobilnosti";
  public static final String VRPROGRAMLL_MENU = VRPROGRAMLL_TITLE;
  public static final String VRPROGRAMLL_CLASS = "isvu.app.standalone.gui.frame.stud.VrProgramLLMLFrame";
  public static final String PROGRAMLL_NAME = "programLL";
  public static final String PROGRAMLL_TITLE = "Program mobilnosti";
  public static final String PROGRAMLL_MENU = PROGRAMLL_TITLE;
  public static final String PROGRAMLL_CLASS = "isvu.app.standalone.gui.frame.stud.ProgramLLMLFrame";
  public static final String PROGRAMLLPADEZ_NAME = "programLLPadez";
  public static final String PROGRAMLLPADEZ_TITLE = "Program mobilnosti - u padežu";
  public static final String PROGRAMLLPADEZ_MENU = PROGRAMLLPADEZ_TITLE;
  public static final String PROGRAMLLPADEZ_CLASS = "isvu.app.standalone.gui.frame.stud.ProgramLLPadezMDFrame";

  /**
   * Used only to log a fatal failure of NodeConfigManager.init just before the process exits.
   */
  private static Logger unhLogger = Logger.getLogger ("UNHANDEXC_LOGGER");

  /**
   * Builds one "Osoba" branch with person, mobility, role and organisational-unit tasks and a
   * "Katalozi" submenu. The two branches differ only in the ZNANPODPADEZ item, which appears only
   * in the dev branch. Add any new task to both arrays unless it should be dev-only.
   */
  protected void createCustomMenus() {
    // isDevApp reflects the isDev system property that isvuKadrovskaMain read earlier.
    if (DevApplication.isDevApp()) {
      addMenuBranch (new Object[]{"Osoba", new Character ('s')},
        new Object[][]{{"task_menu_item", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, new Character ('O')},
        {"task_menu_item", OSOBAUSTMOBILNOST_TITLE, OSOBAUSTMOBILNOST_NAME, OSOBAUSTMOBILNOST_MENU, OSOBAUSTMOBILNOST_CLASS, new Character ('M')},
        {"separator"},
        {"task_menu_item", AAIPOVEZANOST_TITLE, AAIPOVEZANOST_NAME, AAIPOVEZANOST_MENU, AAIPOVEZANOST_CLASS, new Character ('U')},
        {"separator"},
        {"task_menu_item", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, new Character ('s')},
        {"task_menu_item", ORGJED_PADEZ_TITLE, ORGJED_PADEZ_NAME, ORGJED_PADEZ_MENU, ORGJED_PADEZ_CLASS, new Character ('N')},
        {"separator"},
        {"submenu",
          new Object[] {"Katalozi", new Character ('K')},
          new Object[][]{{"task_menu_item", VRZNANPOD_TITLE, VRZNANPOD_NAME, VRZNANPOD_MENU, VRZNANPOD_CLASS, new Character ('V')},
          {"task_menu_item", ZNANPOD_TITLE, ZNANPOD_NAME, ZNANPOD_MENU, ZNANPOD_CLASS, new Character ('Z')},
          {"task_menu_item", ZNANPODPADEZ_TITLE, ZNANPODPADEZ_NAME, ZNANPODPADEZ_MENU, ZNANPODPADEZ_CLASS, new Character ('N')},
          {"separator"},
          {"task_menu_item", VRPROGRAMLL_TITLE, VRPROGRAMLL_NAME, VRPROGRAMLL_MENU, VRPROGRAMLL_CLASS, new Character ('r')},
          {"task_menu_item", PROGRAMLL_TITLE, PROGRAMLL_NAME, PROGRAMLL_MENU, PROGRAMLL_CLASS, new Character ('P')},
          {"task_menu_item", PROGRAMLLPADEZ_TITLE, PROGRAMLLPADEZ_NAME, PROGRAMLLPADEZ_MENU, PROGRAMLLPADEZ_CLASS, new Character ('o')},}
        }
      });
    } else {
      // Non-dev menu: the same layout as above, but the Katalozi submenu has no ZNANPODPADEZ task.
      addMenuBranch(new Object[]{"Osoba", new Character ('s')},
        new Object[][]{{"task_menu_item", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, new Character ('O')},
          {"task_menu_item", OSOBAUSTMOBILNOST_TITLE, OSOBAUSTMOBILNOST_NAME, OSOBAUSTMOBILNOST_MENU, OSOBAUSTMOBILNOST_CLASS, new Character ('M')},
          {"separator"},
          {"task_menu_item", AAIPOVEZANOST_TITLE, AAIPOVEZANOST_NAME, AAIPOVEZANOST_MENU, AAIPOVEZANOST_CLASS, new Character ('U')},
          {"separator"},
          {"task_menu_item", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, new Character ('s')},
          {"task_menu_item", ORGJED_PADEZ_TITLE, ORGJED_PADEZ_NAME, ORGJED_PADEZ_MENU, ORGJED_PADEZ_CLASS, new Character ('N')},
          {"separator"},
          {"submenu",
            new Object[] {"Katalozi", new Character ('K')},
            new Object[][]{{"task_menu_item", VRZNANPOD_TITLE, VRZNANPOD_NAME, VRZNANPOD_MENU, VRZNANPOD_CLASS, new Character ('V')},
              {"task_menu_item", ZNANPOD_TITLE, ZNANPOD_NAME, ZNANPOD_MENU, ZNANPOD_CLASS, new Character ('Z')},
              {"separator"},
              {"task_menu_item", VRPROGRAMLL_TITLE, VRPROGRAMLL_NAME, VRPROGRAMLL_MENU, VRPROGRAMLL_CLASS, new Character ('r')},
              {"task_menu_item", PROGRAMLL_TITLE, PROGRAMLL_NAME, PROGRAMLL_MENU, PROGRAMLL_CLASS, new Character ('P')},
              {"task_menu_item", PROGRAMLLPADEZ_TITLE, PROGRAMLLPADEZ_NAME, PROGRAMLLPADEZ_MENU, PROGRAMLLPADEZ_CLASS, new Character ('o')},}
          }
        });

    }
  }

  /**
   * Adds an Opcije menu for changing the base institution, enables password change and wires the
   * user management client before delegating to the superclass.
   */
  @Override
  protected void addOptionMenu() {
    // The institution can be changed only when isTaskCompleted() is true. Otherwise a warning is
    // shown and nothing on the desktop is touched.
    ActionListener changeTemUstanovaListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Order matters here: the desktop is cleared and the old task closed before the dialog
        // opens, and displayTemUstanova runs last so that it reads the institution the dialog has
        // just stored in Globals.temUstanova.
        if (isTaskCompleted()) {
          clearDesktop();
          closeOldTask();
          openTemUstanova();
          displayTemUstanova();
        } else
          MessageDialog.warning(getSelectedChild(), "Niste završili započetu akciju!");
      }
    };
    // A "menu_item" row holds the text, the listener and the mnemonic.
    addMenuBranch(new Object[]{"Opcije", new Character ('O')},
        new Object[][]{{"menu_item", "Promjena temeljne ustanove",
          changeTemUstanovaListener, new Character ('T')},});

    // The user management client is installed on ChangePswdDialog statically, so every password
    // dialog opened later uses it.
    setChangePasswordEnabled(true);
    // aai servisi--------------------------------------------------------------
    ChangePswdDialog.setUserManagementClient(new IsvuUserManagementClient());
    // ovo je svakako potrebno na kraju zbog menija
    super.addOptionMenu();
  }

  /**
   * Only constructs the dialog with this frame as its owner. The resulting choice is read back
   * through Globals.temUstanova, not from a return value.
   */
  private void openTemUstanova() {
    new TemUstanovaTreeDialog(this);
  }

  /**
   * Builds the status text from Globals.temUstanova. An empty genOrgJed name shows only the unit
   * name; otherwise it shows "parent - unit", so parent "A" and unit "B" give "A - B". In dev mode
   * " (login / role)" is appended, where login comes from Globals.rtOrgJed.login_name.
   */
  private void displayTemUstanova() {
    String infoTekst;
    if (Globals.temUstanova.genOrgJed.nazOrgJed.getString().equals("")) {
      infoTekst = Globals.temUstanova.nazOrgJed.getString();
    } else {
      infoTekst = Globals.temUstanova.genOrgJed.nazOrgJed.getString() + " - " + Globals.temUstanova.nazOrgJed.getString();
    }
    if (DevApplication.isDevApp()) {
      infoTekst = infoTekst + " (" + Globals.rtOrgJed.login_name.getString();
      // If getRole throws, the role is skipped and the text ends as "A - B (login)". The status is
      // still set.
      try {
        infoTekst = infoTekst + " / " + IsvuFunctions.getRole();
      } catch (Exception ignored) {
      }
      infoTekst = infoTekst + ")";
    }
    setStatus(infoTekst);
  }

  /**
   * Builds the Pomoć menu: general help, the project web page and application news. It then makes
   * the general help item the default help button and delegates to the superclass.
   */
  @Override
  protected void addHelpMenu() {
    ActionListener showWebListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        showProjectWeb();
      }
    };
    ActionListener showNewsListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        showNews();
      }
    };

    // These strings are both menu labels and lookup keys: setDefaultHelpButton finds the help item
    // by the text ALL_HELP, so renaming the label is safe only if the lookup keeps using the same
    // variable.
    String ALL_HELP = "ISVU pomoć";
    String MAIN_KADROVSKA_MENU_HELP = "Pomoć za glavni izbornik";
    String HOTKEYS_HELP = "Lista pomoćnih funkcijskih tipaka";
    String APP_WEB = "Internet stranica projekta ISVU";
    // Uses the display name that isvuKadrovskaMain sets to "Kadrovi" before the frame is built.
    String APP_NEWS = "Novosti o aplikaciji '" + ApplicationContext.getApplicationDisplayName() + "'";
    // mainHelpListener comes from the superclass. Icons depend on the GUI version: version 1 uses
    // the 16px gif icons, and any other version uses the tango png icons.
    addMenuBranch(new Object[]{"Pomoć", new Character ('P')},
        new Object[][]{{"menu_item", ALL_HELP, mainHelpListener, new Character ('I'),
          GUIApplicationContext.getGuiVersion() == 1 ? GUIApplicationContext.getSystemIcon ("help16.gif") : GUIApplicationContext.getSystemIcon ("tango/apps/help-browser.png")},
        {"separator"},
        {"menu_item", APP_WEB, showWebListener, new Character ('p'),
          GUIApplicationContext.getGuiVersion() == 1 ? GUIApplicationContext.getSystemIcon ("home16.gif") : GUIApplicationContext.getSystemIcon ("tango/apps/internet-web-browser.png")},
        {"menu_item", APP_NEWS, showNewsListener, new Character ('S')},
        {"separator"},});
    setDefaultHelpButton(getMenuItem(ALL_HELP));
    super.addHelpMenu();
  }

  /**
   * Entry point. Only the exact string "true" in isProba switches to the proba application name.
   */
  public static void main(String[] args) {
    String probaVersion = PropertyManager.getSystemProperty("isProba");

    if ("true".equals(probaVersion))
      APP_NAME = "isvukad_proba";

    isvuKadrovskaMain(APP_NAME);
  }

  /**
   * Initialisation order is significant: logging comes first, and the application and display
   * names are set before the user properties and the frame are created, since the frame title
   * reads the display name. The frame is constructed last, after every framework service is
   * initialised.
   */
  protected static void isvuKadrovskaMain(String appName) {
    LoggingContext.init();

    ApplicationContext.setApplicationName(appName);
    ApplicationContext.setApplicationDisplayName("Kadrovi");

    UserPropertyManager.init();

    // inicijalizacija GUIErrorWritera
    GUIErrorWriter.initGUIWriter();

    // vrijednost GUI-ja
    String guiVersion = PropertyManager.getSystemProperty("gui.version");
    // Only the exact value "1" selects GUI version 1. A missing or any other value gives version
    // 2.
    if (guiVersion != null && guiVersion.equals("1"))
      GUIApplicationContext.setGuiVersion(1);
    else
      GUIApplicationContext.setGuiVersion(2);

    // inicijalizacija razvojnog okruzenja
    String devVersion = PropertyManager.getSystemProperty("isDev");
    // The dev flag has three states: "true", "false", or null when the property is absent or has
    // any other value.
    if ("true".equals(devVersion))
      DevApplication.setDevApp(true);
    else if ("false".equals(devVersion))
      DevApplication.setDevApp(false);
    else
      DevApplication.setDevApp(null);

    IDEApplication.readVMArgumentAndSetIdeApp();

    // inicijalizacija NodeConfigManagera
    try {
      // Node configuration is required: a CustomException is logged as fatal and the process exits
      // with status -1.
      NodeConfigManager.init();
    } catch (CustomException e) {
      unhLogger.fatal(e);
      System.exit(-1);
    }

    // The GUI transaction handler is set before any connection is opened in initMain.
    TransactionManager.getInstance().setTransactionHandler(new GUITransactionHandler());
    // ovo je zbog reconnect prilikom ponovnog ostvarivanja veze ...
    TransactionManager.getInstance().setReconnecting(true);

    // inicijalizacija update komponentnog okvira
    UpdateComponentManager.setMessageHandler(new GUIMessageHandler());
    UpdateComponentManager.init();

    // FOP is initialised with the application's fopUserconfig.xml path.
    FOPServices.init(AppPropertyManager.getApplicationPath("fopUserconfig.xml"));

    GUIApplicationContext.initGUI();

    // The instance is not stored; the constructor itself shows the frame and starts
    // initialisation.
    new IsvuKadrovska(appName);
  }

  /**
   * Window title is the fixed ISVU caption, a run of spaces, then the display name. The frame is
   * packed and made visible, and registered with GUIErrorWriter so error dialogs have a parent,
   * before startInit runs.
   */
  public IsvuKadrovska(String appName) {
    super(appName, "ISVU - Informacijski sustav visokih učilišta" +
        "           " + ApplicationContext.getApplicationDisplayName());
    // Makes the frame terminate when no connection is established.
    setTerminateNotConnected(true);
    pack();
    setVisible(true);
    GUIErrorWriter.setApplicationFrame(this);
    startInit();
  }

  /**
   * Installs the Informix provider and exception interpreter as the default DbManager toolkit and
   * connection manager, and turns on AAI login. This has to happen before the queued connect()
   * call uses them.
   */
  public void initMain() {
    // DB inicijalizacija
    DatabaseProvider provider = new StandaloneInformixDatabaseProvider();
    SQLExceptionInterpreter interpreter =
        new StandaloneInformixExceptionInterpreter();
    DatabaseToolkit toolkit =
        new DatabaseToolkit(provider, interpreter);
    DbManager.setDefaultToolkit(toolkit);

    setDefaultConnectionManager(new StandaloneInformixConnectionManager(toolkit));
    setUseAAILogin(true);

    // The startup chain runs later on the event dispatch thread, so each status update and dialog
    // is shown from the Swing thread.
    EventQueue.invokeLater(new Runnable() {
      public void run() {
        // The count equals the five setStatusAndUpdateProgress calls below. Adding or removing a
        // step means changing this number.
        setInitSteps(5);
        setStatus("Provjera verzije Java Virtual Machine-a ...");
        // The check compares the running JVM against "1.8.0". If it is too old, an error naming
        // both versions is shown and the application exits with status 0.
        String required = "1.8.0";
        boolean isVersionSufficient =
            ApplicationContext.isSufficientVMVersion(required);
        if (!isVersionSufficient) {
          MessageDialog.error(GUIApplicationContext.getDefaultFrame(),
            "Nije moguće raditi s aplikacijom jer na računalu nije\n" +
            "instalirana odgovarajuća verzija Java Virtual Machine-a." +
            "\n\nPostojeća verzija: " + System.getProperty("java.version") + "\n" +
            "Potrebna verzija : " + required +
            "\n\nKontaktirajte svog ISVU koordinatora ili Centar potpore.",
            "Provjera verzije Java Virtual Machine-a");
          System.exit(0);
        }

        setStatusAndUpdateProgress("Spajanje na bazu i autorizacija....");
        // Connection and authorisation come before the update check and the institution dialog,
        // which come after it in this chain.
        connect();

        setStatusAndUpdateProgress("Provjera nove verzije....");
        UpdateComponentManager.updateApplicationComponents();
        addVersionToTitle();

        // checkTempDirEmpty runs once the new version and title are in place.
        checkTempDirEmpty();

        setStatusAndUpdateProgress("Temeljna ustanova...");
        openTemUstanova();

        setStatusAndUpdateProgress("Provjera svježih novosti...");
        checkNews();

        // The empty status and progress reset end the progress display. Menus are enabled only
        // now, and displayTemUstanova then overwrites the status with the chosen institution.
        setStatusAndUpdateProgress("");
        resetProgress();
        setEnabledMenus(true);
        displayTemUstanova();
        setInitialFocus();
      }
    });
  }

  /**
   * After a reconnect, the four shared Globals records are rebound to the new default connection
   * so later queries on them use it.
   */
  public void executeOnReconnect() {
    try {
      Globals.temUstanova.setConnection(DbManager.getDefaultConnection());
      Globals.drzava.setConnection(DbManager.getDefaultConnection());
      Globals.jezik.setConnection(DbManager.getDefaultConnection());
      Globals.rtOrgJed.setConnection(DbManager.getDefaultConnection());
      // When the connected user differs from rtOrgJed.login_name, the setAuthorizationAndRole
      // procedure is run with the quoted login name. Any SQLException is shown as an interpreted
      // error and the process exits with status -1.
      if (!IsvuFunctions.getUser().equals(Globals.rtOrgJed.login_name.getString()))
        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setAuthorizationAndRole(" + Globals.rtOrgJed.login_name.getQuotedFormatted() + ")");
    } catch (SQLException e) {
      MessageDialog.error(this, DbManager.interpret(e), "Pogreška");
      System.exit(-1);
    }
  }

}
