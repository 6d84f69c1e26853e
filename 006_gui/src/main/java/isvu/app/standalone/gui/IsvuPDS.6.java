package isvu.app.standalone.gui;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.dev.DevApplication;

import isvu.app.standalone.gui.frame.basic.InfoZaUplatuFrame;
import isvu.app.standalone.gui.frame.ispit.IspitFrame;
import isvu.app.standalone.gui.frame.ispit.StudZaIspitMDFrame;
import isvu.app.standalone.gui.frame.ispit.ZakljucRokMDFrame;
import isvu.app.standalone.gui.frame.nasprog.GrupaZaNastPredMDFrame;
import isvu.app.standalone.gui.frame.nasprog.PredAkGodMLFrame;
import isvu.app.standalone.gui.frame.stud.StatusNaOdslusanStudMDFrame;
import isvu.app.standalone.gui.frame.stud.StudentovStudijVUFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.LoadUplataSkolarinaFromXML;
import isvu.db.wrapper.basic.EvidSkolarinaZaRjesPromSkolarinaWrapper;
import isvu.db.wrapper.basic.IzdanaEPotvrdaWrapper;
import isvu.db.wrapper.basic.IzdanaPotvrdaWrapper;
import isvu.db.wrapper.basic.IzvodjacGrupaZaNastWrapper;
import isvu.db.wrapper.basic.LimitPotvrdeStudWrapper;
import isvu.db.wrapper.basic.NagradaStudVUWrapper;
import isvu.db.wrapper.basic.OpisPredIshodUcenjaWrapper;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JInternalFrame;

/**
 * Application frame for the postgraduate studies (PDS) variant. It switches the shared wrappers
 * and frames to the "pds" database model and builds this variant's menu bar.
 */
public class IsvuPDS
    extends ApplicationFrame {

  /**
   * Builds every custom menu. All setDbModel calls come before the first addMenuBranch call, so
   * any frame opened from these menus already sees the "pds" model. Keep new setDbModel calls
   * above the menus for the same reason.
   */
  protected void createCustomMenus() {

      // Listener that loads tuition payments from XML. It only acts when isTaskCompleted() is
      // true; otherwise the click is ignored without any message.
      ActionListener evidSkolarinaListener = new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              if(isTaskCompleted()) {
                  // The desktop is cleared and the old task closed before the load starts, so the
                  // load never runs alongside an open task.
                  clearDesktop();
                  closeOldTask();
                  try {
                      // Passes this frame as the owner for the load.
                      LoadUplataSkolarinaFromXML.load(IsvuPDS.this);
                  } catch(CustomException ce) {
                      // A CustomException ends the handler without any further message here.
                      return;
                  } catch(SQLException se) {
                      // An SQLException also ends the handler silently. Unlike the prijeEura
                      // listener, no DbManager.interpret message is shown.
                      return;
                  }
              }
          }
      };

      // Dev-only listener that toggles the prijeEura flag. It keeps DevApplication and
      // Globals.g_prijeEura in step and reports both values before and after the change.
      ActionListener promijeniPrijeEuroListener = new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              // With an unfinished task, the else branch only warns and changes nothing.
              if(isTaskCompleted()) {
                  // Every open internal frame is closed before the flag changes, so no open form
                  // keeps working under the old setting.
                  JInternalFrame[] children = desktopPane.getAllFrames();
                  for (int i = 0; i < children.length; i++) {
                      // Every internal frame on this desktop must be a BasicInternalFrame. Any
                      // other JInternalFrame subclass makes this cast throw ClassCastException.
                      BasicInternalFrame child = (BasicInternalFrame) children[i];
                      // Frames whose canClose() returns false stay open. clearDesktop() runs after
                      // this loop regardless.
                      if (child.canClose())
                          child.close();
                  }
                  clearDesktop();
                  closeOldTask();

                  // The dialog shows both copies of the flag, because they can differ. Cancelling
                  // returns after the frames are already closed, so a cancel still leaves an empty
                  // desktop.
                  if(!MessageDialog.askConfirm(
                      GUIApplicationContext.getDefaultFrame(),
                      "DevApplication.prijeEura je trenutno: " + DevApplication.isPrijeEura() + "\n" +
                      "g_prijeEura je trenutno: " + Globals.g_prijeEura + "\n\n" +
                      "Obaviti promjenu?",
                      "Promjena prijeEura")) return;

                  try {
                      // The new value negates DevApplication's copy, not Globals.g_prijeEura.
                      // Example: if DevApplication is false and g_prijeEura is true, this requests
                      // true, which g_prijeEura already holds.
                      Globals.setPrijeEura(!DevApplication.isPrijeEura());
                      // Re-reads the flag so that g_prijeEura holds the value as stored, not just
                      // the requested one.
                      Globals.getPrijeEura();
                  } catch(SQLException se) {
                      // On an SQLException the interpreted message is shown, and execution
                      // continues to the sync below.
                      MessageDialog.error(DbManager.interpret(se));
                  }
                  // Runs even when the update failed. DevApplication then takes whatever
                  // g_prijeEura currently holds, so afterwards both copies always report the same
                  // value.
                  DevApplication.setPrijeEura(Globals.g_prijeEura);
                  
                  // Shows the resulting values so the user can check whether the toggle took
                  // effect.
                  MessageDialog.information(
                      GUIApplicationContext.getDefaultFrame(),
                      "DevApplication.prijeEura je sada: " + DevApplication.isPrijeEura() + "\n" +
                      "g_prijeEura je sada: " + Globals.g_prijeEura);
              }
              else {
                  // Shown instead of any action when isTaskCompleted() is false. No frames are
                  // closed in this case.
                  MessageDialog.warning(
                      GUIApplicationContext.getDefaultFrame(),
                      "Niste završili započetu akciju!");
              }
          }
      };

    // wrappers and frames work on the PDS database model
	  IzvodjacStudijaGlavaWrapper.setDbModel("pds");
    // Each setDbModel call takes the model name "pds". The string must match for every class
    // listed here.
    IzvodjacStudijaWrapper.setDbModel("pds");
    StudVUWrapper.setDbModel("pds");
    UpisGodineWrapper.setDbModel("pds");
		UpGodSmjerWrapper.setDbModel("pds");
    // This fully qualified call targets the basic-package UpGodSmjerWrapper. The call above
    // targets the stud-package class of the same simple name, so both classes get the model.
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
		// The fully qualified name reaches the basic-package IspitWrapper. The unqualified calls
		// refer to the imported ispit-package class.
		isvu.db.wrapper.basic.IspitWrapper.setDbModel("pds");
		IspitWrapper.setDbModel("pds");
    OtkljucRokIspitWrapper.setDbModel("pds");
		// Frames as well as wrappers take a model here. These frame classes must be configured
		// before their menu items can open them.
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
		// StatusNaOdslusanStudMDFrame is opened from the "Upis godine" menu. Its model is set here
		// together with its wrappers.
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
		// StudZaIspitMDFrame backs the "Studenti koji nisu položili predmet" item in the Ispit
		// menu.
		StudZaIspitMDFrame.setDbModel("pds");
		ParamKPotvrdaVUWrapper.setDbModel("pds");
		ParamEPotvrdaVUWrapper.setDbModel("pds");
    SmjerStrucniNazivWrapper.setDbModel("pds");
    // InfoZaUplatuFrame backs the "Podaci za uplatu školarine" item in the Ustanova menu.
    InfoZaUplatuFrame.setDbModel("pds");
    StudProgUpisnikIshodUcenjaAkGodGlavaWrapper.setDbModel("pds");
    StudProgUpisnikIshodUcenjaAkGodWrapper.setDbModel("pds");
    ParamEVrDokumSmjerWrapper.setDbModel("pds");
    ParamEVrDokumSmjerOrgJedWrapper.setDbModel("pds");
    SmjerPPGWrapper.setDbModel("pds");
    // ZahtjevSlanjeUISeVOXWrapper serves the dev-only ISeVO request item at the end of this
    // method. Its model is set even when that menu is not added.
    ZahtjevSlanjeUISeVOXWrapper.setDbModel("pds");

    // Each task_menu_item row holds, in order: the kind, the menu label, a task key, a window
    // title, and the fully qualified frame class name. An optional mnemonic may follow, either as
    // a char literal (autoboxed to Character) or as a new Character. The class is named only by a
    // string, so renaming or moving a frame class is not caught at compile time. A "separator" row
    // takes no other fields. A "submenu" row takes a label/mnemonic pair and a nested row array.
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

    // Teaching-plan menu. Its nested submenu for reports on delivered teaching uses the same row
    // format as the top level.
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

    // Exam menu. Its items open the ispit frames whose model was set to "pds" above.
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

    // Student menu. The "studAllInfo" and "studentovStudijVU" items appear here and again in the
    // dev-only menu, with the same keys and classes.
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

    // Year-enrolment menu. It has the deepest nesting: a food-system submenu that holds its own
    // catalogue submenu.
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

    // Institution menu. Tuition entries here rely on SkolarinaVUWrapper and InfoZaUplatuFrame,
    // both set to "pds" above.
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

    // Study-completion menu. Most frames come from the zavrsetakstudijpds package, and the storno
    // frame comes from the basic package.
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


    // Certificates menu. The electronic-seal items rely on ParamEPotvrdaVUWrapper and
    // ZahtjevIzdavanjeEPotvrdaWrapper, set to "pds" above.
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

    // Shared catalogues menu. Several rows reuse the same mnemonic ('C', 'P', 'V'), so those
    // letters do not pick a single item.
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
    
    // Added only when DevApplication.isDevApp() is true. In a non-dev build the prijeEura toggle
    // and the older parameter frames cannot be reached from the menus.
    if(DevApplication.isDevApp()) {
        // The "menu_item" row in this branch takes a label and an ActionListener instead of a task
        // key and a class name. This is the only place promijeniPrijeEuroListener is attached.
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
}
