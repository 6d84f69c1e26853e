/*
 * Builds and starts the Swing desktop application for the ISVU coordinator. main reads system
 * properties and hands the application name to isvuAdminKoordinatorMain. That method initialises
 * logging, user properties, node configuration, transaction handling and updates, then constructs
 * the frame. The constructor shows the frame and calls startInit. initMain installs the Informix
 * database toolkit, then queues a five-step start-up on the event dispatch thread: VM check,
 * connect, update check, base-institution choice and news. The menu builders use static state
 * shared across the process: the wrapper db models, Globals.temUstanova, Globals.rtOrgJed and the
 * DevApplication flags.
 */
package isvu.app.standalone.gui;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.LoggingContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.db.NodeConfigManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarDialog;
import hr.fer.zpm.app.standalone.gui.dialog.ChangePswdDialog;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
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

import isvu.app.standalone.gui.frame.basic.InfoZaUplatuFrame;
import isvu.app.standalone.gui.report.dozvole.rtf.GenerirajDozvoleReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuCalendarProvider;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;
import isvu.app.standalone.gui.util.UcitajAAI;
import isvu.app.standalone.gui.util.UcitajEMailNaVU;
import isvu.db.wrapper.basic.ElemPraviloIspitPovWrapper;
import isvu.db.wrapper.basic.OsobaUstWrapper;
import isvu.db.wrapper.basic.OsobaWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.ispit.PraviloIspitPovWrapper;
import isvu.util.service.IsvuUserManagementClient;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JInternalFrame;

import org.apache.log4j.Logger;

/**
 * A subclass of ApplicationFrame. Each task entry is a group of four constants (NAME, TITLE, MENU,
 * CLASS). These are passed to addMenuBranch in "task_menu_item" rows in the order TITLE, NAME,
 * MENU, CLASS, which differs from the order in which they are declared here.
 */
public class IsvuAdminKoordinator extends ApplicationFrame {
                
    //===== JEZGRA APLIKACIJA =================================================
        
    public static String APP_NAME = "isvukoord";
    
    //===== TASKS =============================================================

    // Osoba
    // -------------------------------------------------------------------------
    public static final String OSOBAAAI_NAME = "osoba_aai";
    /**
     * For the Osoba tasks TITLE and MENU hold the same text, so the window title and the menu
     * label match. Changing one without the other makes them diverge.
     */
    public static final String OSOBAAAI_TITLE = "Osoba";
    public static final String OSOBAAAI_MENU = "Osoba";
    /**
     * The frame class is given as a plain string, so the compiler does not check that a class of
     * this name exists. Renaming or moving the class needs this literal changed by hand.
     */
    public static final String OSOBAAAI_CLASS =
        "isvu.app.standalone.gui.frame.koordinator.OsobaAAIMDFrame";

    /**
     * Used in the Osoba menu with mnemonic 'F' in both the development and the regular menu sets.
     */
    public static final String DOZVOLE_ZA_DJELATNIKA_NAME = "dozvoleZaDjelatnika";
    public static final String DOZVOLE_ZA_DJELATNIKA_TITLE = "Dodavanje funkcija za djelatnika";
    public static final String DOZVOLE_ZA_DJELATNIKA_MENU = "Dodavanje funkcija za djelatnika";
    /**
     * A class-name string like the other CLASS constants. It is not checked at compile time.
     */
    public static final String DOZVOLE_ZA_DJELATNIKA_CLASS =
        "isvu.app.standalone.gui.frame.koordinator.CPOsobaUstFunkcijaTrazenaMDFrame";

    /**
     * Placed in the Računalo menu with mnemonic 'E', after the Računalo and Studomat entries.
     */
    public static final String MODULEPOTVRDA_NAME = "modulEPotvrda";
    public static final String MODULEPOTVRDA_TITLE = "Modul za generiranje potvrda s elektroničkim pečatom";
    public static final String MODULEPOTVRDA_MENU = "Modul za generiranje potvrda s elektroničkim pečatom";
    /**
     * Another unchecked class-name string. Keep it in step with the real package of
     * ModulEPotvrdaFrame.
     */
    public static final String MODULEPOTVRDA_CLASS =
        "isvu.app.standalone.gui.frame.koordinator.ModulEPotvrdaFrame";

    // Racunalo
    // -------------------------------------------------------------------------
    public static final String STUDOMAT_NAME = "studomat";
    /**
     * The Studomat and Računalo frames live in the gui.frame.admin package, not in
     * gui.frame.koordinator like most tasks here.
     */
    public static final String STUDOMAT_TITLE = "Studomat";
    public static final String STUDOMAT_MENU = "Studomat";
    /**
     * Fully qualified name of the Studomat frame, passed as text to addMenuBranch.
     */
    public static final String STUDOMAT_CLASS =
        "isvu.app.standalone.gui.frame.admin.StudomatFrame";

    /**
     * The Računalo menu lists CLIENTVU first, with mnemonic 'R', even though the Studomat group is
     * declared before it.
     */
    public static final String CLIENTVU_NAME = "clientVU";
    public static final String CLIENTVU_TITLE = "Računalo";
    public static final String CLIENTVU_MENU = "Računalo";
    /**
     * Class-name string for the Računalo task entry.
     */
    public static final String CLIENTVU_CLASS =
        "isvu.app.standalone.gui.frame.admin.ClientVUFrame";

    // Studij
    // -------------------------------------------------------------------------    
    public static final String PRAVILOISPITPOV_NAME = "praviloIspitPov";
    /**
     * Declared first in the Studij group and placed first in the Studij menu with mnemonic 'p'.
     */
    public static final String PRAVILOISPITPOV_TITLE = "Pravila za ispit pred ispitnim povjerenstvom";
    public static final String PRAVILOISPITPOV_MENU = "Pravila za ispit pred ispitnim povjerenstvom";
    /**
     * Points into gui.frame.ispit. createCustomMenus sets the db model of the two
     * PraviloIspitPovWrapper classes and ElemPraviloIspitPovWrapper to "isvukoord" before this
     * menu is built.
     */
    public static final String PRAVILOISPITPOV_CLASS =
        "isvu.app.standalone.gui.frame.ispit.PraviloIspitPovMDFrame";

    /**
     * The NAME value "PPUAllInfo" starts with capitals, unlike most task names here. Use it
     * exactly as written wherever the task is looked up by name.
     */
    public static final String SUMARNIPPU_NAME = "PPUAllInfo";
    public static final String SUMARNIPPU_TITLE = "Sumarni podaci o programskim ugovorima";
    public static final String SUMARNIPPU_MENU = "Sumarni podaci o programskim ugovorima";
    /**
     * Class-name string for the SUMARNIPPU task, placed in Studij with mnemonic 's'.
     */
    public static final String SUMARNIPPU_CLASS =
        "isvu.app.standalone.gui.frame.koordinator.SumarniPPUPodaciFrame";   

    /**
     * The Studij menu lists this entry without a mnemonic, in both menu sets.
     */
    public static final String INFOZAUPLATU_NAME = "infoZaUplatu";
    public static final String INFOZAUPLATU_TITLE = "Podaci za uplatu školarine";
    public static final String INFOZAUPLATU_MENU = "Podaci za uplatu školarine";
    /**
     * Names the same InfoZaUplatuFrame class that is imported above. Its static setDbModel is
     * called with "isvukoord" in createCustomMenus.
     */
    public static final String INFOZAUPLATU_CLASS =
        "isvu.app.standalone.gui.frame.basic.InfoZaUplatuFrame";

    /**
     * The only task whose constants are split over two lines in the menu rows because the names
     * are long.
     */
    public static final String PARAMZNPODRUCJEVRSTUDIJAKGOD_NAME = "paramZnanstvenoPodrucjeVrStudijAkGod";
    public static final String PARAMZNPODRUCJEVRSTUDIJAKGOD_TITLE = "Parametri za znanstveno područje i vrstu studija";
    public static final String PARAMZNPODRUCJEVRSTUDIJAKGOD_MENU = "Parametri za znanstveno područje i vrstu studija";
    /**
     * Class-name string for the parameter frame, in Studij with mnemonic 'r'.
     */
    public static final String PARAMZNPODRUCJEVRSTUDIJAKGOD_CLASS =
        "isvu.app.standalone.gui.frame.koordinator.ParamZnanstvenoPodrucjeVrStudijAkGodFrame";

    // Administracija
    // -------------------------------------------------------------------------    
    public static final String RESTINFSUSTAV_NAME = "restInfSustav";
    /**
     * The Administracija menu opens with these REST-related tasks, in the order RESTINFSUSTAV,
     * DOZVOLAVURISF, DOZVOLENISPVU, BROJRESTZAHTJEVAOGRANICENJA.
     */
    public static final String RESTINFSUSTAV_TITLE = "Informacijski sustavi za REST API";
    public static final String RESTINFSUSTAV_MENU = "Informacijski sustavi za REST API";
    /**
     * Class-name string for the REST information-system task, with mnemonic 'I'.
     */
    public static final String RESTINFSUSTAV_CLASS =
        "isvu.app.standalone.gui.frame.koordinator.RestInfSustavMDFrame";

    /**
     * The NAME string is much longer than the abbreviated constant name, so search for the
     * constant, not the text, when tracing uses.
     */
    public static final String DOZVOLAVURISF_NAME = "dozvolaVUZaRestInfSustavFunkcija";
    public static final String DOZVOLAVURISF_TITLE = "Dozvoljene funkcije za informacijske sustave za REST API";
    public static final String DOZVOLAVURISF_MENU = "Dozvoljene funkcije za informacijske sustave za REST API";
    /**
     * Class-name string for the allowed-functions task, with mnemonic 'D'.
     */
    public static final String DOZVOLAVURISF_CLASS =
        "isvu.app.standalone.gui.frame.koordinator.DozvolaVUZaRISFunkcijaMDFrame";

    /**
     * Shown in the Osoba menu, after a separator, with mnemonic 'A'. It is not in the
     * Administracija menu, although it is declared in that group.
     */
    public static final String OMOGUCIAAI_NAME = "omoguciAAI";
    public static final String OMOGUCIAAI_TITLE = "Korištenje AAI za autentikaciju";
    public static final String OMOGUCIAAI_MENU = "Korištenje AAI za autentikaciju";
    /**
     * Class-name string for OmoguciAAIMDFrame.
     */
    public static final String OMOGUCIAAI_CLASS =
        "isvu.app.standalone.gui.frame.koordinator.OmoguciAAIMDFrame";

    /**
     * Placed in Administracija with mnemonic 'N'.
     */
    public static final String DOZVOLENISPVU_NAME = "dozvoleZaNISpVU";
    public static final String DOZVOLENISPVU_TITLE = "Dozvole za NISpVU";
    public static final String DOZVOLENISPVU_MENU = "Dozvole za NISpVU";
    /**
     * Class-name string for DozvoleZaNISpVUMDFrame.
     */
    public static final String DOZVOLENISPVU_CLASS =
        "isvu.app.standalone.gui.frame.koordinator.DozvoleZaNISpVUMDFrame";

    /**
     * Placed in Administracija with mnemonic 'B'. This is the last entry before the first
     * separator there.
     */
    public static final String BROJRESTZAHTJEVAOGRANICENJA_NAME = "brojRestZahtjevaOgranicenja";
    public static final String BROJRESTZAHTJEVAOGRANICENJA_TITLE = "Pregled dnevnog broja zahtjeva i ograničenja";
    public static final String BROJRESTZAHTJEVAOGRANICENJA_MENU = "Pregled dnevnog broja zahtjeva i ograničenja";
    /**
     * Class-name string for BrojRestZahtjevaOgranicenjaFrame.
     */
    public static final String BROJRESTZAHTJEVAOGRANICENJA_CLASS =
        "isvu.app.standalone.gui.frame.koordinator.BrojRestZahtjevaOgranicenjaFrame";

    /**
     * Stands alone between two separators in Administracija, with mnemonic 'P'.
     */
    public static final String ISPISTITULEPARAM_NAME = "ispisTituleParam";
    public static final String ISPISTITULEPARAM_TITLE = "Parametri ispisa titule";
    public static final String ISPISTITULEPARAM_MENU = "Parametri ispisa titule";
    /**
     * Class-name string for IspisTituleParamFrame.
     */
    public static final String ISPISTITULEPARAM_CLASS =
        "isvu.app.standalone.gui.frame.koordinator.IspisTituleParamFrame";

    /**
     * This entry and the two message templates after it go into the nested "Obavijesti" submenu of
     * Administracija, together with PORUKAPARAMVU, rather than into the top level.
     */
    public static final String PREDLOZAKPORUKA_NAME = "predlozakPoruka";
    public static final String PREDLOZAKPORUKA_TITLE = "Predložak za poruke";
    public static final String PREDLOZAKPORUKA_MENU = "Predložak za poruke";
    /**
     * Class-name string, in the submenu with mnemonic 'r'.
     */
    public static final String PREDLOZAKPORUKA_CLASS =
        "isvu.app.standalone.gui.frame.koordinator.PredlozakPorukaMDFrame";

    /**
     * Placed third in the Obavijesti submenu with mnemonic 'e'.
     */
    public static final String PREDLOZAKEPORUKA_NAME = "predlozakEPoruka";
    public static final String PREDLOZAKEPORUKA_TITLE = "Predložak za poruke s potvrdom s elektroničkim pečatom";
    public static final String PREDLOZAKEPORUKA_MENU = "Predložak za poruke s potvrdom s elektroničkim pečatom";
    /**
     * Class-name string for PredlozakEPorukaFrame.
     */
    public static final String PREDLOZAKEPORUKA_CLASS =
        "isvu.app.standalone.gui.frame.koordinator.PredlozakEPorukaFrame";
    
    /**
     * Last entry of the Obavijesti submenu, with mnemonic 't'.
     */
    public static final String PREDLOZAKPORUKAZAVDOKUM_NAME = "predlozakPorukaZavDokum";
    public static final String PREDLOZAKPORUKAZAVDOKUM_TITLE = "Predložak poruke za isporuku završnih dokumenata";
    public static final String PREDLOZAKPORUKAZAVDOKUM_MENU = "Predložak poruke za isporuku završnih dokumenata";
    /**
     * Class-name string for PredlozakPorukaZavDokumFrame.
     */
    public static final String PREDLOZAKPORUKAZAVDOKUM_CLASS =
        "isvu.app.standalone.gui.frame.koordinator.PredlozakPorukaZavDokumFrame";
    
    /**
     * Listed first in the Obavijesti submenu with mnemonic 'o', although it is declared after the
     * templates.
     */
    public static final String PORUKAPARAMVU_NAME = "porukaParamVU";
    public static final String PORUKAPARAMVU_TITLE = "Parametri obavijesti";
    public static final String PORUKAPARAMVU_MENU = "Parametri obavijesti";
    /**
     * Class-name string for PorukaParamVUMDFrame.
     */
    public static final String PORUKAPARAMVU_CLASS =
        "isvu.app.standalone.gui.frame.koordinator.PorukaParamVUMDFrame";

    /**
     * The Administracija menu adds this entry between separators and without a mnemonic.
     */
    public static final String PARAMUSTANOVA_NAME = "paramUstanova";
    public static final String PARAMUSTANOVA_TITLE = "Parametri pregleda podataka o visokom učilištu";
    public static final String PARAMUSTANOVA_MENU = "Parametri pregleda podataka o visokom učilištu";
    /**
     * Class-name string for ParamUstanovaMDFrame.
     */
    public static final String PARAMUSTANOVA_CLASS =
        "isvu.app.standalone.gui.frame.koordinator.ParamUstanovaMDFrame";
    
    // ISVU-AAI Integracija
    // -------------------------------------------------------------------------
    
    public static final String AAIALGORITAM_NAME = "AAIAlgoritam";
    /**
     * The ISVU-AAI menu uses an order different from these declarations: PARAMVUVRPOVEZANOST 'P',
     * IMENIK 'I', a separator, VRSTAPOVEZANOST 'V', VRALGORITAM 'r', then ALGORITAM 'A'.
     */
    public static final String AAIALGORITAM_TITLE = "Algoritam za AAI";
    public static final String AAIALGORITAM_MENU = "Algoritam za AAI";
    /**
     * The first four AAI frames come from gui.frame.basic. Only AAIIMENIK comes from
     * gui.frame.koordinator.
     */
    public static final String AAIALGORITAM_CLASS =
        "isvu.app.standalone.gui.frame.basic.AAIAlgoritamFrame";

    /**
     * Menu entry with mnemonic 'r' in the lower part of the ISVU-AAI menu.
     */
    public static final String AAIVRALGORITAM_NAME = "AAIVrAlgoritam";
    public static final String AAIVRALGORITAM_TITLE = "Vrsta algoritma za AAI";
    public static final String AAIVRALGORITAM_MENU = "Vrsta algoritma za AAI";
    public static final String AAIVRALGORITAM_CLASS =
        "isvu.app.standalone.gui.frame.basic.AAIVrAlgoritamFrame";

    /**
     * Menu entry with mnemonic 'V', directly after the separator in ISVU-AAI.
     */
    public static final String AAIVRSTAPOVEZANOST_NAME = "AAIVrstaPovezanost";
    public static final String AAIVRSTAPOVEZANOST_TITLE = "Vrsta povezanosti s ustanovom (AAI)";
    public static final String AAIVRSTAPOVEZANOST_MENU = "Vrsta povezanosti s ustanovom (AAI)";
    public static final String AAIVRSTAPOVEZANOST_CLASS =
        "isvu.app.standalone.gui.frame.basic.AAIVrstaPovezanostFrame";

    /**
     * First entry of the ISVU-AAI menu, with mnemonic 'P'.
     */
    public static final String AAIPARAMVUVRPOVEZANOST_NAME = "AAIParamVUVrPovezanost";
    public static final String AAIPARAMVUVRPOVEZANOST_TITLE = "Parametri ustanove za vrstu povezanosti (AAI)";
    public static final String AAIPARAMVUVRPOVEZANOST_MENU = "Parametri ustanove za vrstu povezanosti (AAI)";
    public static final String AAIPARAMVUVRPOVEZANOST_CLASS =
        "isvu.app.standalone.gui.frame.basic.AAIParamVUVrPovezanostFrame";

    /**
     * Second entry of ISVU-AAI, with mnemonic 'I', which is also the mnemonic of the ISVU-AAI menu
     * header itself.
     */
    public static final String AAIIMENIK_NAME = "AAIImenik";
    public static final String AAIIMENIK_TITLE = "AAI@EduHr imenik";
    public static final String AAIIMENIK_MENU = "AAI@EduHr imenik";
    /**
     * Class-name string for AAIImenikMDFrame.
     */
    public static final String AAIIMENIK_CLASS =
        "isvu.app.standalone.gui.frame.koordinator.AAIImenikMDFrame";
   
    // Ostali menu
    // -------------------------------------------------------------------------
    public static final String UCITAJAAI_MENU = "Učitavanje AAI korisničkih oznaka";
    /**
     * These entries have only a MENU label and no NAME or CLASS, because they are "menu_item" rows
     * driven by the local listeners in createCustomMenus. This one is added without a mnemonic.
     */
    public static final String UCITAJEMAILNAVU_MENU = "Učitavanje e-mail adresa na VU";
    /**
     * Label of the Osoba menu item that triggers dozvoleReportListener, with mnemonic 'd'.
     */
    public static final String DOZVOLEREPORT_MENU = "Izvještaj o dozvolama djelatnika";

    // Ostalo
    // -------------------------------------------------------------------------
    public static final String KOORDINATORKONTAKT_NAME = "Kontakti koordinatora VU";
    /**
     * Here NAME holds the same human-readable text as TITLE and MENU, instead of a short
     * identifier like the other tasks.
     */
    public static final String KOORDINATORKONTAKT_TITLE = "Kontakti koordinatora VU";
    public static final String KOORDINATORKONTAKT_MENU = "Kontakti koordinatora VU";
    /**
     * Class-name string for KoordinatorKontaktFrame. It is the last entry of the Administracija
     * menu, with mnemonic 'k'.
     */
    public static final String KOORDINATORKONTAKT_CLASS =
        "isvu.app.standalone.gui.frame.basic.KoordinatorKontaktFrame";

    // =========================================================================

    private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");
    
    /**
     * DEF + custom menus
     * 
     * - po potrebi se navedu sami menu {Naziv, shortcut, ActionListener}
     */
    protected void createCustomMenus()
    {
        // These setDbModel calls change static state of the wrapper classes, so every later use in
        // this process sees the chosen model. The person wrappers get "isvuadmin"; the others get
        // "isvukoord".
        OsobaWrapper.setDbModel("isvuadmin");
        OsobaUstWrapper.setDbModel("isvuadmin");

        PraviloIspitPovWrapper.setDbModel("isvukoord");
        // This fully qualified PraviloIspitPovWrapper from isvu.db.wrapper.basic is a different
        // class from the imported one in isvu.db.wrapper.ispit. Both must be set.
        isvu.db.wrapper.basic.PraviloIspitPovWrapper.setDbModel("isvukoord");
        ElemPraviloIspitPovWrapper.setDbModel("isvukoord");
        
        SmjerWrapper.setDbModel("isvukoord");
                
        // Sets the model on the frame class itself rather than on a wrapper, before the
        // INFOZAUPLATU menu entry can open that frame.
        InfoZaUplatuFrame.setDbModel("isvukoord");
        
        // Every action listener below follows the same guard. When isTaskCompleted is false,
        // nothing is cleared and only a warning is shown. Otherwise the desktop is cleared and the
        // old task closed before the action runs.
        ActionListener ucitajAAIListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (isTaskCompleted()) {
                    clearDesktop();
                    closeOldTask();
                    // The loader is a static call. No frame reference is kept here.
                    UcitajAAI.ucitajAAIizDatoteke();
                }
                else {
                    // The warning is anchored on the currently selected child frame, so it appears
                    // over the unfinished task.
                    MessageDialog.warning(getSelectedChild(),
                            "Niste završili započetu akciju!");
                }
            }
        };

        // Unlike ucitajAAIListener, this listener first closes every desktop frame that agrees to
        // close, and only then clears the desktop and closes the old task.
        ActionListener ucitajEMailNaVUListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (isTaskCompleted()) {
                    
                    // zatvaramo sve prozore po desktop-u koji se mogu zatvoriti
                    JInternalFrame[] children = desktopPane.getAllFrames();
                    // Iterates over a snapshot array from getAllFrames, so closing frames inside
                    // the loop does not disturb the iteration.
                    for (int i = 0; i < children.length; i++) {
                        // Every frame on desktopPane must be a BasicInternalFrame; any other
                        // JInternalFrame would make this cast throw ClassCastException.
                        BasicInternalFrame child = (BasicInternalFrame) children[i];
                        // Frames whose canClose returns false stay open and are left to
                        // clearDesktop.
                        if (child.canClose()) { child.close(); }
                    }
                    
                    clearDesktop();
                    closeOldTask();
                    UcitajEMailNaVU.ucitajEMailizDatoteke();
                }
                else {
                    MessageDialog.warning(getSelectedChild(),
                            "Niste završili započetu akciju!");
                }
            }
        };
        
        // Runs the employee-permissions report. The only work here is the GenerirajDozvoleReport
        // constructor call, whose result is stored in the dozvole field.
        ActionListener dozvoleReportListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (isTaskCompleted()) {
                    clearDesktop();
                    closeOldTask();
                    // If the constructor throws SQLException, dozvole keeps its previous value.
                    try { dozvole = new GenerirajDozvoleReport(); }
                    catch (SQLException ex) {
                        // DbManager.interpret turns the SQLException into the message text of the
                        // error dialog.
                        MessageDialog.error(DbManager.interpret(ex));
                    }
                }
                else {
                    MessageDialog.warning(getSelectedChild(),
                            "Niste završili započetu akciju!");
                }
              }
        };
        
        ActionListener testListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                test();
            }
        };
        
        // Toggles the prijeEura flag. It is reachable only from the "Samo DEV" menu, which is
        // added when DevApplication.isDevApp() holds.
        ActionListener promijeniPrijeEuroListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (isTaskCompleted()) {
                    
                    // zatvaramo sve prozore po desktop-u koji se mogu zatvoriti
                    JInternalFrame[] children = desktopPane.getAllFrames();
                    for (int i = 0; i < children.length; i++) {
                        BasicInternalFrame child = (BasicInternalFrame) children[i];
                        if (child.canClose()) { child.close(); }
                    }
                    
                    clearDesktop();
                    closeOldTask();
                    
                    // The desktop has already been cleared by this point, so declining the
                    // confirmation still leaves an empty desktop and simply returns.
                    if (!MessageDialog.askConfirm(GUIApplicationContext.getDefaultFrame(), 
                            "DevApplication.prijeEura je trenutno: " + DevApplication.isPrijeEura() + "\n" +
                            "g_prijeEura je trenutno: " + Globals.g_prijeEura + "\n\n" +
                            "Obaviti promjenu?", "Promjena prijeEura"))
                        return;
                    
                    try { 
                        // The new value is the negation of DevApplication's flag, not of
                        // Globals.g_prijeEura. For example, DevApplication true and g_prijeEura
                        // false leads to setPrijeEura(false). Globals.getPrijeEura() is called
                        // right after it.
                        Globals.setPrijeEura(!DevApplication.isPrijeEura());
                        Globals.getPrijeEura();
                    }
                    catch (SQLException ex) {
                        // A failure shows the interpreted message but does not stop the lines
                        // after the catch.
                        MessageDialog.error(DbManager.interpret(ex));
                    }
                    
                    // Copies Globals.g_prijeEura into DevApplication, so both show the same value
                    // in the dialog that follows.
                    DevApplication.setPrijeEura(Globals.g_prijeEura);
                    
                    // Displays the values after the change, using the same labels as the
                    // confirmation dialog so that they can be compared.
                    MessageDialog.information(GUIApplicationContext.getDefaultFrame(),
                        "DevApplication.prijeEura je sada: " + DevApplication.isPrijeEura() + "\n" +
                        "g_prijeEura je sada: " + Globals.g_prijeEura);
                }
                else {
                    // Unlike the other listeners, this warning is anchored on the default frame,
                    // not on the selected child.
                    MessageDialog.warning(GUIApplicationContext.getDefaultFrame(),
                            "Niste završili započetu akciju!");
                }
            }
        };
        
        //--- fiksni meniji -----------------------------------------------------

        if (DevApplication.isDevApp()) {
    
            // Each addMenuBranch call takes a header {label, mnemonic} and rows whose first
            // element is the row type. "task_menu_item" rows carry TITLE, NAME, MENU, CLASS and an
            // optional mnemonic. "menu_item" rows carry a label, a listener, and an optional
            // mnemonic and icon. "separator" rows carry nothing else. "submenu" rows carry a
            // header and nested rows.
            addMenuBranch(
                new Object [] { "Osoba", new Character('b') },
                new Object[][] {
                    { "task_menu_item",
                        OSOBAAAI_TITLE, OSOBAAAI_NAME, OSOBAAAI_MENU, OSOBAAAI_CLASS,
                        new Character('O') },
                    { "task_menu_item",
                        DOZVOLE_ZA_DJELATNIKA_TITLE, DOZVOLE_ZA_DJELATNIKA_NAME, DOZVOLE_ZA_DJELATNIKA_MENU, DOZVOLE_ZA_DJELATNIKA_CLASS,
                        new Character('F') },
                    { "separator" }, // --------------------------------------------
                    { "task_menu_item",
                        OMOGUCIAAI_TITLE, OMOGUCIAAI_NAME, OMOGUCIAAI_MENU, OMOGUCIAAI_CLASS, 
                        new Character('A') },
                    { "separator" }, // --------------------------------------------
                    { "menu_item", DOZVOLEREPORT_MENU, dozvoleReportListener, new Character('d') },
                }
            );

            // The same three Računalo entries with the same mnemonics appear in the regular branch
            // below.
            addMenuBranch(
                new Object [] { "Računalo", new Character('R') },
                new Object[][] {
                    { "task_menu_item",
                        CLIENTVU_TITLE, CLIENTVU_NAME, CLIENTVU_MENU, CLIENTVU_CLASS,
                        new Character('R') },
                    { "task_menu_item",
                        STUDOMAT_TITLE, STUDOMAT_NAME, STUDOMAT_MENU, STUDOMAT_CLASS,
                        new Character('S') },
                    { "task_menu_item",
                        MODULEPOTVRDA_TITLE, MODULEPOTVRDA_NAME, MODULEPOTVRDA_MENU, MODULEPOTVRDA_CLASS,
                        new Character('E') },
                }
            );
                        
            // The only difference between the development and regular menu sets, apart from "Samo
            // DEV", is the separator before the INFOZAUPLATU row in this Studij menu. Any other
            // edit must be made in both branches.
            addMenuBranch(
                new Object [] { "Studij", new Character('s') },
                new Object[][] {
                    { "task_menu_item",
                        PRAVILOISPITPOV_TITLE, PRAVILOISPITPOV_NAME, PRAVILOISPITPOV_MENU, PRAVILOISPITPOV_CLASS, 
                        new Character('p') },
                    { "separator" }, // --------------------------------------------
                    { "task_menu_item", 
                        SUMARNIPPU_TITLE, SUMARNIPPU_NAME, SUMARNIPPU_MENU, SUMARNIPPU_CLASS, 
                        new Character('s') },
                    { "task_menu_item", 
                        PARAMZNPODRUCJEVRSTUDIJAKGOD_TITLE, PARAMZNPODRUCJEVRSTUDIJAKGOD_NAME, 
                        PARAMZNPODRUCJEVRSTUDIJAKGOD_MENU, PARAMZNPODRUCJEVRSTUDIJAKGOD_CLASS, 
                        new Character('r') },
                    { "separator" }, // --------------------------------------------
                    { "task_menu_item",
                        INFOZAUPLATU_TITLE, INFOZAUPLATU_NAME, INFOZAUPLATU_MENU, INFOZAUPLATU_CLASS, },
                }
            );

            // The "submenu" row nests the Obavijesti entries. Its second element is the submenu
            // header, and its third element is a nested rows array.
            addMenuBranch(
                new Object [] { "Administracija", new Character('a') },
                new Object[][] {                    
                    { "task_menu_item", 
                        RESTINFSUSTAV_TITLE, RESTINFSUSTAV_NAME, RESTINFSUSTAV_MENU, RESTINFSUSTAV_CLASS, 
                        new Character('I') },
                    { "task_menu_item", 
                        DOZVOLAVURISF_TITLE, DOZVOLAVURISF_NAME, DOZVOLAVURISF_MENU, DOZVOLAVURISF_CLASS, 
                        new Character('D') },
                    { "task_menu_item", 
                        DOZVOLENISPVU_TITLE, DOZVOLENISPVU_NAME, DOZVOLENISPVU_MENU, DOZVOLENISPVU_CLASS, 
                        new Character('N') },
                    { "task_menu_item", 
                        BROJRESTZAHTJEVAOGRANICENJA_TITLE, BROJRESTZAHTJEVAOGRANICENJA_NAME, 
                        BROJRESTZAHTJEVAOGRANICENJA_MENU, BROJRESTZAHTJEVAOGRANICENJA_CLASS, 
                        new Character('B') },

                    { "separator" }, // --------------------------------------------
                    { "task_menu_item",
                        ISPISTITULEPARAM_TITLE, ISPISTITULEPARAM_NAME, ISPISTITULEPARAM_MENU, ISPISTITULEPARAM_CLASS, 
                        new Character('P') },
                    { "separator" }, // --------------------------------------------
                    { "submenu", new Object[] { "Obavijesti", new Character('O') },
                    new Object[][] {
                        { "task_menu_item",
                            PORUKAPARAMVU_TITLE, PORUKAPARAMVU_NAME, PORUKAPARAMVU_MENU, PORUKAPARAMVU_CLASS, 
                            new Character('o') },
                        { "task_menu_item",
                            PREDLOZAKPORUKA_TITLE, PREDLOZAKPORUKA_NAME, PREDLOZAKPORUKA_MENU, PREDLOZAKPORUKA_CLASS, 
                            new Character('r') },
                        { "task_menu_item",
                            PREDLOZAKEPORUKA_TITLE, PREDLOZAKEPORUKA_NAME, PREDLOZAKEPORUKA_MENU, PREDLOZAKEPORUKA_CLASS, 
                            new Character('e') },
                        { "task_menu_item",
                            PREDLOZAKPORUKAZAVDOKUM_TITLE, PREDLOZAKPORUKAZAVDOKUM_NAME, PREDLOZAKPORUKAZAVDOKUM_MENU, PREDLOZAKPORUKAZAVDOKUM_CLASS, 
                            new Character('t') },
                    }},
                    { "separator" }, // --------------------------------------------
                    { "task_menu_item", PARAMUSTANOVA_TITLE, PARAMUSTANOVA_NAME, PARAMUSTANOVA_MENU, PARAMUSTANOVA_CLASS }, 
                    { "separator" }, // --------------------------------------------
                    { "menu_item", UCITAJAAI_MENU, ucitajAAIListener, new Character('U') },
                    { "menu_item", UCITAJEMAILNAVU_MENU, ucitajEMailNaVUListener },
                    { "separator" }, // --------------------------------------------
                    { "task_menu_item",
                        KOORDINATORKONTAKT_TITLE, KOORDINATORKONTAKT_NAME, KOORDINATORKONTAKT_MENU, KOORDINATORKONTAKT_CLASS,
                        new Character('k') },
                }
            );
            
            // Same entries and order as the regular ISVU-AAI branch.
            addMenuBranch(
                new Object [] { "ISVU-AAI", new Character('I') },
                new Object[][] {
                    { "task_menu_item", 
                        AAIPARAMVUVRPOVEZANOST_TITLE, AAIPARAMVUVRPOVEZANOST_NAME, AAIPARAMVUVRPOVEZANOST_MENU, AAIPARAMVUVRPOVEZANOST_CLASS, 
                        new Character('P') },
                    { "task_menu_item", 
                        AAIIMENIK_TITLE, AAIIMENIK_NAME, AAIIMENIK_MENU, AAIIMENIK_CLASS, 
                        new Character('I') },
                    { "separator" }, // --------------------------------------------
                    { "task_menu_item", 
                        AAIVRSTAPOVEZANOST_TITLE, AAIVRSTAPOVEZANOST_NAME, AAIVRSTAPOVEZANOST_MENU, AAIVRSTAPOVEZANOST_CLASS, 
                        new Character('V') },
                    { "task_menu_item", 
                        AAIVRALGORITAM_TITLE, AAIVRALGORITAM_NAME, AAIVRALGORITAM_MENU, AAIVRALGORITAM_CLASS, 
                        new Character('r') },
                    { "task_menu_item", 
                        AAIALGORITAM_TITLE, AAIALGORITAM_NAME, AAIALGORITAM_MENU, AAIALGORITAM_CLASS, 
                        new Character('A') },
                }
            );
        }
        else {
            // The regular menu set. It repeats the development set so that the two stay in step.
            addMenuBranch(
                new Object [] { "Osoba", new Character('b') },
                new Object[][] {
                    { "task_menu_item",
                        OSOBAAAI_TITLE, OSOBAAAI_NAME, OSOBAAAI_MENU, OSOBAAAI_CLASS,
                        new Character('O') },
                    { "task_menu_item",
                        DOZVOLE_ZA_DJELATNIKA_TITLE, DOZVOLE_ZA_DJELATNIKA_NAME, DOZVOLE_ZA_DJELATNIKA_MENU, DOZVOLE_ZA_DJELATNIKA_CLASS,
                        new Character('F') },
                    { "separator" }, // --------------------------------------------                                        
                    { "task_menu_item",
                        OMOGUCIAAI_TITLE, OMOGUCIAAI_NAME, OMOGUCIAAI_MENU, OMOGUCIAAI_CLASS, 
                        new Character('A') },
                    { "separator" }, // --------------------------------------------
                    { "menu_item", DOZVOLEREPORT_MENU, dozvoleReportListener, new Character('d') },
                }
            );
                            
            addMenuBranch(
                new Object [] { "Računalo", new Character('R') },
                new Object[][] {
                    { "task_menu_item",
                        CLIENTVU_TITLE, CLIENTVU_NAME, CLIENTVU_MENU, CLIENTVU_CLASS,
                        new Character('R') },
                    { "task_menu_item",
                        STUDOMAT_TITLE, STUDOMAT_NAME, STUDOMAT_MENU, STUDOMAT_CLASS,
                        new Character('S') },
                    { "task_menu_item",
                        MODULEPOTVRDA_TITLE, MODULEPOTVRDA_NAME, MODULEPOTVRDA_MENU, MODULEPOTVRDA_CLASS,
                        new Character('E') },
                }
            );

            // This Studij menu has no separator before INFOZAUPLATU, unlike the development
            // version.
            addMenuBranch(
                new Object [] { "Studij", new Character('s') },
                new Object[][] {
                    { "task_menu_item",
                        PRAVILOISPITPOV_TITLE, PRAVILOISPITPOV_NAME, PRAVILOISPITPOV_MENU, PRAVILOISPITPOV_CLASS, 
                        new Character('p') },
                    { "separator" }, // --------------------------------------------
                    { "task_menu_item", 
                        SUMARNIPPU_TITLE, SUMARNIPPU_NAME, SUMARNIPPU_MENU, SUMARNIPPU_CLASS, 
                        new Character('s') },
                    { "task_menu_item", 
                        PARAMZNPODRUCJEVRSTUDIJAKGOD_TITLE, PARAMZNPODRUCJEVRSTUDIJAKGOD_NAME, 
                        PARAMZNPODRUCJEVRSTUDIJAKGOD_MENU, PARAMZNPODRUCJEVRSTUDIJAKGOD_CLASS, 
                        new Character('r') },
                    { "task_menu_item",
                        INFOZAUPLATU_TITLE, INFOZAUPLATU_NAME, INFOZAUPLATU_MENU, INFOZAUPLATU_CLASS, },
                }
            );

            // Identical to the development Administracija menu, including the Obavijesti submenu
            // and the two "menu_item" loaders.
            addMenuBranch(
                new Object [] { "Administracija", new Character('a') },
                new Object[][] {
                    { "task_menu_item", 
                        RESTINFSUSTAV_TITLE, RESTINFSUSTAV_NAME, RESTINFSUSTAV_MENU, RESTINFSUSTAV_CLASS, 
                        new Character('I') },
                    { "task_menu_item", 
                        DOZVOLAVURISF_TITLE, DOZVOLAVURISF_NAME, DOZVOLAVURISF_MENU, DOZVOLAVURISF_CLASS, 
                        new Character('D') },
                    { "task_menu_item", 
                        DOZVOLENISPVU_TITLE, DOZVOLENISPVU_NAME, DOZVOLENISPVU_MENU, DOZVOLENISPVU_CLASS, 
                        new Character('N') },
                    { "task_menu_item", 
                        BROJRESTZAHTJEVAOGRANICENJA_TITLE, BROJRESTZAHTJEVAOGRANICENJA_NAME, 
                        BROJRESTZAHTJEVAOGRANICENJA_MENU, BROJRESTZAHTJEVAOGRANICENJA_CLASS, 
                        new Character('B') },

                    { "separator" }, // --------------------------------------------
                    { "task_menu_item",
                        ISPISTITULEPARAM_TITLE, ISPISTITULEPARAM_NAME, ISPISTITULEPARAM_MENU, ISPISTITULEPARAM_CLASS, 
                        new Character('P') },

                    { "separator" }, // --------------------------------------------                    
                    { "submenu", new Object[] { "Obavijesti", new Character('O') },
                    new Object[][] {
                        { "task_menu_item",
                            PORUKAPARAMVU_TITLE, PORUKAPARAMVU_NAME, PORUKAPARAMVU_MENU, PORUKAPARAMVU_CLASS, 
                            new Character('o') },
                        { "task_menu_item",
                            PREDLOZAKPORUKA_TITLE, PREDLOZAKPORUKA_NAME, PREDLOZAKPORUKA_MENU, PREDLOZAKPORUKA_CLASS, 
                            new Character('r') },
                        { "task_menu_item",
                            PREDLOZAKEPORUKA_TITLE, PREDLOZAKEPORUKA_NAME, PREDLOZAKEPORUKA_MENU, PREDLOZAKEPORUKA_CLASS, 
                            new Character('e') },
                        { "task_menu_item",
                            PREDLOZAKPORUKAZAVDOKUM_TITLE, PREDLOZAKPORUKAZAVDOKUM_NAME, PREDLOZAKPORUKAZAVDOKUM_MENU, PREDLOZAKPORUKAZAVDOKUM_CLASS, 
                            new Character('t') },
                    }},
                    
                    { "separator" }, // --------------------------------------------
                    
                    { "task_menu_item", PARAMUSTANOVA_TITLE, PARAMUSTANOVA_NAME, PARAMUSTANOVA_MENU, PARAMUSTANOVA_CLASS }, 
                    
                    { "separator" }, // --------------------------------------------
                    { "menu_item", UCITAJAAI_MENU, ucitajAAIListener, new Character('U') },
                    { "menu_item", UCITAJEMAILNAVU_MENU, ucitajEMailNaVUListener },

                    { "separator" }, // --------------------------------------------
                    { "task_menu_item",
                        KOORDINATORKONTAKT_TITLE, KOORDINATORKONTAKT_NAME, KOORDINATORKONTAKT_MENU, KOORDINATORKONTAKT_CLASS,
                        new Character('k') },
                }
            );

            // Identical to the development ISVU-AAI menu.
            addMenuBranch(
                new Object [] { "ISVU-AAI", new Character('I') },
                new Object[][] {
                    { "task_menu_item", 
                        AAIPARAMVUVRPOVEZANOST_TITLE, AAIPARAMVUVRPOVEZANOST_NAME, AAIPARAMVUVRPOVEZANOST_MENU, AAIPARAMVUVRPOVEZANOST_CLASS, 
                        new Character('P') },
                    { "task_menu_item", 
                        AAIIMENIK_TITLE, AAIIMENIK_NAME, AAIIMENIK_MENU, AAIIMENIK_CLASS, 
                        new Character('I') },
                    { "separator" }, // --------------------------------------------
                    { "task_menu_item", 
                        AAIVRSTAPOVEZANOST_TITLE, AAIVRSTAPOVEZANOST_NAME, AAIVRSTAPOVEZANOST_MENU, AAIVRSTAPOVEZANOST_CLASS, 
                        new Character('V') },
                    { "task_menu_item",
                        AAIVRALGORITAM_TITLE, AAIVRALGORITAM_NAME, AAIVRALGORITAM_MENU, AAIVRALGORITAM_CLASS, 
                        new Character('r') },
                    { "task_menu_item", 
                        AAIALGORITAM_TITLE, AAIALGORITAM_NAME, AAIALGORITAM_MENU, AAIALGORITAM_CLASS, 
                        new Character('A') },
                }
            );
        }
        
        // Adds a menu that exists only in development mode. Its mnemonic is a char literal that
        // autoboxes to Character, where the other headers build it with new Character.
        if (DevApplication.isDevApp()) {
            // Holds a single item, the prijeEura toggle, with no mnemonic.
            addMenuBranch(
                new Object [] { "Samo DEV", 'm' },
                new Object[][] {
                    { "menu_item", "Promijeni flag 'prijeEura'", promijeniPrijeEuroListener },
                }
            );
        }
    }
    
    /** izbornik pomoci */
    protected void addHelpMenu() {
        // These labels are local. MAIN_STUDENTSKA_MENU_HELP also serves as the lookup key for
        // getMenuItem below, so the label text and the lookup must stay the same string.
        String STUDENTSKA_MENU_HELP = "ISVU pomoć";
        String MAIN_STUDENTSKA_MENU_HELP = "Pomoć za glavni izbornik";
        String HOTKEYS_HELP = "Lista pomoćnih funkcijskih tipaka";
        // The display name comes from ApplicationContext, which isvuAdminKoordinatorMain sets to
        // "Koordinator", giving "Novosti o aplikaciji 'Koordinator'".
        String APP_NEWS = "Novosti o aplikaciji '" + ApplicationContext.getApplicationDisplayName() + "'";

        // listeners
        ActionListener newsListener = new ActionListener() {
            // Only the news item has its own listener. The three other items share
            // mainHelpListener.
            public void actionPerformed(ActionEvent e) {
                showNews();
            }
        };

        // The first item's icon depends on the GUI version: version 1 gets "help16.gif", and any
        // other version gets the tango help-browser icon.
        addMenuBranch(
            new Object[] { "Pomoć", new Character('P') },
            new Object[][] {
                { "menu_item", STUDENTSKA_MENU_HELP, mainHelpListener, new Character('I'),
                    (GUIApplicationContext.getGuiVersion() == 1 ?
                        GUIApplicationContext.getSystemIcon("help16.gif") :
                        GUIApplicationContext.getSystemIcon("tango/apps/help-browser.png")
                    ) },
                { "menu_item", APP_NEWS, newsListener, new Character('S') },
                { "menu_item", MAIN_STUDENTSKA_MENU_HELP, mainHelpListener, new Character('g') },
                { "separator" }, // --------------------------------------------
                { "menu_item", HOTKEYS_HELP, mainHelpListener, new Character('t') },
                { "separator" }, // --------------------------------------------
            }
        );

        // Finds the item just added by its label and makes it the default help button. This only
        // works because the branch was added before this call.
        setDefaultHelpButton(getMenuItem(MAIN_STUDENTSKA_MENU_HELP));

        // Calls the superclass after the custom Pomoć branch has been added.
        super.addHelpMenu();
    }
    
    
    /**
     * Dodam program-specific menu item - promjena tem ustanove
     */
    protected void addOptionMenu() {
        
        // Lets the user change the base institution, with the same completed-task guard as the
        // other listeners. displayTemUstanova runs right after the TemUstanovaTreeDialog
        // constructor returns and reads Globals.temUstanova for the status bar.
        ActionListener temUstanovaListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (isTaskCompleted()) {
                    clearDesktop();
                    closeOldTask();
                    openTemUstanova();
                    displayTemUstanova();
                } else {
                    MessageDialog.warning(getSelectedChild(),
                            "Niste završili započetu akciju!"
                    );
                }
            }
        };
        
        // Adds the Opcije branch with a single item, mnemonic 'T', before the superclass adds its
        // own option items.
        addMenuBranch(
                new Object [] { "Opcije", new Character('O') },
                new Object[][] {
                    { "menu_item", "Promjena temeljne ustanove", temUstanovaListener, new Character('T') },
                }
        );
        
        // Enables password change and installs an IsvuUserManagementClient through a static setter
        // on ChangePswdDialog.
        setChangePasswordEnabled(true);
        ChangePswdDialog.setUserManagementClient(new IsvuUserManagementClient());
        
        super.addOptionMenu();
    }
    
    /**
     * The dialog is created with this frame as its argument, and no reference to it is kept.
     */
    private void openTemUstanova() {
        new TemUstanovaTreeDialog(this);
    }
    /**
     * Builds the status text from Globals.temUstanova. An empty parent name gives just the unit
     * name; otherwise it gives "parent - unit". For example, parent "A" and unit "B" give "A - B".
     */
    private void displayTemUstanova() {
        String infoTekst;
        // getString() must not return null here, or equals would throw NullPointerException.
        if (Globals.temUstanova.genOrgJed.nazOrgJed.getString().equals(""))
            infoTekst = Globals.temUstanova.nazOrgJed.getString();
        else
            infoTekst = Globals.temUstanova.genOrgJed.nazOrgJed.getString() +
                        " - " + Globals.temUstanova.nazOrgJed.getString();
        
        // In development mode the login name and role are appended. For example, "A - B" with
        // login "x" and role "r" becomes "A - B (x / r)".
        if(DevApplication.isDevApp()){
            infoTekst += " (" + Globals.rtOrgJed.login_name.getString();
            // Any exception from getRole is ignored, so the text becomes "A - B (x)" without the
            // role.
            try {
                infoTekst += " / " + IsvuFunctions.getRole();
            }
            catch (Exception e) {}
            infoTekst += ")";
        }
        // The result only goes to the status bar. It has no other side effect.
        setStatus(infoTekst);
        
    }
    
    /**
     * Entry point. Only the exact string "true" in the isProba property switches APP_NAME to
     * "isvukoord_proba"; any other value, or no value, keeps "isvukoord".
     */
    public static void main(String[] args) {
        
        String probaVersion = PropertyManager.getSystemProperty("isProba");
        if ("true".equals(probaVersion))
            IsvuAdminKoordinator.APP_NAME = "isvukoord_proba";
        
        // Passes the static field, so the name chosen above reaches every later step.
        IsvuAdminKoordinator.isvuAdminKoordinatorMain(IsvuAdminKoordinator.APP_NAME);        
    }
    
    /**
     * Start-up order matters. Logging comes first so the later steps can log, and the application
     * name is set before UserPropertyManager.init and before the constructor builds the title.
     */
    protected static void isvuAdminKoordinatorMain(String appName) {
        LoggingContext.init();

        // The display name set on the next line is what the constructor and the help menu read.
        ApplicationContext.setApplicationName(appName);
        ApplicationContext.setApplicationDisplayName("Koordinator");
        UserPropertyManager.init();
        
        GUIErrorWriter.initGUIWriter();
        // Only "1" selects GUI version 1. Anything else, including a missing property, selects 2.
        String guiVersion = PropertyManager.getSystemProperty("gui.version");
        if (guiVersion != null && guiVersion.equals("1"))
            GUIApplicationContext.setGuiVersion(1);
        else
            GUIApplicationContext.setGuiVersion(2);
        
        // isDev is three-valued: "true" gives true, "false" gives false, and any other value or
        // absence gives null.
        String devVersion = PropertyManager.getSystemProperty("isDev");
        if ("true".equals(devVersion))
            DevApplication.setDevApp(true);
        else if ("false".equals(devVersion))
            DevApplication.setDevApp(false);
        else
            DevApplication.setDevApp(null);
        
        // razvojno okruzenje se odreduje iz argumenta VM-a
        IDEApplication.readVMArgumentAndSetIdeApp();

        // If node configuration cannot be loaded, the error is logged as fatal and the process
        // exits with -1 before any window exists.
        try { NodeConfigManager.init(); }
        catch (CustomException ex) {
            unhLogger.fatal(ex);
            System.exit(-1);
        }       
        
        // Installs the ISVU calendar provider statically for every CalendarDialog.
        CalendarDialog.setProvider(new IsvuCalendarProvider());
                
        // Transaction handling is set up before any frame is created.
        TransactionManager.getInstance().setTransactionHandler(new GUITransactionHandler());
        
        // omogucuje ponovno spajanje na bazu nakon prekida veze
        TransactionManager.getInstance().setReconnecting(true);
        
        // The message handler must be set before init so that update messages go to the GUI
        // handler.
        UpdateComponentManager.setMessageHandler(new GUIMessageHandler());
        UpdateComponentManager.init();
        
        // initGUI runs before the frame is constructed.
        GUIApplicationContext.initGUI();
        
        // The instance is not stored; the constructor shows the frame and starts initialisation.
        new IsvuAdminKoordinator(appName);
    }
    
    /**
     * The title is "ISVU " plus the display name, so with the name set in isvuAdminKoordinatorMain
     * it reads "ISVU Koordinator".
     */
    public IsvuAdminKoordinator(String appName) {
        super(appName, "ISVU " + ApplicationContext.getApplicationDisplayName());
        // Sets the terminate-when-not-connected option on the frame.
        setTerminateNotConnected(true);
        pack();
        
        // The frame is visible, and registered with GUIErrorWriter, before startInit runs, so
        // errors during start-up have a frame to report against.
        setVisible(true);
        GUIErrorWriter.setApplicationFrame(this);
        
        // startInit is inherited from ApplicationFrame. Its behaviour is defined there.
        startInit();
    }
    
    /**
     * Installs the Informix provider and exception interpreter as one DatabaseToolkit. That
     * toolkit becomes DbManager's default and is also handed to the connection manager, so both
     * use the same interpreter.
     */
    public void initMain() 
    {
        DatabaseProvider dp = new StandaloneInformixDatabaseProvider();
        SQLExceptionInterpreter ei = new StandaloneInformixExceptionInterpreter();
        DatabaseToolkit toolkit = new DatabaseToolkit(dp, ei);
        DbManager.setDefaultToolkit(toolkit);

        // The connection manager receives the same toolkit instance that DbManager now uses.
        setDefaultConnectionManager(new StandaloneInformixConnectionManager(toolkit));
        
        // prijava koristi AAI login
        setUseAAILogin(true);
        
        // ostatak inicijalizacije izvodi se na event dispatch threadu
        final IsvuAdminKoordinator thisRef = this;
        // The remaining start-up runs as one task on the event dispatch thread, so its dialogs and
        // status updates happen on the Swing thread.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The static unhLogger is reached through thisRef. The logged value confirms
                // whether the task really runs on the dispatch thread.
                thisRef.unhLogger.debug("-----------------ETD: " + EventQueue.isDispatchThread());

                // Five steps match the five setStatusAndUpdateProgress calls below. The earlier
                // setStatus for the VM check does not advance progress.
                thisRef.setInitSteps(5);
                
                // provjera verzije VM-a
                thisRef.setStatus("Provjera verzije Java Virtual Machine-a ...");
                // ApplicationContext.isSufficientVMVersion is called with "1.8.0". When it returns
                // false, an error dialog shows the current and required versions and the process
                // exits with status 0.
                String required = "1.8.0";
                boolean b = ApplicationContext.isSufficientVMVersion(required);
                if (!b) {
                  MessageDialog.error(GUIApplicationContext.getDefaultFrame(), 
                      "Nije moguće raditi s aplikacijom jer na računalu nije\n"+
                      "instalirana odgovarajuća verzija Java Virtual Machine-a.\n\n" +
                      "Postojeća verzija: " + System.getProperty("java.version") +
                      "\nPotrebna verzija : " + required + "\n\n" +
                      "Kontaktirajte svog ISVU koordinatora ili Centar potpore.",
                      "Provjera verzije Java Virtual Machine-a");
                  System.exit(0);
                }
                thisRef.unhLogger.debug("------------------ Gotova provjera VM");

                thisRef.setStatusAndUpdateProgress("Spajanje na bazu i autorizacija....");
                // Connecting and authorisation must finish before the update check and the
                // base-institution dialog, which follow on the same thread.
                thisRef.connect();
                thisRef.unhLogger.debug("------------------ Gotov connect");

                thisRef.setStatusAndUpdateProgress("Provjera nove verzije....");
                // Components are updated first. The version is then added to the title and the
                // temp directory is checked, in that order.
                UpdateComponentManager.updateApplicationComponents();
                thisRef.addVersionToTitle();
                thisRef.checkTempDirEmpty();
                thisRef.unhLogger.debug("------------------ Gotova provjera verzije");

                thisRef.setStatusAndUpdateProgress("Temeljna ustanova...");
                // Opens the base-institution dialog as part of start-up, before news and before
                // the menus are enabled.
                thisRef.openTemUstanovaAdmin();
                thisRef.unhLogger.debug("------------------ Tem ustanova");
                
                thisRef.setStatusAndUpdateProgress("Provjera svježih novosti...");
                // The news check is the last step that advances progress before the final, empty
                // one.
                thisRef.checkNews();
                thisRef.unhLogger.debug("------------------ Novosti");
                                
                // The fifth progress step, with empty text. Progress is then reset and the menus
                // are enabled, which is the first point in this sequence where
                // setEnabledMenus(true) is called.
                thisRef.setStatusAndUpdateProgress("");
                thisRef.resetProgress();
                thisRef.setEnabledMenus(true);

                // The status bar shows the base institution only after the menus are enabled and
                // before focus is set.
                thisRef.displayTemUstanovaAdmin();
                thisRef.setInitialFocus();
                thisRef.unhLogger.debug("------------------ Gotovo");
            }
        });
    }
    
    /**
     * Same body as openTemUstanova. A change to one should be made to the other.
     */
    private void openTemUstanovaAdmin() {
        new TemUstanovaTreeDialog(this);
    }
    
    /**
     * Duplicates displayTemUstanova line for line. Any change to the status text format has to be
     * made in both methods.
     */
    private void displayTemUstanovaAdmin() {
        String infoTekst;
        if (Globals.temUstanova.genOrgJed.nazOrgJed.getString().equals(""))
            infoTekst = Globals.temUstanova.nazOrgJed.getString();
        else
            infoTekst = Globals.temUstanova.genOrgJed.nazOrgJed.getString() +
                        " - " + Globals.temUstanova.nazOrgJed.getString();
        
        // Same development-only suffix of login and role as in displayTemUstanova.
        if(DevApplication.isDevApp()){
            infoTekst += " (" + Globals.rtOrgJed.login_name.getString();
            try {
                // A failure in getRole is again swallowed, leaving the suffix as " (login)".
                infoTekst += " / " + IsvuFunctions.getRole();
            }
            catch (Exception e) {}
            infoTekst += ")";
        }
        // Writes the text to the status bar.
        setStatus(infoTekst);
    }
        
    private void test() {}
    
    // =========================================================================
    public void executeOnReconnect() {
        // Rebinds the four Globals objects to the current default connection. If the database user
        // differs from the stored login name, runs setAuthorizationAndRole for that login. Any
        // SQLException shows an error and ends the process with -1.
        try {
            // Each object gets its own DbManager.getDefaultConnection() call.
            Globals.temUstanova.setConnection(DbManager.getDefaultConnection());
            Globals.drzava.setConnection(DbManager.getDefaultConnection());
            Globals.jezik.setConnection(DbManager.getDefaultConnection());
            Globals.rtOrgJed.setConnection(DbManager.getDefaultConnection());

            // The login is embedded with getQuotedFormatted, so it appears in the SQL text as a
            // quoted literal.
            if (!IsvuFunctions.getUser().equals(Globals.rtOrgJed.login_name.getString()))
                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setAuthorizationAndRole(" + Globals.rtOrgJed.login_name.getQuotedFormatted() + ")");
        } catch (SQLException ex) {
            // The dialog is shown before System.exit, so the user sees the interpreted message.
            MessageDialog.error(this, DbManager.interpret(ex), "Pogreška");
            System.exit(-1);
        }
    }
    
    /**
     * Holds the report created by the most recent successful run of the permissions-report menu
     * item. It is replaced on each run.
     */
    private GenerirajDozvoleReport dozvole;
    
}
