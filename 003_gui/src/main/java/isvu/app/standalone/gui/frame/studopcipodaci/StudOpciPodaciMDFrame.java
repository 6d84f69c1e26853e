/*
 * Builds a read-only master-detail window around one student's general data. Below the master it
 * shows tabs for meal entitlement, failed courses and passed courses, plus a tab for obligations
 * and activities when Globals.isPDS is set. init creates the forms and recreates three session
 * temp tables. It then registers the forms, nests them in split and tab containers, and binds the
 * detail forms to the master's key fields so the selected student drives them.
 * isActionPermittedByFrame blocks insert, update and delete, gates fetch on the state of the
 * summary forms, and gates the print entries on the master being in DATA. executeCustomAction
 * answers those print entries with an information dialog.
 */
package isvu.app.standalone.gui.frame.studopcipodaci;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.app.standalone.gui.form.ScreenForm;

import isvu.app.standalone.gui.form.studopcipodaci.NepolozPredTempListaForm;
import isvu.app.standalone.gui.form.studopcipodaci.NepolozenoUAkGodTempListaForm;
import isvu.app.standalone.gui.form.studopcipodaci.NepolozenoUNastGodTempListaForm;
import isvu.app.standalone.gui.form.studopcipodaci.PolozPredTempListaForm;
import isvu.app.standalone.gui.form.studopcipodaci.PolozenoUAkGodTempListaForm;
import isvu.app.standalone.gui.form.studopcipodaci.PolozenoUNastGodTempListaForm;
import isvu.app.standalone.gui.form.studopcipodaci.PravoNaPrehranuTempForm;
import isvu.app.standalone.gui.form.studopcipodaci.RazinaPravoNaPrehranuTempForm;
import isvu.app.standalone.gui.form.studopcipodaci.StudAktivnostTempListaForm;
import isvu.app.standalone.gui.form.studopcipodaci.StudObvezaTempListaForm;
import isvu.app.standalone.gui.form.studopcipodaci.StudOpciPodaciForm;
import isvu.app.standalone.gui.form.studopcipodaci.UkupniPodaciAktivnostTempForm;
import isvu.app.standalone.gui.form.studopcipodaci.UkupniPodaciNepolozPredTempForm;
import isvu.app.standalone.gui.form.studopcipodaci.UkupniPodaciTempForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.stud.ObvezeStudijReport;
import isvu.app.standalone.gui.util.Globals;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * Master-Detail frame za prozor Opći podaci o studentu.
 */

public class StudOpciPodaciMDFrame extends ClassicFormFrame {
  /** Studentovi opći podaci (master forma) */
  protected StudOpciPodaciForm studOpciPodaciForm;
  /** Nepoloženi predmeti (detail forma) */
  protected NepolozPredTempListaForm nepolozPredTempListaForm;
  /** Sumarni podaci o nepoloženim predmetima */
  protected UkupniPodaciNepolozPredTempForm ukupniPodaciNepolozPredTempForm;
  /** Nepoloženi predmeti u nastavnoj godini (detail forma) */
  protected NepolozenoUNastGodTempListaForm nepolozenoUNastGodTempListaForm;
  /** Nepoloženi predmeti u akademskoj godini (detail forma) */
  protected NepolozenoUAkGodTempListaForm nepolozenoUAkGodTempListaForm;
  /** Položeni predmeti (detail forma) */
  protected PolozPredTempListaForm polozPredTempListaForm;
  /** Sumarni podaci o položenim predmetima */
  protected UkupniPodaciTempForm ukupniPodaciTempForm;
  /** Položeni predmeti u nastavnoj godini (detail forma) */
  protected PolozenoUNastGodTempListaForm polozenoUNastGodTempListaForm;
  /** Položeni predmeti u akademskoj godini (detail forma) */
  protected PolozenoUAkGodTempListaForm polozenoUAkGodTempListaForm;
  /** Pravo na prehranu */
  protected PravoNaPrehranuTempForm pravoNaPrehranuTempForm;
  /** Razina prava na prehranu (detail forma) */
  protected RazinaPravoNaPrehranuTempForm razinaPravoNaPrehranuTempForm;
  /** Ukupni podaci o aktivnostima studenta */
  protected UkupniPodaciAktivnostTempForm ukupniPodaciAktivnostTempForm;
  /** Liste obveza studenta za pojedine kategorije obveze */
  protected StudObvezaTempListaForm studObvezaTempListaForm;
  /** Liste aktivnosti studenta za odabranu kategoriju obveze */
  protected StudAktivnostTempListaForm studAktivnostTempListaForm;

  /** Natpis gumba za ispis */
  public static final String ISPIS_BUTTON = "Ispis";
  /**
   * Not final: for GUI version 2 the constructor replaces these two captions with HTML-decorated
   * text. The same strings serve as action identifiers in isActionPermittedByFrame and
   * executeCustomAction, so whatever caption is current is also the action key that is compared.
   */
  public static String PRINT_OBVEZEUPISGODINE = "Nastavnih obveza obzirom na zadnji upis godine";
  public static String PRINT_OBVEZEZAVRSETAK = "Nastavnih obveza potrebnih za završetak studija";

  /**
   * Sets the help ID and, for GUI version 2, rewrites the shared static captions. Each call
   * decorates fixed literals rather than the current field values, so building several frames
   * gives the same captions every time.
   */
  public StudOpciPodaciMDFrame() {
    setHelpIDString("ID_StudOpciPodaci");

    // Version 2 shows these captions as sidebar link buttons (see addCustomToolbarButtons), so the
    // HTML break splits each long caption over two lines.
    if (GUIApplicationContext.getGuiVersion() == 2) {
      PRINT_OBVEZEUPISGODINE = decorateHtmlLinkCaption("Nastavnih obveza obzirom <br> na zadnji upis godine");
      PRINT_OBVEZEZAVRSETAK = decorateHtmlLinkCaption("Nastavnih obveza potrebnih <br> za završetak studija");
    }
  }


  /**
   * Order matters here: forms are created first, then the temp tables are recreated, then forms
   * are registered, laid out and finally bound master-to-detail. Binding needs the forms to exist
   * and be registered.
   */
  protected void init() {
    studOpciPodaciForm = new StudOpciPodaciForm(this) {
      @Override
      protected boolean isActionPermittedRoot(String action) {
        // Preview is allowed only while the master form is enabled and its state is DATA, the same
        // state that gates the print actions below; every other action falls through to the base
        // class.
        if(action.equals("Preview")) return !formFsa.isDisabled() && fsa.getState()==FSA.DATA;
        else return super.isActionPermittedRoot(action);
      }
    };
    // The string argument passed to each detail form is its visible title; the master and the meal
    // entitlement form are built without one.
    nepolozPredTempListaForm = new NepolozPredTempListaForm(this, "Nepoloženi predmeti");
    ukupniPodaciNepolozPredTempForm = new UkupniPodaciNepolozPredTempForm(this, "Sumarni podaci o nepoloženim predmetima");
    nepolozenoUNastGodTempListaForm = new NepolozenoUNastGodTempListaForm(this, "Nepoloženi predmeti u nastavnoj godini");
    nepolozenoUAkGodTempListaForm = new NepolozenoUAkGodTempListaForm(this, "Nepoloženi predmeti u akademskoj godini");
    polozPredTempListaForm = new PolozPredTempListaForm(this, "Položeni predmeti");
    ukupniPodaciTempForm = new UkupniPodaciTempForm(this, "Sumarni podaci o položenim predmetima");
    polozenoUNastGodTempListaForm = new PolozenoUNastGodTempListaForm(this, "Položeni predmeti u nastavnoj godini");
    polozenoUAkGodTempListaForm = new PolozenoUAkGodTempListaForm(this, "Položeni predmeti u akademskoj godini (RH)");
    pravoNaPrehranuTempForm = new PravoNaPrehranuTempForm(this);
    razinaPravoNaPrehranuTempForm = new RazinaPravoNaPrehranuTempForm(this, "Podaci koji utječu na razinu prava na prehranu");
    // The three obligation and activity forms exist only when Globals.isPDS is true. Otherwise
    // their fields stay null, and every later use of them sits behind the same flag, except the
    // reference comparison in isActionPermittedByFrame.
    if (Globals.isPDS) {
      ukupniPodaciAktivnostTempForm = new UkupniPodaciAktivnostTempForm(this, "Sumarni podaci o obvezama i aktivnostima studenta");
      studObvezaTempListaForm = new StudObvezaTempListaForm(this, "Obveze studenta po kategorijama obveze");
      studAktivnostTempListaForm = new StudAktivnostTempListaForm(this, "Aktivnosti studenta za kategoriju obveze");
    }

    // Each temp table is dropped and created again here, so any rows left from an earlier opening
    // in the same session are discarded before the forms are bound.
    initPolozPredTempTable();
    initNepolozPredTempTable();
    initPravoNaPrehranuTempTable();

    // Every form is registered with the frame before it is placed in a container or bound,
    // including the PDS-only forms when the flag is set.
    addForm(studOpciPodaciForm);
    addForm(nepolozPredTempListaForm);
    addForm(ukupniPodaciNepolozPredTempForm);
    addForm(nepolozenoUNastGodTempListaForm);
    addForm(nepolozenoUAkGodTempListaForm);
    addForm(ukupniPodaciTempForm);
    addForm(polozPredTempListaForm);
    addForm(polozenoUNastGodTempListaForm);
    addForm(polozenoUAkGodTempListaForm);
    addForm(pravoNaPrehranuTempForm);
    addForm(razinaPravoNaPrehranuTempForm);
    if (Globals.isPDS) {
      addForm(ukupniPodaciAktivnostTempForm);
      addForm(studObvezaTempListaForm);
      addForm(studAktivnostTempListaForm);
    }

    // Passed courses tab: the summary form sits above the full list (sp3), and the two per-year
    // lists share sp4, which is built with different constructor arguments from the plain splits.
    SplitFrameContainer sp3 = new SplitFrameContainer();
    sp3.addTopFrameComponent(ukupniPodaciTempForm);
    sp3.addBottomFrameComponent(polozPredTempListaForm);

    SplitFrameContainer sp4 = new SplitFrameContainer(1, this);
    sp4.addTopFrameComponent(polozenoUNastGodTempListaForm);
    sp4.addBottomFrameComponent(polozenoUAkGodTempListaForm);

    SplitFrameContainer sp2 = new SplitFrameContainer();
    sp2.addTopFrameComponent(sp3);
    sp2.addBottomFrameComponent(sp4);

    // Meal entitlement tab: the entitlement form sits above the form listing the data that affects
    // its level.
    SplitFrameContainer sp5 = new SplitFrameContainer();
    sp5.addTopFrameComponent(pravoNaPrehranuTempForm);
    sp5.addBottomFrameComponent(razinaPravoNaPrehranuTempForm);

    // Failed courses tab mirrors the passed one: summary over list in sp6, the two per-year lists
    // in sp7, both stacked in sp8.
    SplitFrameContainer sp6 = new SplitFrameContainer();
    sp6.addTopFrameComponent(ukupniPodaciNepolozPredTempForm);
    sp6.addBottomFrameComponent(nepolozPredTempListaForm);

    SplitFrameContainer sp7 = new SplitFrameContainer(1, this);
    sp7.addTopFrameComponent(nepolozenoUNastGodTempListaForm);
    sp7.addBottomFrameComponent(nepolozenoUAkGodTempListaForm);

    SplitFrameContainer sp8 = new SplitFrameContainer();
    sp8.addTopFrameComponent(sp6);
    sp8.addBottomFrameComponent(sp7);

  /* Stvaranje TabbedFrameContainera u kojem će se smjestiti forme za ukupne podatke i
     liste predmeta */
    TabbedFrameContainer tab = new TabbedFrameContainer();
    // Tab order is meal entitlement, failed courses, passed courses, then the optional obligations
    // tab last.
    tab.addFrameComponent(sp5, "Pravo na prehranu");
    tab.addFrameComponent(sp8, "Nepoloženi predmeti");
    tab.addFrameComponent(sp2, "Položeni predmeti");
    if (Globals.isPDS) {
      // Obligations summary above the obligations list, with the activities list below both.
      SplitFrameContainer spAkt1 = new SplitFrameContainer();
      spAkt1.addTopFrameComponent(ukupniPodaciAktivnostTempForm);
      spAkt1.addBottomFrameComponent(studObvezaTempListaForm);

      SplitFrameContainer spAkt = new SplitFrameContainer();
      spAkt.addTopFrameComponent(spAkt1);
      spAkt.addBottomFrameComponent(studAktivnostTempListaForm);

      tab.addFrameComponent(spAkt, "Obveze i aktivnosti");
    }

    // Root layout: master form on top, tab container underneath, added to the frame as its single
    // component.
    SplitFrameContainer sp1 = new SplitFrameContainer();
    sp1.addTopFrameComponent(studOpciPodaciForm);
    sp1.addBottomFrameComponent(tab);

    addFrameComponent(sp1);

    // bf1 holds the student key fields (institution code, JMBAG, parallel-study flag), and bf2
    // holds only JMBAG. Each array is passed as both the master and the detail field list, so the
    // fields must have the same names on both sides.
    Object bf1[] = {"F.sifVU", "F.JMBAG", "F.paralelniStudij"};
    Object bf2[] = {"F.JMBAG"};

    // Six course list forms follow the master through the full three-field key.
    bindMDForms(studOpciPodaciForm, nepolozPredTempListaForm, bf1, bf1);
    bindMDForms(studOpciPodaciForm, nepolozenoUNastGodTempListaForm, bf1, bf1);
    bindMDForms(studOpciPodaciForm, nepolozenoUAkGodTempListaForm, bf1, bf1);
    bindMDForms(studOpciPodaciForm, polozPredTempListaForm, bf1, bf1);
    bindMDForms(studOpciPodaciForm, polozenoUNastGodTempListaForm, bf1, bf1);
    bindMDForms(studOpciPodaciForm, polozenoUAkGodTempListaForm, bf1, bf1);
    // The meal entitlement level detail is keyed only by JMBAG. pravoNaPrehranuTempForm itself is
    // neither bound nor given a master form here.
    bindMDForms(studOpciPodaciForm, razinaPravoNaPrehranuTempForm, bf2, bf2);
    // The summary forms are not bound by fields; they get ROLE_MD and only a reference to the
    // master form.
    ukupniPodaciNepolozPredTempForm.setRole(ScreenForm.ROLE_MD);
    ukupniPodaciTempForm.setRole(ScreenForm.ROLE_MD);
    ukupniPodaciNepolozPredTempForm.setMasterForm(studOpciPodaciForm);
    ukupniPodaciTempForm.setMasterForm(studOpciPodaciForm);
    if (Globals.isPDS) {
      bindMDForms(studOpciPodaciForm, studObvezaTempListaForm, bf1, bf1);
      ukupniPodaciAktivnostTempForm.setRole(ScreenForm.ROLE_MD);
      ukupniPodaciAktivnostTempForm.setMasterForm(studOpciPodaciForm);
      // Second level of binding: the activities list follows the row selected in the obligations
      // list by its obligation category code, not by the student key.
      Object bfObveza[] = {"F.sifKategorijaObveze"};
      bindMDForms(studObvezaTempListaForm, studAktivnostTempListaForm, bfObveza, bfObveza);
    }
  }


  /**
   * Recreates the passed-courses temp table. The DROP fails harmlessly when the table does not yet
   * exist, so its SQLException is swallowed.
   */
  private void initPolozPredTempTable() {
    try {
      DbStatement.executeUpdateAndRelease(
        "DROP TABLE _polozPredTemp"
      );
    } catch (SQLException dropDontCare) {}

     // WITH NO LOG is part of the CREATE TEMP TABLE statement itself; the columns carry the
     // student key plus per-course grade and hours data.
     try {
        DbStatement.executeUpdateAndRelease(
          "CREATE TEMP TABLE _polozPredTemp (" +
          "   sifVU              INTEGER," +
          "   JMBAG              CHAR(10)," +
          "   paralelniStudij    CHAR(1)," +
          "   sifSmjer           SMALLINT," +
          "   sifPred            INTEGER," +
          "   satiUkupno         INTEGER," +
          "   kratOcjena         CHAR(2)," +
          "   opisOcjena         CHAR(50)," +
          "   sifIzbGrupa        INTEGER," +
          "   zaPraviloPrijenos  CHAR(1)," +
          "   ulaziProsjek       CHAR(1)" +
          ") WITH NO LOG"
        );
      } catch (SQLException e) {
        // A CREATE failure is only reported through setMessage; init carries on building the forms
        // regardless.
        setMessage(e);
      }
  }

  /**
   * Same drop-then-create pattern for the failed-courses temp table; a failed drop is ignored and
   * a failed create only sets the message.
   */
  private void initNepolozPredTempTable() {
    try {
      DbStatement.executeUpdateAndRelease(
        "DROP TABLE _nepolozPredTemp"
      );
    } catch (SQLException dropDontCare) {}

    try {
      DbStatement.executeUpdateAndRelease(
        "CREATE TEMP TABLE _nepolozPredTemp (" +
        "   sifVU                 INTEGER," +
        "   JMBAG                 CHAR(10)," +
        "   paralelniStudij       CHAR(1)," +
        "   sifSmjer              SMALLINT," +
        "   sifPred               INTEGER," +
        "   sifStatUpPred         SMALLINT," +
        "   zadovoljenPreduvjet   CHAR(1)," +
        "   nepolozenoSati        INTEGER," +
        "   sifIzbGrupa           INTEGER," +
        "   zaPraviloPrijenos     CHAR(1)" +
        ") WITH NO LOG"
      );
    } catch (SQLException e) {
      setMessage(e);
    }
  }


  /**
   * Same pattern for the meal entitlement temp table. Unlike the other two tables it has no JMBAG
   * column; it holds the institution, enrolment date, entitlement level and the date range of the
   * entitlement.
   */
  private void initPravoNaPrehranuTempTable() {
    try {
      DbStatement.executeUpdateAndRelease(
        "DROP TABLE _pravoNaPrehranuTemp"
      );
    } catch (SQLException dropDontCare) {}
    try {
      DbStatement.executeUpdateAndRelease(
        "CREATE TEMP TABLE _pravoNaPrehranuTemp (" +
        "   sifVU              INTEGER," +
        "   nazOrgJed          CHAR(75)," +
        "   datumUpisa         DATE,"+
        "   sifNivoaPrava      SMALLINT,"+
        "   datPravaOd         DATE,"+
        "   datPravaDo         DATE"+
        ") WITH NO LOG"
      );
    } catch (SQLException e) {
      setMessage(e);
    }
  }

  /**
   * Hook kojeg pozivatelj poziva kako bi ispitao je li akcija, koju korisnik kojom
   * komponentom u interfejsu želi pokrenuti, dopuštena. Ova je metoda
   * nadjačana kako bi ova forma dodatno zabranila akcije <B>Unesi (F8)</B>,
   * <B>Izmijeni (F9)</B> i <B>Obriši (F3)</B> (jer ih korisnik ne smije pozivati iz
   * ovog prozora). Također se za akciju <B>Dohvati (F7)</B> u obzir uzima i stanje
   * formi sa sumarnim podacima i prava na prehranu. Za sve ostale akcije, poziva se
   * implementacija iz osnovnog razreda.
   * @param action šifra akcije čije izvođenje korisnik traži.
   */
  @Override
  protected boolean isActionPermittedByFrame(String action) {
    // Insert, update and delete are refused unconditionally in this window, before the base class
    // is consulted.
    if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") ||
        action.equals("Obriši (F3)")) {
      return false;
    } else if (action.equals("Dohvati (F7)")) {
      // Fetch is allowed outright unless the last focused form is the meal entitlement form or one
      // of the summary forms. For example, with the passed-courses list focused it returns true at
      // once.
      if (getLastFocusedForm() != pravoNaPrehranuTempForm &&
          getLastFocusedForm() != ukupniPodaciTempForm &&
          getLastFocusedForm() != ukupniPodaciNepolozPredTempForm &&
          getLastFocusedForm() != ukupniPodaciAktivnostTempForm) {
        return true;
      }
      // With one of those forms focused, fetch is refused unless the meal entitlement form and
      // both course summary forms are in data state. The activity summary form's own state is not
      // part of this test. If all three are in data state, the decision falls through to the base
      // class.
      if (!pravoNaPrehranuTempForm.getFsa().isDataState() ||
          !ukupniPodaciTempForm.getFsa().isDataState() ||
          !ukupniPodaciNepolozPredTempForm.getFsa().isDataState()) {
        return false;
      }
    } else if(action.equals(ISPIS_BUTTON)) {
      // Printing needs the master form in DATA, the same condition used for Preview.
      return studOpciPodaciForm.getFsa().getState() == FSA.DATA;
    } else if(action.equals(StudOpciPodaciMDFrame.PRINT_OBVEZEZAVRSETAK) ||
              action.equals(StudOpciPodaciMDFrame.PRINT_OBVEZEUPISGODINE) ) {
      // Both print entries use the same rule as the print button: the master form must be in DATA,
      // so a student must be loaded.
      return studOpciPodaciForm.getFsa().getState() == FSA.DATA;
    }
    return super.isActionPermittedByFrame(action);
  }

  @Override
  public void addCustomToolbarButtons() {
    // Version 1 puts the print menu on a toolbar dropdown button; any other version builds a
    // sidebar task pane with link buttons.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      addCustomToolbarMenuButton(new ToolbarMenuButton(ISPIS_BUTTON),
                                 new JComponent[]{new JMenuItem(PRINT_OBVEZEUPISGODINE),
                                                  new JSeparator(),
                                                  new JMenuItem(PRINT_OBVEZEZAVRSETAK)});
    } else {
      addCustomSideBarTaskPane(ISPIS_BUTTON,
                               new JComponent[]{createLinkButtonForSideBar(PRINT_OBVEZEUPISGODINE),
                                                createSideBarGap(),
                                                createLinkButtonForSideBar(PRINT_OBVEZEZAVRSETAK)});

    }
  }



  @Override
  public void executeCustomAction(String action) {
    // Both print entries only show a message saying these reports are now produced from another
    // window; no report is built here, and other actions do nothing.
    if(action.equals(PRINT_OBVEZEUPISGODINE) || action.equals(PRINT_OBVEZEZAVRSETAK)) {
      MessageDialog.information("\nIzvještaji o ispunjenju nastavnih obveza premješteni su u drugi prozor!         \n" +
          "\nIzradu ovih izvještaja možete pokrenuti iz prozora koji se\n otvara pomoću opcije izbornika:\n        → Student → Izvještaji o ispunjenju obveza\n\n");
    }

  }

  /**
   * tipIzvjestaj 1 selects the completion-of-study report; any other value selects the report
   * based on the last year enrolment. The student key is read from the master form's fields, a
   * stored procedure fills the report data, and the report is then previewed.
   */
  private void printObveze(int tipIzvjestaj) throws CustomException {
    setWaitCursor();
    WrapperField sifVU = studOpciPodaciForm.getFormField("F.sifVU").getWrapperField();
    WrapperField JMBAG = studOpciPodaciForm.getFormField("F.JMBAG").getWrapperField();
    WrapperField paralelniStudij = studOpciPodaciForm.getFormField("F.paralelniStudij").getWrapperField();
    String naslovIzvjestaj = null;
    try {
      if(tipIzvjestaj==1) {
        naslovIzvjestaj = "Studentove nastavne obveze potrebne za završetak studija";
        // Key values are spliced into the SQL text as quoted, formatted literals in the order
        // sifVU, paralelniStudij, JMBAG.
        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE fillPodaciMozeZavrsetakStudij ("+
                                         sifVU.getQuotedFormatted()+", "+paralelniStudij.getQuotedFormatted()+", "+JMBAG.getQuotedFormatted()+")");
      } else {
        naslovIzvjestaj = "Studentove nastavne obveze obzirom na zadnji upis godine";
        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE fillPodaciNPObvezeStudij ("+
                                         sifVU.getQuotedFormatted()+", "+paralelniStudij.getQuotedFormatted()+", "+JMBAG.getQuotedFormatted()+")");
      }

    } catch (SQLException e) {
      // On a database error the interpreted message is shown, the cursor is restored and no report
      // is built.
      MessageDialog.error(this, DbManager.interpret(e));
      setDefaultCursor();
      return;
    }

    // The casts require the master's sifVU wrapper to be an IntegerField and the JMBAG and
    // parallel-study wrappers to be CharFields.
    ObvezeStudijReport report = new ObvezeStudijReport(naslovIzvjestaj, (IntegerField) sifVU, (CharField) paralelniStudij, (CharField) JMBAG, this);
    setDefaultCursor();

    // The cursor is reset before the preview opens, so the wait cursor does not remain during the
    // preview.
    report.preview();
  }

  /**
   * Delegates previewing of this frame to the shared MD frame report preview.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }
}
