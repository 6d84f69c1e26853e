/*
 * Starts the postgraduate-studies desktop client and defines the screens it can open. main picks
 * the application name, and isvuPDSMain then initialises logging, properties, the dev flag, node
 * configuration, transactions, updates, FOP and the GUI in a fixed order before constructing the
 * frame, which calls startInit. initMain builds the Informix toolkit and, on the Swing event
 * thread, checks the JVM, connects, updates components, asks for the base institution and enables
 * the menus. createCustomMenus gives many wrapper and frame classes the "pds" model and then
 * builds menus whose rows repeat the NAME, MENU, TITLE and CLASS constants. executeOnReconnect
 * rebinds shared Globals objects to a new connection.
 */
package isvu.app.standalone.gui;

import hr.fer.zpm.app.standalone.AppPropertyManager;
import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.LoggingContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.db.NodeConfigManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarDialog;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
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
import isvu.app.standalone.gui.frame.basic.InfoZaUplatuFrame;
import isvu.app.standalone.gui.frame.ispit.IspitFrame;
import isvu.app.standalone.gui.frame.ispit.StudZaIspitMDFrame;
import isvu.app.standalone.gui.frame.ispit.ZakljucRokMDFrame;
import isvu.app.standalone.gui.frame.nasprog.GrupaZaNastPredMDFrame;
import isvu.app.standalone.gui.frame.nasprog.PredAkGodMLFrame;
import isvu.app.standalone.gui.frame.stud.StatusNaOdslusanStudMDFrame;
import isvu.app.standalone.gui.frame.stud.StudentovStudijVUFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuCalendarProvider;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.app.standalone.gui.util.LoadUplataSkolarinaFromXML;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;
import isvu.db.wrapper.basic.EvidSkolarinaZaRjesPromSkolarinaWrapper;
import isvu.db.wrapper.basic.IzdanaEPotvrdaWrapper;
import isvu.db.wrapper.basic.IzdanaPotvrdaWrapper;
import isvu.db.wrapper.basic.IzvodjacGrupaZaNastWrapper;
import isvu.db.wrapper.basic.LimitPotvrdeStudWrapper;
import isvu.db.wrapper.basic.NagradaStudVUWrapper;
import isvu.db.wrapper.basic.OpisPredIshodUcenjaWrapper;
import isvu.db.wrapper.basic.OsobaUstWrapper;
import isvu.db.wrapper.basic.OsobaWrapper;
import isvu.db.wrapper.basic.ParamEPotvrdaVUWrapper;
import isvu.db.wrapper.basic.ParamKPotvrdaVUWrapper;
import isvu.db.wrapper.basic.PredIshodUcenjaWrapper;
import isvu.db.wrapper.basic.PriznatiIspitWrapper;
import isvu.db.wrapper.basic.RjesFinWrapper;
import isvu.db.wrapper.basic.RjesPromSkolarinaWrapper;
import isvu.db.wrapper.basic.RjesUpisPredBezPreduvjetWrapper;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.basic.SkolarinaVUWrapper;
import isvu.db.wrapper.basic.SmjerPPGWrapper;
import isvu.db.wrapper.basic.SmjerStrucniNazivWrapper;
import isvu.db.wrapper.basic.StatusNaOdslusanStudGlavaWrapper;
import isvu.db.wrapper.basic.StudBoravakIzvanMatVUWrapper;
import isvu.db.wrapper.basic.StudLAWrapper;
import isvu.db.wrapper.basic.StudPeriodBoravakIzvanMatVUWrapper;
import isvu.db.wrapper.basic.StudPredIzvanMatVUWrapper;
import isvu.db.wrapper.basic.StudPredZaIspitWrapper;
import isvu.db.wrapper.basic.StudStudijVUUpGodZadnjiWrapper;
import isvu.db.wrapper.basic.StudStudijVUZavrsetakStudijWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.basic.StudWrapper;
import isvu.db.wrapper.basic.StudentovStudijVUWrapper;
import isvu.db.wrapper.basic.UpPredZaNPObvezuGlavaWrapper;
import isvu.db.wrapper.basic.UpPredZaNPObvezuWrapper;
import isvu.db.wrapper.basic.UpisGodineWrapper;
import isvu.db.wrapper.basic.ZahtjevIzdavanjeEPotvrdaWrapper;
import isvu.db.wrapper.basic.ZahtjevSlanjeUISeVOXWrapper;
import isvu.db.wrapper.basic.ZavrsetakStudijStudStornoWrapper;
import isvu.db.wrapper.basic.ZavrsetakStudijStudWrapper;
import isvu.db.wrapper.ispit.IspitWrapper;
import isvu.db.wrapper.ispit.OtkljucRokIspitWrapper;
import isvu.db.wrapper.nasplan.IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper;
import isvu.db.wrapper.nasplan.IzvRealiziranaNastavaPredmetiNajuzaOrgJedWrapper;
import isvu.db.wrapper.nasplan.IzvRealiziranaNastavaPredmetiSmjerWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaGrupaZaNastPredWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaIshodUcenjaWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaOsobaWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaPredWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaStudTerminalWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaStudWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaWrapper;
import isvu.db.wrapper.nasplan.PraviloRok2Wrapper;
import isvu.db.wrapper.nasplan.Rok2Wrapper;
import isvu.db.wrapper.nasprog.GrupaZaNastPredGlavaWrapper;
import isvu.db.wrapper.nasprog.IzvodjacStudijaGlavaWrapper;
import isvu.db.wrapper.nasprog.IzvodjacStudijaWrapper;
import isvu.db.wrapper.nasprog.ParamEVrDokumSmjerOrgJedWrapper;
import isvu.db.wrapper.nasprog.ParamEVrDokumSmjerWrapper;
import isvu.db.wrapper.nasprog.PredAkGodWrapper;
import isvu.db.wrapper.nasprog.StudProgUpisnikIshodUcenjaAkGodGlavaWrapper;
import isvu.db.wrapper.nasprog.StudProgUpisnikIshodUcenjaAkGodWrapper;
import isvu.db.wrapper.stud.NaknEvid1Wrapper;
import isvu.db.wrapper.stud.NaknEvid2Wrapper;
import isvu.db.wrapper.stud.NaknEvidGlavaWrapper;
import isvu.db.wrapper.stud.PrelazStudVUWrapper;
import isvu.db.wrapper.stud.RjesPrelazSmWrapper;
import isvu.db.wrapper.stud.StatusNaOdslusanStud2Wrapper;
import isvu.db.wrapper.stud.StudAkGodWrapper;
import isvu.db.wrapper.stud.StudPredPrijeStudijVUWrapper;
import isvu.db.wrapper.stud.StudPrijeStudijVUWrapper;
import isvu.db.wrapper.stud.StudVUNapomenaWrapper;
import isvu.db.wrapper.stud.UpGodSmjerWrapper;
import isvu.db.wrapper.stud.UpPredStudWrapper;
import isvu.db.wrapper.stud.VStudVUNapomenaWrapper;
import isvu.db.wrapper.stud.ZabranaStudWrapper;
import isvu.db.wrapper.studopcipodaci.StudOpciPodaciWrapper;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;
import javax.swing.JInternalFrame;
import org.apache.log4j.Logger;

// Holds the application name and, for each screen, the name, title, menu label and frame class constants.
public class IsvuPDS extends ApplicationFrame {

	/** Naziv aplikacije. */
	public static String APP_NAME = "isvupds";
	

	/** Screen constants. */
	// Akademski stupanj
	public static final String AKSTUP_NAME = "akstup";
	/**
	 * Each screen gets four constants: NAME is the key string, TITLE the window title, MENU the
	 * menu label and CLASS the frame class name. In createCustomMenus a task row lists them in the
	 * order MENU, NAME, TITLE, CLASS. Most branches repeat these values as literals instead of
	 * referring to the fields, so changing a constant alone leaves the menu as it was. This
	 * academic degree screen is in the Zajednički katalozi branch with key letter 'A'.
	 */
	public static final String AKSTUP_TITLE = "Akademski stupanj";
	/**
	 * Because MENU refers to TITLE, retitling this screen also relabels it. Every MENU up to
	 * EKVIVIZBGRUPA_MENU is written this way except NASTAVNIK_MENU. From SLICANPRED_MENU on, each
	 * MENU is a separate literal that must be edited on its own.
	 */
	public static final String AKSTUP_MENU = AKSTUP_TITLE;
	/**
	 * A fully qualified class name held as text, so the compiler does not check it. Renaming or
	 * moving a frame class means changing this string and the menu row that repeats it together.
	 */
	public static final String AKSTUP_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupFrame";
	// Izvođač studija
	public static final String IZVODJAC_STUDIJA_NAME = "izvodjacStudija";
	/**
	 * The study provider screen is in the Nastavni program branch with key letter 'o'. Its two
	 * wrapper classes, IzvodjacStudijaGlavaWrapper and IzvodjacStudijaWrapper, are set to the
	 * "pds" model both in createCustomMenus and in the test constructor.
	 */
	public static final String IZVODJAC_STUDIJA_TITLE = "Izvođač studija";
	public static final String IZVODJAC_STUDIJA_MENU = IZVODJAC_STUDIJA_TITLE;
	public static final String IZVODJAC_STUDIJA_CLASS = "isvu.app.standalone.gui.frame.nasprog.IzvodjacStudijaMDFrame";
	// Ustanova na završnom dokumentu studija - parametri
	public static final String PARAMEVRDOKUMSMJER_NAME = "paramEVrDokumSmjer";
	/**
	 * Listed in the Završetak studija branch without a key letter, after a separator.
	 * ParamEVrDokumSmjerWrapper and ParamEVrDokumSmjerOrgJedWrapper are set to the "pds" model
	 * before that menu is built.
	 */
	public static final String PARAMEVRDOKUMSMJER_TITLE = "Ustanova na završnom dokumentu studija - parametri";
	public static final String PARAMEVRDOKUMSMJER_MENU = PARAMEVRDOKUMSMJER_TITLE;
	public static final String PARAMEVRDOKUMSMJER_CLASS = "isvu.app.standalone.gui.frame.nasprog.ParamEVrDokumSmjerMDFrame"; 
	// Tip kategorija obveze
	public static final String TIPKATEGORIJAOBVEZE_NAME = "tipKategorijaObveze";
	/**
	 * Shown in the Katalozi submenu of Nastavni program with key letter 'o'. Unlike the three
	 * obligation-category screens below, its row carries a key letter.
	 */
	public static final String TIPKATEGORIJAOBVEZE_TITLE = "Tip kategorija obveze";
	public static final String TIPKATEGORIJAOBVEZE_MENU = TIPKATEGORIJAOBVEZE_TITLE;
	public static final String TIPKATEGORIJAOBVEZE_CLASS = "isvu.app.standalone.gui.frame.katalog.TipKategorijaObvezeFrame";
	// Kategorija obveze
	public static final String KATEGORIJAOBVEZE_NAME = "kategorijaObveze";
	/**
	 * The three obligation-category screens starting here share one block of the Nastavni program
	 * branch. It follows the separator after Parametri studija u akademskoj godini, and their rows
	 * end at the class name with no key letter.
	 */
	public static final String KATEGORIJAOBVEZE_TITLE = "Kategorija obveze";
	public static final String KATEGORIJAOBVEZE_MENU = KATEGORIJAOBVEZE_TITLE;
	public static final String KATEGORIJAOBVEZE_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeFrame";
	// Kategorije obveza za studij
	public static final String PRAVILOKATEGORIJAOBVEZESTUDIJ_NAME = "praviloKategorijaObvezeStudij";
	/**
	 * The menu row repeats the label, key and title verbatim, followed by this class name with no
	 * key letter.
	 */
	public static final String PRAVILOKATEGORIJAOBVEZESTUDIJ_TITLE = "Kategorije obveza za studij";
	public static final String PRAVILOKATEGORIJAOBVEZESTUDIJ_MENU = PRAVILOKATEGORIJAOBVEZESTUDIJ_TITLE;
	public static final String PRAVILOKATEGORIJAOBVEZESTUDIJ_CLASS = "isvu.app.standalone.gui.frame.nasprog.PraviloKategorijaObvezeStudijMDFrame";
	// Predmet za kategoriju obveze
	public static final String KATEGORIJAOBVEZEPRED_NAME = "kategorijaObvezePred";
	public static final String KATEGORIJAOBVEZEPRED_TITLE = "Predmet za kategoriju obveze";
	public static final String KATEGORIJAOBVEZEPRED_MENU = KATEGORIJAOBVEZEPRED_TITLE;
	public static final String KATEGORIJAOBVEZEPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezePredMDFrame";
	// Aktivnosti studenta na poslijediplomskom studiju
	public static final String KATEGORIJAOBVEZESTUDENTA_NAME = "kategorijaObvezeStudenta";
	/**
	 * Although its constants sit with the study-programme screens, this one is offered in the
	 * Student branch. It comes right after the separator below the two student master-data
	 * screens, with key letter 'g'.
	 */
	public static final String KATEGORIJAOBVEZESTUDENTA_TITLE = "Aktivnosti studenta na poslijediplomskom studiju";
	public static final String KATEGORIJAOBVEZESTUDENTA_MENU = KATEGORIJAOBVEZESTUDENTA_TITLE;
	public static final String KATEGORIJAOBVEZESTUDENTA_CLASS = "isvu.app.standalone.gui.frame.stud.KategorijaObvezeStudentaMDFrame";
	// Predmet
	public static final String PRED_NAME = "Predmet";
	/**
	 * The key "Predmet" starts with a capital letter, unlike most keys here. The Nastavni program
	 * row passes the same capitalised text with key letter 'P', so both must change together.
	 */
	public static final String PRED_TITLE = "Predmet";
	public static final String PRED_MENU = PRED_TITLE;
	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
	// Predmet u akademskoj godini
	public static final String OPISPRED_NAME = "opispred";
	/**
	 * The key "opispred" shares no wording with TITLE. PredAkGodWrapper and the frame class
	 * PredAkGodMLFrame itself both receive setDbModel("pds") in createCustomMenus.
	 */
	public static final String OPISPRED_TITLE = "Predmet u akademskoj godini";
	public static final String OPISPRED_MENU = OPISPRED_TITLE;
	public static final String OPISPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredAkGodMLFrame";
	// Predmeti u semestru u akademskoj godini
	public static final String KOMPIZVPREDAKGOD_NAME = "kompizvpredakgod";
	/**
	 * Listed in Nastavni program with key letter 'r', directly after Grupe izbornih predmeta
	 * rather than in the order of these constants.
	 */
	public static final String KOMPIZVPREDAKGOD_TITLE = "Predmeti u semestru u akademskoj godini";
	public static final String KOMPIZVPREDAKGOD_MENU = KOMPIZVPREDAKGOD_TITLE;
	public static final String KOMPIZVPREDAKGOD_CLASS = "isvu.app.standalone.gui.frame.nasprog.KompIzvPredAkGodMDFrame";
	// Predmeti u semestru za element strukture studija
	public static final String NASPROGRAM_NAME = "nasprogram";
	/**
	 * Key letter 's' in Nastavni program; the row's label, key, title and class match these four
	 * values exactly.
	 */
	public static final String NASPROGRAM_TITLE = "Predmeti u semestru za element strukture studija";
	public static final String NASPROGRAM_MENU = NASPROGRAM_TITLE;
	public static final String NASPROGRAM_CLASS = "isvu.app.standalone.gui.frame.nasprog.NasProgSmjerMDFrame";
	// Grupe izbornih predmeta
	public static final String IZBGRUPA_NAME = "izbgrupa";
	/**
	 * Key letter 'G'. The order of these constants does not decide menu order; the order of rows
	 * in the addMenuBranch call does.
	 */
	public static final String IZBGRUPA_TITLE = "Grupe izbornih predmeta";
	public static final String IZBGRUPA_MENU = IZBGRUPA_TITLE;
	public static final String IZBGRUPA_CLASS = "isvu.app.standalone.gui.frame.nasprog.IzbGrupaMDFrame";
	// Predavanje izbornih predmeta u akademskoj godini
	public static final String POCIZVPRED_NAME = "pocizvpred";
	/**
	 * Key letter 'i' in Nastavni program, just below the semester course list for a structure
	 * element.
	 */
	public static final String POCIZVPRED_TITLE = "Predavanje izbornih predmeta u akademskoj godini";
	public static final String POCIZVPRED_MENU = POCIZVPRED_TITLE;
	public static final String POCIZVPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PocIzvPredAkGodMDFrame";
	// Izborni predmeti - kvota za više izbornih grupa
	public static final String PREDGRUPAIZBGRUPA_NAME = "predgrupaizbgrupa";
	/**
	 * Key letter 'k' in Nastavni program, followed there by the prerequisite screen.
	 */
	public static final String PREDGRUPAIZBGRUPA_TITLE = "Izborni predmeti - kvota za više izbornih grupa";
	public static final String PREDGRUPAIZBGRUPA_MENU = PREDGRUPAIZBGRUPA_TITLE;
	public static final String PREDGRUPAIZBGRUPA_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredGrupaIzbGrupaMDFrame";
	// Nastavnik
	public static final String NASTAVNIK_NAME = "nastavnik";
	public static final String NASTAVNIK_TITLE = "Nastavnik";
	/**
	 * The only MENU in this block that is not its TITLE: the label reads "Opterećenje u nastavi"
	 * while the window title stays "Nastavnik".
	 */
	public static final String NASTAVNIK_MENU = "Opterećenje u nastavi";
	public static final String NASTAVNIK_CLASS = "isvu.app.standalone.gui.frame.basic.NastavnikFrame";
	// Element strukture poslijediplomskih studija
	public static final String SMJER_NAME = "smjer";
	/**
	 * The postgraduate structure-element screen heads the Nastavni program branch with key letter
	 * 'E', followed by its declined-name companion.
	 */
	public static final String SMJER_TITLE = "Element strukture poslijediplomskih studija";
	public static final String SMJER_MENU = SMJER_TITLE;
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.nasprog.SmjerMLFrame";
	// Naziv elementa strukture poslijediplomskih studija - u padežu
	public static final String SMJER_PADEZ_NAME = "smjerPadez";
	/**
	 * Key letter 'N' in Nastavni program. Its CLASS sits in the basic package, not in nasprog like
	 * SMJER_CLASS.
	 */
	public static final String SMJER_PADEZ_TITLE = "Naziv elementa strukture poslijediplomskih studija - u padežu";
	public static final String SMJER_PADEZ_MENU = SMJER_PADEZ_TITLE;
	public static final String SMJER_PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerPadezMDFrame";
	// Tip elementa strukture studija
	public static final String TIPSMJER_NAME = "tipSmjer";
	/**
	 * Both study-structure type screens, this one and the next, are in the Katalozi submenu of
	 * Nastavni program, with key letters 'T' and 'p'.
	 */
	public static final String TIPSMJER_TITLE = "Tip elementa strukture studija";
	public static final String TIPSMJER_MENU = TIPSMJER_TITLE;
	public static final String TIPSMJER_CLASS = "isvu.app.standalone.gui.frame.katalog.TipSmjerMLFrame";
	// Naziv tipa elementa strukture studija - u padežu
	public static final String TIPSMJER_PADEZ_NAME = "tipSmjerPadez";
	public static final String TIPSMJER_PADEZ_TITLE = "Naziv tipa elementa strukture studija - u padežu";
	public static final String TIPSMJER_PADEZ_MENU = TIPSMJER_PADEZ_TITLE;
	public static final String TIPSMJER_PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.TipSmjerPadezMDFrame";
	// Studijski program
	public static final String STUDIJPROGRAM_NAME = "studijProgram";
	public static final String STUDIJPROGRAM_TITLE = "Studijski program";
	public static final String STUDIJPROGRAM_MENU = STUDIJPROGRAM_TITLE;
	public static final String STUDIJPROGRAM_CLASS = "isvu.app.standalone.gui.frame.basic.StudijProgramFrame";
	// Vrsta studija
	public static final String VRSTUDIJ_NAME = "vrStudij";
	/**
	 * Study type and its declined name appear in Nastavni program > Katalozi after a separator,
	 * with no key letters.
	 */
	public static final String VRSTUDIJ_TITLE = "Vrsta studija";
	public static final String VRSTUDIJ_MENU = VRSTUDIJ_TITLE;
	public static final String VRSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.katalog.VrStudijMLFrame";
	// Naziv vrste studija - u padežu
	public static final String VRSTUDIJ_PADEZ_NAME = "vrStudijPadez";
	public static final String VRSTUDIJ_PADEZ_TITLE = "Naziv vrste studija - u padežu";
	public static final String VRSTUDIJ_PADEZ_MENU = VRSTUDIJ_PADEZ_TITLE;
	public static final String VRSTUDIJ_PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.VrStudijPadezMDFrame";
	// Razina studija - staro
	public static final String RAZSTUDIJOLD_NAME = "razStudijOld";
	/**
	 * The older study-level screen and its declined-name screen below appear only in the Samo_DEV
	 * branch. That branch is built only when DevApplication.isDevApp() is true.
	 */
	public static final String RAZSTUDIJOLD_TITLE = "Razina studija - staro";
	public static final String RAZSTUDIJOLD_MENU = RAZSTUDIJOLD_TITLE;
	public static final String RAZSTUDIJOLD_CLASS = "isvu.app.standalone.gui.frame.katalog.RazStudijMLFrame";
	// Naziv razine studija - u padežu - staro
	public static final String RAZSTUDIJ_PADEZ_NAME = "razStudijPadez";
	public static final String RAZSTUDIJ_PADEZ_TITLE = "Naziv razine studija - u padežu - staro";
	public static final String RAZSTUDIJ_PADEZ_MENU = RAZSTUDIJ_PADEZ_TITLE;
	public static final String RAZSTUDIJ_PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijPadezMDFrame";
	// Razina studija
	public static final String RAZSTUDIJ_NAME = "razStudij";
	/**
	 * The current study-level screen and its history screen are in Nastavni program > Katalozi
	 * without key letters.
	 */
	public static final String RAZSTUDIJ_TITLE = "Razina studija";
	public static final String RAZSTUDIJ_MENU = RAZSTUDIJ_TITLE;
	public static final String RAZSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijFrame";
	// Razina studija - povijest
	public static final String RAZSTUDIJVERZIJA_NAME = "razStudijVerzija";
	public static final String RAZSTUDIJVERZIJA_TITLE = "Razina studija - povijest";
	public static final String RAZSTUDIJVERZIJA_MENU = RAZSTUDIJVERZIJA_TITLE;
	public static final String RAZSTUDIJVERZIJA_CLASS = "isvu.app.standalone.gui.frame.katalog.RazStudijPovijestMDFrame";
	// Vrsta nastave
	public static final String VRNAST_NAME = "vrNast";
	/**
	 * Key letter 'n' in Nastavni program > Katalozi. The institution teaching-type screen,
	 * VRNASTORG, is listed first in that submenu with 'V'.
	 */
	public static final String VRNAST_TITLE = "Vrsta nastave";
	public static final String VRNAST_MENU = VRNAST_TITLE;
	public static final String VRNAST_CLASS = "isvu.app.standalone.gui.frame.nasprog.VrNastMLFrame";
	// Vrsta nastave-parametri za izračun opterećenja
	public static final String VRNASTAKGODVU_NAME = "vrNastAkGodVU";
	/**
	 * Listed in Nastavni program > Katalozi with no key letter, after the plain teaching-type
	 * screen.
	 */
	public static final String VRNASTAKGODVU_TITLE = "Vrsta nastave-parametri za izračun opterećenja";
	public static final String VRNASTAKGODVU_MENU = VRNASTAKGODVU_TITLE;
	public static final String VRNASTAKGODVU_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastAkGodVUFrame";
	// Način izvođenja studija
	public static final String NACIZVSTUDIJ_NAME = "nacIzvStudij";
	/**
	 * Key letter 'i' in Nastavni program > Katalozi; the declined-name screen below uses 'a'.
	 */
	public static final String NACIZVSTUDIJ_TITLE = "Način izvođenja studija";
	public static final String NACIZVSTUDIJ_MENU = NACIZVSTUDIJ_TITLE;
	public static final String NACIZVSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.nasprog.NacIzvStudijMLFrame";
	// Način izvođenja studija - u padežu
	public static final String NACIZVSTUDIJ_PADEZ_NAME = "nacIzvStudijPadez";
	public static final String NACIZVSTUDIJ_PADEZ_TITLE = "Način izvođenja studija - u padežu";
	public static final String NACIZVSTUDIJ_PADEZ_MENU = NACIZVSTUDIJ_PADEZ_TITLE;
	public static final String NACIZVSTUDIJ_PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.NacIzvStudijPadezMDFrame";
	// Vrsta nastave na visokom učilištu
	public static final String VRNASTORG_NAME = "vrNastOrg";
	/**
	 * The key "vrNastOrg" pairs with a class named VrNastVUFrame, so key and class do not share a
	 * stem. To find its menu row, search by the key value, not the class.
	 */
	public static final String VRNASTORG_TITLE = "Vrsta nastave na visokom učilištu";
	public static final String VRNASTORG_MENU = VRNASTORG_TITLE;
	public static final String VRNASTORG_CLASS = "isvu.app.standalone.gui.frame.nasprog.VrNastVUFrame";
	// Način plaćanja
	public static final String VRPLACANJE_NAME = "vrPlacanje";
	/**
	 * Though it sits among study-programme constants, the payment-method screen is offered in the
	 * Katalozi submenu of Upis godine with key letter 'l'.
	 */
	public static final String VRPLACANJE_TITLE = "Način plaćanja";
	public static final String VRPLACANJE_MENU = VRPLACANJE_TITLE;
	public static final String VRPLACANJE_CLASS = "isvu.app.standalone.gui.frame.basic.VrPlacanjeFrame";
	// Element ustroja nastave
	public static final String ELUSTNAST_NAME = "elUstNast";
	/**
	 * Teaching-structure element screens: this one has key 'E' and the ordinal one below has key
	 * 'R', both in Nastavni program > Katalozi.
	 */
	public static final String ELUSTNAST_TITLE = "Element ustroja nastave";
	public static final String ELUSTNAST_MENU = ELUSTNAST_TITLE;
	public static final String ELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.katalog.ElUstNastMLFrame";
	// Rbr. elementa ustroja nastave
	public static final String RBRELUSTNAST_NAME = "rbrElUstNast";
	public static final String RBRELUSTNAST_TITLE = "Rbr. elementa ustroja nastave";
	public static final String RBRELUSTNAST_MENU = RBRELUSTNAST_TITLE;
	public static final String RBRELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.katalog.RbrElUstNastMLFrame";
	// Vrsta znanstvenog područja
	public static final String VRZNANPOD_NAME = "vrZnanPod";
	/**
	 * The three science-area screens here sit in Zajednički katalozi after a separator, without
	 * key letters.
	 */
	public static final String VRZNANPOD_TITLE = "Vrsta znanstvenog područja";
	public static final String VRZNANPOD_MENU = VRZNANPOD_TITLE;
	public static final String VRZNANPOD_CLASS = "isvu.app.standalone.gui.frame.basic.VrZnanstvenoPodrucjeFrame";
	// Znanstveno područje, polja i grane
	public static final String ZNANPOD_NAME = "znanPod";
	public static final String ZNANPOD_TITLE = "Znanstveno područje, polja i grane";
	public static final String ZNANPOD_MENU = ZNANPOD_TITLE;
	public static final String ZNANPOD_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeMLFrame";
	// Naziv znanstvenog područja, polja i grana u padežu
	public static final String ZNANPODPADEZ_NAME = "znanPodPadez";
	public static final String ZNANPODPADEZ_TITLE = "Naziv znanstvenog područja, polja i grana u padežu";
	public static final String ZNANPODPADEZ_MENU = ZNANPODPADEZ_TITLE;
	public static final String ZNANPODPADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeFrame";
	// Nastavni program za element strukture studija
	public static final String NASPROG_NAME = "nasProg";
	public static final String NASPROG_TITLE = "Nastavni program za element strukture studija";
	public static final String NASPROG_MENU = NASPROG_TITLE;
	public static final String NASPROG_CLASS = "isvu.app.standalone.gui.frame.basic.NasProgFrame";
	// Jedinica mjere nastavnog programa
	public static final String JEDMJENASPROG_NAME = "jedMjeNasProg";
	public static final String JEDMJENASPROG_TITLE = "Jedinica mjere nastavnog programa";
	public static final String JEDMJENASPROG_MENU = JEDMJENASPROG_TITLE;
	public static final String JEDMJENASPROG_CLASS = "isvu.app.standalone.gui.frame.basic.JedMjeNasProgFrame";
	// Grupacija studija
	public static final String GRUPASTUDIJ_NAME = "GrupaStudij";
	/**
	 * The key "GrupaStudij" starts with a capital letter. The Katalozi row of Nastavni program
	 * repeats it exactly, with key letter 'G'.
	 */
	public static final String GRUPASTUDIJ_TITLE = "Grupacija studija";
	public static final String GRUPASTUDIJ_MENU = GRUPASTUDIJ_TITLE;
	public static final String GRUPASTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.GrupaStudijFrame";
	// Vrsta pravila za upis izbornih predmeta
	public static final String VRPRAVILOIZBPRED_NAME = "vrPraviloIzbPred";
	/**
	 * Key letter 's' in Nastavni program > Katalozi, after the separator below the study-group
	 * screen.
	 */
	public static final String VRPRAVILOIZBPRED_TITLE = "Vrsta pravila za upis izbornih predmeta";
	public static final String VRPRAVILOIZBPRED_MENU = VRPRAVILOIZBPRED_TITLE;
	public static final String VRPRAVILOIZBPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.VrPraviloIzbPredMLFrame";
	// Preduvjeti za upis/polaganje predmeta
	public static final String UVJETPRED_NAME = "uvjetPred";
	/**
	 * Key letter 'U' in Nastavni program, following the elective-quota screen.
	 */
	public static final String UVJETPRED_TITLE = "Preduvjeti za upis/polaganje predmeta";
	public static final String UVJETPRED_MENU = UVJETPRED_TITLE;
	public static final String UVJETPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.UvjetPredMDFrame";
	// Ekvivalentni predmeti
	public static final String EKVIVPRED_NAME = "ekvivPred";
	/**
	 * Key letter 'v' in Nastavni program, between the prerequisite and equivalent-group screens.
	 */
	public static final String EKVIVPRED_TITLE = "Ekvivalentni predmeti";
	public static final String EKVIVPRED_MENU = EKVIVPRED_TITLE;
	public static final String EKVIVPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.EkvivPredMDFrame";
	// Ekvivalentne izborne grupe
	public static final String EKVIVIZBGRUPA_NAME = "ekvivIzbGrupa";
	/**
	 * The equivalent elective-groups screen. Its CLASS line follows after blank lines, and from
	 * there on both the indentation and the MENU style change. Nastavni program lists it with key
	 * letter 'k'.
	 */
	public static final String EKVIVIZBGRUPA_TITLE = "Ekvivalentne izborne grupe";
	public static final String EKVIVIZBGRUPA_MENU = EKVIVIZBGRUPA_TITLE;


  public static final String EKVIVIZBGRUPA_CLASS = "isvu.app.standalone.gui.frame.nasprog.EkvivIzbGrupaMDFrame";

  public static final String SLICANPRED_NAME = "slicanPred";
  /**
   * MENU is shorter than TITLE: the label drops the "Nastavni program - " prefix that the window
   * title keeps.
   */
  public static final String SLICANPRED_TITLE = "Nastavni program - Slični predmeti";
  public static final String SLICANPRED_MENU = "Slični predmeti";
  public static final String SLICANPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.SlicanPredFrame";

  /**
   * The teaching-programme lock/unlock screen is in Nastavni program with key letter 'Z', just
   * before the separator above Parametri studija.
   */
  public static final String ZAKLJUCANNP_NAME = "zakljucanNP";
  public static final String ZAKLJUCANNP_TITLE = "Zaključavanje/otključavanje nastavnog programa";
  public static final String ZAKLJUCANNP_MENU = "Zaključavanje/otključavanje nastavnog programa";
  public static final String ZAKLJUCANNP_CLASS = "isvu.app.standalone.gui.frame.nasprog.ZakljucanNPFrame";

  public static final String DAN_NAME = "dan";
  public static final String DAN_TITLE = "Kalendar";
  public static final String DAN_MENU = "Kalendar";
  public static final String DAN_CLASS = "isvu.app.standalone.gui.frame.basic.DanFrame";

  public static final String VRSTADANA_NAME = "VrstaDana";
  public static final String VRSTADANA_TITLE = "Vrste dana";
  public static final String VRSTADANA_MENU = "Vrste dana";
  public static final String VRSTADANA_CLASS = "isvu.app.standalone.gui.frame.basic.VrstaDanaFrame";

  /**
   * Later grade entry sits in Upis godine with key letter 'e'. NaknEvidGlavaWrapper,
   * NaknEvid1Wrapper and NaknEvid2Wrapper are set to the "pds" model in createCustomMenus.
   */
  public static final String NAKNEVIDOCJENA_NAME = "NaknEvidOcjena";
  public static final String NAKNEVIDOCJENA_TITLE = "Naknadno evidentiranje ocjena";
  public static final String NAKNEVIDOCJENA_MENU = "Naknadno evidentiranje ocjena";
  public static final String NAKNEVIDOCJENA_CLASS = "isvu.app.standalone.gui.frame.stud.NaknEvidOcjenaMDFrame";

  /**
   * Exam recognition, with key letter 'r' in Upis godine; PriznatiIspitWrapper is set to the "pds"
   * model.
   */
  public static final String PRIZNISPIT_NAME = "PriznIspit";
  public static final String PRIZNISPIT_TITLE = "Priznavanje ispita";
  public static final String PRIZNISPIT_MENU = "Priznavanje ispita";
  public static final String PRIZNISPIT_CLASS = "isvu.app.standalone.gui.frame.stud.PriznIspitMDFrame";

  /**
   * The key and title speak of "obavljen" while CLASS names StatusNaOdslusanStudMDFrame. That
   * frame class, StatusNaOdslusanStudGlavaWrapper and StatusNaOdslusanStud2Wrapper all receive
   * setDbModel("pds"). Upis godine lists it with key letter 'S'.
   */
  public static final String STATUSNAOBAVLJENSTUD_NAME = "statusNaObavljenStud";
  public static final String STATUSNAOBAVLJENSTUD_TITLE = "Postavljanje statusa predmeta na obavljen za studenta";
  public static final String STATUSNAOBAVLJENSTUD_MENU = "Postavljanje statusa predmeta na obavljen za studenta";
  public static final String STATUSNAOBAVLJENSTUD_CLASS = "isvu.app.standalone.gui.frame.stud.StatusNaOdslusanStudMDFrame";

  /**
   * The three duty screens from here on are listed together in Nastavni plan, after the separator
   * below Osoba.
   */
  public static final String OBAVLJADUZNOST_NAME = "ObavljaDuznost";
  public static final String OBAVLJADUZNOST_TITLE = "Obavljanje dužnosti";
  public static final String OBAVLJADUZNOST_MENU = "Obavljanje dužnosti";
  public static final String OBAVLJADUZNOST_CLASS = "isvu.app.standalone.gui.frame.basic.ObavljaDuznostFrame";

  public static final String OBAVLJADUZNOSTSMJER_NAME = "ObavljaDuznostSmjer";
  public static final String OBAVLJADUZNOSTSMJER_TITLE = "Obavljanje dužnosti na elementu strukture studija";
  public static final String OBAVLJADUZNOSTSMJER_MENU = "Obavljanje dužnosti na elementu strukture studija";
  public static final String OBAVLJADUZNOSTSMJER_CLASS = "isvu.app.standalone.gui.frame.nasplan.ObavljaDuznostSmjerFrame";

  public static final String OBAVLJADUZNOSTORGJED_NAME = "ObavljaDuznostOrgJed";
  public static final String OBAVLJADUZNOSTORGJED_TITLE = "Obavljanje dužnosti na organizacijskoj jedinici";
  public static final String OBAVLJADUZNOSTORGJED_MENU = "Obavljanje dužnosti na organizacijskoj jedinici";
  public static final String OBAVLJADUZNOSTORGJED_CLASS = "isvu.app.standalone.gui.frame.nasplan.ObavljaDuznostOrgJedFrame";

  /**
   * Title and title-type screens are in Zajednički katalozi with key letters 'Z' and 'V'.
   */
  public static final String ZVANJE_NAME = "zvanje";
  public static final String ZVANJE_TITLE = "Zvanje";
  public static final String ZVANJE_MENU = "Zvanje";
  public static final String ZVANJE_CLASS = "isvu.app.standalone.gui.frame.katalog.ZvanjeMLFrame";

  public static final String VRZVANJE_NAME = "vrzvanje";
  public static final String VRZVANJE_TITLE = "Vrsta zvanja";
  public static final String VRZVANJE_MENU = "Vrsta zvanja";
  public static final String VRZVANJE_CLASS = "isvu.app.standalone.gui.frame.basic.VrZvanjeFrame";

  public static final String DUZNOSNIK_NAME = "duznosnik";
  public static final String DUZNOSNIK_TITLE = "Djelatnik na dužnosti";
  public static final String DUZNOSNIK_MENU = "Djelatnik na dužnosti";
  public static final String DUZNOSNIK_CLASS = "isvu.app.standalone.gui.frame.basic.DuznosnikFrame";

  /**
   * Duty catalogue, with key letter 'U' in Zajednički katalozi.
   */
  public static final String DUZNOST_NAME = "duznost";
  public static final String DUZNOST_TITLE = "Dužnost";
  public static final String DUZNOST_MENU = "Dužnost";
  public static final String DUZNOST_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLFrame";

  /**
   * The exam-period type is the only entry of the Katalozi submenu under Ispit, with key letter
   * 'V'.
   */
  public static final String VRSTAROK_NAME = "vrstaRok";
  public static final String VRSTAROK_TITLE = "Vrsta roka";
  public static final String VRSTAROK_MENU = "Vrsta roka";
  public static final String VRSTAROK_CLASS = "isvu.app.standalone.gui.frame.basic.VrstaRokFrame";

  /**
   * The exam-period screen comes first in the Ispit branch with key letter 'R', though its CLASS
   * lives in the nasplan package. RokWrapper, Rok2Wrapper and PraviloRok2Wrapper are set to the
   * "pds" model before the menus are built.
   */
  public static final String ROK_NAME = "rok";
  public static final String ROK_TITLE = "Ispitni rok";
  public static final String ROK_MENU = "Ispitni rok";
  public static final String ROK_CLASS = "isvu.app.standalone.gui.frame.nasplan.RokMDFrame";

  /**
   * Listed in Ispit without a key letter; OtkljucRokIspitWrapper is set to the "pds" model.
   */
  public static final String OTKLJUCROK_NAME = "otkljucRok";
  public static final String OTKLJUCROK_TITLE = "Otključavanje ispitnih rokova";
  public static final String OTKLJUCROK_MENU = "Otključavanje ispitnih rokova";
  public static final String OTKLJUCROK_CLASS = "isvu.app.standalone.gui.frame.ispit.OtkljucRokMDFrame";

  /**
   * The ZakljucRokMDFrame class itself receives setDbModel("pds"), not only a wrapper. Listed in
   * Ispit without a key letter.
   */
  public static final String ZAKLJUCROK_NAME = "zakljucRok";
  public static final String ZAKLJUCROK_TITLE = "Pregled podataka o zaključanim rokovima";
  public static final String ZAKLJUCROK_MENU = "Pregled podataka o zaključanim rokovima";
  public static final String ZAKLJUCROK_CLASS = "isvu.app.standalone.gui.frame.ispit.ZakljucRokMDFrame";

  /**
   * The IspitFrame class receives setDbModel("pds"), along with the IspitWrapper classes of two
   * packages.
   */
  public static final String TABISPIT_NAME = "tabIspit";
  public static final String TABISPIT_TITLE = "Pregled ispita";
  public static final String TABISPIT_MENU = "Pregled ispita";
  public static final String TABISPIT_CLASS = "isvu.app.standalone.gui.frame.ispit.IspitFrame";

  /**
   * Key letter 'n' in Ispit; StudPredZaIspitWrapper and the StudZaIspitMDFrame class are set to
   * the "pds" model.
   */
  public static final String STUDZAISPIT_NAME = "studZaIspit";
  public static final String STUDZAISPIT_TITLE = "Studenti koji nisu položili predmet";
  public static final String STUDZAISPIT_MENU = "Studenti koji nisu položili predmet";
  public static final String STUDZAISPIT_CLASS = "isvu.app.standalone.gui.frame.ispit.StudZaIspitMDFrame";

  /**
   * Postgraduate student master data, with key "studentPDS", comes first in the Student branch
   * with key letter 'm'. The institution screen below uses key "studentVUPDS" and letter 'v'.
   */
  public static final String STUDENT_NAME = "studentPDS";
  public static final String STUDENT_TITLE = "Matični podaci studenta poslijediplomskog studija";
  public static final String STUDENT_MENU = "Matični podaci studenta poslijediplomskog studija";
  public static final String STUDENT_CLASS = "isvu.app.standalone.gui.frame.stud.StudentPDSMDFrame";

  public static final String STUDVU_NAME = "studentVUPDS";
  public static final String STUDVU_TITLE = "Student poslijediplomskog studija na visokom učilištu";
  public static final String STUDVU_MENU = "Student poslijediplomskog studija na visokom učilištu";
  public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";

  /**
   * Shown in the Student branch with key letter 'S' and, in a development run, a second time in
   * Samo_DEV. StudOpciPodaciWrapper is set to the "pds" model.
   */
  public static final String STUDALLINFO_NAME = "studAllInfo";
  public static final String STUDALLINFO_TITLE = "Sumarni podaci o studentu";
  public static final String STUDALLINFO_MENU = "Sumarni podaci o studentu";
  public static final String STUDALLINFO_CLASS = "isvu.app.standalone.gui.frame.studopcipodaci.StudOpciPodaciMDFrame";

  /**
   * Also appears twice in a development run, in Student and in Samo_DEV, both with key letter 'k'.
   * StudentovStudijVUWrapper and the StudentovStudijVUFrame class are set to the "pds" model.
   */
  public static final String STUDENTOVSTUDIJVU_NAME = "studentovStudijVU";
  public static final String STUDENTOVSTUDIJVU_TITLE = "Izvještaji o ispunjenju obveza";
  public static final String STUDENTOVSTUDIJVU_MENU = "Izvještaji o ispunjenju obveza";
  public static final String STUDENTOVSTUDIJVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudentovStudijVUFrame";

  /**
   * Key letter 'u' in Student; its CLASS lives in the aai package.
   */
  public static final String AAIPOVEZANOST_NAME = "aaiPovezanost";
  public static final String AAIPOVEZANOST_TITLE = "Uloga studenta";
  public static final String AAIPOVEZANOST_MENU = "Uloga studenta";
  public static final String AAIPOVEZANOST_CLASS = "isvu.app.standalone.gui.frame.aai.AAIPovezanostMDFrame";

  /**
   * The three catalogue screens from here to RAZLPRESTPRAVA open the Katalozi submenu of Student,
   * with key letters 'S', 'I' and 'R'.
   */
  public static final String STRUKAML_NAME = "strukaML";
  public static final String STRUKAML_TITLE = "Strukovno područje";
  public static final String STRUKAML_MENU = "Strukovno područje";
  public static final String STRUKAML_CLASS = "isvu.app.standalone.gui.frame.katalog.StrukaMLFrame";

  public static final String IZOBRAZBA_NAME = "izobrazba";
  public static final String IZOBRAZBA_TITLE = "Program izobrazbe";
  public static final String IZOBRAZBA_MENU = "Program izobrazbe";
  public static final String IZOBRAZBA_CLASS = "isvu.app.standalone.gui.frame.basic.ProgIzobrazbeFrame";

  public static final String RAZLPRESTPRAVA_NAME = "razlPrestPrava";
  public static final String RAZLPRESTPRAVA_TITLE = "Razlog prestanka studentskih prava";
  public static final String RAZLPRESTPRAVA_MENU = "Razlog prestanka studentskih prava";
  public static final String RAZLPRESTPRAVA_CLASS = "isvu.app.standalone.gui.frame.basic.RazlPrestPravaFrame";

  /**
   * Listed in Student after its own separator, without a key letter. VStudVUNapomenaWrapper and
   * StudVUNapomenaWrapper are both set to the "pds" model.
   */
  public static final String NAPOMENEUZSTUDENTA_NAME = "napomeneUzStudenta";
  public static final String NAPOMENEUZSTUDENTA_TITLE = "Pregled napomena uz studenta";
  public static final String NAPOMENEUZSTUDENTA_MENU = "Pregled napomena uz studenta";
  public static final String NAPOMENEUZSTUDENTA_CLASS = "isvu.app.standalone.gui.frame.stud.VStudVUNapomena2Frame";

  /**
   * Ban-reason catalogue, the last entry of Student > Katalozi, without a key letter. The key ends
   * in "Studomat" while TITLE does not.
   */
  public static final String RAZLOGZABRANA_NAME = "razlogZabranaStudomat";
  public static final String RAZLOGZABRANA_TITLE = "Razlog zabrane studentu";
  public static final String RAZLOGZABRANA_MENU = "Razlog zabrane studentu";
  public static final String RAZLOGZABRANA_CLASS = "isvu.app.standalone.gui.frame.katalog.RazlogZabranaStudomatMLFrame";

  /**
   * The key "ZabranaStud" starts with a capital; it is in Student without a key letter.
   * ZabranaStudWrapper is set to the "pds" model.
   */
  public static final String ZABRANASTUD_NAME = "ZabranaStud";
  public static final String ZABRANASTUD_TITLE = "Zabrana studentu";
  public static final String ZABRANASTUD_MENU = "Zabrana studentu";
  public static final String ZABRANASTUD_CLASS = "isvu.app.standalone.gui.frame.stud.ZabranaStudFrame";

  /**
   * Year enrolment comes first in the Upis godine branch with key letter 'U'. UpisGodineWrapper
   * receives setDbModel("pds") both in createCustomMenus and in the test constructor.
   */
  public static final String UPISGOD_NAME = "upisgodine";
  public static final String UPISGOD_TITLE = "Upis godine na visokom učilištu";
  public static final String UPISGOD_MENU = "Upis godine na visokom učilištu";
  public static final String UPISGOD_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame";

  /**
   * The tuition-change decision is inside the Rješenja vezana uz upis godine submenu with key
   * letter 's'. RjesPromSkolarinaWrapper and EvidSkolarinaZaRjesPromSkolarinaWrapper are set to
   * the "pds" model in both createCustomMenus and the test constructor.
   */
  public static final String RJESPROMSKOLARINA_NAME = "rjesPromSkolarina";
  public static final String RJESPROMSKOLARINA_TITLE = "Rješenje o promjeni školarine";
  public static final String RJESPROMSKOLARINA_MENU = "Rješenje o promjeni školarine";
  public static final String RJESPROMSKOLARINA_CLASS = "isvu.app.standalone.gui.frame.stud.RjesPromSkolarinaMDFrame";

  /**
   * Tuition at the institution appears in the Ustanova branch with key letter 'Š';
   * SkolarinaVUWrapper is set to the "pds" model.
   */
  public static final String SKOLARINAVU_NAME = "skolarinaVU";
  public static final String SKOLARINAVU_TITLE = "Školarina na visokom učilištu";
  public static final String SKOLARINAVU_MENU = "Školarina na visokom učilištu";
  public static final String SKOLARINAVU_CLASS = "isvu.app.standalone.gui.frame.stud.SkolarinaVUMDFrame";

  /**
   * Tuition template, with key letter 'e' in Ustanova, right after the tuition screen.
   */
  public static final String PREDLOZAKEVIDSKOLARINA_NAME = "predlozakEvidSkolarina";
  public static final String PREDLOZAKEVIDSKOLARINA_TITLE = "Predložak za školarine";
  public static final String PREDLOZAKEVIDSKOLARINA_MENU = "Predložak za školarine";
  public static final String PREDLOZAKEVIDSKOLARINA_CLASS = "isvu.app.standalone.gui.frame.stud.PredlozakEvidSkolarinaMDFrame";

  /**
   * The payment-details screen is in Ustanova without a key letter. The InfoZaUplatuFrame class
   * imported above receives setDbModel("pds").
   */
  public static final String INFOZAUPLATU_NAME = "infoZaUplatu";
  public static final String INFOZAUPLATU_TITLE = "Podaci za uplatu školarine";
  public static final String INFOZAUPLATU_MENU = "Podaci za uplatu školarine";
  public static final String INFOZAUPLATU_CLASS = "isvu.app.standalone.gui.frame.basic.InfoZaUplatuFrame";

  /**
   * This entry has only a label. The Upis godine branch uses it for a plain menu item wired to
   * evidSkolarinaListener with key letter 'X'. That item runs an XML load instead of opening a
   * frame, so no NAME, TITLE or CLASS exists for it.
   */
  public static final String SKOLARINALOADXML_MENU = "Učitavanje podataka o uplatama školarina iz XML-a";

  /**
   * Student in academic year, with key letter 'g' in Upis godine; StudAkGodWrapper is set to the
   * "pds" model.
   */
  public static final String STUDAKGOD_NAME = "studakgod";
  public static final String STUDAKGOD_TITLE = "Student u akademskoj godini";
  public static final String STUDAKGOD_MENU = "Student u akademskoj godini";
  public static final String STUDAKGOD_CLASS = "isvu.app.standalone.gui.frame.stud.StudAkGodFrame";

  /**
   * Tuition records, with key letter 'E' in Upis godine, placed directly above the XML load item
   * that uses SKOLARINALOADXML_MENU.
   */
  public static final String EVIDSKOLARINA_NAME = "evidSkolarina";
  public static final String EVIDSKOLARINA_TITLE = "Evidencija školarine";
  public static final String EVIDSKOLARINA_MENU = "Evidencija školarine";
  public static final String EVIDSKOLARINA_CLASS = "isvu.app.standalone.gui.frame.stud.EvidSkolarinaMDFrame";

  /**
   * Funding decision, with key letter 'f' in the Rješenja submenu of Upis godine; RjesFinWrapper
   * is set to the "pds" model.
   */
  public static final String RJESENJEFIN_NAME = "rjesenjeFin";
  public static final String RJESENJEFIN_TITLE = "Rješenje o promjeni temelja financiranja studija";
  public static final String RJESENJEFIN_MENU = "Rješenje o promjeni temelja financiranja studija";
  public static final String RJESENJEFIN_CLASS = "isvu.app.standalone.gui.frame.stud.RjesFinMDFrame";

  public static final String RJESPARALELSTUDIJ_NAME = "rjesParalelStudij";
  public static final String RJESPARALELSTUDIJ_TITLE = "Rješenje o paralelnom studiju";
  public static final String RJESPARALELSTUDIJ_MENU = "Rješenje o paralelnom studiju";
  public static final String RJESPARALELSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.stud.RjesParalelStudijFrame";

  /**
   * Element-switch decision, with key letter 'm' in the Rješenja submenu; RjesPrelazSmWrapper is
   * set to the "pds" model.
   */
  public static final String RJESPRELAZSM_NAME = "rjesPrelazSm";
  public static final String RJESPRELAZSM_TITLE = "Rješenje o prelasku s jednog elementa na drugi";
  public static final String RJESPRELAZSM_MENU = "Rješenje o prelasku s jednog elementa na drugi";
  public static final String RJESPRELAZSM_CLASS = "isvu.app.standalone.gui.frame.stud.RjesPrelazSmMDFrame";

  public static final String RJESGLAVNISTUDIJ_NAME = "rjesGlavniStudij";
  public static final String RJESGLAVNISTUDIJ_TITLE = "Rješenje o promjeni glavnog studija";
  public static final String RJESGLAVNISTUDIJ_MENU = "Rješenje o promjeni glavnog studija";
  public static final String RJESGLAVNISTUDIJ_CLASS = "isvu.app.standalone.gui.frame.stud.RjesGlavniStudijFrame";

  public static final String RJESPONUPPRED_NAME = "rjesPonUpPred";
  public static final String RJESPONUPPRED_TITLE = "Rješenje o ponovnom upisu predmeta";
  public static final String RJESPONUPPRED_MENU = "Rješenje o ponovnom upisu predmeta";
  public static final String RJESPONUPPRED_CLASS = "isvu.app.standalone.gui.frame.basic.RjesPonUpPredFrame";

  public static final String RJESBROJISPIT_NAME = "rjesBrojIspit";
  public static final String RJESBROJISPIT_TITLE = "Rješenje o broju izlazaka na ispit";
  public static final String RJESBROJISPIT_MENU = "Rješenje o broju izlazaka na ispit";
  public static final String RJESBROJISPIT_CLASS = "isvu.app.standalone.gui.frame.stud.RjesBrojIspitFrame";

  public static final String RJESCENTARVU_NAME = "rjesCentarVU";
  public static final String RJESCENTARVU_TITLE = "Rješenje o promjeni centra visokog učilišta";
  public static final String RJESCENTARVU_MENU = "Rješenje o promjeni centra visokog učilišta";
  public static final String RJESCENTARVU_CLASS = "isvu.app.standalone.gui.frame.stud.RjesCentarVUFrame";

  /**
   * This group is split by the //Basic header below: its MENU and CLASS follow that header. The
   * Rješenja submenu lists it first, with key letter 's'.
   */
  public static final String RJESPOCELUSTNAST_NAME = "rjesPocElUstNast";
  public static final String RJESPOCELUSTNAST_TITLE = "Rješenje o početnom semestru na studentovom studiju";

	//Basic -----------------------------------------------------------------
		//RjesPocElUstNast
		
		public static final String RJESPOCELUSTNAST_MENU = "Rješenje o početnom semestru na studentovom studiju";
		public static final String RJESPOCELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.basic.RjesPocElUstNastFrame";
		
		//rjesUpisPredBezPreduvjet
		
		public static final String RJESUPISPREDBEZPREDUVJET_NAME = "rjesUpisPredBezPreduvjet";
		public static final String RJESUPISPREDBEZPREDUVJET_TITLE = "Rješenje o upisu predmeta bez ispunjenja preduvjeta";
		public static final String RJESUPISPREDBEZPREDUVJET_MENU = "Rješenje o upisu predmeta bez ispunjenja preduvjeta";
		public static final String RJESUPISPREDBEZPREDUVJET_CLASS = "isvu.app.standalone.gui.frame.stud.RjesUpisPredBezPreduvjetFrame";
		
		//rjesPolaganjePredBezPreduvjet
		
		public static final String RJESPOLAGANJEPREDBEZPREDUVJET_NAME = "rjesUpisPredBezPreduvjet";
		public static final String RJESPOLAGANJEPREDBEZPREDUVJET_TITLE = "Rješenje o polaganju predmeta bez ispunjenja preduvjeta";
		public static final String RJESPOLAGANJEPREDBEZPREDUVJET_MENU = "Rješenje o polaganju predmeta bez ispunjenja preduvjeta";
		public static final String RJESPOLAGANJEPREDBEZPREDUVJET_CLASS = "isvu.app.standalone.gui.frame.stud.RjesPolaganjePredBezPreduvjetFrame";	
		
		//NagradaStudVU
		public static final String NAGRADASTUDVU_NAME = "nagradaStudVU";
		public static final String NAGRADASTUDVU_TITLE = "Nagrade studentu";
		public static final String NAGRADASTUDVU_MENU = "Nagrade studentu";
		public static final String NAGRADASTUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.NagradaStudVUMDFrame";
		
		// StudBoravakIzvanMatVU
		public static final String STUDBORAVAKIZVANMATVU_NAME = "studBoravakIzvanMatVU";
		public static final String STUDBORAVAKIZVANMATVU_TITLE = "Boravak studenta izvan matičnog VU";
		public static final String STUDBORAVAKIZVANMATVU_MENU = "Boravak studenta izvan matičnog VU";
		public static final String STUDBORAVAKIZVANMATVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudBoravakIzvanMatVUMDFrame";
	
		
		// StudPrijeStudijVU
		public static final String STUDPRIJESTUDIJVU_NAME = "studPrijeStudijVU";
		public static final String STUDPRIJESTUDIJVU_TITLE = "Aktivnost studenta prije upisa na studij";
		public static final String STUDPRIJESTUDIJVU_MENU = "Aktivnost studenta prije upisa na studij";
		public static final String STUDPRIJESTUDIJVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudPrijeStudijVUMDFrame";
		
		// UpPredZaNPObvezu
		public static final String UPPREDZANPOBVEZU_NAME = "upPredZaNPObvezu";
		public static final String UPPREDZANPOBVEZU_TITLE = "Priznavanje ECTS bodova i predmeta";
		public static final String UPPREDZANPOBVEZU_MENU = "Priznavanje ECTS bodova i predmeta";
		public static final String UPPREDZANPOBVEZU_CLASS = "isvu.app.standalone.gui.frame.stud.UpPredZaNPObvezuMDFrame";
		
		// Prekid
		public static final String PREKID_NAME = "prekid";
		public static final String PREKID_TITLE = "Prekid studija";
		public static final String PREKID_MENU = "Prekid studija";
		public static final String PREKID_CLASS = "isvu.app.standalone.gui.frame.stud.PrekidMDFrame";
		
		//paramSmjerAkGod
		
		public static final String PARAMSMJERAKGOD_NAME = "paramSmjerAkGod";
		public static final String PARAMSMJERAKGOD_TITLE = "Parametri studija u akademskoj godini";
		public static final String PARAMSMJERAKGOD_MENU = "Parametri studija u akademskoj godini";
		public static final String PARAMSMJERAKGOD_CLASS = "isvu.app.standalone.gui.frame.nasprog.ParamSmjerAkGodFrame";
		
		//TipIndeks
		public static final String TIPINDEKS_NAME = "tipIndeks";
		public static final String TIPINDEKS_TITLE = "Tip indeksa";
		public static final String TIPINDEKS_MENU = "Tip indeksa";
		public static final String TIPINDEKS_CLASS = "isvu.app.standalone.gui.frame.basic.TipIndeksFrame";
		
		//IzvjestajPrijavniListovi
		public static final String IZVJESTAJ_PRIJAVNILISTOVI_NAME = "izvjestajPrijavniListovi";
		public static final String IZVJESTAJ_PRIJAVNILISTOVI_TITLE = "Izvještaj o prijavnim listovima";
		public static final String IZVJESTAJ_PRIJAVNILISTOVI_MENU = "Izvještaj o prijavnim listovima";
		public static final String IZVJESTAJ_PRIJAVNILISTOVI_CLASS = "isvu.app.standalone.gui.frame.basic.IzvjestajPrijavniListoviFrame";
	
	//Potvrda ----------------------------------------------------------------	
		//Potvrda
		public static final String POTVRDA_NAME = "potvrda";
		public static final String POTVRDA_TITLE = "Potvrda";
		public static final String POTVRDA_MENU = "Potvrda";
		public static final String POTVRDA_CLASS = "isvu.app.standalone.gui.frame.katalog.PotvrdaMLFrame";
		
		//SvrhaPotvrde
		public static final String SVRHAPOTVRDE_NAME = "svrhaPotvrde";
		public static final String SVRHAPOTVRDE_TITLE = "Svrha potvrde";
		public static final String SVRHAPOTVRDE_MENU = "Svrha potvrde";
		public static final String SVRHAPOTVRDE_CLASS = "isvu.app.standalone.gui.frame.katalog.SvrhaPotvrdeMLFrame";
		
		//SvrhaPotvrdeJezik
		public static final String SVRHAPOTVRDEJEZIK_NAME = "svrhaPotvrdeJezik";
		public static final String SVRHAPOTVRDEJEZIK_TITLE = "Svrha potvrde na raznim jezicima";
		public static final String SVRHAPOTVRDEJEZIK_MENU = "Svrha potvrde na raznim jezicima";
		public static final String SVRHAPOTVRDEJEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeJezikFrame";
		
		//SvrhaPotvrdeVU
		
		public static final String SVRHAPOTVRDEVU_NAME = "svrhaPotvrdeVU";
		public static final String SVRHAPOTVRDEVU_TITLE = "Svrha potvrde za VU";
		public static final String SVRHAPOTVRDEVU_MENU = "Svrha potvrde za VU";
		public static final String SVRHAPOTVRDEVU_CLASS = "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeVUFrame";

		//PotvrdaJezik
		public static final String POTVRDAJEZIK_NAME = "potvrdaJezik";
		public static final String POTVRDAJEZIK_TITLE = "Opis sadržaja i izgleda potvrde na raznim jezicima";
		public static final String POTVRDAJEZIK_MENU = "Opis sadržaja i izgleda potvrde na raznim jezicima";
		public static final String POTVRDAJEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaJezikFrame";
		
		//PotvrdaVU
		public static final String POTVRDAVU_NAME = "potvrdaJezik";
		public static final String POTVRDAVU_TITLE = "Potvrda za VU";
		public static final String POTVRDAVU_MENU = "Potvrda za VU";
		public static final String POTVRDAVU_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaVUFrame";
		
		//PotvrdaJezikVU
		public static final String POTVRDAJEZIKVU_NAME = "potvrdaJezikVU";
		public static final String POTVRDAJEZIKVU_TITLE = "Opis sadržaja i izgleda potvrde na raznim jezicima za VU";
		public static final String POTVRDAJEZIKVU_MENU = "Opis sadržaja i izgleda potvrde na raznim jezicima za VU";
		public static final String POTVRDAJEZIKVU_CLASS = "isvu.app.standalone.gui.frame.basic.PotvrdaJezikVUFrame";
		
		//LimitPotvrdeStud
		public static final String LIMITPOTVRDASTUD_NAME = "limitPotvrdaStud";
		public static final String LIMITPOTVRDASTUD_TITLE = "Limit broja potvrda za studenta";
		public static final String LIMITPOTVRDASTUD_MENU = "Limit broja potvrda za studenta";
		public static final String LIMITPOTVRDASTUD_CLASS = "isvu.app.standalone.gui.frame.basic.LimitPotvrdeStudFrame";
		
		//IzdanaPotvrda
		public static final String IZDANAPOTVRDA_NAME = "izdanaPotvrda";
		public static final String IZDANAPOTVRDA_TITLE = "Pregled izdanih potvrda";
		public static final String IZDANAPOTVRDA_MENU = "Pregled izdanih potvrda";
		public static final String IZDANAPOTVRDA_CLASS = "isvu.app.standalone.gui.frame.basic.IzdanaPotvrdaFrame";

		//IzdanaPotvrdaTMP
		public static final String IZDANAPOTVRDA_TMP_NAME = "izdanaPotvrdaTMP";
		public static final String IZDANAPOTVRDA_TMP_TITLE = "Izdavanje potvrda studentu";
		public static final String IZDANAPOTVRDA_TMP_MENU = "Izdavanje potvrda studentu";
		public static final String IZDANAPOTVRDA_TMP_CLASS = "isvu.app.standalone.gui.frame.basic.IzdanaPotvrdaTMPFrame";
			

		//ParamPotvrda
		public static final String PARAMPOTVRDA_NAME = "paramPotvrda";
		public static final String PARAMPOTVRDA_TITLE = "Parametri potvrde (staro)";
		public static final String PARAMPOTVRDA_MENU = "Parametri potvrde (staro)";
		public static final String PARAMPOTVRDA_CLASS = "isvu.app.standalone.gui.frame.basic.ParamPotvrdaFrame";
			
		//ParamKPotvrdaVU
		public static final String PARAMKPOTVRDAVU_NAME = "paramKPotvrdaVU";
		public static final String PARAMKPOTVRDAVU_TITLE = "Parametri potvrde";
		public static final String PARAMKPOTVRDAVU_MENU = "Parametri potvrde";
		public static final String PARAMKPOTVRDAVU_CLASS = "isvu.app.standalone.gui.frame.basic.ParamKPotvrdaVUFrame";
			
		//ParamEPotvrda
		public static final String PARAMEPOTVRDA_NAME = "paramEPotvrda";
		public static final String PARAMEPOTVRDA_TITLE = "Parametri potvrde s elektroničkim pečatom (staro)";
		public static final String PARAMEPOTVRDA_MENU = "Parametri potvrde s elektroničkim pečatom (staro)";
		public static final String PARAMEPOTVRDA_CLASS = "isvu.app.standalone.gui.frame.basic.ParamEPotvrdaFrame";
			
		//ParamEPotvrdaVU
		public static final String PARAMEPOTVRDAVU_NAME = "paramEPotvrdaVU";
		public static final String PARAMEPOTVRDAVU_TITLE = "Parametri potvrde s elektroničkim pečatom";
		public static final String PARAMEPOTVRDAVU_MENU = "Parametri potvrde s elektroničkim pečatom";
		public static final String PARAMEPOTVRDAVU_CLASS = "isvu.app.standalone.gui.frame.basic.ParamEPotvrdaVUFrame";
			
		//StatusZahtjevEPotvrda
		public static final String STATUSZAHTJEVEPOTVRDA_NAME = "statusZahtjevEPotvrda";
		public static final String STATUSZAHTJEVEPOTVRDA_TITLE = "Status zahtjeva za izdavanje potvrde s elektroničkim pečatom";
		public static final String STATUSZAHTJEVEPOTVRDA_MENU = "Status zahtjeva za izdavanje potvrde s elektroničkim pečatom";
		public static final String STATUSZAHTJEVEPOTVRDA_CLASS = "isvu.app.standalone.gui.frame.basic.StatusZahtjevEPotvrdaFrame";
			
		//ZahtjevIzdavanjeEPotvrda
		public static final String ZAHTJEVIZDAVANJEEPOTVRDA_NAME = "zahtjevIzdavanjeEPotvrda";
		public static final String ZAHTJEVIZDAVANJEEPOTVRDA_TITLE = "Pregled zatraženih potvrda s elektroničkim pečatom";
		public static final String ZAHTJEVIZDAVANJEEPOTVRDA_MENU = "Pregled zatraženih potvrda s elektroničkim pečatom";
		public static final String ZAHTJEVIZDAVANJEEPOTVRDA_CLASS = "isvu.app.standalone.gui.frame.stud.ZahtjevIzdavanjeEPotvrdaFrame";
			
		//ZahtjevIzdavanjeEPotvrdaTMP
		public static final String ZAHTJEVIZDAVANJEEPOTVRDA_TMP_NAME = "zahtjevIzdavanjeEPotvrdaTMP";
		public static final String ZAHTJEVIZDAVANJEEPOTVRDA_TMP_TITLE = "Zahtjev za izdavanje potvrde s elektroničkim pečatom";
		public static final String ZAHTJEVIZDAVANJEEPOTVRDA_TMP_MENU = "Zahtjev za izdavanje potvrde s elektroničkim pečatom";
		public static final String ZAHTJEVIZDAVANJEEPOTVRDA_TMP_CLASS = "isvu.app.standalone.gui.frame.basic.ZahtjevIzdavanjeEPotvrdaTMPFrame";
			
		//IndUpis
		public static final String INDUPIS_NAME = "indupis";
		public static final String INDUPIS_TITLE = "Indikator upisa";
		public static final String INDUPIS_MENU = "Indikator upisa";
		public static final String INDUPIS_CLASS = "isvu.app.standalone.gui.frame.basic.IndUpisFrame";
		
		//ZanimanjeML
		public static final String ZANIMANJEML_NAME = "zanimanjeML";
		public static final String ZANIMANJEML_TITLE = "Zanimanje";
		public static final String ZANIMANJEML_MENU = "Zanimanje";
		public static final String ZANIMANJEML_CLASS = "isvu.app.standalone.gui.frame.katalog.ZanimanjeMLFrame";
		
		//PolUZanimanjuML
		public static final String POLUZANIMANJUML_NAME = "polUZanimanjuML";
		public static final String POLUZANIMANJUML_TITLE = "Položaj u zanimanju";
		public static final String POLUZANIMANJUML_MENU = "Položaj u zanimanju";
		public static final String POLUZANIMANJUML_CLASS = "isvu.app.standalone.gui.frame.katalog.PolUZanimanjuMLFrame";
		
		//RazlogNeRacuna
		public static final String RAZLOGNERACUNA_NAME = "razlogNeracuna";
		public static final String RAZLOGNERACUNA_TITLE = "Razlog neračunanja ponavljanja";
		public static final String RAZLOGNERACUNA_MENU = "Razlog neračunanja ponavljanja";
		public static final String RAZLOGNERACUNA_CLASS = "isvu.app.standalone.gui.frame.basic.RazlogNeRacunaPonFrame";
		
		//TemeljFinStudij
		public static final String TEMELJFINSTUDIJ_NAME = "temeljFinStudij";
		public static final String TEMELJFINSTUDIJ_TITLE = "Temelj financiranja studija";
		public static final String TEMELJFINSTUDIJ_MENU = "Temelj financiranja studija";
		public static final String TEMELJFINSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijFrame";
		
		//CentarVU
		public static final String CENTARVU_NAME = "centarVU";
		public static final String CENTARVU_TITLE = "Centri visokog učilišta";
		public static final String CENTARVU_MENU = "Centri visokog učilišta";
		public static final String CENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";
		
		//StatUpPred
		public static final String STATUPPRED_NAME = "statUpPred";
		public static final String STATUPPRED_TITLE = "Status slušanja predmeta";
		public static final String STATUPPRED_MENU = "Status slušanja predmeta";
		public static final String STATUPPRED_CLASS = "isvu.app.standalone.gui.frame.basic.StatUpPredFrame";
		
		//VrStipendija
		public static final String VRSTIPENDIJA_NAME = "vrStipendija";
		public static final String VRSTIPENDIJA_TITLE = "Vrsta stipendije";
		public static final String VRSTIPENDIJA_MENU = "Vrsta stipendije";
		public static final String VRSTIPENDIJA_CLASS = "isvu.app.standalone.gui.frame.basic.VrStipendijaFrame";
		
		//VrPrel
		public static final String VRPREL_NAME = "vrprel";
		public static final String VRPREL_TITLE = "Vrsta prelaska";
		public static final String VRPREL_MENU = "Vrsta prelaska";
		public static final String VRPREL_CLASS = "isvu.app.standalone.gui.frame.basic.VrPrelFrame";
		
		//VrRjesPromSkolarina
		public static final String VRRJESPROMSKOLARINA_NAME = "vrRjesPromSkolarina";
		public static final String VRRJESPROMSKOLARINA_TITLE = "Razlog promjene školarine";
		public static final String VRRJESPROMSKOLARINA_MENU = "Razlog promjene školarine";
		public static final String VRRJESPROMSKOLARINA_CLASS = "isvu.app.standalone.gui.frame.basic.VrRjesPromSkolarinaFrame";
		
		//VrProgramLL
		public static final String VRPROGRAMLL_NAME = "vrProgramLL";
		public static final String VRPROGRAMLL_TITLE = "Vrsta programa mobilnosti";
		public static final String VRPROGRAMLL_MENU = "Vrsta programa mobilnosti";
		public static final String VRPROGRAMLL_CLASS = "isvu.app.standalone.gui.frame.stud.VrProgramLLMLFrame";

		//ProgramLL
		public static final String PROGRAMLL_NAME = "programLL";
		public static final String PROGRAMLL_TITLE = "Program mobilnosti";
		public static final String PROGRAMLL_MENU = "Program mobilnosti";
		public static final String PROGRAMLL_CLASS = "isvu.app.standalone.gui.frame.stud.ProgramLLMLFrame";

		//ProgramLLPadez
		public static final String PROGRAMLLPADEZ_NAME = "programLLPadez";
		public static final String PROGRAMLLPADEZ_TITLE = "Program mobilnosti - u padežu";
		public static final String PROGRAMLLPADEZ_MENU = "Program mobilnosti - u padežu";
		public static final String PROGRAMLLPADEZ_CLASS = "isvu.app.standalone.gui.frame.stud.ProgramLLPadezMDFrame";
		
		//VrRazmjena
		public static final String VRRAZMJENA_NAME = "vrRazmjena";
		public static final String VRRAZMJENA_TITLE = "Vrsta razmjene";
		public static final String VRRAZMJENA_MENU = "Vrsta razmjene";
		public static final String VRRAZMJENA_CLASS = "isvu.app.standalone.gui.frame.stud.VrRazmjenaMLFrame";
		
		//VrPosPravoPreh
		public static final String VRPOSPRAVOPREH_NAME = "vrPosPravoPreh";
		public static final String VRPOSPRAVOPREH_TITLE = "Vrsta posebnog prava na prehranu";


// PDS vanjski entiteti
    public static final String VRPOSPRAVOPREH_MENU = "Vrsta posebnog prava na prehranu";
    public static final String VRPOSPRAVOPREH_CLASS = "isvu.app.standalone.gui.frame.basic.VrPosPravoPrehFrame";
    /**
     * Document type, with key letter 'V' in Zajednički katalozi, between separators.
     */
    public static final String VRDOKUM_NAME = "vrdokum";
    public static final String VRDOKUM_TITLE = "Vrsta dokumenta";
    public static final String VRDOKUM_MENU = "Vrsta dokumenta";
    public static final String VRDOKUM_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumFrame";
    /**
     * Housing status, with key letter 't' in Upis godine > Katalozi. The maintainer and
     * health-insurance screens below follow it with 'U' and 'd'.
     */
    public static final String STATSTANML_NAME = "statStanML";
    public static final String STATSTANML_TITLE = "Status stanovanja";
    public static final String STATSTANML_MENU = "Status stanovanja";
    public static final String STATSTANML_CLASS = "isvu.app.standalone.gui.frame.katalog.StatStanMLFrame";
    public static final String UZDRZAVATELJML_NAME = "uzdrzavateljML";
    public static final String UZDRZAVATELJML_TITLE = "Uzdržavatelj";
    public static final String UZDRZAVATELJML_MENU = "Uzdržavatelj";
    public static final String UZDRZAVATELJML_CLASS = "isvu.app.standalone.gui.frame.katalog.UzdrzavateljMLFrame";
    public static final String ZDRAVOSIGML_NAME = "zdravOsigML";
    public static final String ZDRAVOSIGML_TITLE = "Zdravstveno osiguranje";
    public static final String ZDRAVOSIGML_MENU = "Zdravstveno osiguranje";
    public static final String ZDRAVOSIGML_CLASS = "isvu.app.standalone.gui.frame.katalog.ZdravOsigMLFrame";
    /**
     * Interstate agreement, with key letter 'M' in Upis godine > Katalozi; the interruption-reason
     * screen below uses 'k'.
     */
    public static final String MEDRZAVUGOVOR_NAME = "meDrzavUgovor";
    public static final String MEDRZAVUGOVOR_TITLE = "Međudržavni ugovor";
    public static final String MEDRZAVUGOVOR_MENU = "Međudržavni ugovor";
    public static final String MEDRZAVUGOVOR_CLASS = "isvu.app.standalone.gui.frame.basic.MeDrzavUgovorFrame";
    public static final String RAZLOGPREKID_NAME = "razlogPrekid";
    public static final String RAZLOGPREKID_TITLE = "Razlog prekida studija";
    public static final String RAZLOGPREKID_MENU = "Razlog prekida studija";
    public static final String RAZLOGPREKID_CLASS = "isvu.app.standalone.gui.frame.basic.RazlogPrekidFrame";
    public static final String POSTIGNUTOOBRAZOVANJEML_NAME = "postignutoObrazovanjeML";
    public static final String POSTIGNUTOOBRAZOVANJEML_TITLE = "Postignuto obrazovanje";
    public static final String POSTIGNUTOOBRAZOVANJEML_MENU = "Postignuto obrazovanje";
    public static final String POSTIGNUTOOBRAZOVANJEML_CLASS = "isvu.app.standalone.gui.frame.katalog.PostignutoObrazovanjeMLFrame";
// PDS
    public static final String UPISGODINEP_NAME = "upisGodineP";
    public static final String UPISGODINEP_TITLE = "Upis godine iz sustava prehrane";
    public static final String UPISGODINEP_MENU = "Upis godine";
    public static final String UPISGODINEP_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodinePFrame";
// PDS
    public static final String SMJERK_NAME = "smjerK";
    public static final String SMJERK_TITLE = "Konverzija smjera iz sustava prehrane";
    public static final String SMJERK_MENU = "Konverzija smjera";
    public static final String SMJERK_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerKFrame";
// PDS
    public static final String SMJERP_NAME = "smjerP";
    public static final String SMJERP_TITLE = "Smjer iz sustava prehrane";
    public static final String SMJERP_MENU = "Smjer iz sustava prehrane";
    public static final String SMJERP_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerPFrame";
// PDS
    public static final String SKOLSKAGODINAP_NAME = "skolskaGodinaP";
    public static final String SKOLSKAGODINAP_TITLE = "Školska godina iz sustava prehrane";
    public static final String SKOLSKAGODINAP_MENU = "Školska godina iz sustava prehrane";
    public static final String SKOLSKAGODINAP_CLASS = "isvu.app.standalone.gui.frame.basic.SkolskaGodinaPFrame";
// PDS
    public static final String INDUPISAGODINEP_NAME = "indUpisaGodineP";
    public static final String INDUPISAGODINEP_TITLE = "Indikator upisa godine iz sustava prehrane";
    public static final String INDUPISAGODINEP_MENU = "Indikator upisa godine iz sustava prehrane";
    public static final String INDUPISAGODINEP_CLASS = "isvu.app.standalone.gui.frame.basic.IndUpisaGodinePFrame";
// PDS
    public static final String STATUSSTUDIJAP_NAME = "statusStudijaP";
    public static final String STATUSSTUDIJAP_TITLE = "Status studija iz sustava prehrane";
    public static final String STATUSSTUDIJAP_MENU = "Status studija iz sustava prehrane";
    public static final String STATUSSTUDIJAP_CLASS = "isvu.app.standalone.gui.frame.basic.StatusStudijaPFrame";
// PDS
    public static final String TIPPRIJELAZAP_NAME = "tipPrijelazaP";
    public static final String TIPPRIJELAZAP_TITLE = "Tip prelaska iz sustava prehrane";
    public static final String TIPPRIJELAZAP_MENU = "Tip prelaska iz sustava prehrane";
    public static final String TIPPRIJELAZAP_CLASS = "isvu.app.standalone.gui.frame.basic.TipPrijelazaPFrame";
// PDS
    public static final String STATUSKARTICESTUD_NAME = "kartica";
    public static final String STATUSKARTICESTUD_TITLE = "Status kartice iz sustava prehrane";
    public static final String STATUSKARTICESTUD_MENU = "Status kartice iz sustava prehrane";
    public static final String STATUSKARTICESTUD_CLASS = "isvu.app.standalone.gui.frame.stud.StatusKarticeStudFrame";
// PDS
    public static final String PARAMVU_NAME = "paramVU";
    public static final String PARAMVU_TITLE = "Parametri ustanove";
    public static final String PARAMVU_MENU = "Parametri ustanove";
    public static final String PARAMVU_CLASS = "isvu.app.standalone.gui.frame.nasprog.ParamVUMDFrame";
// PDS+
    public static final String ORGJED_PADEZ_NAME = "orgjedPadez";
    public static final String ORGJED_PADEZ_TITLE = "Ustrojstvena jedinica";
    public static final String ORGJED_PADEZ_MENU = "Ustrojstvena jedinica";
    public static final String ORGJED_PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedPadezMDFrame";
// PDS
    public static final String MJESTORADA_NAME = "mjestoRada";
    public static final String MJESTORADA_TITLE = "Mjesto rada (u sustavu Studentske prehrane)";
    public static final String MJESTORADA_MENU = "Mjesto rada";
    public static final String MJESTORADA_CLASS = "isvu.app.standalone.gui.frame.katalog.MjestoRadaFrame";
// PDS
    public static final String USTANOVA_NAME = "ustanova";
    public static final String USTANOVA_TITLE = "Ustanova";
    public static final String USTANOVA_MENU = "Ustanova";
    public static final String USTANOVA_CLASS = "isvu.app.standalone.gui.frame.basic.UstanovaFrame";
// PDS
    public static final String VRORGJED_NAME = "vrorgjed";
    public static final String VRORGJED_TITLE = "Vrsta ustrojstvene jedinice";
    public static final String VRORGJED_MENU = "Vrsta ustrojstvene jedinice";
    public static final String VRORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.VrOrgJedFrame";
// PDS
    public static final String VRZAKLJUCAVANJE_NAME = "vrZakljucavanje";
    public static final String VRZAKLJUCAVANJE_TITLE = "Vrsta zaključavanja";
    public static final String VRZAKLJUCAVANJE_MENU = "Vrsta zaključavanja";
    public static final String VRZAKLJUCAVANJE_CLASS = "isvu.app.standalone.gui.frame.basic.VrZakljucavanjeFrame";
// PDS
    public static final String OSOBA_NAME = "osobaPub";
    public static final String OSOBA_TITLE = "Osoba";
    public static final String OSOBA_MENU = "Osoba";
    public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.katalog.OsobaMDFrame";
// PDS
    public static final String AAIALGORITAM_NAME = "AAIAlgoritam";
    public static final String AAIALGORITAM_TITLE = "Algoritam za AAI";
    public static final String AAIALGORITAM_MENU = "Algoritam za AAI";
    public static final String AAIALGORITAM_CLASS = "isvu.app.standalone.gui.frame.basic.AAIAlgoritamFrame";
// PDS+
    public static final String DJELATDOZVMENTOR_NAME = "djelatDozvMentor";
    public static final String DJELATDOZVMENTOR_TITLE = "Dozvole djelatnicima za rad s podacima mentora";
    public static final String DJELATDOZVMENTOR_MENU = "Dozvole djelatnicima za rad s podacima mentora";
    public static final String DJELATDOZVMENTOR_CLASS = "isvu.app.standalone.gui.frame.nasplan.DjelatDozvMentorMDFrame";
// PDS
    public static final String DJELATDOZVPRED_NAME = "djelatDozvPred";
    public static final String DJELATDOZVPRED_TITLE = "Dozvole djelatnicima za predmet";
    public static final String DJELATDOZVPRED_MENU = "Dozvole djelatnicima za predmet";
    public static final String DJELATDOZVPRED_CLASS = "isvu.app.standalone.gui.frame.nasplan.DjelatDozvPredMDFrame";
// PDS
    public static final String DOZVDJELATPRED_NAME = "dozvDjelatPred";
    public static final String DOZVDJELATPRED_TITLE = "Dozvole djelatniku nad predmetima";
    public static final String DOZVDJELATPRED_MENU = "Dozvole djelatniku nad predmetima";
    public static final String DOZVDJELATPRED_CLASS = "isvu.app.standalone.gui.frame.nasplan.DozvDjelatPredMDFrame";
// PDS
    public static final String TIPDVORANA_NAME = "tipDvorana";
    public static final String TIPDVORANA_TITLE = "Tip dvorane";
    public static final String TIPDVORANA_MENU = "Tip dvorane";
    public static final String TIPDVORANA_CLASS = "isvu.app.standalone.gui.frame.basic.TipDvoranaFrame";
// PDS
    public static final String MJESEC_NAME = "mjesec";
    public static final String MJESEC_TITLE = "Mjesec";
    public static final String MJESEC_MENU = "Mjesec";
    public static final String MJESEC_CLASS = "isvu.app.standalone.gui.frame.katalog.MjesecMLFrame";
// PDS
    public static final String MJESEC_PADEZ_NAME = "mjesecPadez";
    public static final String MJESEC_PADEZ_TITLE = "Naziv mjeseca - u padežu";
    public static final String MJESEC_PADEZ_MENU = "Naziv mjeseca - u padežu";
    public static final String MJESEC_PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.MjesecPadezMDFrame";
// PDS
    public static final String DVORANA_NAME = "dvorana";
    public static final String DVORANA_TITLE = "Dvorana";
    public static final String DVORANA_MENU = "Dvorana";
    public static final String DVORANA_CLASS = "isvu.app.standalone.gui.frame.nasplan.DvoranaMDFrame";
// PDS
    public static final String PRAVILOISPITPOV_NAME = "praviloIspitPov";
    public static final String PRAVILOISPITPOV_TITLE = "Pravila za ispit pred ispitnim povjerenstvom";
    public static final String PRAVILOISPITPOV_MENU = "Pravila za ispit pred ispitnim povjerenstvom";
    public static final String PRAVILOISPITPOV_CLASS = "isvu.app.standalone.gui.frame.ispit.PraviloIspitPovMDFrame";
// PDS
    public static final String DOZVVRDAN_NAME = "dozvVrDan";
    public static final String DOZVVRDAN_TITLE = "Vrsta dana";
    public static final String DOZVVRDAN_MENU = "Vrsta dana";
    public static final String DOZVVRDAN_CLASS = "isvu.app.standalone.gui.frame.nasplan.DozvVrDanMDFrame";
// PDS
    public static final String DANGENERALNO_NAME = "danGeneralno";
    public static final String DANGENERALNO_TITLE = "Akademski kalendar";
    public static final String DANGENERALNO_MENU = "Akademski kalendar";
    public static final String DANGENERALNO_CLASS = "isvu.app.standalone.gui.frame.nasplan.DanGeneralnoMDFrame";
// PDS++
    public static final String TJEDANNASTAVA_NAME = "tjedanNastava";
    public static final String TJEDANNASTAVA_TITLE = "Tjedni nastave";
    public static final String TJEDANNASTAVA_MENU = "Tjedni nastave";
    public static final String TJEDANNASTAVA_CLASS = "isvu.app.standalone.gui.frame.nasplan.TjedanNastavaMDFrame";
// PDS
    public static final String GRUPAZANASTPRED_NAME = "grupaZaNastPred";
    public static final String GRUPAZANASTPRED_TITLE = "Nastavne grupe za predmet u semestru";
    public static final String GRUPAZANASTPRED_MENU = "Nastavne grupe za predmet u semestru";
    public static final String GRUPAZANASTPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.GrupaZaNastPredMDFrame";
// PDS
    public static final String STUDGRUPAZANAST_NAME = "studGrupaZaNast";
    public static final String STUDGRUPAZANAST_TITLE = "Popis studenata po grupama";
    public static final String STUDGRUPAZANAST_MENU = "Popis studenata po grupama";
    public static final String STUDGRUPAZANAST_CLASS = "isvu.app.standalone.gui.frame.stud.StudGrupaZaNastMDFrame";
// PDS
    public static final String RASPOREDSTUDGRUPA_NAME = "rasporedStudGrupa";
    public static final String RASPOREDSTUDGRUPA_TITLE = "Raspoređivanje studenata po grupama";
    public static final String RASPOREDSTUDGRUPA_MENU = "Rasporedivanje studenata po grupama";
    public static final String RASPOREDSTUDGRUPA_CLASS = "isvu.app.standalone.gui.frame.stud.RasporedStudGrupaMDFrame";
// PDS
    public static final String STUDRASPOREDGRUPA_NAME = "studRasporedGrupa";
    public static final String STUDRASPOREDGRUPA_TITLE = "Raspoređivanje po grupama za studenta";
    public static final String STUDRASPOREDGRUPA_MENU = "Raspoređivanje po grupama za studenta";
    public static final String STUDRASPOREDGRUPA_CLASS = "isvu.app.standalone.gui.frame.stud.StudRasporedGrupaMDFrame";
// PDS++
    public static final String ODRZANANASTAVA_NAME = "odrzanaNastava";
    public static final String ODRZANANASTAVA_TITLE = "Održana nastava";
    public static final String ODRZANANASTAVA_MENU = "Održana nastava";
    public static final String ODRZANANASTAVA_CLASS = "isvu.app.standalone.gui.frame.nasplan.OdrzanaNastavaMDFrame";
// PDS+
    public static final String KATEGORIJANASTAVA_NAME = "kategorijaNastava";
    public static final String KATEGORIJANASTAVA_TITLE = "Kategorija održane nastave";
    public static final String KATEGORIJANASTAVA_MENU = "Kategorija održane nastave";
    public static final String KATEGORIJANASTAVA_CLASS = "isvu.app.standalone.gui.frame.nasplan.KategorijaNastavaFrame";
// PDS+
    public static final String REALIZIRANANASTAVAIZVODJAC_NAME = "realiziranaNastavaIzvodjac";
    public static final String REALIZIRANANASTAVAIZVODJAC_TITLE = "Izvještaj o realiziranoj nastavi za izvođača";
    public static final String REALIZIRANANASTAVAIZVODJAC_MENU = "Realizirana nastava za izvođača";
    public static final String REALIZIRANANASTAVAIZVODJAC_CLASS = "isvu.app.standalone.gui.frame.nasplan.RealiziranaNastavaIzvodjacFrame";
// PDS
    public static final String IZVREALIZIRANANASTAVASMJER_NAME = "izvRealiziranaNastavaSmjer";
    public static final String IZVREALIZIRANANASTAVASMJER_TITLE = "Izvještaj o realiziranoj nastavi na smjeru";
    public static final String IZVREALIZIRANANASTAVASMJER_MENU = "Realizirana nastava na smjeru";
    public static final String IZVREALIZIRANANASTAVASMJER_CLASS = "isvu.app.standalone.gui.frame.nasplan.IzvRealiziranaNastavaSmjerMDFrame";
// PDS
    public static final String IZVREALIZIRANANASTAVAORGJED_NAME = "izvRealiziranaNastavaOrgJed";
    public static final String IZVREALIZIRANANASTAVAORGJED_TITLE = "Izvještaj o realiziranoj nastavi na ustrojstvenoj jedinici";
    public static final String IZVREALIZIRANANASTAVAORGJED_MENU = "Realizirana nastava na ustrojstvenoj jedinici";
    public static final String IZVREALIZIRANANASTAVAORGJED_CLASS = "isvu.app.standalone.gui.frame.nasplan.IzvRealiziranaNastavaNajuzaOrgJedMDFrame";
// PDS
    public static final String IZVORFINVU_NAME = "izvorFinVU";
    public static final String IZVORFINVU_TITLE = "Izvor financiranja studenata na VU";
    public static final String IZVORFINVU_MENU = "Izvor financiranja studenata na VU";
    public static final String IZVORFINVU_CLASS = "isvu.app.standalone.gui.frame.basic.IzvorFinVUFrame";
// PDS
    public static final String VRPDSZAVRAD_NAME = "vrPdsZavrsniRad";
    public static final String VRPDSZAVRAD_TITLE = "Vrsta završnog rada za poslijediplomski studij";
    public static final String VRPDSZAVRAD_MENU = "Vrsta završnog rada";
    public static final String VRPDSZAVRAD_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.katalog.VrPdsZavrsniRadFrame";
// PDS
    public static final String VRPDSZAVSTUDIJ_NAME = "vrPdsZavrsetakStudijForm";
    public static final String VRPDSZAVSTUDIJ_TITLE = "Vrsta završetka poslijediplomskog studija";


	public static final String VRPDSZAVSTUDIJ_MENU = "Vrsta završetka studija";
	public static final String VRPDSZAVSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.katalog.VrPdsZavrsetakStudijFrame";
	/**
	 * The screens from here to ZAVRSETAKSTUDIJSTUDSTORNO make up the Završetak studija branch in
	 * this order, with key letters 'V', 'R', 'P', 'O', 'T', 'D', 'Z' and 'S'.
	 */
	public static final String VRRADNOTIJELOVU_NAME = "vrRadnoTijeloVU";
	public static final String VRRADNOTIJELOVU_TITLE = "Vrsta radnog tijela na visokom učilištu";
	public static final String VRRADNOTIJELOVU_MENU = "Vrsta radnog tijela na visokom učilištu";
	public static final String VRRADNOTIJELOVU_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.VrRadnoTijeloVUFrame";
	public static final String RADNOTIJELO_NAME = "radnoTijeloPds";
	public static final String RADNOTIJELO_TITLE = "Radno tijelo za poslijediplomske studije";
	public static final String RADNOTIJELO_MENU = "Radno tijelo za poslijediplomske studije";
	public static final String RADNOTIJELO_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.RadnoTijeloPdsMDFrame";
	public static final String STUDOBVEZAPOV_NAME = "studObvezaPov";
	public static final String STUDOBVEZAPOV_TITLE = "Obveza studenta pred povjerenstvom";
	public static final String STUDOBVEZAPOV_MENU = "Obveza studenta pred povjerenstvom";
	public static final String STUDOBVEZAPOV_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.StudObvezaPovMDFrame";
	public static final String OSOBAPDSSTUD_NAME = "osobaPdsStud";
	public static final String OSOBAPDSSTUD_TITLE = "Studentovi mentori/savjetnici";
	public static final String OSOBAPDSSTUD_MENU = "Studentovi mentori/savjetnici";
	public static final String OSOBAPDSSTUD_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.OsobaPdsStudMDFrame";
	public static final String PDSTEMA_NAME = "pdsTema";
	public static final String PDSTEMA_TITLE = "Tema završnog rada";
	public static final String PDSTEMA_MENU = "Tema završnog rada";
	public static final String PDSTEMA_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.PdsTemaMDFrame";
	public static final String PDSZAVRSETAKSTUDIJ_NAME = "pdsZavrsetakStudij";
	public static final String PDSZAVRSETAKSTUDIJ_TITLE = "Studentov završni rad";
	public static final String PDSZAVRSETAKSTUDIJ_MENU = "Studentov završni rad";
	public static final String PDSZAVRSETAKSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.PdsZavrsetakStudijaMDFrame";
	/**
	 * Completion of study. ZavrsetakStudijStudWrapper, StudStudijVUZavrsetakStudijWrapper and
	 * StudStudijVUUpGodZadnjiWrapper are set to the "pds" model.
	 */
	public static final String ZAVRSETAKSTUDIJSTUD_NAME = "zavrsetakStudijStud";
	public static final String ZAVRSETAKSTUDIJSTUD_TITLE = "Završetak studija studenta";
	public static final String ZAVRSETAKSTUDIJSTUD_MENU = "Završetak studija studenta";
	public static final String ZAVRSETAKSTUDIJSTUD_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.ZavrsetakStudijStudMDFrame";
	/**
	 * Cancellation of completion. Its CLASS lives in basic, unlike the zavrsetakstudijpds frames
	 * above, and ZavrsetakStudijStudStornoWrapper is set to the "pds" model.
	 */
	public static final String ZAVRSETAKSTUDIJSTUDSTORNO_NAME = "zavrsetakStudijStudStorno";
	public static final String ZAVRSETAKSTUDIJSTUDSTORNO_TITLE = "Storno završetka studija studenta";
	public static final String ZAVRSETAKSTUDIJSTUDSTORNO_MENU = "Storno završetka studija studenta";
	public static final String ZAVRSETAKSTUDIJSTUDSTORNO_CLASS = "isvu.app.standalone.gui.frame.basic.ZavrsetakStudijStudStornoFrame";
	
	/**
	 * The shared catalogues from here to PADEZJEZIK, the DGU ones included, are listed in
	 * Zajednički katalozi. The menu order there differs from the order of these constants.
	 */
	public static final String DRZAVA_NAME = "drzava";
	public static final String DRZAVA_TITLE = "Država";
	public static final String DRZAVA_MENU = "Država";
	public static final String DRZAVA_CLASS = "isvu.app.standalone.gui.frame.katalog.DrzavaMLFrame";
	
	/**
	 * Key letter 'M' in Zajednički katalozi, right after the country screen.
	 */
	public static final String MJESTO_NAME = "mjesto";
	public static final String MJESTO_TITLE = "Mjesto";
	public static final String MJESTO_MENU = "Mjesto";
	public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.katalog.MjestoMLFrame";
	
	public static final String MJESTO_PADEZ_NAME = "mjestoPadez";
	public static final String MJESTO_PADEZ_TITLE = "Naziv mjesta - u padežu";
	public static final String MJESTO_PADEZ_MENU = "Naziv mjesta - u padežu";
	public static final String MJESTO_PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoPadezMDFrame";
	
	public static final String MJESTO_NEDOMIC_NAME = "mjestoNedomic";
	public static final String MJESTO_NEDOMIC_TITLE = "Mjesto - nedomicilno";
	public static final String MJESTO_NEDOMIC_MENU = "Mjesto - nedomicilno";
	public static final String MJESTO_NEDOMIC_CLASS = "isvu.app.standalone.gui.frame.katalog.MjestoNedomicMDFrame";
	
	/**
	 * Settlement from DGU. The three DGU screens close the Zajednički katalozi branch after a
	 * separator, with keys 'E', 'G' and 'Z'.
	 */
	public static final String NASELJEDGU_NAME = "naseljeDGU";
	public static final String NASELJEDGU_TITLE = "Naselje - DGU";
	public static final String NASELJEDGU_MENU = "Naselje - DGU";
	public static final String NASELJEDGU_CLASS = "isvu.app.standalone.gui.frame.basic.NaseljeDGUFrame";
	
	public static final String ZUPANIJAML_NAME = "zupanijaML";
	public static final String ZUPANIJAML_TITLE = "Županija";
	public static final String ZUPANIJAML_MENU = "Županija";
	public static final String ZUPANIJAML_CLASS = "isvu.app.standalone.gui.frame.katalog.ZupanijaMLFrame";
	
	public static final String ZUPANIJADGU_NAME = "zupanijaDGU";
	public static final String ZUPANIJADGU_TITLE = "Županija - DGU";
	public static final String ZUPANIJADGU_MENU = "Županija - DGU";
	public static final String ZUPANIJADGU_CLASS = "isvu.app.standalone.gui.frame.basic.ZupanijaDGUFrame";
	
	public static final String OPCINA_NAME = "opcina";
	public static final String OPCINA_TITLE = "Općina";
	public static final String OPCINA_MENU = "Općina";
	public static final String OPCINA_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaFrame";
	
	public static final String GRADOPCINADGU_NAME = "gradOpcinaDGU";
	public static final String GRADOPCINADGU_TITLE = "Grad/općina - DGU";
	public static final String GRADOPCINADGU_MENU = "Grad/općina - DGU";
	public static final String GRADOPCINADGU_CLASS = "isvu.app.standalone.gui.frame.basic.GradOpcinaDGUFrame";

	public static final String NARODML_NAME = "narodML";
	public static final String NARODML_TITLE = "Nacionalnost";
	public static final String NARODML_MENU = "Nacionalnost";
	public static final String NARODML_CLASS = "isvu.app.standalone.gui.frame.katalog.NarodMLFrame";

	public static final String SKOLA_NAME = "skola";
	public static final String SKOLA_TITLE = "Škola";
	public static final String SKOLA_MENU = "Škola";
	public static final String SKOLA_CLASS = "isvu.app.standalone.gui.frame.basic.SkolaFrame";
	
	public static final String STRSPREMA_NAME = "strsprema";
	public static final String STRSPREMA_TITLE = "Stručna sprema";
	public static final String STRSPREMA_MENU = "Stručna sprema";
	public static final String STRSPREMA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaFrame";
	
	/**
	 * The key "strnaziv" is a short form of the constant name; key letter 'N' in Zajednički
	 * katalozi.
	 */
	public static final String STRUCNINAZIV_NAME = "strnaziv";
	public static final String STRUCNINAZIV_TITLE = "Stručni naziv";
	public static final String STRUCNINAZIV_MENU = "Stručni naziv";
	public static final String STRUCNINAZIV_CLASS = "isvu.app.standalone.gui.frame.katalog.StrucniNazivMLFrame";

	/**
	 * Language, case and cases per language sit together after a separator in Zajednički katalozi,
	 * with key letters 'J', 'P' and 'p'.
	 */
	public static final String JEZIK_NAME = "jezik";
	public static final String JEZIK_TITLE = "Jezik";
	public static final String JEZIK_MENU = "Jezik";
	public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
	
	public static final String PADEZ_NAME = "padez";
	public static final String PADEZ_TITLE = "Padež";
	public static final String PADEZ_MENU = "Padež";
	public static final String PADEZ_CLASS = "isvu.app.standalone.gui.frame.basic.PadezFrame";

	public static final String PADEZJEZIK_NAME = "padezJezik";
	public static final String PADEZJEZIK_TITLE = "Padeži za jezik";
	public static final String PADEZJEZIK_MENU = "Padeži za jezik";
	public static final String PADEZJEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.PadezJezikFrame";

	public static final String VRZABRANAVS_NAME = "vrZabranaVS";
	public static final String VRZABRANAVS_TITLE = "Vrsta zabrane";
	public static final String VRZABRANAVS_MENU = "Vrsta zabrane";
	public static final String VRZABRANAVS_CLASS = "isvu.app.standalone.gui.frame.basic.VrZabranaVSFrame";

	public static final String VRZABRANAVSVU_NAME = "vrZabranaVSVU";
	public static final String VRZABRANAVSVU_TITLE = "Vrsta zabrane na visokom učilištu";
	public static final String VRZABRANAVSVU_MENU = "Vrsta zabrane na visokom učilištu";
	public static final String VRZABRANAVSVU_CLASS = "isvu.app.standalone.gui.frame.basic.VrZabranaVSVUFrame";

	/**
	 * Award type, with key letter 'w' in Ustanova > Katalozi.
	 */
	public static final String VRNAGRADAVU_NAME = "vrNagradaVU";
	public static final String VRNAGRADAVU_TITLE = "Vrsta nagrade studenta na visokom učilištu";
	public static final String VRNAGRADAVU_MENU = "Vrsta nagrade studenta na visokom učilištu";
	public static final String VRNAGRADAVU_CLASS = "isvu.app.standalone.gui.frame.stud.VrNagradaVUMLFrame";

	/**
	 * Key letter 'u' in Student > Katalozi; its CLASS lives in the stud package.
	 */
	public static final String VRDODPODPRELAZVU_NAME = "vrDodPodPrelazVU";
	public static final String VRDODPODPRELAZVU_TITLE = "Vrsta dodatnih podataka vezanih uz prelaz na VU";
	public static final String VRDODPODPRELAZVU_MENU = "Vrsta dodatnih podataka vezanih uz prelaz na VU";
	public static final String VRDODPODPRELAZVU_CLASS = "isvu.app.standalone.gui.frame.stud.VrDodPodPrelazVUMLFrame";
	
	public static final String ZABRANAVS_NAME = "ZabranaVS";
	public static final String ZABRANAVS_TITLE = "Zabrana upisa godine";
	public static final String ZABRANAVS_MENU = "Zabrana upisa godine";
	public static final String ZABRANAVS_CLASS = "isvu.app.standalone.gui.frame.basic.ZabranaVSFrame";

	/**
	 * The survey screens from here to STRUKTURAIZVJESTAJAANKETEMD are the only ones whose menu
	 * rows refer to the constants rather than to copies. Editing any of these values therefore
	 * changes the Anketa menu directly.
	 */
	public static final String KALENDARANKETA_NAME = "kalendarAnketa";
	public static final String KALENDARANKETA_TITLE = "Izvođenje ankete";
	public static final String KALENDARANKETA_MENU = "Izvođenje ankete";
	public static final String KALENDARANKETA_CLASS = "isvu.app.standalone.gui.frame.anketa.KalendarAnketaMDFrame";
	
	/**
	 * The key "vvlasnikAnketa" shares no stem with the constant name IZVEDBAANKETA. The Anketa row
	 * uses this constant with key letter 'u'.
	 */
	public static final String IZVEDBAANKETA_NAME = "vvlasnikAnketa";
	public static final String IZVEDBAANKETA_TITLE = "Anketa za sveučilište";
	public static final String IZVEDBAANKETA_MENU = "Anketa za sveučilište";
	public static final String IZVEDBAANKETA_CLASS = "isvu.app.standalone.gui.frame.anketa.VlasnikAnketaMDFrame";

	public static final String ANKETANASTAVNIK_NAME = "anketaNastavnik";
	public static final String ANKETANASTAVNIK_TITLE = "Anketa za nastavnika";
	public static final String ANKETANASTAVNIK_MENU = "Anketa za nastavnika";
	public static final String ANKETANASTAVNIK_CLASS = "isvu.app.standalone.gui.frame.anketa.AnketaNastavnikFrame";

	public static final String ANKETAVU_NAME = "anketaVU";
	public static final String ANKETAVU_TITLE = "Anketa za VU";
	public static final String ANKETAVU_MENU = "Anketa za VU";
	public static final String ANKETAVU_CLASS = "isvu.app.standalone.gui.frame.anketa.AnketaVUFrame";
	
	public static final String ANKETAXSL_NAME = "anketaXsl";
	public static final String ANKETAXSL_TITLE = "Anketa XSL";
	public static final String ANKETAXSL_MENU = "Anketa XSL";
	public static final String ANKETAXSL_CLASS = "isvu.app.standalone.gui.frame.anketa.AnketaXslFrame";
	
	public static final String DEFAULTANKETAXSL_NAME = "defaultAnketaXsl";
	public static final String DEFAULTANKETAXSL_TITLE = "Pretpostavljeni XSL za izvjestaj za nastavnika";
	public static final String DEFAULTANKETAXSL_MENU = "Pretpostavljeni XSL za izvjestaj za nastavnika";
	public static final String DEFAULTANKETAXSL_CLASS = "isvu.app.standalone.gui.frame.anketa.DefaultAnketaXslFrame";
	
	/**
	 * The key "zahtjevOA" is shorter than the constant name. CLASS lives in basic, unlike the
	 * other survey frames in the anketa package.
	 */
	public static final String ZAHTJEVOBRADAANKETE_NAME = "zahtjevOA";
	public static final String ZAHTJEVOBRADAANKETE_TITLE = "Zahtjevi za obradu ankete";
	public static final String ZAHTJEVOBRADAANKETE_MENU = "Zahtjevi za obradu ankete";
	public static final String ZAHTJEVOBRADAANKETE_CLASS = "isvu.app.standalone.gui.frame.basic.ZahtjevObradaAnketeMDFrame";
	
	public static final String OBRAZACANKETA_NAME = "obrazacAnketa";
	public static final String OBRAZACANKETA_TITLE = "Anketni obrazac";
	public static final String OBRAZACANKETA_MENU = "Anketni obrazac";
	public static final String OBRAZACANKETA_CLASS = "isvu.app.standalone.gui.frame.anketa.AnketniObrazacMDFrame";
	
	public static final String TIPELEMENTIZVJESTAJAANKETE_NAME = "tipElementIzvjestajaAnkete";
	public static final String TIPELEMENTIZVJESTAJAANKETE_TITLE = "Tip elementa izvještaja ankete";
	public static final String TIPELEMENTIZVJESTAJAANKETE_MENU = "Tip elementa izvještaja ankete";
	public static final String TIPELEMENTIZVJESTAJAANKETE_CLASS = "isvu.app.standalone.gui.frame.anketa.TipElementIzvjestajaAnketeFrame";

	public static final String STRUKTURAIZVJESTAJAANKETEMD_NAME = "strukturaIzvjestajaAnketeMD";
	public static final String STRUKTURAIZVJESTAJAANKETEMD_TITLE = "Struktura izvještaja za nastavnike";
	public static final String STRUKTURAIZVJESTAJAANKETEMD_MENU = "Struktura izvještaja za nastavnike";
	public static final String STRUKTURAIZVJESTAJAANKETEMD_CLASS = "isvu.app.standalone.gui.frame.anketa.StrukturaIzvjestajaAnketeMDFrame";
	
	/**
	 * HKO level, with key letter 'x' in Zajednički katalozi.
	 */
	public static final String RAZINAHKO_NAME = "razinaHKO";
	public static final String RAZINAHKO_TITLE = "Razina HKO";
	public static final String RAZINAHKO_MENU = "Razina HKO";
	public static final String RAZINAHKO_CLASS = "isvu.app.standalone.gui.frame.katalog.RazinaHKOMLFrame";

	/**
	 * Learning outcomes of study programmes, with key letter 'I' in Nastavni program, after a
	 * separator.
	 */
	public static final String ISHODUCENJA_NAME = "ishodUcenja";
	public static final String ISHODUCENJA_TITLE = "Ishodi učenja studijskih programa";
	public static final String ISHODUCENJA_MENU = "Ishodi učenja studijskih programa";
	public static final String ISHODUCENJA_CLASS = "isvu.app.standalone.gui.frame.katalog.IshodUcenjaMLFrame";

	/**
	 * Programme catalogue from the register, the last entry in Nastavni program > Katalozi, with
	 * key letter 't'.
	 */
	public static final String STUDPROGUPISNIK_NAME = "studProgUpisnik";
	public static final String STUDPROGUPISNIK_TITLE = "Katalog studijskih programa iz upisnika";
	public static final String STUDPROGUPISNIK_MENU = "Katalog studijskih programa iz upisnika";
	public static final String STUDPROGUPISNIK_CLASS = "isvu.app.standalone.gui.frame.basic.StudProgUpisnikFrame";

	/**
	 * Key letter 'u' in Nastavni program. StudProgUpisnikIshodUcenjaAkGodGlavaWrapper and
	 * StudProgUpisnikIshodUcenjaAkGodWrapper are set to the "pds" model.
	 */
	public static final String STUDPROGUPISNIKISHODUCENJAAKGOD_NAME = "studProgUpisnikIshodUcenjaAkGod";
	public static final String STUDPROGUPISNIKISHODUCENJAAKGOD_TITLE = "Ishodi učenja studijskog programa za akademsku godinu";
	public static final String STUDPROGUPISNIKISHODUCENJAAKGOD_MENU = "Ishodi učenja studijskog programa za akademsku godinu";
	public static final String STUDPROGUPISNIKISHODUCENJAAKGOD_CLASS = "isvu.app.standalone.gui.frame.nasprog.StudProgUpisnikIshodUcenjaAkGodMDFrame";

	/**
	 * Appears only in Samo_DEV, as its last item, which is built when DevApplication.isDevApp() is
	 * true. ZahtjevSlanjeUISeVOXWrapper is still set to the "pds" model in every run.
	 */
	public static final String ZAHTJEVSLANJEUISEVOX_NAME = "zahtjevSlanjeUISeVOX";
	public static final String ZAHTJEVSLANJEUISEVOX_TITLE = "Zahtjev za slanje podataka o studentovom studiju u ISeVO";
	public static final String ZAHTJEVSLANJEUISEVOX_MENU = "Zahtjev za slanje podataka o studentovom studiju u ISeVO";
	public static final String ZAHTJEVSLANJEUISEVOX_CLASS = "isvu.app.standalone.gui.frame.basic.ZahtjevSlanjeUISeVOXFrame";

	/**
	 * Logger named "UNHANDEXC_LOGGER", shared as a static. isvuPDSMain logs a fatal
	 * node-configuration error to it before exiting, and initMain writes debug lines marking each
	 * start-up step.
	 */
	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");


  /**
   * Builds the application-specific menus. It first gives a long list of wrapper and frame classes
   * the "pds" model through static setDbModel calls. It then adds ten fixed branches and, only for
   * development runs, a Samo_DEV branch. Two listeners are defined first so the Upis godine and
   * Samo_DEV branches can attach them as plain menu items.
   */
  protected void createCustomMenus() {

      // Handler for the XML tuition-payment load item. It acts only when isTaskCompleted() is
      // true, and then clears the desktop and closes the old task before loading, so the load
      // never runs beside an open screen. When a task is still open the click does nothing and
      // shows no message.
      ActionListener evidSkolarinaListener = new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              if(isTaskCompleted()) {
                  clearDesktop();
                  closeOldTask();
                  try {
                      // Passes this frame to the loader. A CustomException or SQLException ends
                      // the handler quietly, with no dialog raised here.
                      LoadUplataSkolarinaFromXML.load(IsvuPDS.this);
                  } catch(CustomException ce) {
                      return;
                  } catch(SQLException se) {
                      return;
                  }
              }
          }
      };

      // Development-only toggle of the prijeEura flag, which is kept in two places: DevApplication
      // and Globals.g_prijeEura. Before asking, it closes every internal frame that agrees to
      // close, clears the desktop and ends the old task, so no screen stays open across the
      // switch.
      ActionListener promijeniPrijeEuroListener = new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              if(isTaskCompleted()) {
                  // Each internal frame is cast to BasicInternalFrame, so every frame on the
                  // desktop must be of that type or the cast throws ClassCastException. Frames
                  // whose canClose() is false are left for clearDesktop below.
                  JInternalFrame[] children = desktopPane.getAllFrames();
                  for (int i = 0; i < children.length; i++) {
                      BasicInternalFrame child = (BasicInternalFrame) children[i];
                      if (child.canClose())
                          child.close();
                  }
                  clearDesktop();
                  closeOldTask();

                  // The confirmation shows both current values. Answering no returns after the
                  // desktop has already been cleared, so declining still closes the open screens.
                  if(!MessageDialog.askConfirm(
                      GUIApplicationContext.getDefaultFrame(),
                      "DevApplication.prijeEura je trenutno: " + DevApplication.isPrijeEura() + "\n" +
                      "g_prijeEura je trenutno: " + Globals.g_prijeEura + "\n\n" +
                      "Obaviti promjenu?",
                      "Promjena prijeEura")) return;

                  try {
                      // The new value is the negation of DevApplication's flag, not of
                      // g_prijeEura. With DevApplication false and g_prijeEura true, the stored
                      // value becomes true again. getPrijeEura() is then called to refresh
                      // Globals.
                      Globals.setPrijeEura(!DevApplication.isPrijeEura());
                      Globals.getPrijeEura();
                  } catch(SQLException se) {
                      // A database failure is shown as an interpreted message and does not end the
                      // handler.
                      MessageDialog.error(DbManager.interpret(se));
                  }
                  // DevApplication copies g_prijeEura whether or not the update above threw, so it
                  // ends up with whatever value Globals holds.
                  DevApplication.setPrijeEura(Globals.g_prijeEura);
                  
                  // Reports both values after the copy, using the same wording as the
                  // confirmation.
                  MessageDialog.information(
                      GUIApplicationContext.getDefaultFrame(),
                      "DevApplication.prijeEura je sada: " + DevApplication.isPrijeEura() + "\n" +
                      "g_prijeEura je sada: " + Globals.g_prijeEura);
              }
              else {
                  // With a task still open nothing is changed, and a warning is shown instead.
                  MessageDialog.warning(
                      GUIApplicationContext.getDefaultFrame(),
                      "Niste završili započetu akciju!");
              }
          }
      };

    // wrappers and frames work on the PDS database model
	  IzvodjacStudijaGlavaWrapper.setDbModel("pds");
    // The setDbModel calls from here to ZahtjevSlanjeUISeVOXWrapper are static, so each sets the
    // model for its whole class. They all run before the first branch is added.
    IzvodjacStudijaWrapper.setDbModel("pds");
    StudVUWrapper.setDbModel("pds");
    UpisGodineWrapper.setDbModel("pds");
		UpGodSmjerWrapper.setDbModel("pds");
    // Written with its package because two classes share the simple name. The import brings in
    // isvu.db.wrapper.stud.UpGodSmjerWrapper, set on the line above, while this line sets the one
    // in isvu.db.wrapper.basic.
    isvu.db.wrapper.basic.UpGodSmjerWrapper.setDbModel("pds");
		SkolarinaVUWrapper.setDbModel("pds");
		RjesPromSkolarinaWrapper.setDbModel("pds");
		RjesPrelazSmWrapper.setDbModel("pds");
		RjesFinWrapper.setDbModel("pds");
		RjesUpisPredBezPreduvjetWrapper.setDbModel("pds");
		IzdanaPotvrdaWrapper.setDbModel("pds");
    EvidSkolarinaZaRjesPromSkolarinaWrapper.setDbModel("pds");
    IzvodjacGrupaZaNastWrapper.setDbModel("pds");
		LimitPotvrdeStudWrapper.setDbModel("pds");
		RokWrapper.setDbModel("pds");
		PredAkGodWrapper.setDbModel("pds");
		PraviloRok2Wrapper.setDbModel("pds");
		Rok2Wrapper.setDbModel("pds");
		IspitWrapper.setDbModel("pds");
		// Same situation as UpGodSmjerWrapper: the imported IspitWrapper comes from
		// isvu.db.wrapper.ispit, so the one in isvu.db.wrapper.basic needs its full name.
		isvu.db.wrapper.basic.IspitWrapper.setDbModel("pds");
		IspitWrapper.setDbModel("pds");
    OtkljucRokIspitWrapper.setDbModel("pds");
		// Frame classes get a model as well as wrappers: ZakljucRokMDFrame, IspitFrame,
		// PredAkGodMLFrame and GrupaZaNastPredMDFrame here, and later StatusNaOdslusanStudMDFrame,
		// StudentovStudijVUFrame, StudZaIspitMDFrame and InfoZaUplatuFrame.
		ZakljucRokMDFrame.setDbModel("pds");
		IspitFrame.setDbModel("pds");
		PredAkGodMLFrame.setDbModel("pds");
		GrupaZaNastPredMDFrame.setDbModel("pds");
		StudBoravakIzvanMatVUWrapper.setDbModel("pds");
		StudPeriodBoravakIzvanMatVUWrapper.setDbModel("pds");
		StudLAWrapper.setDbModel("pds");
		StudPredIzvanMatVUWrapper.setDbModel("pds");
		UpPredZaNPObvezuGlavaWrapper.setDbModel("pds");
		UpPredZaNPObvezuWrapper.setDbModel("pds");
		StudPrijeStudijVUWrapper.setDbModel("pds");
		StudPredPrijeStudijVUWrapper.setDbModel("pds");
		PredIshodUcenjaWrapper.setDbModel("pds");
		OpisPredIshodUcenjaWrapper.setDbModel("pds");
		GrupaZaNastPredGlavaWrapper.setDbModel("pds");
		// The seven held-teaching wrappers are set together here, followed by the three
		// realised-teaching report wrappers.
		OdrzanaNastavaWrapper.setDbModel("pds");
		OdrzanaNastavaPredWrapper.setDbModel("pds");
		OdrzanaNastavaIshodUcenjaWrapper.setDbModel("pds");
		OdrzanaNastavaGrupaZaNastPredWrapper.setDbModel("pds");
		OdrzanaNastavaStudWrapper.setDbModel("pds");
		OdrzanaNastavaStudTerminalWrapper.setDbModel("pds");
		OdrzanaNastavaOsobaWrapper.setDbModel("pds");
		IzvRealiziranaNastavaPredmetiSmjerWrapper.setDbModel("pds");
		IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper.setDbModel("pds");
		IzvRealiziranaNastavaPredmetiNajuzaOrgJedWrapper.setDbModel("pds");
		NaknEvidGlavaWrapper.setDbModel("pds");
		NaknEvid1Wrapper.setDbModel("pds");
		NaknEvid2Wrapper.setDbModel("pds");
		StudOpciPodaciWrapper.setDbModel("pds");
		StudentovStudijVUWrapper.setDbModel("pds");
		PriznatiIspitWrapper.setDbModel("pds");
		PrelazStudVUWrapper.setDbModel("pds");
		UpisGodineWrapper.setDbModel("pds");
		StatusNaOdslusanStudGlavaWrapper.setDbModel("pds");
		StatusNaOdslusanStud2Wrapper.setDbModel("pds");
		StatusNaOdslusanStudMDFrame.setDbModel("pds");
		UpPredStudWrapper.setDbModel("pds");
		StudentovStudijVUFrame.setDbModel("pds");
		NagradaStudVUWrapper.setDbModel("pds");
		ZavrsetakStudijStudWrapper.setDbModel("pds");
		StudStudijVUZavrsetakStudijWrapper.setDbModel("pds");
		StudStudijVUUpGodZadnjiWrapper.setDbModel("pds");
		ZavrsetakStudijStudStornoWrapper.setDbModel("pds");
		ZahtjevIzdavanjeEPotvrdaWrapper.setDbModel("pds");
		IzdanaEPotvrdaWrapper.setDbModel("pds");
		VStudVUNapomenaWrapper.setDbModel("pds");
		StudVUNapomenaWrapper.setDbModel("pds");
		ZabranaStudWrapper.setDbModel("pds");
		StudAkGodWrapper.setDbModel("pds");
		StudPredZaIspitWrapper.setDbModel("pds");
		StudZaIspitMDFrame.setDbModel("pds");
		ParamKPotvrdaVUWrapper.setDbModel("pds");
		ParamEPotvrdaVUWrapper.setDbModel("pds");
    SmjerStrucniNazivWrapper.setDbModel("pds");
    InfoZaUplatuFrame.setDbModel("pds");
    StudProgUpisnikIshodUcenjaAkGodGlavaWrapper.setDbModel("pds");
    StudProgUpisnikIshodUcenjaAkGodWrapper.setDbModel("pds");
    ParamEVrDokumSmjerWrapper.setDbModel("pds");
    ParamEVrDokumSmjerOrgJedWrapper.setDbModel("pds");
    SmjerPPGWrapper.setDbModel("pds");
    ZahtjevSlanjeUISeVOXWrapper.setDbModel("pds");

    // Each branch is a header pair of label and key letter, followed by rows. A "task_menu_item"
    // row holds MENU, NAME, TITLE and CLASS in that order, with an optional key letter given as a
    // char literal or a Character; both end up as Character objects in the Object array. A
    // "separator" row stands alone, and "submenu" nests another header and row array. This first
    // branch covers the teaching programme and ends with its Katalozi submenu.
    addMenuBranch(
      new Object[] {"Nastavni program", new Character('N')},
      new Object[][] {
        {"task_menu_item", "Element strukture poslijediplomskih studija", "smjer",
            "Element strukture poslijediplomskih studija",
            "isvu.app.standalone.gui.frame.nasprog.SmjerMLFrame", 'E'},
        {"task_menu_item", "Naziv elementa strukture poslijediplomskih studija - u padežu", "smjerPadez",
            "Naziv elementa strukture poslijediplomskih studija - u padežu",
            "isvu.app.standalone.gui.frame.basic.SmjerPadezMDFrame", 'N'},
        {"task_menu_item", "Izvođač studija", "izvodjacStudija", "Izvođač studija",
            "isvu.app.standalone.gui.frame.nasprog.IzvodjacStudijaMDFrame", 'o'},
        {"separator"},
        {"task_menu_item", "Predmet", "Predmet", "Predmet", "isvu.app.standalone.gui.frame.nasprog.PredMLFrame", 'P'},
        {"task_menu_item", "Predmet u akademskoj godini", "opispred", "Predmet u akademskoj godini", "isvu.app.standalone.gui.frame.nasprog.PredAkGodMLFrame", 'a'},
        {"task_menu_item", "Grupe izbornih predmeta", "izbgrupa", "Grupe izbornih predmeta",
            "isvu.app.standalone.gui.frame.nasprog.IzbGrupaMDFrame", 'G'},
        {"task_menu_item", "Predmeti u semestru u akademskoj godini", "kompizvpredakgod",
            "Predmeti u semestru u akademskoj godini",
            "isvu.app.standalone.gui.frame.nasprog.KompIzvPredAkGodMDFrame", 'r'},
        {"task_menu_item", "Predmeti u semestru za element strukture studija", "nasprogram",
            "Predmeti u semestru za element strukture studija",
            "isvu.app.standalone.gui.frame.nasprog.NasProgSmjerMDFrame", 's'},
        {"task_menu_item", "Predavanje izbornih predmeta u akademskoj godini", "pocizvpred",
            "Predavanje izbornih predmeta u akademskoj godini",
            "isvu.app.standalone.gui.frame.nasprog.PocIzvPredAkGodMDFrame", 'i'},
        {"task_menu_item", "Izborni predmeti - kvota za više izbornih grupa", "predgrupaizbgrupa",
            "Izborni predmeti - kvota za više izbornih grupa",
            "isvu.app.standalone.gui.frame.nasprog.PredGrupaIzbGrupaMDFrame", 'k'},
        {"task_menu_item", "Preduvjeti za upis/polaganje predmeta",
            "uvjetPred", "Preduvjeti za upis/polaganje predmeta",
            "isvu.app.standalone.gui.frame.nasprog.UvjetPredMDFrame", 'U'},
        {"task_menu_item", "Ekvivalentni predmeti", "ekvivPred", "Ekvivalentni predmeti",
            "isvu.app.standalone.gui.frame.nasprog.EkvivPredMDFrame", 'v'},
        {"task_menu_item", "Ekvivalentne izborne grupe", "ekvivIzbGrupa", "Ekvivalentne izborne grupe",
            "isvu.app.standalone.gui.frame.nasprog.EkvivIzbGrupaMDFrame", 'k'},
        {"task_menu_item", "Zaključavanje/otključavanje nastavnog programa", "zakljucanNP",
            "Zaključavanje/otključavanje nastavnog programa",
            "isvu.app.standalone.gui.frame.nasprog.ZakljucanNPFrame", 'Z'},
        {"separator"},
        {"task_menu_item", "Parametri studija u akademskoj godini", "paramSmjerAkGod",
            "Parametri studija u akademskoj godini",
            "isvu.app.standalone.gui.frame.nasprog.ParamSmjerAkGodFrame", 'c'},
        {"separator"},
        {"task_menu_item", "Kategorija obveze", "kategorijaObveze", "Kategorija obveze",
            "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeFrame"},
        {"task_menu_item", "Kategorije obveza za studij", "praviloKategorijaObvezeStudij",
            "Kategorije obveza za studij",
            "isvu.app.standalone.gui.frame.nasprog.PraviloKategorijaObvezeStudijMDFrame"},
        {"task_menu_item", "Predmet za kategoriju obveze", "kategorijaObvezePred",
            "Predmet za kategoriju obveze",
            "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezePredMDFrame"},
        {"separator"},
        {"task_menu_item", "Ishodi učenja studijskih programa", "ishodUcenja",
            "Ishodi učenja studijskih programa",
            "isvu.app.standalone.gui.frame.katalog.IshodUcenjaMLFrame",
            new Character('I')},
        {"task_menu_item",
            "Ishodi učenja studijskog programa za akademsku godinu",
            "studProgUpisnikIshodUcenjaAkGod",
            "Ishodi učenja studijskog programa za akademsku godinu",
            "isvu.app.standalone.gui.frame.nasprog.StudProgUpisnikIshodUcenjaAkGodMDFrame",
            new Character('u')},
        {"separator"},
        {"submenu", new Object[] {"Katalozi", new Character('K')},
          new Object[][] {
            {"task_menu_item", "Vrsta nastave na visokom učilištu", "vrNastOrg", "Vrsta nastave na visokom učilištu", "isvu.app.standalone.gui.frame.nasprog.VrNastVUFrame", 'V'},
            {"task_menu_item", "Vrsta nastave", "vrNast", "Vrsta nastave", "isvu.app.standalone.gui.frame.nasprog.VrNastMLFrame", 'n'},
            {"task_menu_item", "Vrsta nastave-parametri za izračun opterećenja", "vrNastAkGodVU", "Vrsta nastave-parametri za izračun opterećenja", "isvu.app.standalone.gui.frame.basic.VrNastAkGodVUFrame"},
            {"task_menu_item", "Način izvođenja studija", "nacIzvStudij", "Način izvođenja studija",
             "isvu.app.standalone.gui.frame.nasprog.NacIzvStudijMLFrame", 'i'},
            {"task_menu_item", "Način izvođenja studija - u padežu", "nacIzvStudijPadez", "Način izvođenja studija - u padežu",
                "isvu.app.standalone.gui.frame.basic.NacIzvStudijPadezMDFrame", 'a'},
            {"task_menu_item", "Element ustroja nastave", "elUstNast", "Element ustroja nastave",
             "isvu.app.standalone.gui.frame.katalog.ElUstNastMLFrame", 'E'},
            {"task_menu_item", "Rbr. elementa ustroja nastave", "rbrElUstNast", "Rbr. elementa ustroja nastave",
             "isvu.app.standalone.gui.frame.katalog.RbrElUstNastMLFrame", 'R'},
            {"task_menu_item", "Tip elementa strukture studija", "tipSmjer", "Tip elementa strukture studija",
             "isvu.app.standalone.gui.frame.katalog.TipSmjerMLFrame", 'T'},
            {"task_menu_item", "Naziv tipa elementa strukture studija - u padežu", "tipSmjerPadez", "Naziv tipa elementa strukture studija - u padežu",
                "isvu.app.standalone.gui.frame.basic.TipSmjerPadezMDFrame", 'p'},
            {"separator"},
            {"task_menu_item", "Vrsta studija", "vrStudij", "Vrsta studija", "isvu.app.standalone.gui.frame.katalog.VrStudijMLFrame"},
            {"task_menu_item", "Naziv vrste studija - u padežu", "vrStudijPadez", "Naziv vrste studija - u padežu", "isvu.app.standalone.gui.frame.basic.VrStudijPadezMDFrame"},
            {"task_menu_item", "Razina studija", "razStudij", "Razina studija", "isvu.app.standalone.gui.frame.basic.RazStudijFrame"},
            {"task_menu_item", "Razina studija - povijest", "razStudijVerzija", "Razina studija - povijest", "isvu.app.standalone.gui.frame.katalog.RazStudijPovijestMDFrame"},
            {"task_menu_item", "Grupacija studija", "GrupaStudij", "Grupacija studija",
             "isvu.app.standalone.gui.frame.basic.GrupaStudijFrame", 'G'},
            {"separator"},
            {"task_menu_item", "Vrsta pravila za upis izbornih predmeta", "vrPraviloIzbPred", "Vrsta pravila za upis izbornih predmeta",
             "isvu.app.standalone.gui.frame.nasprog.VrPraviloIzbPredMLFrame", 's'},
            {"task_menu_item", "Tip indeksa", "tipIndeks", "Tip indeksa",
             "isvu.app.standalone.gui.frame.basic.TipIndeksFrame", 'k'},
            {"separator"},
            {"task_menu_item", "Tip kategorija obveze", "tipKategorijaObveze", "Tip kategorija obveze",
             "isvu.app.standalone.gui.frame.katalog.TipKategorijaObvezeFrame", 'o'},
            {"separator"},
            {"task_menu_item", "Katalog studijskih programa iz upisnika", "studProgUpisnik", "Katalog studijskih programa iz upisnika",
                "isvu.app.standalone.gui.frame.basic.StudProgUpisnikFrame", 't'}
          }
        }
      }
    );

    // Teaching-plan branch, key letter 'l': calendar and weeks, staff permissions, duties, halls,
    // teaching groups, held teaching with a nested report submenu, exam-committee rules and a
    // Katalozi submenu. Some rows give key letters as new Character(...) and others as char
    // literals; autoboxing makes both Character objects.
    addMenuBranch(
      new Object[] {"Nastavni plan", new Character('l')},
      new Object[][] {
        {"task_menu_item", "Akademski kalendar", "danGeneralno", "Akademski kalendar",
            "isvu.app.standalone.gui.frame.nasplan.DanGeneralnoMDFrame", 'A'},
        {"task_menu_item", "Tjedni nastave", "tjedanNastava", "Tjedni nastave",
            "isvu.app.standalone.gui.frame.nasplan.TjedanNastavaMDFrame", 'T'},
        {"separator"},
        {"task_menu_item", "Dozvole djelatnicima za predmet", "djelatDozvPred",
            "Dozvole djelatnicima za predmet",
            "isvu.app.standalone.gui.frame.nasplan.DjelatDozvPredMDFrame", 'D'},
        {"task_menu_item", "Dozvole djelatniku nad predmetima", "dozvDjelatPred",
            "Dozvole djelatniku nad predmetima",
            "isvu.app.standalone.gui.frame.nasplan.DozvDjelatPredMDFrame", 'M'},
        {"separator"},
        {"task_menu_item", "Dozvole djelatnicima za rad s podacima mentora", "djelatDozvMentor",
                "Dozvole djelatnicima za rad s podacima mentora",
                "isvu.app.standalone.gui.frame.nasplan.DjelatDozvMentorMDFrame", 'm'},
        {"task_menu_item", "Osoba", "osobaPub", "Osoba",
            "isvu.app.standalone.gui.frame.katalog.OsobaMDFrame", 'o'},
        {"separator"},
        {"task_menu_item", "Obavljanje dužnosti", "ObavljaDuznost", "Obavljanje dužnosti",
            "isvu.app.standalone.gui.frame.basic.ObavljaDuznostFrame", 'O'},
        {"task_menu_item", "Obavljanje dužnosti na elementu strukture studija", "ObavljaDuznostSmjer", "Obavljanje dužnosti na elementu strukture studija",
            "isvu.app.standalone.gui.frame.nasplan.ObavljaDuznostSmjerFrame", 'O'},
        {"task_menu_item", "Obavljanje dužnosti na organizacijskoj jedinici", "ObavljaDuznostOrgJed", "Obavljanje dužnosti na organizacijskoj jedinici",
            "isvu.app.standalone.gui.frame.nasplan.ObavljaDuznostOrgJedFrame", new Character('o')},
        {"separator"},
        {"task_menu_item", "Dvorana", "dvorana", "Dvorana",
            "isvu.app.standalone.gui.frame.nasplan.DvoranaMDFrame", 'v'},
        {"separator"},
        {"task_menu_item", "Nastavne grupe za predmet u semestru", "grupaZaNastPred",
                "Nastavne grupe za predmet u semestru",
                "isvu.app.standalone.gui.frame.nasprog.GrupaZaNastPredMDFrame", 'g'},
        {"task_menu_item", "Rasporedivanje studenata po grupama", "rasporedStudGrupa",
                "Raspoređivanje studenata po grupama",
                "isvu.app.standalone.gui.frame.stud.RasporedStudGrupaMDFrame", 'r'},
        {"task_menu_item", "Raspoređivanje po grupama za studenta", "studRasporedGrupa",
                "Raspoređivanje po grupama za studenta",
                "isvu.app.standalone.gui.frame.stud.StudRasporedGrupaMDFrame", 'S'},
        {"task_menu_item", "Popis studenata po grupama", "studGrupaZaNast",
                "Popis studenata po grupama",
                "isvu.app.standalone.gui.frame.stud.StudGrupaZaNastMDFrame", 'P'},
        {"separator"},
        {"task_menu_item", "Održana nastava", "odrzanaNastava", "Održana nastava",
                "isvu.app.standalone.gui.frame.nasplan.OdrzanaNastavaMDFrame", new Character('Ž')},
        {"submenu", new Object[] {"Izvještaji o realiziranoj nastavi", new Character('I')},
            new Object[][] {
              {"task_menu_item", "Realizirana nastava za izvođača", "realiziranaNastavaIzvodjac", "Izvještaj o realiziranoj nastavi za izvođača",
                  "isvu.app.standalone.gui.frame.nasplan.RealiziranaNastavaIzvodjacFrame", new Character('R')},
              {"task_menu_item", "Realizirana nastava na smjeru", "izvRealiziranaNastavaSmjer",
                  "Izvještaj o realiziranoj nastavi na smjeru",
                  "isvu.app.standalone.gui.frame.nasplan.IzvRealiziranaNastavaSmjerMDFrame", new Character('s')},
              {"task_menu_item", "Realizirana nastava na ustrojstvenoj jedinici", "izvRealiziranaNastavaOrgJed",
                  "Izvještaj o realiziranoj nastavi na ustrojstvenoj jedinici",
                  "isvu.app.standalone.gui.frame.nasplan.IzvRealiziranaNastavaNajuzaOrgJedMDFrame", new Character('o')},
            }
          },
        {"separator"},
        {"task_menu_item", "Pravila za ispit pred ispitnim povjerenstvom", "praviloIspitPov",
            "Pravila za ispit pred ispitnim povjerenstvom",
            "isvu.app.standalone.gui.frame.ispit.PraviloIspitPovMDFrame", 'L'},
        {"separator"},
        {"submenu", new Object[] {"Katalozi", new Character('K')},
          new Object[][] {
            {"task_menu_item", "Tip dvorane", "tipDvorana", "Tip dvorane",
             "isvu.app.standalone.gui.frame.basic.TipDvoranaFrame", 'T'},
             {"separator"},
            {"task_menu_item", "Vrsta dana", "dozvVrDan", "Vrsta dana",
                "isvu.app.standalone.gui.frame.nasplan.DozvVrDanMDFrame", 'd'},
            {"separator"},
            {"task_menu_item", "Mjesec", "mjesec", "Mjesec", "isvu.app.standalone.gui.frame.katalog.MjesecMLFrame", 'm'},
            {"task_menu_item", "Naziv mjeseca - u padežu", "mjesecPadez", "Naziv mjeseca - u padežu", "isvu.app.standalone.gui.frame.basic.MjesecPadezMDFrame", 'j'},
            {"separator"},
            {"task_menu_item", "Kategorija održane nastave", "kategorijaNastava", "Kategorija održane nastave",
             "isvu.app.standalone.gui.frame.nasplan.KategorijaNastavaFrame", new Character('K')}
          }
        }
      }
    );

    // Exam branch, key letter 'I': exam periods, locked and unlocked periods, the exam overview
    // and students who have not passed, plus a one-item Katalozi submenu. Several rows here omit
    // the key letter and end at the class name.
    addMenuBranch(
      new Object[] {"Ispit", new Character('I')},
      new Object[][] {
        {"task_menu_item", "Ispitni rok", "rok", "Ispitni rok",
            "isvu.app.standalone.gui.frame.nasplan.RokMDFrame", 'R'},
        {"task_menu_item", "Otključavanje ispitnih rokova", "otkljucRok", "Otključavanje ispitnih rokova",
            "isvu.app.standalone.gui.frame.ispit.OtkljucRokMDFrame"},
        {"task_menu_item", "Pregled podataka o zaključanim rokovima", "zakljucRok", "Pregled podataka o zaključanim rokovima",
            "isvu.app.standalone.gui.frame.ispit.ZakljucRokMDFrame"},
        {"separator"},
        {"task_menu_item", "Pregled ispita", "tabIspit", "Pregled ispita",
            "isvu.app.standalone.gui.frame.ispit.IspitFrame"},
        {"task_menu_item", "Studenti koji nisu položili predmet",
         "studZaIspit", "Studenti koji nisu položili predmet",
            "isvu.app.standalone.gui.frame.ispit.StudZaIspitMDFrame", new Character('n')},
        {"separator"},
        { "submenu", new Object[] { "Katalozi", new Character('K') },
          new Object[][] {
            {"task_menu_item", "Vrsta roka", "vrstaRok", "Vrsta roka",
                "isvu.app.standalone.gui.frame.basic.VrstaRokFrame", 'V'}
          }
        }
      }
    );

    // Student branch, key letter 'S'. Its Sumarni podaci and Izvještaji o ispunjenju obveza rows
    // are repeated in Samo_DEV, so in a development run those screens can be opened from two
    // menus.
    addMenuBranch(
      new Object[] {"Student", new Character('S')},
      new Object[][] {
        {"task_menu_item", "Matični podaci studenta poslijediplomskog studija", "studentPDS", "Matični podaci studenta poslijediplomskog studija",
                "isvu.app.standalone.gui.frame.stud.StudentPDSMDFrame", 'm'},
        {"task_menu_item", "Student poslijediplomskog studija na visokom učilištu", "studentVUPDS", "Student poslijediplomskog studija na visokom učilištu",
                "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame", 'v'},
        {"separator"},
        {"task_menu_item", "Aktivnosti studenta na poslijediplomskom studiju", "kategorijaObvezeStudenta", "Aktivnosti studenta na poslijediplomskom studiju",
                "isvu.app.standalone.gui.frame.stud.KategorijaObvezeStudentaMDFrame", 'g'},
        {"separator"},
        {"task_menu_item", "Uloga studenta", "aaiPovezanost", "Uloga studenta",
            "isvu.app.standalone.gui.frame.aai.AAIPovezanostMDFrame", 'u'},
        {"task_menu_item", "Sumarni podaci o studentu", "studAllInfo", "Sumarni podaci o studentu",
            "isvu.app.standalone.gui.frame.studopcipodaci.StudOpciPodaciMDFrame", new Character('S')},
        {"task_menu_item", "Izvještaji o ispunjenju obveza", "studentovStudijVU", "Izvještaji o ispunjenju obveza",
            "isvu.app.standalone.gui.frame.stud.StudentovStudijVUFrame", new Character('k')},
        {"separator"},
        {"task_menu_item", "Zabrana studentu", "ZabranaStud", "Zabrana studentu",
            "isvu.app.standalone.gui.frame.stud.ZabranaStudFrame"},
        {"separator"},
        {"task_menu_item", "Pregled napomena uz studenta", "napomeneUzStudenta", "Pregled napomena uz studenta",
            "isvu.app.standalone.gui.frame.stud.VStudVUNapomena2Frame"},
        {"separator"},
        { "submenu", new Object[] { "Katalozi", new Character('K') },
          new Object[][] {
            {"task_menu_item", "Strukovno područje", "strukaML", "Strukovno područje",
                "isvu.app.standalone.gui.frame.katalog.StrukaMLFrame", 'S'},
            {"task_menu_item", "Program izobrazbe", "izobrazba", "Program izobrazbe",
                "isvu.app.standalone.gui.frame.basic.ProgIzobrazbeFrame", 'I'},
            {"task_menu_item", "Razlog prestanka studentskih prava", "razlPrestPrava", "Razlog prestanka studentskih prava",
                "isvu.app.standalone.gui.frame.basic.RazlPrestPravaFrame", 'R'},
            {"task_menu_item", "Vrsta dodatnih podataka vezanih uz prelaz na VU", "vrDodPodPrelazVU",
                "Vrsta dodatnih podataka vezanih uz prelaz na VU",
                "isvu.app.standalone.gui.frame.stud.VrDodPodPrelazVUMLFrame", 'u'},
            {"task_menu_item", "Razlog zabrane studentu", "razlogZabranaStudomat",
                "Razlog zabrane studentu",
                "isvu.app.standalone.gui.frame.katalog.RazlogZabranaStudomatMLFrame"},
          }
        }
      }
    );

    // Year-enrolment branch, key letter 'g', the largest one. Besides task rows it holds a
    // "menu_item" row that takes a label, a listener and a key letter instead of a frame class. It
    // also has three submenus: decisions, Podaci iz sustava prehrane with its own nested Katalozi,
    // and the general Katalozi.
    addMenuBranch(
      new Object[] {"Upis godine", new Character('g')},
      new Object[][] {
        {"task_menu_item", "Upis godine na visokom učilištu", "upisgodine", "Upis godine na visokom učilištu",
            "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame", 'U'},
        {"task_menu_item", "Student u akademskoj godini", "studakgod", "Student u akademskoj godini",
            "isvu.app.standalone.gui.frame.stud.StudAkGodFrame", 'g'},
        {"separator"},
        {"task_menu_item", "Prekid studija", "prekid", "Prekid studija",
            "isvu.app.standalone.gui.frame.stud.PrekidMDFrame", 'i'},
        {"separator"},
        {"task_menu_item", "Evidencija školarine", "evidSkolarina", "Evidencija školarine",
            "isvu.app.standalone.gui.frame.stud.EvidSkolarinaMDFrame", 'E'},
        {"menu_item", SKOLARINALOADXML_MENU, evidSkolarinaListener, 'X'},
        {"submenu", new Object[] {"Rješenja vezana uz upis godine", new Character('N') },
          new Object[][] {
            {"task_menu_item", "Rješenje o početnom semestru na studentovom studiju", "rjesPocElUstNast",
                "Rješenje o početnom semestru na studentovom studiju",
                "isvu.app.standalone.gui.frame.basic.RjesPocElUstNastFrame", 's'},
            {"task_menu_item", "Rješenje o promjeni temelja financiranja studija", "rjesenjeFin",
                "Rješenje o promjeni temelja financiranja studija",
                "isvu.app.standalone.gui.frame.stud.RjesFinMDFrame", new Character('f')},
            {"task_menu_item", "Rješenje o prelasku s jednog elementa na drugi", "rjesPrelazSm",
                "Rješenje o prelasku s jednog elementa na drugi",
                "isvu.app.standalone.gui.frame.stud.RjesPrelazSmMDFrame", 'm'},
            {"task_menu_item", "Rješenje o promjeni školarine", "rjesPromSkolarina",
                "Rješenje o promjeni školarine",
                "isvu.app.standalone.gui.frame.stud.RjesPromSkolarinaMDFrame", new Character('s')},
            {"separator"},
            {"task_menu_item", "Rješenje o upisu predmeta bez ispunjenja preduvjeta", "rjesUpisPredBezPreduvjet",
                "Rješenje o upisu predmeta bez ispunjenja preduvjeta",
                "isvu.app.standalone.gui.frame.stud.RjesUpisPredBezPreduvjetFrame", new Character('U')},
            {"task_menu_item", "Rješenje o polaganju predmeta bez ispunjenja preduvjeta", "rjesUpisPredBezPreduvjet",
                "Rješenje o polaganju predmeta bez ispunjenja preduvjeta",
                "isvu.app.standalone.gui.frame.stud.RjesPolaganjePredBezPreduvjetFrame", new Character('P')},
          }
        },
        {"separator"},
        {"submenu", new Object[] {"Podaci iz sustava prehrane", new Character('P') },
          new Object[][] {
            {"task_menu_item", "Upis godine", "upisGodineP", "Upis godine iz sustava prehrane",
                "isvu.app.standalone.gui.frame.stud.UpisGodinePFrame", 'U'},
            {"task_menu_item", "Status kartice iz sustava prehrane", "kartica", "Status kartice iz sustava prehrane",
                "isvu.app.standalone.gui.frame.stud.StatusKarticeStudFrame", 'c'},
            {"task_menu_item", "Konverzija smjera", "smjerK",
                "Konverzija smjera iz sustava prehrane",
                "isvu.app.standalone.gui.frame.basic.SmjerKFrame",
                'S'},
            {"separator"},
            {"submenu", new Object[] {"Katalozi", new Character('K')},
              new Object[][] {
                {"task_menu_item", "Smjer iz sustava prehrane", "smjerP", "Smjer iz sustava prehrane",
                    "isvu.app.standalone.gui.frame.basic.SmjerPFrame", 'S'},
                {"task_menu_item", "Školska godina iz sustava prehrane", "skolskaGodinaP", "Školska godina iz sustava prehrane",
                    "isvu.app.standalone.gui.frame.basic.SkolskaGodinaPFrame", 'G'},
                {"task_menu_item", "Indikator upisa godine iz sustava prehrane", "indUpisaGodineP",
                    "Indikator upisa godine iz sustava prehrane",
                    "isvu.app.standalone.gui.frame.basic.IndUpisaGodinePFrame", 'I'},
                {"task_menu_item", "Status studija iz sustava prehrane", "statusStudijaP", "Status studija iz sustava prehrane",
                    "isvu.app.standalone.gui.frame.basic.StatusStudijaPFrame", 'T'},
                 {"task_menu_item", "Tip prelaska iz sustava prehrane", "tipPrijelazaP", "Tip prelaska iz sustava prehrane",
                    "isvu.app.standalone.gui.frame.basic.TipPrijelazaPFrame", 'P'},
              }
            }
          }
        },
        {"separator"},
        {"task_menu_item", "Naknadno evidentiranje ocjena", "NaknEvidOcjena", "Naknadno evidentiranje ocjena",
            "isvu.app.standalone.gui.frame.stud.NaknEvidOcjenaMDFrame", 'e'},
        {"task_menu_item", "Priznavanje ispita", "PriznIspit", "Priznavanje ispita",
            "isvu.app.standalone.gui.frame.stud.PriznIspitMDFrame", 'r'},
        {"task_menu_item", "Nagrade studentu", "nagradaStudVU", "Nagrade studentu",
            "isvu.app.standalone.gui.frame.stud.NagradaStudVUMDFrame", 'p'},
        {"separator"},
        {"task_menu_item", "Aktivnost studenta prije upisa na studij", "studPrijeStudijVU", "Aktivnost studenta prije upisa na studij",
            "isvu.app.standalone.gui.frame.stud.StudPrijeStudijVUMDFrame", new Character('a')},
        {"task_menu_item", "Boravak studenta izvan matičnog VU", "studBoravakIzvanMatVU", "Boravak studenta izvan matičnog VU",
            "isvu.app.standalone.gui.frame.basic.StudBoravakIzvanMatVUMDFrame", 't'},
        {"task_menu_item", "Priznavanje ECTS bodova i predmeta", "upPredZaNPObvezu", "Priznavanje ECTS bodova i predmeta",
            "isvu.app.standalone.gui.frame.stud.UpPredZaNPObvezuMDFrame", 't'},
        {"task_menu_item", "Postavljanje statusa predmeta na obavljen za studenta",
            "statusNaObavljenStud", "Postavljanje statusa predmeta na obavljen za studenta",
            "isvu.app.standalone.gui.frame.stud.StatusNaOdslusanStudMDFrame", new Character('S')},
        {"separator"},
        { "submenu", new Object[] { "Katalozi", new Character('K') },
          new Object[][] {
            {"task_menu_item", "Indikator upisa", "indupis", "Indikator upisa",
                "isvu.app.standalone.gui.frame.basic.IndUpisFrame", 'I'},
            {"task_menu_item", "Zanimanje", "zanimanjeML", "Zanimanje",
                "isvu.app.standalone.gui.frame.katalog.ZanimanjeMLFrame", 'Z'},
            {"task_menu_item", "Položaj u zanimanju", "polUZanimanjuML", "Položaj u zanimanju",
                "isvu.app.standalone.gui.frame.katalog.PolUZanimanjuMLFrame", 'P'},
              {"task_menu_item", "Razlog neračunanja ponavljanja", "razlogNeracuna",
                  "Razlog neračunanja ponavljanja",
                  "isvu.app.standalone.gui.frame.basic.RazlogNeRacunaPonFrame", 'R'},
                {"task_menu_item", "Temelj financiranja studija", "temeljFinStudij", "Temelj financiranja studija",
                    "isvu.app.standalone.gui.frame.basic.TemeljFinStudijFrame", 'T'},
                    {"task_menu_item", "Status slušanja predmeta", "statUpPred", "Status slušanja predmeta",
                        "isvu.app.standalone.gui.frame.basic.StatUpPredFrame", 'u'},
                {"task_menu_item", "Vrsta stipendije", "vrStipendija", "Vrsta stipendije",
                    "isvu.app.standalone.gui.frame.basic.VrStipendijaFrame", 's'},
                {"task_menu_item", "Vrsta posebnog prava na prehranu", "vrPosPravoPreh",
                    "Vrsta posebnog prava na prehranu",
                    "isvu.app.standalone.gui.frame.basic.VrPosPravoPrehFrame", 'V'},
            {"task_menu_item", "Status stanovanja", "statStanML",
                "Status stanovanja",
                "isvu.app.standalone.gui.frame.katalog.StatStanMLFrame", 't'},
            {"task_menu_item", "Uzdržavatelj", "uzdrzavateljML",
                "Uzdržavatelj", "isvu.app.standalone.gui.frame.katalog.UzdrzavateljMLFrame", 'U'},
            {"task_menu_item", "Zdravstveno osiguranje", "zdravOsigML",
                 "Zdravstveno osiguranje", "isvu.app.standalone.gui.frame.katalog.ZdravOsigMLFrame", 'd'},
            {"task_menu_item", "Postignuto obrazovanje", "postignutoObrazovanjeML",
                "Postignuto obrazovanje", "isvu.app.standalone.gui.frame.katalog.PostignutoObrazovanjeMLFrame", 'd'},
                {"task_menu_item", "Međudržavni ugovor", "meDrzavUgovor",
                    "Međudržavni ugovor",
                    "isvu.app.standalone.gui.frame.basic.MeDrzavUgovorFrame",
                    'M'},
                {"task_menu_item", "Razlog prekida studija", "razlogPrekid",
                    "Razlog prekida studija",
                    "isvu.app.standalone.gui.frame.basic.RazlogPrekidFrame",
                    'k'},
                {"task_menu_item", "Način plaćanja", "vrPlacanje",
                    "Način plaćanja",
                    "isvu.app.standalone.gui.frame.basic.VrPlacanjeFrame",
                    'l'},
                {"task_menu_item", "Razlog promjene školarine", "vrRjesPromSkolarina",
                    "Razlog promjene školarine", "isvu.app.standalone.gui.frame.basic.VrRjesPromSkolarinaFrame", 'S'},
                {"separator"},
                {"task_menu_item", "Vrsta programa mobilnosti", "vrProgramLL",
                    "Vrsta programa mobilnosti",
                    "isvu.app.standalone.gui.frame.stud.VrProgramLLMLFrame", 'w'},
                {"task_menu_item", "Vrsta razmjene", "vrRazmjena",
                    "Vrsta razmjene",
                    "isvu.app.standalone.gui.frame.stud.VrRazmjenaMLFrame"},
                {"task_menu_item", "Program mobilnosti", "programLL",
                    "Program mobilnosti",
                    "isvu.app.standalone.gui.frame.stud.ProgramLLMLFrame", 'q'},
                {"task_menu_item", "Program mobilnosti - u padežu", "programLLPadez",
                 "Program mobilnosti - u padežu",
                 "isvu.app.standalone.gui.frame.stud.ProgramLLPadezMDFrame", 'y'},
                {"task_menu_item", "Izvor financiranja studenata na VU", "izvorFinVU",
                     "Izvor financiranja studenata na VU",
                     "isvu.app.standalone.gui.frame.basic.IzvorFinVUFrame", 'f'},
          }
        }
      }
    );

    // Institution branch, key letter 'U': organisational unit, parameters, centres, place of work,
    // the tuition screens and a Katalozi submenu.
    addMenuBranch(
      new Object[] {"Ustanova", new Character('U')} ,
      new Object[][] {
        {"task_menu_item", "Ustrojstvena jedinica", "orgjedPadez", "Ustrojstvena jedinica",
            "isvu.app.standalone.gui.frame.basic.OrgJedPadezMDFrame", 'u'},
        {"separator"},
        {"task_menu_item", "Parametri ustanove", "paramVU", "Parametri ustanove",
            "isvu.app.standalone.gui.frame.nasprog.ParamVUMDFrame", 'P'},
        {"task_menu_item", "Centri visokog učilišta", "centarVU", "Centri visokog učilišta",
            "isvu.app.standalone.gui.frame.basic.CentarVUFrame", 'C'},
        {"task_menu_item", "Mjesto rada", "mjestoRada", "Mjesto rada (u sustavu Studentske prehrane)", "isvu.app.standalone.gui.frame.katalog.MjestoRadaFrame", 'M'},
        {"separator"},
        {"task_menu_item", "Školarina na visokom učilištu", "skolarinaVU", "Školarina na visokom učilištu",
            "isvu.app.standalone.gui.frame.stud.SkolarinaVUMDFrame", 'Š'},
        {"task_menu_item", "Predložak za školarine", "predlozakEvidSkolarina", "Predložak za školarine",
            "isvu.app.standalone.gui.frame.stud.PredlozakEvidSkolarinaMDFrame", 'e'},
        {"task_menu_item", "Podaci za uplatu školarine", "infoZaUplatu", "Podaci za uplatu školarine",
            "isvu.app.standalone.gui.frame.basic.InfoZaUplatuFrame"},
        {"separator"},
        { "submenu", new Object[] { "Katalozi", new Character('K') },
          new Object[][] {
            {"task_menu_item", "Vrsta ustrojstvene jedinice", "vrorgjed", "Vrsta ustrojstvene jedinice",
                "isvu.app.standalone.gui.frame.basic.VrOrgJedFrame", 'V'},
            {"task_menu_item", "Algoritam za AAI", "AAIAlgoritam", "Algoritam za AAI",
                "isvu.app.standalone.gui.frame.basic.AAIAlgoritamFrame", 'D'},
            {"separator"},
            {"task_menu_item", "Vrsta nagrade studenta na visokom učilištu", "vrNagradaVU", "Vrsta nagrade studenta na visokom učilištu",
                "isvu.app.standalone.gui.frame.stud.VrNagradaVUMLFrame", 'w'},
          }
        }
      }
    );

    // Completion branch, key letter 'R'. It holds the PDS completion screens in a fixed order, the
    // document-parameters screen and a two-item Katalozi submenu.
    addMenuBranch(
        new Object[] {"Završetak studija", new Character('R')} ,
        new Object[][] {
          {"task_menu_item", "Vrsta radnog tijela na visokom učilištu",
              "vrRadnoTijeloVU", "Vrsta radnog tijela na visokom učilištu",
              "isvu.app.standalone.gui.frame.zavrsetakstudijpds.VrRadnoTijeloVUFrame", 'V'},
          {"task_menu_item", "Radno tijelo za poslijediplomske studije",
                "radnoTijeloPds", "Radno tijelo za poslijediplomske studije",
                "isvu.app.standalone.gui.frame.zavrsetakstudijpds.RadnoTijeloPdsMDFrame", 'R'},
          {"task_menu_item", "Obveza studenta pred povjerenstvom",
                "studObvezaPov", "Obveza studenta pred povjerenstvom",
                "isvu.app.standalone.gui.frame.zavrsetakstudijpds.StudObvezaPovMDFrame", 'P'},
          {"task_menu_item", "Studentovi mentori/savjetnici",
                "osobaPdsStud", "Studentovi mentori/savjetnici",
                "isvu.app.standalone.gui.frame.zavrsetakstudijpds.OsobaPdsStudMDFrame", 'O'},
          {"task_menu_item", "Tema završnog rada",
                "pdsTema", "Tema završnog rada",
                "isvu.app.standalone.gui.frame.zavrsetakstudijpds.PdsTemaMDFrame", 'T'},
          {"task_menu_item", "Studentov završni rad",
                "pdsZavrsetakStudij", "Studentov završni rad",
                "isvu.app.standalone.gui.frame.zavrsetakstudijpds.PdsZavrsetakStudijaMDFrame", 'D'},
          {"task_menu_item", "Završetak studija studenta",
                "zavrsetakStudijStud", "Završetak studija studenta",
                "isvu.app.standalone.gui.frame.zavrsetakstudijpds.ZavrsetakStudijStudMDFrame", new Character('Z')},
          {"task_menu_item", "Storno završetka studija studenta",
                "zavrsetakStudijStudStorno", "Storno završetka studija studenta",
                "isvu.app.standalone.gui.frame.basic.ZavrsetakStudijStudStornoFrame", new Character('S')},
          {"separator"},
          {"task_menu_item", "Ustanova na završnom dokumentu studija - parametri",
                "paramEVrDokumSmjer", "Ustanova na završnom dokumentu studija - parametri",
                "isvu.app.standalone.gui.frame.nasprog.ParamEVrDokumSmjerMDFrame"},
          {"separator"},
          { "submenu", new Object[] { "Katalozi", new Character('K') },
            new Object[][] {
              {"task_menu_item", "Vrsta završetka studija",
                    "vrPdsZavrsetakStudijForm", "Vrsta završetka poslijediplomskog studija",
                    "isvu.app.standalone.gui.frame.zavrsetakstudijpds.katalog.VrPdsZavrsetakStudijFrame", 's'},
              {"task_menu_item", "Vrsta završnog rada", "vrPdsZavrsniRad",
                  "Vrsta završnog rada za poslijediplomski studij",
                  "isvu.app.standalone.gui.frame.zavrsetakstudijpds.katalog.VrPdsZavrsniRadFrame", 'r'},
            }
          }
        }
      );


    // Certificates branch, key letter 'V': institution-level certificate setup, limits and
    // issuing, the e-seal screens and the certificate catalogues.
    addMenuBranch(
        new Object[] {"Potvrde", new Character('V')} ,
        new Object[][] {
          {"task_menu_item", "Potvrda za VU", "potvrdaJezik", "Potvrda za VU",
              "isvu.app.standalone.gui.frame.basic.PotvrdaVUFrame", 'f'},
          {"task_menu_item", "Svrha potvrde za VU", "svrhaPotvrdeVU", "Svrha potvrde za VU",
              "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeVUFrame", 'd'},
          {"task_menu_item", "Opis sadržaja i izgleda potvrde na raznim jezicima za VU",
              "potvrdaJezikVU", "Opis sadržaja i izgleda potvrde na raznim jezicima za VU",
              "isvu.app.standalone.gui.frame.basic.PotvrdaJezikVUFrame", 'g'},
          {"task_menu_item", "Parametri potvrde", "paramKPotvrdaVU", "Parametri potvrde",
              "isvu.app.standalone.gui.frame.basic.ParamKPotvrdaVUFrame", 'p'},
          {"separator"},
          {"task_menu_item", "Limit broja potvrda za studenta",
              "limitPotvrdaStud", "Limit broja potvrda za studenta",
              "isvu.app.standalone.gui.frame.basic.LimitPotvrdeStudFrame", 'i'},
          {"task_menu_item", "Pregled izdanih potvrda", "izdanaPotvrda", "Pregled izdanih potvrda",
              "isvu.app.standalone.gui.frame.basic.IzdanaPotvrdaFrame", 'j'},
          {"task_menu_item", "Izdavanje potvrda studentu", "izdanaPotvrdaTMP", "Izdavanje potvrda studentu",
              "isvu.app.standalone.gui.frame.basic.IzdanaPotvrdaTMPFrame", 'z'},
          {"separator"},
          {"task_menu_item", "Parametri potvrde s elektroničkim pečatom", "paramEPotvrdaVU", "Parametri potvrde s elektroničkim pečatom",
                  "isvu.app.standalone.gui.frame.basic.ParamEPotvrdaVUFrame", 'r'},
          {"task_menu_item", "Pregled zatraženih potvrda s elektroničkim pečatom", "zahtjevIzdavanjeEPotvrda",
                  "Pregled zatraženih potvrda s elektroničkim pečatom",
                  "isvu.app.standalone.gui.frame.stud.ZahtjevIzdavanjeEPotvrdaFrame"},
          {"task_menu_item", "Zahtjev za izdavanje potvrde s elektroničkim pečatom", "zahtjevIzdavanjeEPotvrdaTMP",
                  "Zahtjev za izdavanje potvrde s elektroničkim pečatom",
                  "isvu.app.standalone.gui.frame.basic.ZahtjevIzdavanjeEPotvrdaTMPFrame"},
          {"separator"},
          { "submenu", new Object[] { "Katalozi", new Character('K') },
            new Object[][] {
              {"task_menu_item", "Potvrda", "potvrda", "Potvrda",
                  "isvu.app.standalone.gui.frame.katalog.PotvrdaMLFrame", 'a'},
              {"task_menu_item", "Svrha potvrde", "svrhaPotvrde", "Svrha potvrde",
                  "isvu.app.standalone.gui.frame.katalog.SvrhaPotvrdeMLFrame", 'b'},
              {"task_menu_item", "Svrha potvrde na raznim jezicima", "svrhaPotvrdeJezik", "Svrha potvrde na raznim jezicima",
                  "isvu.app.standalone.gui.frame.basic.SvrhaPotvrdeJezikFrame", 'c'},
              {"task_menu_item", "Opis sadržaja i izgleda potvrde na raznim jezicima", "potvrdaJezik",
                  "Opis sadržaja i izgleda potvrde na raznim jezicima",
                  "isvu.app.standalone.gui.frame.basic.PotvrdaJezikFrame", 'e'},
              {"separator"},
              {"task_menu_item", "Status zahtjeva za izdavanje potvrde s elektroničkim pečatom", "statusZahtjevEPotvrda", "Status zahtjeva za izdavanje potvrde s elektroničkim pečatom",
                      "isvu.app.standalone.gui.frame.basic.StatusZahtjevEPotvrdaFrame", 'r'},
            }
          }
        }
      );

    // Survey menu, built from the survey constants above.
    addMenuBranch(
      new Object[] {"Anketa", new Character('A')},
      new Object[][] {
        {"task_menu_item", KALENDARANKETA_MENU, KALENDARANKETA_NAME, KALENDARANKETA_TITLE,
            KALENDARANKETA_CLASS, 'I'},
        {"task_menu_item", IZVEDBAANKETA_MENU, IZVEDBAANKETA_NAME, IZVEDBAANKETA_TITLE,
            IZVEDBAANKETA_CLASS, 'u'},
        {"task_menu_item", ANKETANASTAVNIK_MENU, ANKETANASTAVNIK_NAME, ANKETANASTAVNIK_TITLE,
            ANKETANASTAVNIK_CLASS, 'n'},
        {"task_menu_item", ANKETAVU_MENU, ANKETAVU_NAME, ANKETAVU_TITLE, ANKETAVU_CLASS, 'V'},
        {"task_menu_item", ANKETAXSL_MENU, ANKETAXSL_NAME, ANKETAXSL_TITLE, ANKETAXSL_CLASS, 'X'},
        {"task_menu_item", DEFAULTANKETAXSL_MENU, DEFAULTANKETAXSL_NAME, DEFAULTANKETAXSL_TITLE,
            DEFAULTANKETAXSL_CLASS, 'P'},
        {"task_menu_item", ZAHTJEVOBRADAANKETE_MENU, ZAHTJEVOBRADAANKETE_NAME,
            ZAHTJEVOBRADAANKETE_TITLE, ZAHTJEVOBRADAANKETE_CLASS, 'Z'},
        {"task_menu_item", OBRAZACANKETA_MENU, OBRAZACANKETA_NAME, OBRAZACANKETA_TITLE,
            OBRAZACANKETA_CLASS, 'O'},
        {"task_menu_item", TIPELEMENTIZVJESTAJAANKETE_MENU, TIPELEMENTIZVJESTAJAANKETE_NAME,
            TIPELEMENTIZVJESTAJAANKETE_TITLE, TIPELEMENTIZVJESTAJAANKETE_CLASS, 'T'},
        {"task_menu_item", STRUKTURAIZVJESTAJAANKETEMD_MENU, STRUKTURAIZVJESTAJAANKETEMD_NAME,
            STRUKTURAIZVJESTAJAANKETEMD_TITLE, STRUKTURAIZVJESTAJAANKETEMD_CLASS, 'S'}
      }
    );

    // Shared-catalogues branch, key letter 'Z', grouped by separators into places, qualifications
    // and titles, science areas, document type, languages and the DGU catalogues.
    addMenuBranch(
      new Object[] { "Zajednički katalozi", new Character('Z') },
      new Object[][] {
      	{"task_menu_item", "Država", "drzava", "Država",
            "isvu.app.standalone.gui.frame.katalog.DrzavaMLFrame", 'D'},
        {"task_menu_item", "Mjesto", "mjesto", "Mjesto",
            "isvu.app.standalone.gui.frame.katalog.MjestoMLFrame", 'M'},
        {"task_menu_item", "Naziv mjesta - u padežu", "mjestoPadez", "Naziv mjesta - u padežu",
            "isvu.app.standalone.gui.frame.basic.MjestoPadezMDFrame", 'C'},
        {"task_menu_item", "Mjesto - nedomicilno", "mjestoNedomic", "Mjesto - nedomicilno",
            "isvu.app.standalone.gui.frame.katalog.MjestoNedomicMDFrame", 'C'},
        {"task_menu_item", "Županija", "zupanijaML", "Županija",
        		"isvu.app.standalone.gui.frame.katalog.ZupanijaMLFrame", 'P'},
            {"task_menu_item", "Općina", "opcina",
                "Općina", "isvu.app.standalone.gui.frame.basic.OpcinaFrame", 'O'},
          {"task_menu_item", "Nacionalnost", "narodML", "Nacionalnost",
              "isvu.app.standalone.gui.frame.katalog.NarodMLFrame", 'R'},
          {"task_menu_item", "Škola", "skola", "Škola",
                "isvu.app.standalone.gui.frame.basic.SkolaFrame", 'L'},
          {"task_menu_item", "Stručna sprema", "strsprema", "Stručna sprema",
              "isvu.app.standalone.gui.frame.basic.StrSpremaFrame", 'S'},
          {"task_menu_item", "Stručni naziv", "strnaziv", "Stručni naziv",
              "isvu.app.standalone.gui.frame.katalog.StrucniNazivMLFrame", 'N'},
          {"separator"},
          {"task_menu_item", "Akademski stupanj", "akstup", "Akademski stupanj",
              "isvu.app.standalone.gui.frame.basic.AkStupFrame", 'A'},
          {"task_menu_item", "Dužnost", "duznost", "Dužnost",
              "isvu.app.standalone.gui.frame.katalog.DuznostMLFrame", 'U'},
          {"task_menu_item", "Zvanje", "zvanje", "Zvanje",
              "isvu.app.standalone.gui.frame.katalog.ZvanjeMLFrame", 'Z'},
          {"task_menu_item", "Vrsta zvanja", "vrzvanje", "Vrsta zvanja",
              "isvu.app.standalone.gui.frame.basic.VrZvanjeFrame", 'V'},
          {"task_menu_item", "Razina HKO", "razinaHKO", "Razina HKO",
              "isvu.app.standalone.gui.frame.katalog.RazinaHKOMLFrame", 'x'},
          {"separator"},
          {"task_menu_item", "Vrsta znanstvenog područja", "vrZnanPod", "Vrsta znanstvenog područja",
              "isvu.app.standalone.gui.frame.basic.VrZnanstvenoPodrucjeFrame"},
          {"task_menu_item", "Znanstveno područje, polja i grane", "znanPod", "Znanstveno područje, polja i grane",
              "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeMLFrame"},
          {"task_menu_item", "Naziv znanstvenog područja, polja i grana u padežu", "znanPodPadez", "Naziv znanstvenog područja, polja i grana u padežu",
              "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeFrame"},
          {"separator"},
          {"task_menu_item", "Vrsta dokumenta", "vrdokum", "Vrsta dokumenta",
              "isvu.app.standalone.gui.frame.basic.VrDokumFrame", 'V'},
          {"separator"},
          {"task_menu_item", "Jezik", "jezik", "Jezik", "isvu.app.standalone.gui.frame.basic.JezikFrame", 'J'},
          {"task_menu_item", "Padež", "padez", "Padež", "isvu.app.standalone.gui.frame.basic.PadezFrame", 'P'},
          {"task_menu_item", "Padeži za jezik", "padezJezik", "Padeži za jezik",
              "isvu.app.standalone.gui.frame.basic.PadezJezikFrame", 'p'},
          {"separator"},
          {"task_menu_item", "Naselje - DGU", "naseljeDGU", "Naselje - DGU",
              "isvu.app.standalone.gui.frame.basic.NaseljeDGUFrame", 'E'},
          {"task_menu_item", "Grad/općina - DGU", "gradOpcinaDGU",
              "Grad/općina - DGU",
              "isvu.app.standalone.gui.frame.basic.GradOpcinaDGUFrame", 'G'},
          {"task_menu_item", "Županija - DGU", "zupanijaDGU", "Županija - DGU",
              "isvu.app.standalone.gui.frame.basic.ZupanijaDGUFrame", 'Z'}
      }
    );
    
    // The Samo_DEV branch is added only when DevApplication.isDevApp() is true; isvuPDSMain sets
    // that flag from the isDev property before the frame is created. The branch collects screens
    // also reachable elsewhere, the older screens marked staro, the prijeEura toggle and the ISeVO
    // request screen.
    if(DevApplication.isDevApp()) {
        addMenuBranch(
            new Object[] {"Samo_DEV", new Character('N') },
            new Object[][] {
    	      {"task_menu_item", "Izvor financiranja studenata na VU", "izvorFinVU",
                  "Izvor financiranja studenata na VU",
                  "isvu.app.standalone.gui.frame.basic.IzvorFinVUFrame", 'f'},
                {"task_menu_item", "Sumarni podaci o studentu", "studAllInfo", "Sumarni podaci o studentu",
                    "isvu.app.standalone.gui.frame.studopcipodaci.StudOpciPodaciMDFrame", new Character('S')},
                {"task_menu_item", "Izvještaji o ispunjenju obveza", "studentovStudijVU", "Izvještaji o ispunjenju obveza",
                    "isvu.app.standalone.gui.frame.stud.StudentovStudijVUFrame", new Character('k')},
      	        {"separator"},
    	        {"task_menu_item", "Parametri potvrde (staro)", "paramPotvrda", "Parametri potvrde (staro)",
                	"isvu.app.standalone.gui.frame.basic.ParamPotvrdaFrame", 'p'},
                {"task_menu_item", "Parametri potvrde s elektroničkim pečatom (staro)", "paramEPotvrda",
                 	"Parametri potvrde s elektroničkim pečatom (staro)",                    
                	"isvu.app.standalone.gui.frame.basic.ParamEPotvrdaFrame", 'r'},
      	        {"separator"},
                {"task_menu_item", "Razina studija - staro", "razStudijOld", "Razina studija - staro",
                    "isvu.app.standalone.gui.frame.katalog.RazStudijMLFrame"},
                {"task_menu_item", "Naziv razine studija - u padežu - staro", "razStudijPadez",
                    "Naziv razine studija - u padežu - staro",
                    "isvu.app.standalone.gui.frame.basic.RazStudijPadezMDFrame"},
    	        {"separator"},
                {"menu_item", "Promijeni flag 'prijeEura'", promijeniPrijeEuroListener},
          	{"separator"},
    		{"task_menu_item", "Zahtjev za slanje podataka o studentovom studiju u ISeVO", "zahtjevSlanjeUISeVOX",
    		    "Zahtjev za slanje podataka o studentovom studiju u ISeVO",                        
                "isvu.app.standalone.gui.frame.basic.ZahtjevSlanjeUISeVOXFrame"},
          }
        );
    }
	}


    
	/**
	 * Entry point. It reads the isProba system property and, when it equals "true", switches
	 * APP_NAME to "isvupds_proba" before starting; any other value keeps "isvupds". The chosen
	 * name is passed on, so everything isvuPDSMain sets up uses it.
	 */
	public static void main(String[] args) {

        String probaVersion = PropertyManager.getSystemProperty("isProba");
        if (probaVersion.equals("true"))
            APP_NAME = "isvupds_proba";

        isvuPDSMain(APP_NAME);
    }
    
    /**
     * Sets up shared services in order and then builds the frame. Logging starts first so later
     * steps can log. The application and display names are set before anything reads them; the
     * display name is used in the frame title and the help menu. A node-configuration failure ends
     * the process with exit code -1 before any window exists.
     */
    protected static void isvuPDSMain(String appName){
        LoggingContext.init();
        ApplicationContext.setApplicationName(appName);
        ApplicationContext.setApplicationDisplayName("Poslijediplomski studiji");        
        
        // User properties are initialised right after the names are known and before the GUI error
        // writer.
        UserPropertyManager.init();
        
        GUIErrorWriter.initGUIWriter();
        
        // Any value other than "1", including a missing property, selects GUI version 2.
        // addHelpMenu later picks its icons from this setting.
        String guiVersion = PropertyManager.getSystemProperty("gui.version");
        if(guiVersion!=null && guiVersion.equals("1")){
            GUIApplicationContext.setGuiVersion(1);
        }else{
            GUIApplicationContext.setGuiVersion(2); 
        }

        // Three outcomes: "true" sets the dev flag to true, "false" sets it to false, and anything
        // else sets it to null. createCustomMenus and displayTemUstanova read the flag, and it is
        // set here before the frame is created.
        String devVersion = PropertyManager.getSystemProperty("isDev");
        if((devVersion).equals("true")){
            DevApplication.setDevApp(true);
        }else if((devVersion).equals("false")){
            DevApplication.setDevApp(false);
        }else{
            DevApplication.setDevApp(null);
        }
        
        IDEApplication.readVMArgumentAndSetIdeApp();
        
        // Node configuration is loaded before the transaction manager, updates and GUI are set up.
        // A CustomException is logged as fatal through unhLogger, and the process exits with -1.
        try{
            NodeConfigManager.init();
        }catch(CustomException ex){
        	unhLogger.fatal(ex);
            System.exit(-1);
        }
        
        // Installs the ISVU calendar provider through a static setter on CalendarDialog, so every
        // calendar dialog opened afterwards uses it.
        CalendarDialog.setProvider(new IsvuCalendarProvider());
        
        // The transaction manager singleton gets a GUI transaction handler and has reconnecting
        // switched on. Both are set before the frame is created.
        TransactionManager.getInstance().setTransactionHandler(new GUITransactionHandler());
        TransactionManager.getInstance().setReconnecting(true);
        
        
        // The message handler is installed before init() is called; swapping the two lines would
        // run init without it.
        UpdateComponentManager.setMessageHandler(new GUIMessageHandler());
        UpdateComponentManager.init();

        // Inicijalizacija FOP-a
        FOPServices.init(AppPropertyManager.getApplicationPath("fopUserconfig.xml"));

        // GUI initialisation is the last shared step; the frame is created only afterwards.
        GUIApplicationContext.initGUI();

        // The constructor shows the window and starts initialisation itself, so the new instance
        // is not stored.
        new IsvuPDS(appName);
    }
    
    /**
     * Normal constructor. The title is "ISVU " plus the display name, so after isvuPDSMain it
     * reads "ISVU Poslijediplomski studiji". The window is packed and shown and registered with
     * GUIErrorWriter, and only then is startInit() called.
     */
    public IsvuPDS(String appName){
        super(appName,"ISVU "+ApplicationContext.getApplicationDisplayName());
        setTerminateNotConnected(true);
        this.pack();
        
        this.setVisible(true);
        
        // Registered with the error writer before startInit(), so the writer already holds this
        // frame while initialisation runs.
        GUIErrorWriter.setApplicationFrame(this);
        startInit();
    }
    
    /**
     * Test constructor that uses a ready connection and toolkit instead of calling startInit(). It
     * makes them the defaults, registers an Informix connection manager for the connection, sets
     * the status to "Spojeno" and sets TESTING_ENVIRONMENT. It then sets only a few wrappers: the
     * student, student-at-institution and person wrappers to "studentska", the rest to "pds".
     */
    public IsvuPDS(Connection conn, DatabaseToolkit toolkit){
        super("Test ISVU - Informacijski sustav visokih učilišta",ApplicationContext.getApplicationDisplayName());
        
        setTerminateNotConnected(true);
        this.pack();
        
        this.setVisible(true);
        
        // The default connection and toolkit are set first. The same connection is then registered
        // with a manager built from the same toolkit, so both refer to one toolkit.
        DbManager.setDefaultConnection(conn);
        DbManager.setDefaultToolkit(toolkit);

        ConnectionManager.addConnectionManager(conn,new StandaloneInformixConnectionManager(toolkit));

        setStatus("Spojeno");
        TESTING_ENVIRONMENT = true;
        // StudWrapper, StudVUWrapper, OsobaWrapper and OsobaUstWrapper use "studentska" here,
        // while createCustomMenus sets StudVUWrapper to "pds". Because the setting is per class,
        // that wrapper's model depends on which of the two ran last.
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
     * Prepares the database layer and schedules the start-up sequence. An Informix database
     * provider and exception interpreter form one DatabaseToolkit, which becomes the default and
     * also backs the frame's default connection manager. AAI login is turned on before connecting,
     * and the remaining steps run later on the Swing event thread.
     */
    public void initMain() {
    	
		DatabaseProvider databaseProvider = new StandaloneInformixDatabaseProvider();

		SQLExceptionInterpreter exceptionInterpreter = new StandaloneInformixExceptionInterpreter();
		
		DatabaseToolkit toolkit = new DatabaseToolkit(databaseProvider, exceptionInterpreter);

		DbManager.setDefaultToolkit(toolkit);
    	
        this.setDefaultConnectionManager(new StandaloneInformixConnectionManager(toolkit));

        this.setUseAAILogin(true);

        // Everything inside runs on the event dispatch thread after initMain returns, so the
        // dialogs and status updates here happen on the Swing thread. The first debug line logs
        // whether that holds.
        EventQueue.invokeLater(new Runnable() {
            public void run() 
            {
            	unhLogger.debug("-----------------ETD: "+EventQueue.isDispatchThread());
                // Five progress steps match the five setStatusAndUpdateProgress calls below:
                // connecting, version check, base institution, news and the final empty status.
                setInitSteps(5);
                setStatus("Provjera verzije Java Virtual Machine-a ...");

                // The running JVM is checked against "1.8.0". On failure the message shows the
                // current java.version and the required version.
                String requiredVMVersion = "1.8.0";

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
                     // Exits with code 0 here, unlike the -1 used for configuration, permission
                     // and reconnection failures.
                     System.exit(0);
                }
                unhLogger.debug("------------------ Gotova provjera VM");
                setStatusAndUpdateProgress("Spajanje na bazu i autorizacija....");
                // connect() comes first among the database steps; the update check, the
                // base-institution choice and setOznPdsPds all follow it.
                connect();
                unhLogger.debug("------------------ Gotov connect");
            	setStatusAndUpdateProgress("Provjera nove verzije....");
            	// Components are updated before the version is added to the title and before the
            	// temp directory is checked.
            	UpdateComponentManager.updateApplicationComponents();
            	addVersionToTitle();
            	checkTempDirEmpty();
                unhLogger.debug("------------------ Gotova provjera verzije");
            	setStatusAndUpdateProgress("Temeljna ustanova...");
                // The base-institution dialog opens before setOznPdsPds and before
                // displayTemUstanova, which reads Globals.temUstanova for the status bar.
                openTemUstanova();
                unhLogger.debug("------------------ Tem ustanova");
                // A refused setOznPds ends the application here, before news are checked or menus
                // enabled.
                setOznPdsPds();
            	setStatusAndUpdateProgress("Provjera svježih novosti...");
            	checkNews();
                unhLogger.debug("------------------ Novosti");
                setStatusAndUpdateProgress("");
                resetProgress();
                // Menus are enabled only after every step above has finished.
                setEnabledMenus(true);
                // The status bar then shows the institution text built by displayTemUstanova in
                // place of the empty progress status.
                displayTemUstanova();
                setInitialFocus();
                unhLogger.debug("------------------ Gotovo");
            }
        });  
    }
        
    /**
     * Adds an Opcije branch with one item for changing the base institution and disables password
     * change. The parent then adds its own option items after this one.
     */
    protected void addOptionMenu(){
        
        ActionListener changeInstitutionListener = new ActionListener(){
            // Changing the institution is refused while a task is open, with a warning shown
            // against the selected child frame. Otherwise the desktop is cleared and the old task
            // closed before the dialog reopens, and the status bar is refreshed with the new
            // choice.
            public void actionPerformed(ActionEvent e){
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
        
         // Password change is switched off before super.addOptionMenu() runs.
         this.setChangePasswordEnabled(false);
        
        super.addOptionMenu();
    }   
    
    /**
     * Opens the base-institution tree dialog with this frame as owner; the dialog instance is not
     * stored here.
     */
    private void openTemUstanova(){
        new TemUstanovaTreeDialog(this);
    }
    
    /**
     * Sets the PDS marker "D" in Globals. An SQLException is treated as missing permission: a
     * dialog says the user may not work with the application, and the process exits with -1.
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
     * Restores session state after a new connection. Four shared Globals objects are rebound to
     * the new default connection. If the database user differs from the login name of rtOrgJed,
     * the setAuthorizationAndRole procedure runs with that login, quoted. Finally the PDS marker
     * is set to "D" again, as at start-up; any SQLException shows the interpreted error and exits
     * with -1.
     */
    public void executeOnReconnect(){
        try {
            Globals.temUstanova.setConnection(DbManager.getDefaultConnection());
            Globals.drzava.setConnection(DbManager.getDefaultConnection());
            Globals.jezik.setConnection(DbManager.getDefaultConnection());
            Globals.rtOrgJed.setConnection(DbManager.getDefaultConnection());
            
            // Authorisation is re-applied only when the current user and the stored login name
            // differ; when they match, no procedure is executed.
            if(!IsvuFunctions.getUser().equals(Globals.rtOrgJed.login_name.getString())){
                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setAuthorizationAndRole(" + Globals.rtOrgJed.login_name.getQuotedFormatted() + ")");
            }
            
            Globals.setOznPds("D");
        }catch(SQLException ex){
            MessageDialog.error(this, DbManager.interpret(ex), "Pogreška");
            System.exit(-1);
        }
    }
    
    /**
     * Builds the status-bar text for the chosen institution. With an empty parent name the text is
     * just the unit name; otherwise it is "parent - unit", for example "A - B". In a development
     * run the login name and role are appended in brackets, giving "A - B (login / role)".
     */
    private void displayTemUstanova(){
        String infoTekst;
        if(Globals.temUstanova.genOrgJed.nazOrgJed.getString().equals("")){
            infoTekst= Globals.temUstanova.nazOrgJed.getString();
        }else{
            infoTekst= Globals.temUstanova.genOrgJed.nazOrgJed.getString() + " - " + Globals.temUstanova.nazOrgJed.getString();
        }
        if(DevApplication.isDevApp()){
            infoTekst+=" ("+Globals.rtOrgJed.login_name.getString();
            // Any failure reading the role is ignored, so the text becomes "A - B (login)", with
            // no slash and no role.
            try{
                infoTekst+=" / "+IsvuFunctions.getRole();
            }catch(Exception ex){}
            infoTekst+=")";
        }
        setStatus(infoTekst);
    }
    
    /**
     * Adds the Pomoć branch: general help, a separator, the project web page, the application news
     * and a trailing separator. It then makes the help item the default help button and lets the
     * parent add its own help items.
     */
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
        // The news label embeds the display name; after isvuPDSMain it reads "Novosti o aplikaciji
        // 'Poslijediplomski studiji'".
        String APP_NEWS = "Novosti o aplikaciji '"+ ApplicationContext.getApplicationDisplayName()+"'";
        // Icons depend on the GUI version: version 1 uses the small gif icons and any other
        // version the tango png icons. The news item has no icon.
        addMenuBranch(new Object[]{"Pomoć", 'P'}, new Object[][]{
                {"menu_item",ALL_HELP, mainHelpListener, 'I',(GUIApplicationContext.getGuiVersion()==1)?GUIApplicationContext.getSystemIcon("help16.gif"):GUIApplicationContext.getSystemIcon("tango/apps/help-browser.png")},
                {"separator"},
                {"menu_item",APP_WEB, projectWebListener, 'p', (GUIApplicationContext.getGuiVersion()==1)?GUIApplicationContext.getSystemIcon("home16.gif"):GUIApplicationContext.getSystemIcon("tango/apps/internet-web-browser.png")},
                {"menu_item",APP_NEWS, newsListener, 'N'},
                {"separator"}
            });
        
        // The lookup passes the ALL_HELP label, so it runs after the branch above exists and must
        // use the same text as that item.
        setDefaultHelpButton(getMenuItem(ALL_HELP));
        // The parent's help items are added after the ones defined here.
        super.addHelpMenu();
    }
}
