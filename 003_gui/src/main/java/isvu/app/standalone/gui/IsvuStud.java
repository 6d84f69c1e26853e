/*
 * Starts the ISVU desktop client with the display name Studentska referada and defines its main
 * window. main settles the application name. isvuStudMain then sets up logging, user properties,
 * node configuration, transactions, component updates and FOP in a fixed order, and creates the
 * frame, whose constructor shows it and calls startInit. createCustomMenus describes five
 * top-level menus as nested Object arrays that name each screen class by string. initMain wires
 * the Informix database layer and queues a four-step start-up on the AWT event thread: connect,
 * check for updates, the temUstanova dialog and the news check, with the menus enabled only at the
 * end. executeOnReconnect points four shared Globals objects at the current default connection.
 */
package isvu.app.standalone.gui;

import hr.fer.zpm.app.standalone.AppPropertyManager;
import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.LoggingContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.db.NodeConfigManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.app.standalone.gui.misc.GUIErrorWriter;
import hr.fer.zpm.app.standalone.gui.misc.GUITransactionHandler;
import hr.fer.zpm.app.standalone.update.UpdateComponentManager;
import hr.fer.zpm.app.standalone.update.gui.GUIMessageHandler;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.app.standalone.TransactionManager;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionManager;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixDatabaseProvider;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.dev.DevApplication;
import hr.fer.zpm.dev.IDEApplication;
import hr.fer.zpm.xml.fop.FOPServices;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.EventQueue;

import org.apache.log4j.Logger;

/**
 * Studentska referada: the student office's application, whose screens the shared 003_gui frames
 * serve under the application name isvustud and the database model "studentska". Its menus hold
 * the screens that the other four applications do not open, grouped by their folders.
 */
public class IsvuStud extends ApplicationFrame {
  /**
   * Public, static and not final, so main can replace it before it is used. Its default is
   * isvustud, and main turns it into isvustud_proba when the isProba property is exactly "true".
   * main passes it to isvuStudMain, and from there it reaches ApplicationContext and the frame
   * constructor. Code that reads it before main has run sees the default value.
   */
  public static String APP_NAME = "isvustud";

  /**
   * A log4j logger looked up by the fixed name UNHANDEXC_LOGGER. In this class it is written to
   * only once: when NodeConfigManager.init fails, just before the process exits.
   */
  private static Logger unhLogger = Logger.getLogger ("UNHANDEXC_LOGGER");

  /**
   * Builds the whole menu bar as data rather than as Swing calls. Each addMenuBranch call receives
   * a header array, holding the top-level text and a Character mnemonic, and an Object[][] of
   * rows. A row tagged "submenu" holds a one-element array with its text plus its own Object[][]
   * of rows, so nesting can go two submenus deep, as under Student. A row tagged "task_menu_item"
   * holds a text, a key, a second text and a fully qualified class name. The five branches are
   * added in this order: Student, Nastava, Zajednički podaci, Katalozi, Administracija.
   */
  protected void createCustomMenus() {
    // Static setters on three frame classes, called before any menu row is added, and each given
    // the same model string "studentska". Unlike the menu rows, which name their classes only
    // inside strings, these lines refer to the classes directly. Renaming or moving any of the
    // three therefore fails compilation here, while the same change to a class named only in a row
    // does not. StatusNaOdslusanStudMDFrame does not appear in any row below. The
    // statusNaOdslusanStud row opens basic.StatusNaOdslusanStudFrame instead.
    isvu.app.standalone.gui.frame.stud.StatusNaOdslusanStudMDFrame.setDbModel("studentska");
    // DiplStudMDFrame is also the class behind the diplStud row ("Studentov završni/diplomski
    // zadatak") in the second half of the Student submenu. Its key is diplStud, without the MD
    // that its class name carries.
    isvu.app.standalone.gui.frame.stud.DiplStudMDFrame.setDbModel("studentska");
    // DiplSmjerMDFrame is the class behind the diplSmjer row ("Pravila izbora
    // mentora/predmeta/teme") in the first half of the Student submenu. As with diplStud, its key
    // leaves out MD. The basic package has its own diplSmjerGlava row, under a different key.
    isvu.app.standalone.gui.frame.stud.DiplSmjerMDFrame.setDbModel("studentska");
    // Student branch, with mnemonic S. A Student submenu is split into two halves of 25 and 24
    // rows, and a Mreža sveučilišta submenu adds 3 rows from the mrezauni package, 52 screens in
    // all. Within each half, rows are sorted by their first text. Each half's title gives the
    // first and last word of its range (Analiza … Rješenje, Rješenje … Zavrsetak), so a new row
    // belongs in the half whose range covers it. Most keys are the class's simple name with a
    // lower-case first letter and without Frame, e.g. AnalizaUpisGodineFrame gives
    // analizaUpisGodine.
    addMenuBranch(
      new Object[] {"Student", new Character('S')},
      new Object[][] {
        {"submenu", new Object[] {"Student"},
          new Object[][] {
            {"submenu", new Object[] {"Analiza – Rješenje"},
              new Object[][] {
                {"task_menu_item", "Analiza upis godine", "analizaUpisGodine", "Analiza upis godine",
                    "isvu.app.standalone.gui.frame.stud.AnalizaUpisGodineFrame"},
                {"task_menu_item", "Delta IPISVU", "deltaIPISVU", "Delta IPISVU",
                    "isvu.app.standalone.gui.frame.stud.DeltaIPISVUFrame"},
                {"task_menu_item", "Dipl stud izbor tema lista", "diplStudIzborTemaLista", "Dipl stud izbor tema lista",
                    "isvu.app.standalone.gui.frame.stud.DiplStudIzborTemaListaFrame"},
                {"task_menu_item", "Dodatne inf stud studij VU", "dodatneInfStudStudijVUML", "Dodatne inf stud studij VU",
                    "isvu.app.standalone.gui.frame.stud.DodatneInfStudStudijVUMLFrame"},
                {"task_menu_item", "Ispis AAI lozinke stud", "ispisAAILozinkeStudMD", "Ispis AAI lozinke stud",
                    "isvu.app.standalone.gui.frame.stud.IspisAAILozinkeStudMDFrame"},
                {"task_menu_item", "Ispis privremenih lozinki za Studomat za nove studente", "ispisPrivrLozinkiStudMD", "Ispis privremenih lozinki za Studomat za nove studente",
                    "isvu.app.standalone.gui.frame.stud.IspisPrivrLozinkiStudMDFrame"},
                {"task_menu_item", "Izb up pred lista", "izbUpPredLista", "Izb up pred lista",
                    "isvu.app.standalone.gui.frame.stud.IzbUpPredListaFrame"},
                {"task_menu_item", "Izdana potvrda ak i nast godina", "izdanaPotvrdaAkINastGodina", "Izdana potvrda ak i nast godina",
                    "isvu.app.standalone.gui.frame.stud.potvrda.IzdanaPotvrdaAkINastGodinaFrame"},
                {"task_menu_item", "Izdana potvrda ak i nast godina TMP", "izdanaPotvrdaAkINastGodinaTMP", "Izdana potvrda ak i nast godina TMP",
                    "isvu.app.standalone.gui.frame.stud.potvrda.IzdanaPotvrdaAkINastGodinaTMPFrame"},
                {"task_menu_item", "Iznimno uspješan student", "iznimnoUspjesanStudentPPU", "Iznimno uspješan student",
                    "isvu.app.standalone.gui.frame.stud.IznimnoUspjesanStudentPPUFrame"},
                {"task_menu_item", "Izvjestaj nepolozen ECTS ak god lista", "izvjestajNepolozenECTSAkGodLista", "Izvjestaj nepolozen ECTS ak god lista",
                    "isvu.app.standalone.gui.frame.stud.IzvjestajNepolozenECTSAkGodListaFrame"},
                {"task_menu_item", "Izvjestaj PPU", "izvjestajPPUMD", "Izvjestaj PPU",
                    "isvu.app.standalone.gui.frame.stud.IzvjestajPPUMDFrame"},
                {"task_menu_item", "Kategorija studenata na smjeru", "kategorijaStudSmjer", "Kategorija studenata na smjeru",
                    "isvu.app.standalone.gui.frame.stud.KategorijaStudSmjerFrame"},
                {"task_menu_item", "Mikrokvalifikacija", "mikrokvalifikacija", "Mikrokvalifikacija",
                    "isvu.app.standalone.gui.frame.stud.MikrokvalifikacijaFrame"},
                {"task_menu_item", "Pohvale", "cumLaudeML", "Pohvale",
                    "isvu.app.standalone.gui.frame.stud.CumLaudeMLFrame"},
                {"task_menu_item", "Pos pravo preh", "posPravoPrehMD", "Pos pravo preh",
                    "isvu.app.standalone.gui.frame.stud.PosPravoPrehMDFrame"},
                {"task_menu_item", "Pravila izbora mentora/predmeta/teme", "diplSmjer", "Pravila izbora mentora/predmeta/teme",
                    "isvu.app.standalone.gui.frame.stud.DiplSmjerMDFrame"},
                {"task_menu_item", "Pravilo parcijala", "praviloParcijalaMD", "Pravilo parcijala",
                    "isvu.app.standalone.gui.frame.stud.PraviloParcijalaMDFrame"},
                {"task_menu_item", "Prijedlog tema dipl", "prijedlogTemaDiplML", "Prijedlog tema dipl",
                    "isvu.app.standalone.gui.frame.stud.PrijedlogTemaDiplMLFrame"},
                {"task_menu_item", "Printanje lozinki za studomat", "printPsswdStudMD", "Printanje lozinki za studomat",
                    "isvu.app.standalone.gui.frame.stud.PrintPsswdStudMDFrame"},
                {"task_menu_item", "Printanje omotnica s lozinkama za djelatnike", "printPsswdOsoba", "Printanje omotnica s lozinkama za djelatnike",
                    "isvu.app.standalone.gui.frame.stud.PrintPsswdOsobaFrame"},
                {"task_menu_item", "Rezultat d msmjer lista", "rezultatDMsmjerLista", "Rezultat d msmjer lista",
                    "isvu.app.standalone.gui.frame.stud.RezultatDMsmjerListaFrame"},
                {"task_menu_item", "Rjes ne racuna pon", "rjesNeRacunaPon", "Rjes ne racuna pon",
                    "isvu.app.standalone.gui.frame.stud.RjesNeRacunaPonFrame"},
                {"task_menu_item", "Rješenje o broju izlazaka na ispit", "rjesBrojIspit", "Rješenje o broju izlazaka na ispit",
                    "isvu.app.standalone.gui.frame.stud.RjesBrojIspitFrame"},
                {"task_menu_item", "Rješenje o oslobođenju studenta od participacije", "rjesOslobStudPPU", "Rješenje o oslobođenju studenta od participacije",
                    "isvu.app.standalone.gui.frame.stud.RjesOslobStudPPUFrame"},
              }
            },
            {"submenu", new Object[] {"Rješenje – Zavrsetak"},
              new Object[][] {
                {"task_menu_item", "Rješenje o paralelnom studiju (stud.RjesParalelStudij)", "rjesParalelStudij", "Rješenje o paralelnom studiju (stud.RjesParalelStudij)",
                    "isvu.app.standalone.gui.frame.stud.RjesParalelStudijFrame"},
                {"task_menu_item", "Rješenje o ponovonom upisu predmeta", "rjesPonUpPred", "Rješenje o ponovonom upisu predmeta",
                    "isvu.app.standalone.gui.frame.stud.RjesPonUpPredFrame"},
                {"task_menu_item", "Rješenje o promjeni centra visokog učilišta (stud.RjesCentarVU)", "rjesCentarVU", "Rješenje o promjeni centra visokog učilišta (stud.RjesCentarVU)",
                    "isvu.app.standalone.gui.frame.stud.RjesCentarVUFrame"},
                {"task_menu_item", "Rješenje o promjeni glavnog studija (stud.RjesGlavniStudij)", "rjesGlavniStudij", "Rješenje o promjeni glavnog studija (stud.RjesGlavniStudij)",
                    "isvu.app.standalone.gui.frame.stud.RjesGlavniStudijFrame"},
                {"task_menu_item", "Rješenje o promjeni trenutnog temelja financiranja studija", "rjesFinTrenutniMD", "Rješenje o promjeni trenutnog temelja financiranja studija",
                    "isvu.app.standalone.gui.frame.stud.RjesFinTrenutniMDFrame"},
                {"task_menu_item", "Rješenje o smanjenju školarine (stud.RjesSmSkolarina)", "rjesSmSkolarina", "Rješenje o smanjenju školarine (stud.RjesSmSkolarina)",
                    "isvu.app.standalone.gui.frame.stud.RjesSmSkolarinaFrame"},
                {"task_menu_item", "Rok razred stat", "rokRazredStatMD", "Rok razred stat",
                    "isvu.app.standalone.gui.frame.stud.RokRazredStatMDFrame"},
                {"task_menu_item", "Smjer copy lista", "smjerCopyLista", "Smjer copy lista",
                    "isvu.app.standalone.gui.frame.stud.SmjerCopyListaFrame"},
                {"task_menu_item", "Stud dozvole 1", "studDozvole1", "Stud dozvole 1",
                    "isvu.app.standalone.gui.frame.stud.StudDozvole1Frame"},
                {"task_menu_item", "Stud dozvole 2", "studDozvole2", "Stud dozvole 2",
                    "isvu.app.standalone.gui.frame.stud.StudDozvole2Frame"},
                {"task_menu_item", "Stud mentor", "studMentorMD", "Stud mentor",
                    "isvu.app.standalone.gui.frame.stud.StudMentorMDFrame"},
                {"task_menu_item", "Stud nadlezno VU", "studNadleznoVU", "Stud nadlezno VU",
                    "isvu.app.standalone.gui.frame.stud.StudNadleznoVUFrame"},
                {"task_menu_item", "Stud pred prije studij VU lista", "studPredPrijeStudijVULista", "Stud pred prije studij VU lista",
                    "isvu.app.standalone.gui.frame.stud.StudPredPrijeStudijVUListaFrame"},
                {"task_menu_item", "Stud stipendija", "studStipendijaMD", "Stud stipendija",
                    "isvu.app.standalone.gui.frame.stud.StudStipendijaMDFrame"},
                {"task_menu_item", "Stud stu dom", "studStuDomMD", "Stud stu dom",
                    "isvu.app.standalone.gui.frame.stud.StudStuDomMDFrame"},
                {"task_menu_item", "Student", "studMD", "Student",
                    "isvu.app.standalone.gui.frame.stud.StudMDFrame"},
                {"task_menu_item", "Studentov završni/diplomski zadatak", "diplStud", "Studentov završni/diplomski zadatak",
                    "isvu.app.standalone.gui.frame.stud.DiplStudMDFrame"},
                {"task_menu_item", "Upis stud DM", "upisStudDM", "Upis stud DM",
                    "isvu.app.standalone.gui.frame.stud.UpisStudDMFrame"},
                {"task_menu_item", "Upis stud razred", "upisStudRazred", "Upis stud razred",
                    "isvu.app.standalone.gui.frame.stud.UpisStudRazredFrame"},
                {"task_menu_item", "Upis stud razred CZU", "upisStudRazredCZU", "Upis stud razred CZU",
                    "isvu.app.standalone.gui.frame.stud.UpisStudRazredCZUFrame"},
                {"task_menu_item", "Upis stud razred test perf", "upisStudRazredTestPerf", "Upis stud razred test perf",
                    "isvu.app.standalone.gui.frame.stud.UpisStudRazredTestPerfFrame"},
                {"task_menu_item", "Upisani studenti na predmetu u ak.godini", "upPredStudMD", "Upisani studenti na predmetu u ak.godini",
                    "isvu.app.standalone.gui.frame.stud.UpPredStudMDFrame"},
                {"task_menu_item", "Zakljucavanje parc", "zakljucavanjeParc", "Zakljucavanje parc",
                    "isvu.app.standalone.gui.frame.stud.ZakljucavanjeParcFrame"},
                {"task_menu_item", "Zavrsetak studij stud smjer lista", "zavrsetakStudijStudSmjerLista", "Zavrsetak studij stud smjer lista",
                    "isvu.app.standalone.gui.frame.stud.ZavrsetakStudijStudSmjerListaFrame"},
              }
            },
          }
        },
        {"submenu", new Object[] {"Mreža sveučilišta"},
          new Object[][] {
            {"task_menu_item", "Ponuda pred org jed mreza uni", "ponudaPredOrgJedMrezaUniMD", "Ponuda pred org jed mreza uni",
                "isvu.app.standalone.gui.frame.mrezauni.PonudaPredOrgJedMrezaUniMDFrame"},
            {"task_menu_item", "Student iz mreže sveučilišta", "studMrezaUniStud", "Student iz mreže sveučilišta",
                "isvu.app.standalone.gui.frame.mrezauni.StudMrezaUniStudFrame"},
            {"task_menu_item", "Student iz mreže sveučilišta u akademskoj godini", "studMrezaUniAkGodVUMD", "Student iz mreže sveučilišta u akademskoj godini",
                "isvu.app.standalone.gui.frame.mrezauni.StudMrezaUniAkGodVUMDFrame"},
          }
        },
      }
    );
    // Nastava branch, with mnemonic N. It has four submenus, each taken from one package: nasprog
    // (16 rows), nasplan (1), raspored (12) and kontpracenje (7). In the Raspored submenu, five
    // classes live in isvu.app.standalone.gui.raspored rather than gui.frame.raspored
    // (DvoranaZauzeceUkupno, GeneriranjeDatumRaspored, KopiranjeRasporeda, ObjavaRasporeda,
    // Raspored), so copy each package path from its own row rather than from a neighbour. The
    // paramSmjerAkGodNP row is the only one in this branch whose two texts differ. Its NP suffix
    // also keeps its key apart from the paramSmjerAkGod row in Zajednički podaci, which opens
    // basic.ParamSmjerAkGodFrame.
    addMenuBranch(
      new Object[] {"Nastava", new Character('N')},
      new Object[][] {
        {"submenu", new Object[] {"Nastavni program"},
          new Object[][] {
            {"task_menu_item", "Azvo osoba", "azvoOsobaMD", "Azvo osoba",
                "isvu.app.standalone.gui.frame.nasprog.AzvoOsobaMDFrame"},
            {"task_menu_item", "Azvo pred", "azvoPredMD", "Azvo pred",
                "isvu.app.standalone.gui.frame.nasprog.AzvoPredMDFrame"},
            {"task_menu_item", "Granica bod smjer", "granicaBodSmjerMD", "Granica bod smjer",
                "isvu.app.standalone.gui.frame.nasprog.GranicaBodSmjerMDFrame"},
            {"task_menu_item", "Izborni predmeti u akademskoj godini", "izbPredAkGodina", "Izborni predmeti u akademskoj godini",
                "isvu.app.standalone.gui.frame.nasprog.IzbPredAkGodinaFrame"},
            {"task_menu_item", "Nastavni program - Slični predmeti", "slicanPred", "Nastavni program - Slični predmeti",
                "isvu.app.standalone.gui.frame.nasprog.SlicanPredFrame"},
            {"task_menu_item", "Parametri studija u akademskoj godini - ECTS bodovi za upis", "paramSmjerAkGodNP", "Parametri studija u akademskoj godini",
                "isvu.app.standalone.gui.frame.nasprog.ParamSmjerAkGodFrame"},
            {"task_menu_item", "Podaci za izvjestaj ministarstvo lista", "podaciZaIzvjestajMinistarstvoLista", "Podaci za izvjestaj ministarstvo lista",
                "isvu.app.standalone.gui.frame.nasprog.PodaciZaIzvjestajMinistarstvoListaFrame"},
            {"task_menu_item", "Pravilo prijenos", "praviloPrijenos", "Pravilo prijenos",
                "isvu.app.standalone.gui.frame.nasprog.PraviloPrijenosFrame"},
            {"task_menu_item", "Slican pred lista", "slicanPredLista", "Slican pred lista",
                "isvu.app.standalone.gui.frame.nasprog.SlicanPredListaFrame"},
            {"task_menu_item", "Smjer ML tree", "smjerMLTree", "Smjer ML tree",
                "isvu.app.standalone.gui.frame.nasprog.SmjerMLTreeFrame"},
            {"task_menu_item", "Studij ne nudi mikrokvalifikacija", "studijNeNudiMikrokvalifikacijaMD", "Studij ne nudi mikrokvalifikacija",
                "isvu.app.standalone.gui.frame.nasprog.StudijNeNudiMikrokvalifikacijaMDFrame"},
            {"task_menu_item", "Supplement smjer", "supplementSmjerMD", "Supplement smjer",
                "isvu.app.standalone.gui.frame.nasprog.SupplementSmjerMDFrame"},
            {"task_menu_item", "Supplement smjer verzija", "supplementSmjerVerzijaMD", "Supplement smjer verzija",
                "isvu.app.standalone.gui.frame.nasprog.SupplementSmjerVerzijaMDFrame"},
            {"task_menu_item", "Vrsta ISCED polja", "vrISCEDPolje", "Vrsta ISCED polja",
                "isvu.app.standalone.gui.frame.nasprog.VrISCEDPoljeFrame"},
            {"task_menu_item", "Zakljucavanje REUN parc", "zakljucavanjeREUNParc", "Zakljucavanje REUN parc",
                "isvu.app.standalone.gui.frame.nasprog.ZakljucavanjeREUNParcFrame"},
            {"task_menu_item", "Zakljucavanje REUNPP", "zakljucavanjeREUNPP", "Zakljucavanje REUNPP",
                "isvu.app.standalone.gui.frame.nasprog.ZakljucavanjeREUNPPFrame"},
          }
        },
        {"submenu", new Object[] {"Nastavni plan"},
          new Object[][] {
            {"task_menu_item", "Dvorana privatna", "dvoranaPrivatnaMD", "Dvorana privatna",
                "isvu.app.standalone.gui.frame.nasplan.DvoranaPrivatnaMDFrame"},
          }
        },
        {"submenu", new Object[] {"Raspored"},
          new Object[][] {
            {"task_menu_item", "Boja vr nast VU", "bojaVrNastVU", "Boja vr nast VU",
                "isvu.app.standalone.gui.frame.raspored.BojaVrNastVUFrame"},
            {"task_menu_item", "Dozv kolizija rez", "dozvKolizijaRezMD", "Dozv kolizija rez",
                "isvu.app.standalone.gui.frame.raspored.DozvKolizijaRezMDFrame"},
            {"task_menu_item", "Dvorana zauzece ukupno", "dvoranaZauzeceUkupno", "Dvorana zauzece ukupno",
                "isvu.app.standalone.gui.raspored.DvoranaZauzeceUkupnoFrame"},
            {"task_menu_item", "Generiranje datum raspored", "generiranjeDatumRaspored", "Generiranje datum raspored",
                "isvu.app.standalone.gui.raspored.GeneriranjeDatumRasporedFrame"},
            {"task_menu_item", "Kopiranje rasporeda", "kopiranjeRasporeda", "Kopiranje rasporeda",
                "isvu.app.standalone.gui.raspored.KopiranjeRasporedaFrame"},
            {"task_menu_item", "Kriterij rezervacije", "kriterijRezervacijeMD", "Kriterij rezervacije",
                "isvu.app.standalone.gui.frame.raspored.KriterijRezervacijeMDFrame"},
            {"task_menu_item", "Objava rasporeda", "objavaRasporeda", "Objava rasporeda",
                "isvu.app.standalone.gui.raspored.ObjavaRasporedaFrame"},
            {"task_menu_item", "Ogran istov nast", "ogranIstovNastMD", "Ogran istov nast",
                "isvu.app.standalone.gui.frame.raspored.OgranIstovNastMDFrame"},
            {"task_menu_item", "Ogran rasp", "ogranRaspMD", "Ogran rasp",
                "isvu.app.standalone.gui.frame.raspored.OgranRaspMDFrame"},
            {"task_menu_item", "Raspored", "raspored", "Raspored",
                "isvu.app.standalone.gui.raspored.RasporedFrame"},
            {"task_menu_item", "Rezervacija ost", "rezervacijaOstMD", "Rezervacija ost",
                "isvu.app.standalone.gui.frame.raspored.RezervacijaOstMDFrame"},
            {"task_menu_item", "Zaključavanje rasporeda sati", "zakljucRasporedSati", "Zaključavanje rasporeda sati",
                "isvu.app.standalone.gui.frame.raspored.ZakljucRasporedSatiFrame"},
          }
        },
        {"submenu", new Object[] {"Kontinuirano praćenje"},
          new Object[][] {
            {"task_menu_item", "Dozvola prijava KP", "dozvolaPrijavaKPMD", "Dozvola prijava KP",
                "isvu.app.standalone.gui.frame.kontpracenje.DozvolaPrijavaKPMDFrame"},
            {"task_menu_item", "Izvedba predmeta u semestru u akademskoj godini", "izvPredSemAGMD", "Izvedba predmeta u semestru u akademskoj godini",
                "isvu.app.standalone.gui.frame.kontpracenje.IzvPredSemAGMDFrame"},
            {"task_menu_item", "Konacni rezultat KP", "konacniRezultatKPMD", "Konacni rezultat KP",
                "isvu.app.standalone.gui.frame.kontpracenje.KonacniRezultatKPMDFrame"},
            {"task_menu_item", "Moguci kandidat provjera KP", "moguciKandidatProvjeraKP", "Moguci kandidat provjera KP",
                "isvu.app.standalone.gui.frame.kontpracenje.MoguciKandidatProvjeraKPFrame"},
            {"task_menu_item", "Raspored 2 KP", "raspored2KPMD", "Raspored 2 KP",
                "isvu.app.standalone.gui.frame.kontpracenje.Raspored2KPMDFrame"},
            {"task_menu_item", "Raspored KP", "rasporedKPMD", "Raspored KP",
                "isvu.app.standalone.gui.frame.kontpracenje.RasporedKPMDFrame"},
            {"task_menu_item", "Rezultat KP", "rezultatKPMD", "Rezultat KP",
                "isvu.app.standalone.gui.frame.kontpracenje.RezultatKPMDFrame"},
          }
        },
      }
    );
    // Zajednički podaci branch, with mnemonic Z. It has ten submenus, all from the basic package,
    // and each holds about 26 rows in alphabetical order of the first text; *SYSTEM – Dozv holds
    // 26, and its leading * sorts the two *SYSTEM rows first. Each title names the first and last
    // word of its range. Seven keys here also appear in the Student branch with a stud-package
    // class: deltaIPISVU, cumLaudeML, rjesNeRacunaPon, rjesParalelStudij, rjesCentarVU,
    // rjesGlavniStudij and rjesSmSkolarina. For the last four, both texts carry the package in
    // parentheses, e.g. (basic.RjesCentarVU) versus (stud.RjesCentarVU).
    addMenuBranch(
      new Object[] {"Zajednički podaci", new Character('Z')},
      new Object[][] {
        {"submenu", new Object[] {"*SYSTEM – Dozv"},
          new Object[][] {
            {"task_menu_item", "*SYSTEM: Aplikacije (CPApplicationRacunalo)", "cPApplicationRacunalo", "*SYSTEM: Aplikacije (CPApplicationRacunalo)",
                "isvu.app.standalone.gui.frame.basic.CPApplicationRacunaloFrame"},
            {"task_menu_item", "*SYSTEM: Aplikacije (CPTecaj)", "cPTecaj", "*SYSTEM: Aplikacije (CPTecaj)",
                "isvu.app.standalone.gui.frame.basic.CPTecajFrame"},
            {"task_menu_item", "Ak godina list", "akGodinaList", "Ak godina list",
                "isvu.app.standalone.gui.frame.basic.AkGodinaListFrame"},
            {"task_menu_item", "Akademske godine s kalendarima", "danGeneralnoGlava", "Akademske godine s kalendarima",
                "isvu.app.standalone.gui.frame.basic.DanGeneralnoGlavaFrame"},
            {"task_menu_item", "Anketa za nastavnika", "anketaNastavnik", "Anketa za nastavnika",
                "isvu.app.standalone.gui.frame.basic.AnketaNastavnikFrame"},
            {"task_menu_item", "Biranje mentora za studente (StudMentor)", "studMentor", "Biranje mentora za studente (StudMentor)",
                "isvu.app.standalone.gui.frame.basic.StudMentorFrame"},
            {"task_menu_item", "Biranje mentora za studente (StudMentorGlava)", "studMentorGlava", "Biranje mentora za studente (StudMentorGlava)",
                "isvu.app.standalone.gui.frame.basic.StudMentorGlavaFrame"},
            {"task_menu_item", "Ciljevi provjere kontinuiranog praćenja", "ciljProvjeraKP", "Ciljevi provjere kontinuiranog praćenja",
                "isvu.app.standalone.gui.frame.basic.CiljProvjeraKPFrame"},
            {"task_menu_item", "CP osoba funkcija", "cPOsobaFunkcija", "CP osoba funkcija",
                "isvu.app.standalone.gui.frame.basic.CPOsobaFunkcijaFrame"},
            {"task_menu_item", "CP osoba funkcija lista", "cPOsobaFunkcijaLista", "CP osoba funkcija lista",
                "isvu.app.standalone.gui.frame.basic.CPOsobaFunkcijaListaFrame"},
            {"task_menu_item", "CP osoba ust funkcija (CPOsobaUstFunkcija)", "cPOsobaUstFunkcija", "CP osoba ust funkcija (CPOsobaUstFunkcija)",
                "isvu.app.standalone.gui.frame.basic.CPOsobaUstFunkcijaFrame"},
            {"task_menu_item", "CP osoba ust funkcija lista", "cPOsobaUstFunkcijaLista", "CP osoba ust funkcija lista",
                "isvu.app.standalone.gui.frame.basic.CPOsobaUstFunkcijaListaFrame"},
            {"task_menu_item", "CP prisustvo tecaju", "cPPrisustvoTecaju", "CP prisustvo tecaju",
                "isvu.app.standalone.gui.frame.basic.CPPrisustvoTecajuFrame"},
            {"task_menu_item", "CP prisustvo tecaju lista", "cPPrisustvoTecajuLista", "CP prisustvo tecaju lista",
                "isvu.app.standalone.gui.frame.basic.CPPrisustvoTecajuListaFrame"},
            {"task_menu_item", "Datumi ispita", "evidPIspitGlava", "Datumi ispita",
                "isvu.app.standalone.gui.frame.basic.EvidPIspitGlavaFrame"},
            {"task_menu_item", "Dipl rok vr dan", "diplRokVrDan", "Dipl rok vr dan",
                "isvu.app.standalone.gui.frame.basic.DiplRokVrDanFrame"},
            {"task_menu_item", "Dipl stud izbor mentor", "diplStudIzborMentor", "Dipl stud izbor mentor",
                "isvu.app.standalone.gui.frame.basic.DiplStudIzborMentorFrame"},
            {"task_menu_item", "Diploma jezik dod", "diplomaJezikDod", "Diploma jezik dod",
                "isvu.app.standalone.gui.frame.basic.DiplomaJezikDodFrame"},
            {"task_menu_item", "Diploma jezik VU", "diplomaJezikVU", "Diploma jezik VU",
                "isvu.app.standalone.gui.frame.basic.DiplomaJezikVUFrame"},
            {"task_menu_item", "Djelat dozv pred", "djelatDozvPred", "Djelat dozv pred",
                "isvu.app.standalone.gui.frame.basic.DjelatDozvPredFrame"},
            {"task_menu_item", "Djelat dozv pred lista", "djelatDozvPredLista", "Djelat dozv pred lista",
                "isvu.app.standalone.gui.frame.basic.DjelatDozvPredListaFrame"},
            {"task_menu_item", "Djelatnici s dozv. nad podacima na el. strukt. stud. - Glava", "djelatDozvSmjerGlava", "Djelatnici s dozv. nad podacima na el. strukt. stud. - Glava",
                "isvu.app.standalone.gui.frame.basic.DjelatDozvSmjerGlavaFrame"},
            {"task_menu_item", "Djelatnik kojeg je potrebno anketirati", "osobaZaAnketa", "Djelatnik kojeg je potrebno anketirati",
                "isvu.app.standalone.gui.frame.basic.OsobaZaAnketaFrame"},
            {"task_menu_item", "Dod pod upis godine p", "dodPodUpisGodineP", "Dod pod upis godine p",
                "isvu.app.standalone.gui.frame.basic.DodPodUpisGodinePFrame"},
            {"task_menu_item", "Dodatni bodovi na razredbenom roku", "rokRazredSmjerCentarVUDodBod", "Dodatni bodovi na razredbenom roku",
                "isvu.app.standalone.gui.frame.basic.RokRazredSmjerCentarVUDodBodFrame"},
            {"task_menu_item", "Dozv kolizija", "dozvKolizija", "Dozv kolizija",
                "isvu.app.standalone.gui.frame.basic.DozvKolizijaFrame"},
          }
        },
        {"submenu", new Object[] {"Dozv – Iznos"},
          new Object[][] {
            {"task_menu_item", "Dozv kolizija rez lista", "dozvKolizijaRezLista", "Dozv kolizija rez lista",
                "isvu.app.standalone.gui.frame.basic.DozvKolizijaRezListaFrame"},
            {"task_menu_item", "Dozv promjena stat up pred", "dozvPromjenaStatUpPred", "Dozv promjena stat up pred",
                "isvu.app.standalone.gui.frame.basic.DozvPromjenaStatUpPredFrame"},
            {"task_menu_item", "Dozvole djelatnicima za operacije nad predmetom", "djelatDozvPredGlava", "Dozvole djelatnicima za operacije nad predmetom",
                "isvu.app.standalone.gui.frame.basic.DjelatDozvPredGlavaFrame"},
            {"task_menu_item", "Dozvole djelatnicima za rad s podacima na el. strukt. stud.", "djelatDozvSmjer", "Dozvole djelatnicima za rad s podacima na el. strukt. stud.",
                "isvu.app.standalone.gui.frame.basic.DjelatDozvSmjerFrame"},
            {"task_menu_item", "Dozvole djelatnicima za rad s predmetim mentora", "djelatDozvMentor", "Dozvole djelatnicima za rad s predmetim mentora",
                "isvu.app.standalone.gui.frame.basic.DjelatDozvMentorFrame"},
            {"task_menu_item", "Dozvole djelatnika nad predmetom - glava", "dozvDjelatPredGlava", "Dozvole djelatnika nad predmetom - glava",
                "isvu.app.standalone.gui.frame.basic.DozvDjelatPredGlavaFrame"},
            {"task_menu_item", "Državljanstva studenta", "studDrzav", "Državljanstva studenta",
                "isvu.app.standalone.gui.frame.basic.StudDrzavFrame"},
            {"task_menu_item", "Ekviv izb grupa", "ekvivIzbGrupa", "Ekviv izb grupa",
                "isvu.app.standalone.gui.frame.basic.EkvivIzbGrupaFrame"},
            {"task_menu_item", "Ekviv pred", "ekvivPred", "Ekviv pred",
                "isvu.app.standalone.gui.frame.basic.EkvivPredFrame"},
            {"task_menu_item", "Element strukture studija (PraviloPrijenosElUst)", "praviloPrijenosElUst", "Element strukture studija (PraviloPrijenosElUst)",
                "isvu.app.standalone.gui.frame.basic.PraviloPrijenosElUstFrame"},
            {"task_menu_item", "Element strukture studija (PraviloPrijenosNG)", "praviloPrijenosNG", "Element strukture studija (PraviloPrijenosNG)",
                "isvu.app.standalone.gui.frame.basic.PraviloPrijenosNGFrame"},
            {"task_menu_item", "Element strukture studija (PraviloPrijenosUk)", "praviloPrijenosUk", "Element strukture studija (PraviloPrijenosUk)",
                "isvu.app.standalone.gui.frame.basic.PraviloPrijenosUkFrame"},
            {"task_menu_item", "Element strukture studija koji se anketom procjenjuje", "smjerKalendarAnketa", "Element strukture studija koji se anketom procjenjuje",
                "isvu.app.standalone.gui.frame.basic.SmjerKalendarAnketaFrame"},
            {"task_menu_item", "Email akcija", "emailAkcija", "Email akcija",
                "isvu.app.standalone.gui.frame.basic.EmailAkcijaFrame"},
            {"task_menu_item", "Evidencija ispita", "ispitGlava", "Evidencija ispita",
                "isvu.app.standalone.gui.frame.basic.IspitGlavaFrame"},
            {"task_menu_item", "Evidencija posebnih dana ovisnih o rbr. elementu ustroja", "danRbrUstrojNast", "Evidencija posebnih dana ovisnih o rbr. elementu ustroja",
                "isvu.app.standalone.gui.frame.basic.DanRbrUstrojNastFrame"},
            {"task_menu_item", "Evidencija školarine", "evidSkolarina", "Evidencija školarine",
                "isvu.app.standalone.gui.frame.basic.EvidSkolarinaFrame"},
            {"task_menu_item", "Glava za grupa za nastavu", "studGrZaNastGl", "Glava za grupa za nastavu",
                "isvu.app.standalone.gui.frame.basic.StudGrZaNastGlFrame"},
            {"task_menu_item", "Grupa izbornih grupa", "predGrupaIzbGrupa", "Grupa izbornih grupa",
                "isvu.app.standalone.gui.frame.basic.PredGrupaIzbGrupaFrame"},
            {"task_menu_item", "Grupa za nast pred glava", "grupaZaNastPredGlava", "Grupa za nast pred glava",
                "isvu.app.standalone.gui.frame.basic.GrupaZaNastPredGlavaFrame"},
            {"task_menu_item", "Grupa za nastavu", "grupaZaNast", "Grupa za nastavu",
                "isvu.app.standalone.gui.frame.basic.GrupaZaNastFrame"},
            {"task_menu_item", "Interval odgovora na anketno pitanje", "intervalOdgovorPitanjeAnketa", "Interval odgovora na anketno pitanje",
                "isvu.app.standalone.gui.frame.basic.IntervalOdgovorPitanjeAnketaFrame"},
            {"task_menu_item", "Isevo diplome", "isevoDiplome", "Isevo diplome",
                "isvu.app.standalone.gui.frame.basic.IsevoDiplomeFrame"},
            {"task_menu_item", "Ispit zalba", "ispitZalba", "Ispit zalba",
                "isvu.app.standalone.gui.frame.basic.IspitZalbaFrame"},
            {"task_menu_item", "Izborni predmeti u semestru akademske godine", "pocIzvPredAkGod", "Izborni predmeti u semestru akademske godine",
                "isvu.app.standalone.gui.frame.basic.PocIzvPredAkGodFrame"},
            {"task_menu_item", "Iznos školarine na visokom učilištu.", "skolarinaVU", "Iznos školarine na visokom učilištu.",
                "isvu.app.standalone.gui.frame.basic.SkolarinaVUFrame"},
          }
        },
        {"submenu", new Object[] {"Izv – Nas"},
          new Object[][] {
            {"task_menu_item", "Izv pred sem AG", "izvPredSemAG", "Izv pred sem AG",
                "isvu.app.standalone.gui.frame.basic.IzvPredSemAGFrame"},
            {"task_menu_item", "Izv pred sem AG lista", "izvPredSemAGLista", "Izv pred sem AG lista",
                "isvu.app.standalone.gui.frame.basic.IzvPredSemAGListaFrame"},
            {"task_menu_item", "Izvještaj o prijavnim listovima", "izvjestajPrijavniListovi", "Izvještaj o prijavnim listovima",
                "isvu.app.standalone.gui.frame.basic.IzvjestajPrijavniListoviFrame"},
            {"task_menu_item", "Izvodjac grupa za nast", "izvodjacGrupaZaNast", "Izvodjac grupa za nast",
                "isvu.app.standalone.gui.frame.basic.IzvodjacGrupaZaNastFrame"},
            {"task_menu_item", "Izvođenje nastave na visokom učilištu", "ogranIstovNast", "Izvođenje nastave na visokom učilištu",
                "isvu.app.standalone.gui.frame.basic.OgranIstovNastFrame"},
            {"task_menu_item", "Jezik (GranicaBodSmjer)", "granicaBodSmjer", "Jezik (GranicaBodSmjer)",
                "isvu.app.standalone.gui.frame.basic.GranicaBodSmjerFrame"},
            {"task_menu_item", "Jezik kat", "jezikKat", "Jezik kat",
                "isvu.app.standalone.gui.frame.basic.JezikKatFrame"},
            {"task_menu_item", "Jezik na kojem se predaje predmet u akademskoj godini", "predmetAkGodJezik", "Jezik na kojem se predaje predmet u akademskoj godini",
                "isvu.app.standalone.gui.frame.basic.PredmetAkGodJezikFrame"},
            {"task_menu_item", "Kandidat za pristup provjeri", "kandidatProvjeraKP", "Kandidat za pristup provjeri",
                "isvu.app.standalone.gui.frame.basic.KandidatProvjeraKPFrame"},
            {"task_menu_item", "Kip ak god vr nast lista", "kipAkGodVrNastLista", "Kip ak god vr nast lista",
                "isvu.app.standalone.gui.frame.basic.KipAkGodVrNastListaFrame"},
            {"task_menu_item", "Komponenta izvedbe predmeta u semestru u akademskoj godini", "statusNaOdslusanStudGlava", "Komponenta izvedbe predmeta u semestru u akademskoj godini",
                "isvu.app.standalone.gui.frame.basic.StatusNaOdslusanStudGlavaFrame"},
            {"task_menu_item", "Literat", "literat", "Literat",
                "isvu.app.standalone.gui.frame.basic.LiteratFrame"},
            {"task_menu_item", "Logo Org.jed.", "orgJedLogo", "Logo Org.jed.",
                "isvu.app.standalone.gui.frame.basic.OrgJedLogoFrame"},
            {"task_menu_item", "Matični podaci studenta u akademskoj godini", "studAkGod", "Matični podaci studenta u akademskoj godini",
                "isvu.app.standalone.gui.frame.basic.StudAkGodFrame"},
            {"task_menu_item", "Mjeseci u godini", "mjesec", "Mjeseci u godini",
                "isvu.app.standalone.gui.frame.basic.MjesecFrame"},
            {"task_menu_item", "Mjesto", "nazMjesto", "Mjesto",
                "isvu.app.standalone.gui.frame.basic.NazMjestoFrame"},
            {"task_menu_item", "Mjesto nedomic", "mjestoNedomic", "Mjesto nedomic",
                "isvu.app.standalone.gui.frame.basic.MjestoNedomicFrame"},
            {"task_menu_item", "Mjesto nedomic glava", "mjestoNedomicGlava", "Mjesto nedomic glava",
                "isvu.app.standalone.gui.frame.basic.MjestoNedomicGlavaFrame"},
            {"task_menu_item", "Mjesto nedomic lista", "mjestoNedomicLista", "Mjesto nedomic lista",
                "isvu.app.standalone.gui.frame.basic.MjestoNedomicListaFrame"},
            {"task_menu_item", "Mjesto nedomic lista lista", "mjestoNedomicListaLista", "Mjesto nedomic lista lista",
                "isvu.app.standalone.gui.frame.basic.MjestoNedomicListaListaFrame"},
            {"task_menu_item", "Mreža sveučilišta", "mrezaUniMD", "Mreža sveučilišta",
                "isvu.app.standalone.gui.frame.basic.MrezaUniMDFrame"},
            {"task_menu_item", "Nac izv studij", "nacIzvStudij", "Nac izv studij",
                "isvu.app.standalone.gui.frame.basic.NacIzvStudijFrame"},
            {"task_menu_item", "Način izvođenja studija", "nazNacIzvStudij", "Način izvođenja studija",
                "isvu.app.standalone.gui.frame.basic.NazNacIzvStudijFrame"},
            {"task_menu_item", "Nadređena izborna grupa", "ponudaIzbGrupaML", "Nadređena izborna grupa",
                "isvu.app.standalone.gui.frame.basic.PonudaIzbGrupaMLFrame"},
            {"task_menu_item", "Nagrada stud VU studij smjer", "nagradaStudVUStudijSmjer", "Nagrada stud VU studij smjer",
                "isvu.app.standalone.gui.frame.basic.NagradaStudVUStudijSmjerFrame"},
            {"task_menu_item", "Nas prog el ust nast", "nasProgElUstNast", "Nas prog el ust nast",
                "isvu.app.standalone.gui.frame.basic.NasProgElUstNastFrame"},
          }
        },
        {"submenu", new Object[] {"Nas – Objava"},
          new Object[][] {
            {"task_menu_item", "Nas prog pred", "nasProgPred", "Nas prog pred",
                "isvu.app.standalone.gui.frame.basic.NasProgPredFrame"},
            {"task_menu_item", "Naslov nagrađenog rada studenta", "nazNagradaStudVU", "Naslov nagrađenog rada studenta",
                "isvu.app.standalone.gui.frame.basic.NazNagradaStudVUFrame"},
            {"task_menu_item", "Naslov teme diplomskog rada", "diplTemaNaslov", "Naslov teme diplomskog rada",
                "isvu.app.standalone.gui.frame.basic.DiplTemaNaslovFrame"},
            {"task_menu_item", "Nastavnički smjer koji pripada STEM područjima", "smjerSTEM", "Nastavnički smjer koji pripada STEM područjima",
                "isvu.app.standalone.gui.frame.basic.SmjerSTEMFrame"},
            {"task_menu_item", "Naz vr pravilo izb p", "nazVrPraviloIzbP", "Naz vr pravilo izb p",
                "isvu.app.standalone.gui.frame.basic.NazVrPraviloIzbPFrame"},
            {"task_menu_item", "Naziv države", "nazDrzava", "Naziv države",
                "isvu.app.standalone.gui.frame.basic.NazDrzavaFrame"},
            {"task_menu_item", "Naziv elementa ustroja nastave", "nazElUstNast", "Naziv elementa ustroja nastave",
                "isvu.app.standalone.gui.frame.basic.NazElUstNastFrame"},
            {"task_menu_item", "Naziv kvalifikacije za dvopredmetni studij", "nazKvalifikacijaDPS", "Naziv kvalifikacije za dvopredmetni studij",
                "isvu.app.standalone.gui.frame.basic.NazKvalifikacijaDPSFrame"},
            {"task_menu_item", "Naziv ocjene", "nazOcjena", "Naziv ocjene",
                "isvu.app.standalone.gui.frame.basic.NazOcjenaFrame"},
            {"task_menu_item", "Naziv pohvale (CumLaude)", "cumLaude", "Naziv pohvale (CumLaude)",
                "isvu.app.standalone.gui.frame.basic.CumLaudeFrame"},
            {"task_menu_item", "Naziv pohvale (CumLaudeML)", "cumLaudeML", "Naziv pohvale (CumLaudeML)",
                "isvu.app.standalone.gui.frame.basic.CumLaudeMLFrame"},
            {"task_menu_item", "Naziv predmeta", "nazPred", "Naziv predmeta",
                "isvu.app.standalone.gui.frame.basic.NazPredFrame"},
            {"task_menu_item", "Naziv razine studija", "nazRazStudij", "Naziv razine studija",
                "isvu.app.standalone.gui.frame.basic.NazRazStudijFrame"},
            {"task_menu_item", "Naziv rednog broja elementa ustroja nastave", "nazRbrElUstNast", "Naziv rednog broja elementa ustroja nastave",
                "isvu.app.standalone.gui.frame.basic.NazRbrElUstNastFrame"},
            {"task_menu_item", "Naziv smjera", "nazSmjer", "Naziv smjera",
                "isvu.app.standalone.gui.frame.basic.NazSmjerFrame"},
            {"task_menu_item", "Naziv stručnog naziva", "nazStrucniNaziv", "Naziv stručnog naziva",
                "isvu.app.standalone.gui.frame.basic.NazStrucniNazivFrame"},
            {"task_menu_item", "Naziv tipa smjera", "nazTipSmjer", "Naziv tipa smjera",
                "isvu.app.standalone.gui.frame.basic.NazTipSmjerFrame"},
            {"task_menu_item", "Naziv ustrojbene jedinice", "nazOrgJed", "Naziv ustrojbene jedinice",
                "isvu.app.standalone.gui.frame.basic.NazOrgJedFrame"},
            {"task_menu_item", "Naziv vrste nagrade na visokom učilištu", "nazVrNagradaVU", "Naziv vrste nagrade na visokom učilištu",
                "isvu.app.standalone.gui.frame.basic.NazVrNagradaVUFrame"},
            {"task_menu_item", "Naziv vrste nastave", "nazVrNast", "Naziv vrste nastave",
                "isvu.app.standalone.gui.frame.basic.NazVrNastFrame"},
            {"task_menu_item", "Naziv vrste studija", "nazVrStudij", "Naziv vrste studija",
                "isvu.app.standalone.gui.frame.basic.NazVrStudijFrame"},
            {"task_menu_item", "Nazivi labela vrste nastave na jezicima", "nazLabVrNastVU", "Nazivi labela vrste nastave na jezicima",
                "isvu.app.standalone.gui.frame.basic.NazLabVrNastVUFrame"},
            {"task_menu_item", "nenastavne rezervacije", "rezervacija", "nenastavne rezervacije",
                "isvu.app.standalone.gui.frame.basic.RezervacijaFrame"},
            {"task_menu_item", "Nivo prava vlasnik p", "nivoPravaVlasnikP", "Nivo prava vlasnik p",
                "isvu.app.standalone.gui.frame.basic.NivoPravaVlasnikPFrame"},
            {"task_menu_item", "Nositelj", "nositelj", "Nositelj",
                "isvu.app.standalone.gui.frame.basic.NositeljFrame"},
            {"task_menu_item", "Objava rasporeda sati", "objavaRasporedaSati", "Objava rasporeda sati",
                "isvu.app.standalone.gui.frame.basic.ObjavaRasporedaSatiFrame"},
          }
        },
        {"submenu", new Object[] {"Ocjena – Pitanje"},
          new Object[][] {
            {"task_menu_item", "Ocjena studenta pred ispitnim povjerenstvom", "ocjenaIspitPov", "Ocjena studenta pred ispitnim povjerenstvom",
                "isvu.app.standalone.gui.frame.basic.OcjenaIspitPovFrame"},
            {"task_menu_item", "Ocjena za cilj kontinuiranog praćenja za predmet", "izvPredSemAGCiljKPOcjena", "Ocjena za cilj kontinuiranog praćenja za predmet",
                "isvu.app.standalone.gui.frame.basic.IzvPredSemAGCiljKPOcjenaFrame"},
            {"task_menu_item", "Odgovor izvještaja ankete", "odgovorIzvjestajaAnkete", "Odgovor izvještaja ankete",
                "isvu.app.standalone.gui.frame.basic.OdgovorIzvjestajaAnketeFrame"},
            {"task_menu_item", "Odslušani predmeti za studenta", "studOdslPred", "Odslušani predmeti za studenta",
                "isvu.app.standalone.gui.frame.basic.StudOdslPredFrame"},
            {"task_menu_item", "Ogran istov nast pred", "ogranIstovNastPred", "Ogran istov nast pred",
                "isvu.app.standalone.gui.frame.basic.OgranIstovNastPredFrame"},
            {"task_menu_item", "Ogran istov nast pred lista", "ogranIstovNastPredLista", "Ogran istov nast pred lista",
                "isvu.app.standalone.gui.frame.basic.OgranIstovNastPredListaFrame"},
            {"task_menu_item", "Omogućeni parametri za vrstu dokumenta", "paramVrDokum", "Omogućeni parametri za vrstu dokumenta",
                "isvu.app.standalone.gui.frame.basic.ParamVrDokumFrame"},
            {"task_menu_item", "Opći datumi", "danGeneralno", "Opći datumi",
                "isvu.app.standalone.gui.frame.basic.DanGeneralnoFrame"},
            {"task_menu_item", "Opis mjeseci u godini", "nazMjesec", "Opis mjeseci u godini",
                "isvu.app.standalone.gui.frame.basic.NazMjesecFrame"},
            {"task_menu_item", "Opis predmeta u akademskoj godini", "opisPredAkGod", "Opis predmeta u akademskoj godini",
                "isvu.app.standalone.gui.frame.basic.OpisPredAkGodFrame"},
            {"task_menu_item", "Opis stupca za tip indeksa (naljepnice)", "tipIndeksStupac", "Opis stupca za tip indeksa (naljepnice)",
                "isvu.app.standalone.gui.frame.basic.TipIndeksStupacFrame"},
            {"task_menu_item", "Opterećenje predmeta (AzvoOptPred)", "azvoOptPred", "Opterećenje predmeta (AzvoOptPred)",
                "isvu.app.standalone.gui.frame.basic.AzvoOptPredFrame"},
            {"task_menu_item", "Opterećenje predmeta (OptPred)", "optPred", "Opterećenje predmeta (OptPred)",
                "isvu.app.standalone.gui.frame.basic.OptPredFrame"},
            {"task_menu_item", "Oslobođenje dijela ispita - glava", "oslobDioIspitGlava", "Oslobođenje dijela ispita - glava",
                "isvu.app.standalone.gui.frame.basic.OslobDioIspitGlavaFrame"},
            {"task_menu_item", "Oslobođenje od dijela ispita", "oslobDioIspit", "Oslobođenje od dijela ispita",
                "isvu.app.standalone.gui.frame.basic.OslobDioIspitFrame"},
            {"task_menu_item", "Osoba (CPKarticaDnevnika)", "cPKarticaDnevnika", "Osoba (CPKarticaDnevnika)",
                "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaFrame"},
            {"task_menu_item", "Osoba koja koristi racunalo", "cPOsobaRacunalo", "Osoba koja koristi racunalo",
                "isvu.app.standalone.gui.frame.basic.CPOsobaRacunaloFrame"},
            {"task_menu_item", "Osoba koristi dvoranu", "osobaKoristiDvoranu", "Osoba koristi dvoranu",
                "isvu.app.standalone.gui.frame.basic.OsobaKoristiDvoranuFrame"},
            {"task_menu_item", "Osoba koristi dvoranu lista", "osobaKoristiDvoranuLista", "Osoba koristi dvoranu lista",
                "isvu.app.standalone.gui.frame.basic.OsobaKoristiDvoranuListaFrame"},
            {"task_menu_item", "Osoba obavlja dužnost na smjeru", "obavljaDuznostSmjer", "Osoba obavlja dužnost na smjeru",
                "isvu.app.standalone.gui.frame.basic.ObavljaDuznostSmjerFrame"},
            {"task_menu_item", "Otključavanje ispita za rok", "otkljucRokIspit", "Otključavanje ispita za rok",
                "isvu.app.standalone.gui.frame.basic.OtkljucRokIspitFrame"},
            {"task_menu_item", "Param vr dokum VU", "paramVrDokumVUMD", "Param vr dokum VU",
                "isvu.app.standalone.gui.frame.basic.ParamVrDokumVUMDFrame"},
            {"task_menu_item", "Parametri studija u akademskoj godini", "paramSmjerAkGod", "Parametri studija u akademskoj godini",
                "isvu.app.standalone.gui.frame.basic.ParamSmjerAkGodFrame"},
            {"task_menu_item", "Parametri ustanove", "paramVU", "Parametri ustanove",
                "isvu.app.standalone.gui.frame.basic.ParamVUFrame"},
            {"task_menu_item", "Parametri ustanove za raspored sati", "raspParamVU", "Parametri ustanove za raspored sati",
                "isvu.app.standalone.gui.frame.basic.RaspParamVUFrame"},
            {"task_menu_item", "Pitanje člana povjerenstva za obranu diplomskog", "diplStudObranaPovPitanje", "Pitanje člana povjerenstva za obranu diplomskog",
                "isvu.app.standalone.gui.frame.basic.DiplStudObranaPovPitanjeFrame"},
          }
        },
        {"submenu", new Object[] {"Pitanje – Predmeti"},
          new Object[][] {
            {"task_menu_item", "Pitanje elementa izvještaja ankete", "pitanjeElementaIzvjestajaAnkete", "Pitanje elementa izvještaja ankete",
                "isvu.app.standalone.gui.frame.basic.PitanjeElementaIzvjestajaAnketeFrame"},
            {"task_menu_item", "Podaci koji se razmjenjuju sa vanjskim financijskim sustavom", "deltaIPISVU", "Podaci koji se razmjenjuju sa vanjskim financijskim sustavom",
                "isvu.app.standalone.gui.frame.basic.DeltaIPISVUFrame"},
            {"task_menu_item", "Pokazivanje zadaća", "terminPokazPismeni", "Pokazivanje zadaća",
                "isvu.app.standalone.gui.frame.basic.TerminPokazPismeniFrame"},
            {"task_menu_item", "Ponuda mentora na smjeru u akademskoj godini", "ponudaMentorSmjer", "Ponuda mentora na smjeru u akademskoj godini",
                "isvu.app.standalone.gui.frame.basic.PonudaMentorSmjerFrame"},
            {"task_menu_item", "Poseban status na razredbenom roku", "rokRazredSmjerCentarVUPosStat", "Poseban status na razredbenom roku",
                "isvu.app.standalone.gui.frame.basic.RokRazredSmjerCentarVUPosStatFrame"},
            {"task_menu_item", "Posebni dani ovisno o ustroju nastave", "danUstrojNast", "Posebni dani ovisno o ustroju nastave",
                "isvu.app.standalone.gui.frame.basic.DanUstrojNastFrame"},
            {"task_menu_item", "Posebno pravo na prehranu (PosPravoPreh)", "posPravoPreh", "Posebno pravo na prehranu (PosPravoPreh)",
                "isvu.app.standalone.gui.frame.basic.PosPravoPrehFrame"},
            {"task_menu_item", "Posebno pravo na prehranu (PosPravoPrehGlava)", "posPravoPrehGlava", "Posebno pravo na prehranu (PosPravoPrehGlava)",
                "isvu.app.standalone.gui.frame.basic.PosPravoPrehGlavaFrame"},
            {"task_menu_item", "Postavljanje statusa predmeta na odslušan za studenta", "statusNaOdslusanStud", "Postavljanje statusa predmeta na odslušan za studenta",
                "isvu.app.standalone.gui.frame.basic.StatusNaOdslusanStudFrame"},
            {"task_menu_item", "Postavljanje statusa upisanog predmeta na odslušan", "statusNaOdslusan", "Postavljanje statusa upisanog predmeta na odslušan",
                "isvu.app.standalone.gui.frame.basic.StatusNaOdslusanFrame"},
            {"task_menu_item", "Pravila za parcijalni upis godine", "praviloParcijalaGlava", "Pravila za parcijalni upis godine",
                "isvu.app.standalone.gui.frame.basic.PraviloParcijalaGlavaFrame"},
            {"task_menu_item", "Pravilo prijenos glava", "praviloPrijenosGlava", "Pravilo prijenos glava",
                "isvu.app.standalone.gui.frame.basic.PraviloPrijenosGlavaFrame"},
            {"task_menu_item", "Pravilo prijenos parc el ust", "praviloPrijenosParcElUst", "Pravilo prijenos parc el ust",
                "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcElUstFrame"},
            {"task_menu_item", "Pravilo prijenos parc NG", "praviloPrijenosParcNG", "Pravilo prijenos parc NG",
                "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcNGFrame"},
            {"task_menu_item", "Pravilo rasp", "praviloRasp", "Pravilo rasp",
                "isvu.app.standalone.gui.frame.basic.PraviloRaspFrame"},
            {"task_menu_item", "Pravilo za upis u viši semestar", "praviloUpisSemestar", "Pravilo za upis u viši semestar",
                "isvu.app.standalone.gui.frame.basic.PraviloUpisSemestarFrame"},
            {"task_menu_item", "Predavanje izbornih predmeta u akademskoj godini (ElPredGrupaIzbGrupa)", "elPredGrupaIzbGrupa", "Predavanje izbornih predmeta u akademskoj godini (ElPredGrupaIzbGrupa)",
                "isvu.app.standalone.gui.frame.basic.ElPredGrupaIzbGrupaFrame"},
            {"task_menu_item", "Predavanje izbornih predmeta u akademskoj godini (KompIzvPredAkGodGlava)", "kompIzvPredAkGodGlava", "Predavanje izbornih predmeta u akademskoj godini (KompIzvPredAkGodGlava)",
                "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodGlavaFrame"},
            {"task_menu_item", "Predavanje izbornih predmeta u akademskoj godini (PocIzvPredAGGlava)", "pocIzvPredAGGlava", "Predavanje izbornih predmeta u akademskoj godini (PocIzvPredAGGlava)",
                "isvu.app.standalone.gui.frame.basic.PocIzvPredAGGlavaFrame"},
            {"task_menu_item", "Predavanje izbornih predmeta u akademskoj godini (PredGrupaIzbGrupaGlava)", "predGrupaIzbGrupaGlava", "Predavanje izbornih predmeta u akademskoj godini (PredGrupaIzbGrupaGlava)",
                "isvu.app.standalone.gui.frame.basic.PredGrupaIzbGrupaGlavaFrame"},
            {"task_menu_item", "Predložak za evidentiranje školarina", "predlozakEvidSkolarinaGlava", "Predložak za evidentiranje školarina",
                "isvu.app.standalone.gui.frame.basic.PredlozakEvidSkolarinaGlavaFrame"},
            {"task_menu_item", "Predložak za generiranje školarina", "predlozakEvidSkolarina", "Predložak za generiranje školarina",
                "isvu.app.standalone.gui.frame.basic.PredlozakEvidSkolarinaFrame"},
            {"task_menu_item", "Predmet koji se anketom procjenjuje", "predKalendarAnketa", "Predmet koji se anketom procjenjuje",
                "isvu.app.standalone.gui.frame.basic.PredKalendarAnketaFrame"},
            {"task_menu_item", "Predmeti iz grupe izbornih predmeta", "izbGrupaPred", "Predmeti iz grupe izbornih predmeta",
                "isvu.app.standalone.gui.frame.basic.IzbGrupaPredFrame"},
            {"task_menu_item", "Predmeti studenta izvan matičnog VU", "studPredIzvanMatVU", "Predmeti studenta izvan matičnog VU",
                "isvu.app.standalone.gui.frame.basic.StudPredIzvanMatVUFrame"},
            {"task_menu_item", "Predmeti u ispitnoj grupi", "predIspitGrupa", "Predmeti u ispitnoj grupi",
                "isvu.app.standalone.gui.frame.basic.PredIspitGrupaFrame"},
          }
        },
        {"submenu", new Object[] {"Predmeti – Rješenje"},
          new Object[][] {
            {"task_menu_item", "Predmeti za koje su evidentirani ispitni rokovi", "rokGlava", "Predmeti za koje su evidentirani ispitni rokovi",
                "isvu.app.standalone.gui.frame.basic.RokGlavaFrame"},
            {"task_menu_item", "Preduvjeti za upis/polaganje predmeta", "uvjetPredGlava", "Preduvjeti za upis/polaganje predmeta",
                "isvu.app.standalone.gui.frame.basic.UvjetPredGlavaFrame"},
            {"task_menu_item", "Prekid studija po semestrima", "prekidElUstNast", "Prekid studija po semestrima",
                "isvu.app.standalone.gui.frame.basic.PrekidElUstNastFrame"},
            {"task_menu_item", "Pretvorba ocjena iz jednog sustava u drugi", "ocjenaUOcjena", "Pretvorba ocjena iz jednog sustava u drugi",
                "isvu.app.standalone.gui.frame.basic.OcjenaUOcjenaFrame"},
            {"task_menu_item", "Prijava ispita", "prijavaIspit", "Prijava ispita",
                "isvu.app.standalone.gui.frame.basic.PrijavaIspitFrame"},
            {"task_menu_item", "Prijava studenta na provjeru", "prijavaProvjeraKP", "Prijava studenta na provjeru",
                "isvu.app.standalone.gui.frame.basic.PrijavaProvjeraKPFrame"},
            {"task_menu_item", "Prijedlog tema za diplomski (Glava)", "prijedlogTemaDiplGlava", "Prijedlog tema za diplomski (Glava)",
                "isvu.app.standalone.gui.frame.basic.PrijedlogTemaDiplGlavaFrame"},
            {"task_menu_item", "Prijedlog teme za diplomski po smjeru", "prijedlogTemaDiplSmjer", "Prijedlog teme za diplomski po smjeru",
                "isvu.app.standalone.gui.frame.basic.PrijedlogTemaDiplSmjerFrame"},
            {"task_menu_item", "Prijelaz na visoko učilište", "prelazVU", "Prijelaz na visoko učilište",
                "isvu.app.standalone.gui.frame.basic.PrelazVUFrame"},
            {"task_menu_item", "Pripadnost predmeta ustrojbenoj jedinici", "predOrgJed", "Pripadnost predmeta ustrojbenoj jedinici",
                "isvu.app.standalone.gui.frame.basic.PredOrgJedFrame"},
            {"task_menu_item", "Pripadnost studija grupaciji studija", "studijGrupaStudij", "Pripadnost studija grupaciji studija",
                "isvu.app.standalone.gui.frame.basic.StudijGrupaStudijFrame"},
            {"task_menu_item", "Program mobilnosti", "programLLML", "Program mobilnosti",
                "isvu.app.standalone.gui.frame.basic.ProgramLLMLFrame"},
            {"task_menu_item", "Programski ugovori na VU", "programskiUgovorVUMD", "Programski ugovori na VU",
                "isvu.app.standalone.gui.frame.basic.ProgramskiUgovorVUMDFrame"},
            {"task_menu_item", "Raspored stud grupa glava", "rasporedStudGrupaGlava", "Raspored stud grupa glava",
                "isvu.app.standalone.gui.frame.basic.RasporedStudGrupaGlavaFrame"},
            {"task_menu_item", "Raspored studenta u grupu za nastavu", "studGrupaZaNast", "Raspored studenta u grupu za nastavu",
                "isvu.app.standalone.gui.frame.basic.StudGrupaZaNastFrame"},
            {"task_menu_item", "Raspored studenta za pismeni ispit", "studRaspPismeni", "Raspored studenta za pismeni ispit",
                "isvu.app.standalone.gui.frame.basic.StudRaspPismeniFrame"},
            {"task_menu_item", "Raspored usmenog ispita", "studRaspUsmeni", "Raspored usmenog ispita",
                "isvu.app.standalone.gui.frame.basic.StudRaspUsmeniFrame"},
            {"task_menu_item", "Raz studij old", "razStudijOld", "Raz studij old",
                "isvu.app.standalone.gui.frame.basic.RazStudijOldFrame"},
            {"task_menu_item", "Rezervacija glava", "rezervacijaGlava", "Rezervacija glava",
                "isvu.app.standalone.gui.frame.basic.RezervacijaGlavaFrame"},
            {"task_menu_item", "Rezultat provjere kontinuiranog praćenja", "rezultatProvjeraKP", "Rezultat provjere kontinuiranog praćenja",
                "isvu.app.standalone.gui.frame.basic.RezultatProvjeraKPFrame"},
            {"task_menu_item", "Rezultat razredbenog postupka", "rezultatRazred", "Rezultat razredbenog postupka",
                "isvu.app.standalone.gui.frame.basic.RezultatRazredFrame"},
            {"task_menu_item", "Rezultat zadatka za provjeru", "rezultatProvjeraKPZadatak", "Rezultat zadatka za provjeru",
                "isvu.app.standalone.gui.frame.basic.RezultatProvjeraKPZadatakFrame"},
            {"task_menu_item", "Rješenje o odobrenju ponavljanja koje se ne računa", "rjesNeRacunaPon", "Rješenje o odobrenju ponavljanja koje se ne računa",
                "isvu.app.standalone.gui.frame.basic.RjesNeRacunaPonFrame"},
            {"task_menu_item", "Rješenje o paralelnom studiju (basic.RjesParalelStudij)", "rjesParalelStudij", "Rješenje o paralelnom studiju (basic.RjesParalelStudij)",
                "isvu.app.standalone.gui.frame.basic.RjesParalelStudijFrame"},
            {"task_menu_item", "Rješenje o prelasku sa smjera na smjer", "rjesPrelazSm", "Rješenje o prelasku sa smjera na smjer",
                "isvu.app.standalone.gui.frame.basic.RjesPrelazSmFrame"},
            {"task_menu_item", "Rješenje o promjeni centra visokog učilišta (basic.RjesCentarVU)", "rjesCentarVU", "Rješenje o promjeni centra visokog učilišta (basic.RjesCentarVU)",
                "isvu.app.standalone.gui.frame.basic.RjesCentarVUFrame"},
          }
        },
        {"submenu", new Object[] {"Rješenje – Studijski"},
          new Object[][] {
            {"task_menu_item", "Rješenje o promjeni glavnog studija (basic.RjesGlavniStudij)", "rjesGlavniStudij", "Rješenje o promjeni glavnog studija (basic.RjesGlavniStudij)",
                "isvu.app.standalone.gui.frame.basic.RjesGlavniStudijFrame"},
            {"task_menu_item", "Rješenje o promjeni školarine", "rjesPromSkolarina", "Rješenje o promjeni školarine",
                "isvu.app.standalone.gui.frame.basic.RjesPromSkolarinaFrame"},
            {"task_menu_item", "Rješenje o promjeni temelja financiranja studija", "rjesFin", "Rješenje o promjeni temelja financiranja studija",
                "isvu.app.standalone.gui.frame.basic.RjesFinFrame"},
            {"task_menu_item", "Rješenje o smanjenju školarine (basic.RjesSmSkolarina)", "rjesSmSkolarina", "Rješenje o smanjenju školarine (basic.RjesSmSkolarina)",
                "isvu.app.standalone.gui.frame.basic.RjesSmSkolarinaFrame"},
            {"task_menu_item", "Rt nas prog", "rtNasProg", "Rt nas prog",
                "isvu.app.standalone.gui.frame.basic.RtNasProgFrame"},
            {"task_menu_item", "Rt org jed", "rtOrgJed", "Rt org jed",
                "isvu.app.standalone.gui.frame.basic.RtOrgJedFrame"},
            {"task_menu_item", "Sastav analize ankete", "sastavAnalizaAnketa", "Sastav analize ankete",
                "isvu.app.standalone.gui.frame.basic.SastavAnalizaAnketaFrame"},
            {"task_menu_item", "Sastav ankete", "sastavAnketa", "Sastav ankete",
                "isvu.app.standalone.gui.frame.basic.SastavAnketaFrame"},
            {"task_menu_item", "Slika i potpis studenta", "slikaPotpisStud", "Slika i potpis studenta",
                "isvu.app.standalone.gui.frame.basic.SlikaPotpisStudFrame"},
            {"task_menu_item", "Smjer koji se upisuje u ak.god", "upGodSmjer", "Smjer koji se upisuje u ak.god",
                "isvu.app.standalone.gui.frame.basic.UpGodSmjerFrame"},
            {"task_menu_item", "Statistički podaci analize ankete (AnalizaAnketaStatPod)", "analizaAnketaStatPod", "Statistički podaci analize ankete (AnalizaAnketaStatPod)",
                "isvu.app.standalone.gui.frame.basic.AnalizaAnketaStatPodFrame"},
            {"task_menu_item", "Statistički podaci analize ankete (SastavAnalizaAnketaStatPod)", "sastavAnalizaAnketaStatPod", "Statistički podaci analize ankete (SastavAnalizaAnketaStatPod)",
                "isvu.app.standalone.gui.frame.basic.SastavAnalizaAnketaStatPodFrame"},
            {"task_menu_item", "Statistika za razredbeni roku", "rokRazredSmjerCentarVUStat", "Statistika za razredbeni roku",
                "isvu.app.standalone.gui.frame.basic.RokRazredSmjerCentarVUStatFrame"},
            {"task_menu_item", "Status kartice studenta - prehrana", "statusKarticeStud", "Status kartice studenta - prehrana",
                "isvu.app.standalone.gui.frame.basic.StatusKarticeStudFrame"},
            {"task_menu_item", "Status na odslusan glava", "statusNaOdslusanGlava", "Status na odslusan glava",
                "isvu.app.standalone.gui.frame.basic.StatusNaOdslusanGlavaFrame"},
            {"task_menu_item", "Status na odslusan glava lista", "statusNaOdslusanGlavaLista", "Status na odslusan glava lista",
                "isvu.app.standalone.gui.frame.basic.StatusNaOdslusanGlavaListaFrame"},
            {"task_menu_item", "Status na odslusan stavke", "statusNaOdslusanStavke", "Status na odslusan stavke",
                "isvu.app.standalone.gui.frame.basic.StatusNaOdslusanStavkeFrame"},
            {"task_menu_item", "Status na odslusan stavke lista", "statusNaOdslusanStavkeLista", "Status na odslusan stavke lista",
                "isvu.app.standalone.gui.frame.basic.StatusNaOdslusanStavkeListaFrame"},
            {"task_menu_item", "Stipendije studenata", "studStipendija", "Stipendije studenata",
                "isvu.app.standalone.gui.frame.basic.StudStipendijaFrame"},
            {"task_menu_item", "Stud ispit pov storno", "studIspitPovStorno", "Stud ispit pov storno",
                "isvu.app.standalone.gui.frame.basic.StudIspitPovStornoFrame"},
            {"task_menu_item", "Stud stipend glava", "studStipendGlava", "Stud stipend glava",
                "isvu.app.standalone.gui.frame.basic.StudStipendGlavaFrame"},
            {"task_menu_item", "Student kojeg je potrebno anketirati", "studZaAnketa", "Student kojeg je potrebno anketirati",
                "isvu.app.standalone.gui.frame.basic.StudZaAnketaFrame"},
            {"task_menu_item", "Studenti raspoređeni za provjeru", "studRaspProvjeraKP", "Studenti raspoređeni za provjeru",
                "isvu.app.standalone.gui.frame.basic.StudRaspProvjeraKPFrame"},
            {"task_menu_item", "Studentov ugovor o učenju", "studLA", "Studentov ugovor o učenju",
                "isvu.app.standalone.gui.frame.basic.StudLAFrame"},
            {"task_menu_item", "Studentski domovi", "studStuDom", "Studentski domovi",
                "isvu.app.standalone.gui.frame.basic.StudStuDomFrame"},
            {"task_menu_item", "Studijski program", "studijProgram", "Studijski program",
                "isvu.app.standalone.gui.frame.basic.StudijProgramFrame"},
          }
        },
        {"submenu", new Object[] {"Studomat – Vrsta"},
          new Object[][] {
            {"task_menu_item", "Studomat", "studomat", "Studomat",
                "isvu.app.standalone.gui.frame.basic.StudomatFrame"},
            {"task_menu_item", "Studomat za VU lista", "studomatZaVULista", "Studomat za VU lista",
                "isvu.app.standalone.gui.frame.basic.StudomatZaVUListaFrame"},
            {"task_menu_item", "Supplement XML.", "supplementXml", "Supplement XML.",
                "isvu.app.standalone.gui.frame.basic.SupplementXmlFrame"},
            {"task_menu_item", "Supplement xsl", "supplementXsl", "Supplement xsl",
                "isvu.app.standalone.gui.frame.basic.SupplementXslFrame"},
            {"task_menu_item", "Svi upisani predmeti za jedan paralelni studij po semestrima", "upPredParalelniStudij", "Svi upisani predmeti za jedan paralelni studij po semestrima",
                "isvu.app.standalone.gui.frame.basic.UpPredParalelniStudijFrame"},
            {"task_menu_item", "Školarina za grupaciju studija na VU u akademskoj godini", "skolarinaVUGlava", "Školarina za grupaciju studija na VU u akademskoj godini",
                "isvu.app.standalone.gui.frame.basic.SkolarinaVUGlavaFrame"},
            {"task_menu_item", "Školarine za predmete s upisnog lista", "evidSkolarinaUpPred", "Školarine za predmete s upisnog lista",
                "isvu.app.standalone.gui.frame.basic.EvidSkolarinaUpPredFrame"},
            {"task_menu_item", "Školarine za rješenje o promjeni školarine", "evidSkolarinaZaRjesPromSkolarina", "Školarine za rješenje o promjeni školarine",
                "isvu.app.standalone.gui.frame.basic.EvidSkolarinaZaRjesPromSkolarinaFrame"},
            {"task_menu_item", "Uloga za AAI", "aAIPovezanost", "Uloga za AAI",
                "isvu.app.standalone.gui.frame.basic.AAIPovezanostFrame"},
            {"task_menu_item", "Upis godine za prehranu", "upisGodineP", "Upis godine za prehranu",
                "isvu.app.standalone.gui.frame.basic.UpisGodinePFrame"},
            {"task_menu_item", "Upisani predmeti studenta", "upPredStud", "Upisani predmeti studenta",
                "isvu.app.standalone.gui.frame.basic.UpPredStudFrame"},
            {"task_menu_item", "Upisani predmeti studenta - glava", "upPredStudGlava", "Upisani predmeti studenta - glava",
                "isvu.app.standalone.gui.frame.basic.UpPredStudGlavaFrame"},
            {"task_menu_item", "User VU glava", "userVUGlava", "User VU glava",
                "isvu.app.standalone.gui.frame.basic.UserVUGlavaFrame"},
            {"task_menu_item", "Ustanova", "ustanova", "Ustanova",
                "isvu.app.standalone.gui.frame.basic.UstanovaFrame"},
            {"task_menu_item", "Ustanove u mreži sveučilišta", "orgJedMrezaUni", "Ustanove u mreži sveučilišta",
                "isvu.app.standalone.gui.frame.basic.OrgJedMrezaUniFrame"},
            {"task_menu_item", "Ustroj. jedinice koje mogu evidentirati vrste posebnih dana", "dozvVrDan", "Ustroj. jedinice koje mogu evidentirati vrste posebnih dana",
                "isvu.app.standalone.gui.frame.basic.DozvVrDanFrame"},
            {"task_menu_item", "Uvjeti dohvata temp", "uvjetiDohvataTemp", "Uvjeti dohvata temp",
                "isvu.app.standalone.gui.frame.basic.UvjetiDohvataTempFrame"},
            {"task_menu_item", "V nastavnik ust pub", "vNastavnikUstPub", "V nastavnik ust pub",
                "isvu.app.standalone.gui.frame.basic.VNastavnikUstPubFrame"},
            {"task_menu_item", "V osoba PP", "vOsobaPP", "V osoba PP",
                "isvu.app.standalone.gui.frame.basic.VOsobaPPFrame"},
            {"task_menu_item", "V osoba PP lista", "vOsobaPPLista", "V osoba PP lista",
                "isvu.app.standalone.gui.frame.basic.VOsobaPPListaFrame"},
            {"task_menu_item", "Verzija sadrzaj vr dokum stavka", "verzijaSadrzajVrDokumStavkaMD", "Verzija sadrzaj vr dokum stavka",
                "isvu.app.standalone.gui.frame.basic.VerzijaSadrzajVrDokumStavkaMDFrame"},
            {"task_menu_item", "Verzija vrste dokumenta", "validVrDokumAdmin", "Verzija vrste dokumenta",
                "isvu.app.standalone.gui.frame.basic.ValidVrDokumAdminFrame"},
            {"task_menu_item", "Visoka učilišta koja koriste dvoranu", "vUKoristiDvoranu", "Visoka učilišta koja koriste dvoranu",
                "isvu.app.standalone.gui.frame.basic.VUKoristiDvoranuFrame"},
            {"task_menu_item", "Vrsta dokumanta na visokom učilištu", "vrDokumVU", "Vrsta dokumanta na visokom učilištu",
                "isvu.app.standalone.gui.frame.basic.VrDokumVUFrame"},
            {"task_menu_item", "Vrsta liste", "vrLista", "Vrsta liste",
                "isvu.app.standalone.gui.frame.basic.VrListaFrame"},
            {"task_menu_item", "Vrsta nastave koja se anketom procjenjuje", "vrNastKalendarAnketa", "Vrsta nastave koja se anketom procjenjuje",
                "isvu.app.standalone.gui.frame.basic.VrNastKalendarAnketaFrame"},
          }
        },
        {"submenu", new Object[] {"Vrsta – Znanstveno"},
          new Object[][] {
            {"task_menu_item", "Vrsta oslobo]enja studenta participacije", "vrRjesOslobStudPPU", "Vrsta oslobo]enja studenta participacije",
                "isvu.app.standalone.gui.frame.basic.VrRjesOslobStudPPUFrame"},
            {"task_menu_item", "Vrsta pravila za prijenos (PraviloPrijenosDvoElUst)", "praviloPrijenosDvoElUst", "Vrsta pravila za prijenos (PraviloPrijenosDvoElUst)",
                "isvu.app.standalone.gui.frame.basic.PraviloPrijenosDvoElUstFrame"},
            {"task_menu_item", "Vrsta pravila za prijenos (PraviloPrijenosDvoNG)", "praviloPrijenosDvoNG", "Vrsta pravila za prijenos (PraviloPrijenosDvoNG)",
                "isvu.app.standalone.gui.frame.basic.PraviloPrijenosDvoNGFrame"},
            {"task_menu_item", "Vrsta pravila za prijenos (PraviloPrijenosDvoUk)", "praviloPrijenosDvoUk", "Vrsta pravila za prijenos (PraviloPrijenosDvoUk)",
                "isvu.app.standalone.gui.frame.basic.PraviloPrijenosDvoUkFrame"},
            {"task_menu_item", "Vrsta pravila za prijenos (PraviloPrijenosParcDvoElUst)", "praviloPrijenosParcDvoElUst", "Vrsta pravila za prijenos (PraviloPrijenosParcDvoElUst)",
                "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcDvoElUstFrame"},
            {"task_menu_item", "Vrsta pravila za prijenos (PraviloPrijenosParcDvoNG)", "praviloPrijenosParcDvoNG", "Vrsta pravila za prijenos (PraviloPrijenosParcDvoNG)",
                "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcDvoNGFrame"},
            {"task_menu_item", "Vrsta pravila za prijenos (PraviloPrijenosParcDvoUk)", "praviloPrijenosParcDvoUk", "Vrsta pravila za prijenos (PraviloPrijenosParcDvoUk)",
                "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcDvoUkFrame"},
            {"task_menu_item", "Vrsta programa mobilnosti", "vrProgramLLML", "Vrsta programa mobilnosti",
                "isvu.app.standalone.gui.frame.basic.VrProgramLLMLFrame"},
            {"task_menu_item", "Vrsta provjere za KP", "vrProvjeraKP", "Vrsta provjere za KP",
                "isvu.app.standalone.gui.frame.basic.VrProvjeraKPFrame"},
            {"task_menu_item", "Vrsta radnog mjesta", "vrRadMjesto", "Vrsta radnog mjesta",
                "isvu.app.standalone.gui.frame.basic.VrRadMjestoFrame"},
            {"task_menu_item", "Vrsta razmjene", "vrRazmjenaML", "Vrsta razmjene",
                "isvu.app.standalone.gui.frame.basic.VrRazmjenaMLFrame"},
            {"task_menu_item", "Vrsta teme", "vrTema", "Vrsta teme",
                "isvu.app.standalone.gui.frame.basic.VrTemaFrame"},
            {"task_menu_item", "Vrsta zabrane na visokom učilištu", "vrZabranaVSVU", "Vrsta zabrane na visokom učilištu",
                "isvu.app.standalone.gui.frame.basic.VrZabranaVSVUFrame"},
            {"task_menu_item", "Vrsta zapisa u dnevniku dežurstava", "cPDnevnikDezurstavaVrZapis", "Vrsta zapisa u dnevniku dežurstava",
                "isvu.app.standalone.gui.frame.basic.CPDnevnikDezurstavaVrZapisFrame"},
            {"task_menu_item", "Za raspored stud grupa", "zaRasporedStudGrupa", "Za raspored stud grupa",
                "isvu.app.standalone.gui.frame.basic.ZaRasporedStudGrupaFrame"},
            {"task_menu_item", "Za raspored stud grupa lista", "zaRasporedStudGrupaLista", "Za raspored stud grupa lista",
                "isvu.app.standalone.gui.frame.basic.ZaRasporedStudGrupaListaFrame"},
            {"task_menu_item", "Zabrana izlaska na predmet", "zabranaIzlPred", "Zabrana izlaska na predmet",
                "isvu.app.standalone.gui.frame.basic.ZabranaIzlPredFrame"},
            {"task_menu_item", "Zabrana upisa godine", "zabranaVS", "Zabrana upisa godine",
                "isvu.app.standalone.gui.frame.basic.ZabranaVSFrame"},
            {"task_menu_item", "Zahtjev za izradu završnog dokumenta", "zavDokumZahtjevMD", "Zahtjev za izradu završnog dokumenta",
                "isvu.app.standalone.gui.frame.basic.ZavDokumZahtjevMDFrame"},
            {"task_menu_item", "Zahtjev za ponovni upis predmeta", "zahtjevPonUpPred", "Zahtjev za ponovni upis predmeta",
                "isvu.app.standalone.gui.frame.basic.ZahtjevPonUpPredFrame"},
            {"task_menu_item", "Zahtjevi za objavu nastavnog programa", "zahtjevObjavaNasProgMD", "Zahtjevi za objavu nastavnog programa",
                "isvu.app.standalone.gui.frame.basic.ZahtjevObjavaNasProgMDFrame"},
            {"task_menu_item", "Zaključavanje", "zakljucavanje", "Zaključavanje",
                "isvu.app.standalone.gui.frame.basic.ZakljucavanjeFrame"},
            {"task_menu_item", "Zaključavanje po elementima ustroja nastave", "zakljucavanjeREUN", "Zaključavanje po elementima ustroja nastave",
                "isvu.app.standalone.gui.frame.basic.ZakljucavanjeREUNFrame"},
            {"task_menu_item", "Završetak studija vezano uz smjer i ak.godinu", "diplSmjerGlava", "Završetak studija vezano uz smjer i ak.godinu",
                "isvu.app.standalone.gui.frame.basic.DiplSmjerGlavaFrame"},
            {"task_menu_item", "Znanja za Studij.", "supplementSmjerZnanje", "Znanja za Studij.",
                "isvu.app.standalone.gui.frame.basic.SupplementSmjerZnanjeFrame"},
            {"task_menu_item", "Znanstveno područje za ustanovu", "znanstvenoPodrucjeOrgJed", "Znanstveno područje za ustanovu",
                "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeOrgJedFrame"},
          }
        },
      }
    );
    // Katalozi branch, with mnemonic K. It shows that a branch's rows can be task items placed
    // directly, with no submenu level in between. Its two rows, jezikKatML and korisnik, both open
    // classes from the katalog package. katalog.JezikKatMLFrame is a different class from
    // basic.JezikKatFrame, which is reached through the jezikKat key in Zajednički podaci.
    addMenuBranch(
      new Object[] {"Katalozi", new Character('K')},
      new Object[][] {
        {"task_menu_item", "Jezik (JezikKatML)", "jezikKatML", "Jezik (JezikKatML)",
            "isvu.app.standalone.gui.frame.katalog.JezikKatMLFrame"},
        {"task_menu_item", "Korisnik", "korisnik", "Korisnik",
            "isvu.app.standalone.gui.frame.katalog.KorisnikFrame"},
      }
    );
    // Administracija branch, built from four submenus, each from its own package. Osoba has 2 rows
    // from kadrovska. A submenu that repeats the branch's own title holds 11 rows from admin.
    // Koordinator has 1 row from koordinator, and Izvještaji has 2 rows from izvjestaj. Its
    // cPOsobaUstFunkcijaMD and cPKarticaDnevnikaMD keys differ by the MD suffix from the basic
    // rows cPOsobaUstFunkcija and cPKarticaDnevnika, which open other classes.
    addMenuBranch(
      new Object[] {"Administracija", new Character('a')},
      new Object[][] {
        {"submenu", new Object[] {"Osoba"},
          new Object[][] {
            {"task_menu_item", "Osoba ust lista", "osobaUstLista", "Osoba ust lista",
                "isvu.app.standalone.gui.frame.kadrovska.OsobaUstListaFrame"},
            {"task_menu_item", "Osoba ust mobilnost lista", "osobaUstMobilnostLista", "Osoba ust mobilnost lista",
                "isvu.app.standalone.gui.frame.kadrovska.OsobaUstMobilnostListaFrame"},
          }
        },
        {"submenu", new Object[] {"Administracija"},
          new Object[][] {
            {"task_menu_item", "CP kartica dnevnika", "cPKarticaDnevnikaMD", "CP kartica dnevnika",
                "isvu.app.standalone.gui.frame.admin.CPKarticaDnevnikaMDFrame"},
            {"task_menu_item", "CP osoba instant perms", "cPOsobaInstantPermsMD", "CP osoba instant perms",
                "isvu.app.standalone.gui.frame.admin.CPOsobaInstantPermsMDFrame"},
            {"task_menu_item", "CP osoba ust funkcija (CPOsobaUstFunkcijaMD)", "cPOsobaUstFunkcijaMD", "CP osoba ust funkcija (CPOsobaUstFunkcijaMD)",
                "isvu.app.standalone.gui.frame.admin.CPOsobaUstFunkcijaMDFrame"},
            {"task_menu_item", "CP raspored dezurstava", "cPRasporedDezurstava", "CP raspored dezurstava",
                "isvu.app.standalone.gui.frame.admin.CPRasporedDezurstavaFrame"},
            {"task_menu_item", "Djelatnik CP", "cPDjelatnik", "Djelatnik CP",
                "isvu.app.standalone.gui.frame.admin.CPDjelatnikFrame"},
            {"task_menu_item", "Dodjela funkcija", "dodjelaFunkcijaMD", "Dodjela funkcija",
                "isvu.app.standalone.gui.frame.admin.DodjelaFunkcijaMDFrame"},
            {"task_menu_item", "Report cube metadata", "reportCubeMetadataMD", "Report cube metadata",
                "isvu.app.standalone.gui.frame.admin.ReportCubeMetadataMDFrame"},
            {"task_menu_item", "Report funkcija", "reportFunkcijaMD", "Report funkcija",
                "isvu.app.standalone.gui.frame.admin.ReportFunkcijaMDFrame"},
            {"task_menu_item", "Stud prehrana", "studPrehrana", "Stud prehrana",
                "isvu.app.standalone.gui.frame.admin.StudPrehranaFrame"},
            {"task_menu_item", "Studomat za VU", "studomatZaVUMD", "Studomat za VU",
                "isvu.app.standalone.gui.frame.admin.StudomatZaVUMDFrame"},
            {"task_menu_item", "Vlasnik", "vlasnik", "Vlasnik",
                "isvu.app.standalone.gui.frame.admin.VlasnikFrame"},
          }
        },
        {"submenu", new Object[] {"Koordinator"},
          new Object[][] {
            {"task_menu_item", "Osoba (OsobaMD)", "osobaMD", "Osoba (OsobaMD)",
                "isvu.app.standalone.gui.frame.koordinator.OsobaMDFrame"},
          }
        },
        {"submenu", new Object[] {"Izvještaji"},
          new Object[][] {
            {"task_menu_item", "Izvjestaj br stud", "izvjestajBrStudMD", "Izvjestaj br stud",
                "isvu.app.standalone.gui.frame.izvjestaj.IzvjestajBrStudMDFrame"},
            {"task_menu_item", "Izvjestaj diplomirani studenti DZS", "izvjestajDiplomiraniStudentiDZSMD", "Izvjestaj diplomirani studenti DZS",
                "isvu.app.standalone.gui.frame.izvjestaj.IzvjestajDiplomiraniStudentiDZSMDFrame"},
          }
        },
      }
    );
  }

  /**
   * Entry point. The only thing it decides is the application name. All other start-up work is in
   * isvuStudMain, which takes that name as a parameter instead of reading APP_NAME, so it depends
   * only on what it is given.
   */
  public static void main(String[] args) {
    // The literal comes first in "true".equals(...), so a null result from getSystemProperty
    // counts as not set rather than throwing. The comparison is exact and case-sensitive.
    // isProba=true selects isvustud_proba, while TRUE, yes or an absent property leave isvustud.
    // The new value is written into the shared static field, not kept in a local.
    if ("true".equals(PropertyManager.getSystemProperty("isProba")))
      APP_NAME = "isvustud_proba";

    // APP_NAME is read only after the possible reassignment above, so the chosen name is the one
    // every later step receives.
    isvuStudMain(APP_NAME);
  }

  /**
   * Runs start-up in a fixed order on the calling thread and ends by creating the window. The
   * application name and display name are set before every other initialiser that follows, and the
   * display name must be set before the constructor, which appends it to the window title. The
   * only failure handled here is a CustomException from NodeConfigManager.init, which ends the
   * process. Any other exception thrown by these calls propagates to the caller, and in that case
   * no frame is created.
   */
  protected static void isvuStudMain(String appName) {
    // First call of the start-up sequence, made before the application name or anything else is
    // set.
    LoggingContext.init();

    // Takes the name from the parameter, not from APP_NAME, so whatever main chose (isvustud or
    // isvustud_proba) is what ApplicationContext holds from here on.
    ApplicationContext.setApplicationName(appName);
    // Fixed display name. The constructor reads it back through getApplicationDisplayName and
    // places it after the ISVU text in the window title.
    ApplicationContext.setApplicationDisplayName("Studentska referada");

    // Called only after both names are set in ApplicationContext, and before any GUI or database
    // set-up below.
    UserPropertyManager.init();
    // Set up before the frame exists. The frame itself is handed to GUIErrorWriter later, in the
    // constructor, once the window is visible.
    GUIErrorWriter.initGUIWriter();

    // gui.version selects 1 only when the property is exactly "1". Any other value, or none, gives
    // 2. For example, gui.version=1 gives 1, while gui.version=3 or a missing property gives 2. It
    // is set before GUIApplicationContext.initGUI further down.
    GUIApplicationContext.setGuiVersion("1".equals(PropertyManager.getSystemProperty("gui.version")) ? 1 : 2);
    // Read once into a local so that the three-way choice on the next line compares the same value
    // twice.
    String devVersion = PropertyManager.getSystemProperty("isDev");
    // Three-way mapping: "true" gives Boolean.TRUE, "false" gives Boolean.FALSE, and anything
    // else, including an absent property, gives null. So setDevApp can receive "no decision"
    // instead of false. For example, isDev=True is not "true" or "false" and yields null.
    DevApplication.setDevApp("true".equals(devVersion) ? Boolean.TRUE : "false".equals(devVersion) ? Boolean.FALSE : null);
    // Unlike the two settings above, this one is not read or passed in from this method;
    // IDEApplication takes it from the VM arguments itself.
    IDEApplication.readVMArgumentAndSetIdeApp();

    // NodeConfigManager.init is the only step here whose checked exception is caught. It runs
    // before the transaction, update, FOP and GUI set-up below, so if it fails, none of those run.
    try {
      // Must succeed before anything below runs, because the catch block ends the process rather
      // than continuing.
      NodeConfigManager.init();
    } catch (CustomException e) {
      // Logged at fatal level on UNHANDEXC_LOGGER. No dialog is shown from here, and the main
      // window does not exist yet.
      unhLogger.fatal(e);
      // exit(-1) stops the JVM with a non-zero status. On Unix-like systems the shell sees it as
      // 255. Nothing after the catch block runs.
      System.exit(-1);
    }

    // The single TransactionManager instance returned by getInstance gets the GUI transaction
    // handler here, before the frame is created. That is earlier than the connect() call in the
    // task queued by initMain.
    TransactionManager.getInstance().setTransactionHandler(new GUITransactionHandler());
    // Reconnecting is switched on for the same instance during start-up, and nothing in this class
    // switches it off again.
    TransactionManager.getInstance().setReconnecting(true);

    // The GUI message handler is installed before UpdateComponentManager.init, so the handler is
    // already in place while init runs.
    UpdateComponentManager.setMessageHandler(new GUIMessageHandler());
    // Only initialisation happens here. The actual component update check,
    // updateApplicationComponents, runs later in initMain's queued task, after the database
    // connection.
    UpdateComponentManager.init();

    // The FOP user configuration is located with AppPropertyManager.getApplicationPath from the
    // fixed file name fopUserconfig.xml. This runs before the window exists.
    FOPServices.init(AppPropertyManager.getApplicationPath("fopUserconfig.xml"));

    // Called after setGuiVersion above and immediately before the frame is created, so the GUI
    // version is already chosen when the GUI is initialised.
    GUIApplicationContext.initGUI();

    // The new frame is not kept in a variable. Its constructor shows it, registers it with
    // GUIErrorWriter and calls startInit, so creating it is all this method needs to do.
    // Construction happens on the thread that called isvuStudMain.
    new IsvuStud(appName);
  }

  /**
   * Creates and shows the main window. The order is: the superclass gets the name and title, then
   * the termination setting, sizing, showing, registration with GUIErrorWriter and finally
   * startInit. It reads the display name from ApplicationContext, so that must already be set, as
   * isvuStudMain does.
   */
  public IsvuStud(String appName) {
    // Title = "ISVU - Informacijski sustav visokih učilišta", then a run of spaces, then the
    // display name. After isvuStudMain it ends in "Studentska referada".
    super(appName, "ISVU - Informacijski sustav visokih učilišta" +
        "           " + ApplicationContext.getApplicationDisplayName());
    // Set before the window is shown and before startInit, so it is already in force when start-up
    // continues.
    setTerminateNotConnected(true);
    // pack sizes the window to its components' preferred sizes before setVisible, so the window
    // appears at that size instead of being resized while on screen.
    pack();
    // The window is shown here, on the constructor's thread, before the database set-up in
    // initMain queues its start-up task.
    setVisible(true);
    // GUIErrorWriter receives this frame only once the frame is visible. Before this point, only
    // initGUIWriter from isvuStudMain has run for it.
    GUIErrorWriter.setApplicationFrame(this);
    // The last step of the constructor, taken after the frame is visible and registered with the
    // error writer.
    startInit();
  }

  /**
   * Wires the Informix database layer synchronously, then queues the remaining start-up on the AWT
   * event thread. Everything set before invokeLater (the default toolkit, the connection manager
   * and AAI login) is therefore in place when the queued connect() runs. The method returns as
   * soon as the task is queued. The four steps then run later, one after another, on the event
   * thread.
   */
  public void initMain() {
    // One toolkit combines the standalone Informix database provider with the matching Informix
    // exception interpreter.
    DatabaseToolkit toolkit = new DatabaseToolkit(new StandaloneInformixDatabaseProvider(),
        new StandaloneInformixExceptionInterpreter());
    // This toolkit instance becomes DbManager's default. The next line passes the same instance to
    // the connection manager, so both use one provider and one exception interpreter.
    DbManager.setDefaultToolkit(toolkit);
    // The connection manager is built on the shared toolkit and set as the frame's default before
    // the queued task calls connect().
    setDefaultConnectionManager(new StandaloneInformixConnectionManager(toolkit));
    // AAI login is turned on synchronously, before the task below runs connect().
    setUseAAILogin(true);

    // invokeLater queues the Runnable on the AWT event dispatch thread and returns at once. The
    // steps run after any events already waiting. Inside run, the bare word this refers to the
    // Runnable, which is why the dialog below is passed IsvuStud.this. The frame methods called
    // inside run resolve to the enclosing IsvuStud instance.
    EventQueue.invokeLater(new Runnable() {
      // Runs the start-up steps strictly in sequence on the event thread. Each
      // setStatusAndUpdateProgress call with text labels the step that follows it.
      public void run() {
        // 4 is the number of labelled steps below: connection, version check, temUstanova and
        // news. The fifth setStatusAndUpdateProgress call, with an empty text, comes after the
        // last of them. If a labelled step is added or removed, this count and the labels no
        // longer line up.
        setInitSteps(4);
        // First step label, shown before connect() so that it is visible while the connection and
        // authorisation run.
        setStatusAndUpdateProgress("Spajanje na bazu i autorizacija....");
        // The connection comes first. The update check, the temUstanova dialog, the news check and
        // the final status text all run after it in this task.
        connect();

        // Second step label, set once connect() has returned.
        setStatusAndUpdateProgress("Provjera nove verzije....");
        // Runs the component update that UpdateComponentManager was prepared for in isvuStudMain,
        // with the GUIMessageHandler installed there.
        UpdateComponentManager.updateApplicationComponents();
        // Called only after updateApplicationComponents has returned, so the version is added to
        // the title after the update step.
        addVersionToTitle();

        // Third step label, shown while the temUstanova dialog step runs.
        setStatusAndUpdateProgress("Temeljna ustanova...");
        // The dialog is created with the outer frame as owner. Globals.temUstanova is read further
        // down, after this step, to fill the status bar, so this step must stay before that line.
        new TemUstanovaTreeDialog(IsvuStud.this);

        // Fourth and last labelled step.
        setStatusAndUpdateProgress("Provjera svježih novosti...");
        // The news check runs after connecting, updating and the temUstanova step, and before the
        // menus are enabled.
        checkNews();

        // An empty status text, set after all four labelled steps have run and just before
        // resetProgress.
        setStatusAndUpdateProgress("");
        // Progress is reset once all steps have run, before the menus are switched on.
        resetProgress();
        // The menus are switched on only at this point, after all four start-up steps in this task
        // have returned.
        setEnabledMenus(true);
        // The final status text is nazOrgJed of Globals.temUstanova, read through getString(). It
        // holds whatever value is in place after the dialog step above.
        setStatus(Globals.temUstanova.nazOrgJed.getString());
        // Focus is set last, once the menus are on and the status text is final.
        setInitialFocus();
      }
    });
  }

  /**
   * Rebinds the four shared Globals objects used in this class to the connection DbManager
   * currently returns as default. Each line fetches the connection on its own, and none of the
   * four reads another, so their order does not matter in this code. Only these four objects are
   * rebound here; any other object holding a connection keeps the one it had.
   */
  public void executeOnReconnect() {
    // temUstanova is also the object whose nazOrgJed fills the status bar at the end of start-up
    // in initMain.
    Globals.temUstanova.setConnection(DbManager.getDefaultConnection());
    // drzava gets the same default connection as temUstanova.
    Globals.drzava.setConnection(DbManager.getDefaultConnection());
    // jezik is rebound in the same way, through its own setConnection call.
    Globals.jezik.setConnection(DbManager.getDefaultConnection());
    // rtOrgJed is the last of the four objects rebound by this method.
    Globals.rtOrgJed.setConnection(DbManager.getDefaultConnection());
  }

}
