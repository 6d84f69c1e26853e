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
  public static String APP_NAME = "isvustud";

  private static Logger unhLogger = Logger.getLogger ("UNHANDEXC_LOGGER");

  protected void createCustomMenus() {
    isvu.app.standalone.gui.frame.stud.StatusNaOdslusanStudMDFrame.setDbModel("studentska");
    addMenuBranch(
      new Object[] {"Student", new Character('S')},
      new Object[][] {
        {"submenu", new Object[] {"Student"},
          new Object[][] {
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
            {"task_menu_item", "Mikrokvalifikacija", "mikrokvalifikacija", "Mikrokvalifikacija",
                "isvu.app.standalone.gui.frame.stud.MikrokvalifikacijaFrame"},
            {"task_menu_item", "Printanje lozinki za studomat", "printPsswdStudMD", "Printanje lozinki za studomat",
                "isvu.app.standalone.gui.frame.stud.PrintPsswdStudMDFrame"},
            {"task_menu_item", "Printanje omotnica s lozinkama za djelatnike", "printPsswdOsoba", "Printanje omotnica s lozinkama za djelatnike",
                "isvu.app.standalone.gui.frame.stud.PrintPsswdOsobaFrame"},
            {"task_menu_item", "Skolarina VU glava lista", "skolarinaVUGlavaLista", "Skolarina VU glava lista",
                "isvu.app.standalone.gui.frame.stud.SkolarinaVUGlavaListaFrame"},
            {"task_menu_item", "Smjer copy lista", "smjerCopyLista", "Smjer copy lista",
                "isvu.app.standalone.gui.frame.stud.SmjerCopyListaFrame"},
            {"task_menu_item", "Stud lista", "studLista", "Stud lista",
                "isvu.app.standalone.gui.frame.stud.StudListaFrame"},
            {"task_menu_item", "Stud nadlezno VU", "studNadleznoVU", "Stud nadlezno VU",
                "isvu.app.standalone.gui.frame.stud.StudNadleznoVUFrame"},
            {"task_menu_item", "Stud pred prije studij VU lista", "studPredPrijeStudijVULista", "Stud pred prije studij VU lista",
                "isvu.app.standalone.gui.frame.stud.StudPredPrijeStudijVUListaFrame"},
            {"task_menu_item", "Stud studij VUPPU lista", "studStudijVUPPULista", "Stud studij VUPPU lista",
                "isvu.app.standalone.gui.frame.stud.StudStudijVUPPUListaFrame"},
            {"task_menu_item", "Stud studij VUPPU", "studStudijVUPPU", "Stud studij VUPPU",
                "isvu.app.standalone.gui.frame.stud.StudStudijVUPPUFrame"},
            {"task_menu_item", "Upis stud DM", "upisStudDM", "Upis stud DM",
                "isvu.app.standalone.gui.frame.stud.UpisStudDMFrame"},
            {"task_menu_item", "Upis stud razred CZU", "upisStudRazredCZU", "Upis stud razred CZU",
                "isvu.app.standalone.gui.frame.stud.UpisStudRazredCZUFrame"},
            {"task_menu_item", "Upis stud razred test perf", "upisStudRazredTestPerf", "Upis stud razred test perf",
                "isvu.app.standalone.gui.frame.stud.UpisStudRazredTestPerfFrame"},
            {"task_menu_item", "Upis stud razred", "upisStudRazred", "Upis stud razred",
                "isvu.app.standalone.gui.frame.stud.UpisStudRazredFrame"},
            {"task_menu_item", "Upisani studenti na predmetu u ak.godini", "upPredStudMD", "Upisani studenti na predmetu u ak.godini",
                "isvu.app.standalone.gui.frame.stud.UpPredStudMDFrame"},
            {"task_menu_item", "Zavrsetak studij stud smjer lista", "zavrsetakStudijStudSmjerLista", "Zavrsetak studij stud smjer lista",
                "isvu.app.standalone.gui.frame.stud.ZavrsetakStudijStudSmjerListaFrame"},
          }
        },
        {"submenu", new Object[] {"Mreža sveučilišta"},
          new Object[][] {
            {"task_menu_item", "Ponuda pred org jed mreza uni", "ponudaPredOrgJedMrezaUniMD", "Ponuda pred org jed mreza uni",
                "isvu.app.standalone.gui.frame.mrezauni.PonudaPredOrgJedMrezaUniMDFrame"},
            {"task_menu_item", "Student iz mreže sveučilišta u akademskoj godini", "studMrezaUniAkGodVUMD", "Student iz mreže sveučilišta u akademskoj godini",
                "isvu.app.standalone.gui.frame.mrezauni.StudMrezaUniAkGodVUMDFrame"},
            {"task_menu_item", "Student iz mreže sveučilišta", "studMrezaUniStud", "Student iz mreže sveučilišta",
                "isvu.app.standalone.gui.frame.mrezauni.StudMrezaUniStudFrame"},
          }
        },
      }
    );
    addMenuBranch(
      new Object[] {"Ispit", new Character('I')},
      new Object[][] {
        {"task_menu_item", "Stud za ispit zalba lista", "studZaIspitZalbaLista", "Stud za ispit zalba lista",
            "isvu.app.standalone.gui.frame.ispit.StudZaIspitZalbaListaFrame"},
      }
    );
    addMenuBranch(
      new Object[] {"Nastava", new Character('N')},
      new Object[][] {
        {"submenu", new Object[] {"Nastavni program"},
          new Object[][] {
            {"task_menu_item", "Izborni predmeti u akademskoj godini", "izbPredAkGodina", "Izborni predmeti u akademskoj godini",
                "isvu.app.standalone.gui.frame.nasprog.IzbPredAkGodinaFrame"},
            {"task_menu_item", "Izvodjac temp lista", "izvodjacTempLista", "Izvodjac temp lista",
                "isvu.app.standalone.gui.frame.nasprog.IzvodjacTempListaFrame"},
            {"task_menu_item", "Smjer ML tree", "smjerMLTree", "Smjer ML tree",
                "isvu.app.standalone.gui.frame.nasprog.SmjerMLTreeFrame"},
            {"task_menu_item", "Studij ne nudi mikrokvalifikacija", "studijNeNudiMikrokvalifikacijaMD", "Studij ne nudi mikrokvalifikacija",
                "isvu.app.standalone.gui.frame.nasprog.StudijNeNudiMikrokvalifikacijaMDFrame"},
            {"task_menu_item", "Supplement smjer verzija", "supplementSmjerVerzijaMD", "Supplement smjer verzija",
                "isvu.app.standalone.gui.frame.nasprog.SupplementSmjerVerzijaMDFrame"},
          }
        },
        {"submenu", new Object[] {"Raspored"},
          new Object[][] {
            {"task_menu_item", "Boja vr nast VU", "bojaVrNastVU", "Boja vr nast VU",
                "isvu.app.standalone.gui.frame.raspored.BojaVrNastVUFrame"},
            {"task_menu_item", "Generiranje datum raspored", "generiranjeDatumRaspored", "Generiranje datum raspored",
                "isvu.app.standalone.gui.raspored.GeneriranjeDatumRasporedFrame"},
            {"task_menu_item", "Kopiranje rasporeda", "kopiranjeRasporeda", "Kopiranje rasporeda",
                "isvu.app.standalone.gui.raspored.KopiranjeRasporedaFrame"},
          }
        },
        {"submenu", new Object[] {"Kontinuirano praćenje"},
          new Object[][] {
            {"task_menu_item", "Stud OP lista", "studOPLista", "Stud OP lista",
                "isvu.app.standalone.gui.frame.kontpracenje.StudOPListaFrame"},
          }
        },
        {"submenu", new Object[] {"Ankete"},
          new Object[][] {
            {"task_menu_item", "All osoba ust pub lista", "allOsobaUstPubLista", "All osoba ust pub lista",
                "isvu.app.standalone.gui.frame.anketa.AllOsobaUstPubListaFrame"},
            {"task_menu_item", "Anketa nastavnik lista", "anketaNastavnikLista", "Anketa nastavnik lista",
                "isvu.app.standalone.gui.frame.anketa.AnketaNastavnikListaFrame"},
            {"task_menu_item", "Anketni obrazac glava lista", "anketniObrazacGlavaLista", "Anketni obrazac glava lista",
                "isvu.app.standalone.gui.frame.anketa.AnketniObrazacGlavaListaFrame"},
            {"task_menu_item", "Element ankete (Element)", "element", "Element ankete (Element)",
                "isvu.app.standalone.gui.frame.anketa.ElementFrame"},
            {"task_menu_item", "Element ankete (ElementML)", "elementML", "Element ankete (ElementML)",
                "isvu.app.standalone.gui.frame.anketa.ElementMLFrame"},
            {"task_menu_item", "Kalendar anketa lista", "kalendarAnketaLista", "Kalendar anketa lista",
                "isvu.app.standalone.gui.frame.anketa.KalendarAnketaListaFrame"},
            {"task_menu_item", "Komp izv pred ak god lista", "kompIzvPredAkGodLista", "Komp izv pred ak god lista",
                "isvu.app.standalone.gui.frame.anketa.KompIzvPredAkGodListaFrame"},
            {"task_menu_item", "Odgovor pitanje anketa", "odgovorPitanjeAnketaML", "Odgovor pitanje anketa",
                "isvu.app.standalone.gui.frame.anketa.OdgovorPitanjeAnketaMLFrame"},
            {"task_menu_item", "Smjer ML lista", "smjerMLLista", "Smjer ML lista",
                "isvu.app.standalone.gui.frame.anketa.SmjerMLListaFrame"},
            {"task_menu_item", "Stud VUOP lista", "studVUOPLista", "Stud VUOP lista",
                "isvu.app.standalone.gui.frame.anketa.StudVUOPListaFrame"},
          }
        },
      }
    );
    addMenuBranch(
      new Object[] {"Zajednički podaci", new Character('Z')},
      new Object[][] {
        {"submenu", new Object[] {"A – Jezik k"},
          new Object[][] {
            {"task_menu_item", "Ak godina list", "akGodinaList", "Ak godina list",
                "isvu.app.standalone.gui.frame.basic.AkGodinaListFrame"},
            {"task_menu_item", "Akademske godine s kalendarima", "danGeneralnoGlava", "Akademske godine s kalendarima",
                "isvu.app.standalone.gui.frame.basic.DanGeneralnoGlavaFrame"},
            {"task_menu_item", "Anketa", "anketa", "Anketa",
                "isvu.app.standalone.gui.frame.basic.AnketaFrame"},
            {"task_menu_item", "Član ispitnog povjerenstva", "djelIspitPov", "Član ispitnog povjerenstva",
                "isvu.app.standalone.gui.frame.basic.DjelIspitPovFrame"},
            {"task_menu_item", "Datumi ispita", "evidPIspitGlava", "Datumi ispita",
                "isvu.app.standalone.gui.frame.basic.EvidPIspitGlavaFrame"},
            {"task_menu_item", "Dipl rok vr dan", "diplRokVrDan", "Dipl rok vr dan",
                "isvu.app.standalone.gui.frame.basic.DiplRokVrDanFrame"},
            {"task_menu_item", "Dipl stud izbor mentor", "diplStudIzborMentor", "Dipl stud izbor mentor",
                "isvu.app.standalone.gui.frame.basic.DiplStudIzborMentorFrame"},
            {"task_menu_item", "Diploma jezik dod", "diplomaJezikDod", "Diploma jezik dod",
                "isvu.app.standalone.gui.frame.basic.DiplomaJezikDodFrame"},
            {"task_menu_item", "Djelat dozv pred lista", "djelatDozvPredLista", "Djelat dozv pred lista",
                "isvu.app.standalone.gui.frame.basic.DjelatDozvPredListaFrame"},
            {"task_menu_item", "Djelat dozv pred", "djelatDozvPred", "Djelat dozv pred",
                "isvu.app.standalone.gui.frame.basic.DjelatDozvPredFrame"},
            {"task_menu_item", "Djelat dozv smjer glava lista", "djelatDozvSmjerGlavaLista", "Djelat dozv smjer glava lista",
                "isvu.app.standalone.gui.frame.basic.DjelatDozvSmjerGlavaListaFrame"},
            {"task_menu_item", "Dozvole djelatnicima za operacije nad predmetom", "djelatDozvPredGlava", "Dozvole djelatnicima za operacije nad predmetom",
                "isvu.app.standalone.gui.frame.basic.DjelatDozvPredGlavaFrame"},
            {"task_menu_item", "Dozvole djelatnika nad predmetom - glava", "dozvDjelatPredGlava", "Dozvole djelatnika nad predmetom - glava",
                "isvu.app.standalone.gui.frame.basic.DozvDjelatPredGlavaFrame"},
            {"task_menu_item", "Državljanstva studenta", "studDrzav", "Državljanstva studenta",
                "isvu.app.standalone.gui.frame.basic.StudDrzavFrame"},
            {"task_menu_item", "Evidencija ispita", "ispitGlava", "Evidencija ispita",
                "isvu.app.standalone.gui.frame.basic.IspitGlavaFrame"},
            {"task_menu_item", "Evidencija posebnih dana ovisnih o rbr. elementu ustroja", "danRbrUstrojNast", "Evidencija posebnih dana ovisnih o rbr. elementu ustroja",
                "isvu.app.standalone.gui.frame.basic.DanRbrUstrojNastFrame"},
            {"task_menu_item", "Evidencija školarine", "evidSkolarina", "Evidencija školarine",
                "isvu.app.standalone.gui.frame.basic.EvidSkolarinaFrame"},
            {"task_menu_item", "Grupa izbornih grupa", "predGrupaIzbGrupa", "Grupa izbornih grupa",
                "isvu.app.standalone.gui.frame.basic.PredGrupaIzbGrupaFrame"},
            {"task_menu_item", "Grupa za nast pred glava", "grupaZaNastPredGlava", "Grupa za nast pred glava",
                "isvu.app.standalone.gui.frame.basic.GrupaZaNastPredGlavaFrame"},
            {"task_menu_item", "Isevo diplome", "isevoDiplome", "Isevo diplome",
                "isvu.app.standalone.gui.frame.basic.IsevoDiplomeFrame"},
            {"task_menu_item", "Ispit zalba", "ispitZalba", "Ispit zalba",
                "isvu.app.standalone.gui.frame.basic.IspitZalbaFrame"},
            {"task_menu_item", "Izborni predmeti u semestru akademske godine", "pocIzvPredAkGod", "Izborni predmeti u semestru akademske godine",
                "isvu.app.standalone.gui.frame.basic.PocIzvPredAkGodFrame"},
            {"task_menu_item", "Izgled dokumenta na jeziku", "diplomaJezik", "Izgled dokumenta na jeziku",
                "isvu.app.standalone.gui.frame.basic.DiplomaJezikFrame"},
            {"task_menu_item", "Iznos školarine na visokom učilištu.", "skolarinaVU", "Iznos školarine na visokom učilištu.",
                "isvu.app.standalone.gui.frame.basic.SkolarinaVUFrame"},
            {"task_menu_item", "Izvodjac grupa za nast", "izvodjacGrupaZaNast", "Izvodjac grupa za nast",
                "isvu.app.standalone.gui.frame.basic.IzvodjacGrupaZaNastFrame"},
            {"task_menu_item", "Jezik kat", "jezikKat", "Jezik kat",
                "isvu.app.standalone.gui.frame.basic.JezikKatFrame"},
          }
        },
        {"submenu", new Object[] {"Jezik n – Pon"},
          new Object[][] {
            {"task_menu_item", "Jezik na kojem se predaje predmet u akademskoj godini", "predmetAkGodJezik", "Jezik na kojem se predaje predmet u akademskoj godini",
                "isvu.app.standalone.gui.frame.basic.PredmetAkGodJezikFrame"},
            {"task_menu_item", "Kip ak god vr nast lista", "kipAkGodVrNastLista", "Kip ak god vr nast lista",
                "isvu.app.standalone.gui.frame.basic.KipAkGodVrNastListaFrame"},
            {"task_menu_item", "Komp izv pred ak god", "kompIzvPredAkGod", "Komp izv pred ak god",
                "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodFrame"},
            {"task_menu_item", "Komponenta izvedbe predmeta u semestru u akademskoj godini", "statusNaOdslusanStudGlava", "Komponenta izvedbe predmeta u semestru u akademskoj godini",
                "isvu.app.standalone.gui.frame.basic.StatusNaOdslusanStudGlavaFrame"},
            {"task_menu_item", "Literat", "literat", "Literat",
                "isvu.app.standalone.gui.frame.basic.LiteratFrame"},
            {"task_menu_item", "Matični podaci studenta u akademskoj godini", "studAkGod", "Matični podaci studenta u akademskoj godini",
                "isvu.app.standalone.gui.frame.basic.StudAkGodFrame"},
            {"task_menu_item", "Mjeseci u godini", "mjesec", "Mjeseci u godini",
                "isvu.app.standalone.gui.frame.basic.MjesecFrame"},
            {"task_menu_item", "Mreža sveučilišta", "mrezaUniMD", "Mreža sveučilišta",
                "isvu.app.standalone.gui.frame.basic.MrezaUniMDFrame"},
            {"task_menu_item", "Nac izv studij", "nacIzvStudij", "Nac izv studij",
                "isvu.app.standalone.gui.frame.basic.NacIzvStudijFrame"},
            {"task_menu_item", "Naslov nagrađenog rada studenta", "nazNagradaStudVU", "Naslov nagrađenog rada studenta",
                "isvu.app.standalone.gui.frame.basic.NazNagradaStudVUFrame"},
            {"task_menu_item", "Naslov teme diplomskog rada", "diplTemaNaslov", "Naslov teme diplomskog rada",
                "isvu.app.standalone.gui.frame.basic.DiplTemaNaslovFrame"},
            {"task_menu_item", "Naziv smjera", "nazSmjer", "Naziv smjera",
                "isvu.app.standalone.gui.frame.basic.NazSmjerFrame"},
            {"task_menu_item", "Naziv stručnog naziva", "nazStrucniNaziv", "Naziv stručnog naziva",
                "isvu.app.standalone.gui.frame.basic.NazStrucniNazivFrame"},
            {"task_menu_item", "Naziv ustrojbene jedinice", "nazOrgJed", "Naziv ustrojbene jedinice",
                "isvu.app.standalone.gui.frame.basic.NazOrgJedFrame"},
            {"task_menu_item", "Nivo prava vlasnik p", "nivoPravaVlasnikP", "Nivo prava vlasnik p",
                "isvu.app.standalone.gui.frame.basic.NivoPravaVlasnikPFrame"},
            {"task_menu_item", "Odgovor na anketno pitanje", "odgovorPitanjeAnketa", "Odgovor na anketno pitanje",
                "isvu.app.standalone.gui.frame.basic.OdgovorPitanjeAnketaFrame"},
            {"task_menu_item", "Opis predmeta u akademskoj godini", "opisPredAkGod", "Opis predmeta u akademskoj godini",
                "isvu.app.standalone.gui.frame.basic.OpisPredAkGodFrame"},
            {"task_menu_item", "Opis stupca za tip indeksa (naljepnice)", "tipIndeksStupac", "Opis stupca za tip indeksa (naljepnice)",
                "isvu.app.standalone.gui.frame.basic.TipIndeksStupacFrame"},
            {"task_menu_item", "Opterećenje predmeta", "optPred", "Opterećenje predmeta",
                "isvu.app.standalone.gui.frame.basic.OptPredFrame"},
            {"task_menu_item", "Osoba obavlja dužnost na smjeru", "obavljaDuznostSmjer", "Osoba obavlja dužnost na smjeru",
                "isvu.app.standalone.gui.frame.basic.ObavljaDuznostSmjerFrame"},
            {"task_menu_item", "Parametri studija u akademskoj godini", "paramSmjerAkGod", "Parametri studija u akademskoj godini",
                "isvu.app.standalone.gui.frame.basic.ParamSmjerAkGodFrame"},
            {"task_menu_item", "Parametri ustanove", "paramVU", "Parametri ustanove",
                "isvu.app.standalone.gui.frame.basic.ParamVUFrame"},
            {"task_menu_item", "Pitanje člana povjerenstva za obranu diplomskog", "diplStudObranaPovPitanje", "Pitanje člana povjerenstva za obranu diplomskog",
                "isvu.app.standalone.gui.frame.basic.DiplStudObranaPovPitanjeFrame"},
            {"task_menu_item", "Pohvala", "cumLaude", "Pohvala",
                "isvu.app.standalone.gui.frame.basic.CumLaudeFrame"},
            {"task_menu_item", "Pokazivanje zadaća", "terminPokazPismeni", "Pokazivanje zadaća",
                "isvu.app.standalone.gui.frame.basic.TerminPokazPismeniFrame"},
            {"task_menu_item", "Ponuda mentor smjer lista", "ponudaMentorSmjerLista", "Ponuda mentor smjer lista",
                "isvu.app.standalone.gui.frame.basic.PonudaMentorSmjerListaFrame"},
          }
        },
        {"submenu", new Object[] {"Pos – Školarina"},
          new Object[][] {
            {"task_menu_item", "Posebni dani ovisno o ustroju nastave", "danUstrojNast", "Posebni dani ovisno o ustroju nastave",
                "isvu.app.standalone.gui.frame.basic.DanUstrojNastFrame"},
            {"task_menu_item", "Pravilo za upis u viši semestar", "praviloUpisSemestar", "Pravilo za upis u viši semestar",
                "isvu.app.standalone.gui.frame.basic.PraviloUpisSemestarFrame"},
            {"task_menu_item", "Predavanje izbornih predmeta u akademskoj godini (ElPredGrupaIzbGrupa)", "elPredGrupaIzbGrupa", "Predavanje izbornih predmeta u akademskoj godini (ElPredGrupaIzbGrupa)",
                "isvu.app.standalone.gui.frame.basic.ElPredGrupaIzbGrupaFrame"},
            {"task_menu_item", "Predavanje izbornih predmeta u akademskoj godini (PredGrupaIzbGrupaGlava)", "predGrupaIzbGrupaGlava", "Predavanje izbornih predmeta u akademskoj godini (PredGrupaIzbGrupaGlava)",
                "isvu.app.standalone.gui.frame.basic.PredGrupaIzbGrupaGlavaFrame"},
            {"task_menu_item", "Predmeti iz grupe izbornih predmeta", "izbGrupaPred", "Predmeti iz grupe izbornih predmeta",
                "isvu.app.standalone.gui.frame.basic.IzbGrupaPredFrame"},
            {"task_menu_item", "Predmeti studenta izvan matičnog VU", "studPredIzvanMatVU", "Predmeti studenta izvan matičnog VU",
                "isvu.app.standalone.gui.frame.basic.StudPredIzvanMatVUFrame"},
            {"task_menu_item", "Predmeti za koje su evidentirani ispitni rokovi", "rokGlava", "Predmeti za koje su evidentirani ispitni rokovi",
                "isvu.app.standalone.gui.frame.basic.RokGlavaFrame"},
            {"task_menu_item", "Preduvjeti za upis/polaganje predmeta", "uvjetPredGlava", "Preduvjeti za upis/polaganje predmeta",
                "isvu.app.standalone.gui.frame.basic.UvjetPredGlavaFrame"},
            {"task_menu_item", "Prekid studija po semestrima", "prekidElUstNast", "Prekid studija po semestrima",
                "isvu.app.standalone.gui.frame.basic.PrekidElUstNastFrame"},
            {"task_menu_item", "Prijava ispita", "prijavaIspit", "Prijava ispita",
                "isvu.app.standalone.gui.frame.basic.PrijavaIspitFrame"},
            {"task_menu_item", "Prijelaz na visoko učilište", "prelazVU", "Prijelaz na visoko učilište",
                "isvu.app.standalone.gui.frame.basic.PrelazVUFrame"},
            {"task_menu_item", "Pripadnost studija grupaciji studija", "studijGrupaStudij", "Pripadnost studija grupaciji studija",
                "isvu.app.standalone.gui.frame.basic.StudijGrupaStudijFrame"},
            {"task_menu_item", "Program mobilnosti", "programLLML", "Program mobilnosti",
                "isvu.app.standalone.gui.frame.basic.ProgramLLMLFrame"},
            {"task_menu_item", "Programski ugovor lista", "programskiUgovorLista", "Programski ugovor lista",
                "isvu.app.standalone.gui.frame.basic.ProgramskiUgovorListaFrame"},
            {"task_menu_item", "Programski ugovor VU lista", "programskiUgovorVULista", "Programski ugovor VU lista",
                "isvu.app.standalone.gui.frame.basic.ProgramskiUgovorVUListaFrame"},
            {"task_menu_item", "Raspored studenta u grupu za nastavu", "studGrupaZaNast", "Raspored studenta u grupu za nastavu",
                "isvu.app.standalone.gui.frame.basic.StudGrupaZaNastFrame"},
            {"task_menu_item", "Raspored studenta za pismeni ispit", "studRaspPismeni", "Raspored studenta za pismeni ispit",
                "isvu.app.standalone.gui.frame.basic.StudRaspPismeniFrame"},
            {"task_menu_item", "Raspored usmenog ispita", "studRaspUsmeni", "Raspored usmenog ispita",
                "isvu.app.standalone.gui.frame.basic.StudRaspUsmeniFrame"},
            {"task_menu_item", "Raz studij old", "razStudijOld", "Raz studij old",
                "isvu.app.standalone.gui.frame.basic.RazStudijOldFrame"},
            {"task_menu_item", "Razlog direktnog upisa", "razDirUpis", "Razlog direktnog upisa",
                "isvu.app.standalone.gui.frame.basic.RazDirUpisFrame"},
            {"task_menu_item", "Rezultat razredbenog postupka", "rezultatRazred", "Rezultat razredbenog postupka",
                "isvu.app.standalone.gui.frame.basic.RezultatRazredFrame"},
            {"task_menu_item", "Rješenje o odobrenju ponavljanja koje se ne računa", "rjesNeRacunaPon", "Rješenje o odobrenju ponavljanja koje se ne računa",
                "isvu.app.standalone.gui.frame.basic.RjesNeRacunaPonFrame"},
            {"task_menu_item", "Rješenje o promjeni školarine", "rjesPromSkolarina", "Rješenje o promjeni školarine",
                "isvu.app.standalone.gui.frame.basic.RjesPromSkolarinaFrame"},
            {"task_menu_item", "Rješenje o promjeni temelja financiranja studija", "rjesFin", "Rješenje o promjeni temelja financiranja studija",
                "isvu.app.standalone.gui.frame.basic.RjesFinFrame"},
            {"task_menu_item", "Rt org jed", "rtOrgJed", "Rt org jed",
                "isvu.app.standalone.gui.frame.basic.RtOrgJedFrame"},
            {"task_menu_item", "Školarina za grupaciju studija na VU u akademskoj godini", "skolarinaVUGlava", "Školarina za grupaciju studija na VU u akademskoj godini",
                "isvu.app.standalone.gui.frame.basic.SkolarinaVUGlavaFrame"},
          }
        },
        {"submenu", new Object[] {"Školarine – Z"},
          new Object[][] {
            {"task_menu_item", "Školarine za predmete s upisnog lista", "evidSkolarinaUpPred", "Školarine za predmete s upisnog lista",
                "isvu.app.standalone.gui.frame.basic.EvidSkolarinaUpPredFrame"},
            {"task_menu_item", "Školarine za rješenje o promjeni školarine", "evidSkolarinaZaRjesPromSkolarina", "Školarine za rješenje o promjeni školarine",
                "isvu.app.standalone.gui.frame.basic.EvidSkolarinaZaRjesPromSkolarinaFrame"},
            {"task_menu_item", "Smjer koji se upisuje u ak.god", "upGodSmjer", "Smjer koji se upisuje u ak.god",
                "isvu.app.standalone.gui.frame.basic.UpGodSmjerFrame"},
            {"task_menu_item", "Status kartice studenta - prehrana", "statusKarticeStud", "Status kartice studenta - prehrana",
                "isvu.app.standalone.gui.frame.basic.StatusKarticeStudFrame"},
            {"task_menu_item", "Stud ispit pov storno", "studIspitPovStorno", "Stud ispit pov storno",
                "isvu.app.standalone.gui.frame.basic.StudIspitPovStornoFrame"},
            {"task_menu_item", "Studentov ugovor o učenju", "studLA", "Studentov ugovor o učenju",
                "isvu.app.standalone.gui.frame.basic.StudLAFrame"},
            {"task_menu_item", "Studijski program", "studijProgram", "Studijski program",
                "isvu.app.standalone.gui.frame.basic.StudijProgramFrame"},
            {"task_menu_item", "Studomat lista", "studomatLista", "Studomat lista",
                "isvu.app.standalone.gui.frame.basic.StudomatListaFrame"},
            {"task_menu_item", "Studomat", "studomat", "Studomat",
                "isvu.app.standalone.gui.frame.basic.StudomatFrame"},
            {"task_menu_item", "Tip smjera", "tipSmjer", "Tip smjera",
                "isvu.app.standalone.gui.frame.basic.TipSmjerFrame"},
            {"task_menu_item", "Uloga za AAI", "aAIPovezanost", "Uloga za AAI",
                "isvu.app.standalone.gui.frame.basic.AAIPovezanostFrame"},
            {"task_menu_item", "User VU glava", "userVUGlava", "User VU glava",
                "isvu.app.standalone.gui.frame.basic.UserVUGlavaFrame"},
            {"task_menu_item", "Ustanove u mreži sveučilišta", "orgJedMrezaUni", "Ustanove u mreži sveučilišta",
                "isvu.app.standalone.gui.frame.basic.OrgJedMrezaUniFrame"},
            {"task_menu_item", "Ustroj. jedinice koje mogu evidentirati vrste posebnih dana", "dozvVrDan", "Ustroj. jedinice koje mogu evidentirati vrste posebnih dana",
                "isvu.app.standalone.gui.frame.basic.DozvVrDanFrame"},
            {"task_menu_item", "Uvjeti dohvata temp", "uvjetiDohvataTemp", "Uvjeti dohvata temp",
                "isvu.app.standalone.gui.frame.basic.UvjetiDohvataTempFrame"},
            {"task_menu_item", "Verzija sadrzaj vr dokum stavka", "verzijaSadrzajVrDokumStavkaMD", "Verzija sadrzaj vr dokum stavka",
                "isvu.app.standalone.gui.frame.basic.VerzijaSadrzajVrDokumStavkaMDFrame"},
            {"task_menu_item", "Visoka učilišta koja koriste dvoranu", "vUKoristiDvoranu", "Visoka učilišta koja koriste dvoranu",
                "isvu.app.standalone.gui.frame.basic.VUKoristiDvoranuFrame"},
            {"task_menu_item", "Vrsta dokumanta na visokom učilištu", "vrDokumVU", "Vrsta dokumanta na visokom učilištu",
                "isvu.app.standalone.gui.frame.basic.VrDokumVUFrame"},
            {"task_menu_item", "Vrsta liste", "vrLista", "Vrsta liste",
                "isvu.app.standalone.gui.frame.basic.VrListaFrame"},
            {"task_menu_item", "Vrsta razmjene", "vrRazmjenaML", "Vrsta razmjene",
                "isvu.app.standalone.gui.frame.basic.VrRazmjenaMLFrame"},
            {"task_menu_item", "Vrsta teme", "vrTema", "Vrsta teme",
                "isvu.app.standalone.gui.frame.basic.VrTemaFrame"},
            {"task_menu_item", "Zahtjev za izradu završnog dokumenta", "zavDokumZahtjevMD", "Zahtjev za izradu završnog dokumenta",
                "isvu.app.standalone.gui.frame.basic.ZavDokumZahtjevMDFrame"},
            {"task_menu_item", "Zaključavanje po elementima ustroja nastave", "zakljucavanjeREUN", "Zaključavanje po elementima ustroja nastave",
                "isvu.app.standalone.gui.frame.basic.ZakljucavanjeREUNFrame"},
            {"task_menu_item", "Zaključavanje", "zakljucavanje", "Zaključavanje",
                "isvu.app.standalone.gui.frame.basic.ZakljucavanjeFrame"},
            {"task_menu_item", "Završetak studija vezano uz smjer i ak.godinu", "diplSmjerGlava", "Završetak studija vezano uz smjer i ak.godinu",
                "isvu.app.standalone.gui.frame.basic.DiplSmjerGlavaFrame"},
            {"task_menu_item", "Znanstveno područje za ustanovu", "znanstvenoPodrucjeOrgJed", "Znanstveno područje za ustanovu",
                "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeOrgJedFrame"},
          }
        },
      }
    );
    addMenuBranch(
      new Object[] {"Katalozi", new Character('K')},
      new Object[][] {
        {"task_menu_item", "Korisnik", "korisnik", "Korisnik",
            "isvu.app.standalone.gui.frame.katalog.KorisnikFrame"},
      }
    );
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
            {"task_menu_item", "CP raspored dezurstava", "cPRasporedDezurstava", "CP raspored dezurstava",
                "isvu.app.standalone.gui.frame.admin.CPRasporedDezurstavaFrame"},
            {"task_menu_item", "Report cube metadata", "reportCubeMetadataMD", "Report cube metadata",
                "isvu.app.standalone.gui.frame.admin.ReportCubeMetadataMDFrame"},
            {"task_menu_item", "Report funkcija", "reportFunkcijaMD", "Report funkcija",
                "isvu.app.standalone.gui.frame.admin.ReportFunkcijaMDFrame"},
            {"task_menu_item", "Stud prehrana", "studPrehrana", "Stud prehrana",
                "isvu.app.standalone.gui.frame.admin.StudPrehranaFrame"},
            {"task_menu_item", "Vlasnik", "vlasnik", "Vlasnik",
                "isvu.app.standalone.gui.frame.admin.VlasnikFrame"},
          }
        },
      }
    );
  }

  public static void main(String[] args) {
    if ("true".equals(PropertyManager.getSystemProperty("isProba")))
      APP_NAME = "isvustud_proba";

    isvuStudMain(APP_NAME);
  }

  protected static void isvuStudMain(String appName) {
    LoggingContext.init();

    ApplicationContext.setApplicationName(appName);
    ApplicationContext.setApplicationDisplayName("Studentska referada");

    UserPropertyManager.init();
    GUIErrorWriter.initGUIWriter();

    GUIApplicationContext.setGuiVersion("1".equals(PropertyManager.getSystemProperty("gui.version")) ? 1 : 2);
    String devVersion = PropertyManager.getSystemProperty("isDev");
    DevApplication.setDevApp("true".equals(devVersion) ? Boolean.TRUE : "false".equals(devVersion) ? Boolean.FALSE : null);
    IDEApplication.readVMArgumentAndSetIdeApp();

    try {
      NodeConfigManager.init();
    } catch (CustomException e) {
      unhLogger.fatal(e);
      System.exit(-1);
    }

    TransactionManager.getInstance().setTransactionHandler(new GUITransactionHandler());
    TransactionManager.getInstance().setReconnecting(true);

    UpdateComponentManager.setMessageHandler(new GUIMessageHandler());
    UpdateComponentManager.init();

    FOPServices.init(AppPropertyManager.getApplicationPath("fopUserconfig.xml"));

    GUIApplicationContext.initGUI();

    new IsvuStud(appName);
  }

  public IsvuStud(String appName) {
    super(appName, "ISVU - Informacijski sustav visokih učilišta" +
        "           " + ApplicationContext.getApplicationDisplayName());
    setTerminateNotConnected(true);
    pack();
    setVisible(true);
    GUIErrorWriter.setApplicationFrame(this);
    startInit();
  }

  public void initMain() {
    DatabaseToolkit toolkit = new DatabaseToolkit(new StandaloneInformixDatabaseProvider(),
        new StandaloneInformixExceptionInterpreter());
    DbManager.setDefaultToolkit(toolkit);
    setDefaultConnectionManager(new StandaloneInformixConnectionManager(toolkit));
    setUseAAILogin(true);

    EventQueue.invokeLater(new Runnable() {
      public void run() {
        setInitSteps(3);
        setStatusAndUpdateProgress("Spajanje na bazu i autorizacija....");
        connect();

        setStatusAndUpdateProgress("Provjera nove verzije....");
        UpdateComponentManager.updateApplicationComponents();
        addVersionToTitle();

        setStatusAndUpdateProgress("Temeljna ustanova...");
        new TemUstanovaTreeDialog(IsvuStud.this);

        setStatusAndUpdateProgress("");
        resetProgress();
        setEnabledMenus(true);
        setStatus(Globals.temUstanova.nazOrgJed.getString());
        setInitialFocus();
      }
    });
  }

  public void executeOnReconnect() {
    Globals.temUstanova.setConnection(DbManager.getDefaultConnection());
    Globals.drzava.setConnection(DbManager.getDefaultConnection());
    Globals.jezik.setConnection(DbManager.getDefaultConnection());
    Globals.rtOrgJed.setConnection(DbManager.getDefaultConnection());
  }

}
