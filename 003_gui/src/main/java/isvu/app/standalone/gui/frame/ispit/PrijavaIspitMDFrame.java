/*
 * Builds the exam registration master-detail window: a header form over the IspitGlavaWrapper sits
 * above a list form over the Ispit2Wrapper, and bindMDForms links them on F.sifPred, F.datumRok,
 * F.oznVrstaRok and F.sifVU. init creates the seven column check boxes, both forms and the lookup
 * bindings, and the other methods read those objects. Each check box stores its choice as a user
 * property and calls handleListFormColumns, which sets a static flag on Ispit2Wrapper, rebuilds
 * the wrapper fields and list columns, and refetches when rows are shown. Before a lookup or child
 * window opens, canOpenLookup can refuse it and customizeOpening narrows the child's query from
 * the header's current values. executeCustomAction runs the print and notice actions, and
 * isActionPermittedByFrame gates them.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.GridFSA;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.ispit.IspitGlavaForm;
import isvu.app.standalone.gui.form.ispit.PrijavaIspitListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.ispit.IspitnaListaDialog;
import isvu.app.standalone.gui.report.ispit.IspitnaListaPDFReport;
import isvu.app.standalone.gui.report.ispit.PrijavaIspitOglasDialog;
import isvu.app.standalone.gui.report.ispit.PrijavaIspitReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.IspitGlavaWrapper;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.basic.StudVUOPWrapper;
import isvu.db.wrapper.ispit.Ispit2Wrapper;
import isvu.util.ispit.IspitnaListaFiksnaReport;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * Ispit prijava Master-Detail Frame
 */

public class PrijavaIspitMDFrame extends ClassicFormFrame {

  /**
   * Name, title and class string of the list that init binds with bindList; the class is given as
   * a fully qualified string, not as a type reference.
   */
  public static final String ISPITGLAVA_LISTA_NAME = "ispitGlava_lista";
  public static final String ISPITGLAVA_LISTA_TITLE = "Lista-Evidencija ispita";
  public static final String ISPITGLAVA_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.IspitGlavaListaFrame";

  /**
   * Each group below gives name, title, menu text and class string for one lookup child; the NAME
   * values are what customizeOpening compares with lastChild.getName() and what canOpenLookup
   * compares with values[0].
   */
  public static final String ROK_NAME = "rok";
  public static final String ROK_TITLE = "Ispitni rok";
  public static final String ROK_MENU  = "Ispitni rok";
  public static final String ROK_CLASS =
      "isvu.app.standalone.gui.frame.nasplan.RokMDFrame";

  public static final String ROK_LISTA_NAME = "rok_lista";
  public static final String ROK_LISTA_TITLE = "Lista-Ispitni rok";
  public static final String ROK_LISTA_MENU  = "Lista-Ispitni rok";
  public static final String ROK_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.RokListaFrame";

  public static final String USERVU_LISTA_NAME = "userVU_lista";
  public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String USERVU_LISTA_MENU  = "Lista-Visoko učilište";
  public static final String USERVU_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  public static final String PRED_NAME = "pred";
  public static final String PRED_TITLE = "Predmet";
  public static final String PRED_MENU  = "Predmet";
  public static final String PRED_CLASS =
      "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

  public static final String PRED_LISTA_NAME = "pred_lista";
  public static final String PRED_LISTA_TITLE = "Lista-Predmet";
  public static final String PRED_LISTA_MENU  = "Lista-Predmet";
  public static final String PRED_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.PredListaFrame";

  public static final String STUDODSLPRED_LISTA_NAME = "studOdslPred_lista";
  public static final String STUDODSLPRED_LISTA_TITLE =
      "Lista-Studenti koji su odslušali predmet";
  public static final String STUDODSLPRED_LISTA_MENU =
      "Lista-Studenti koji su odslušali predmet";
  public static final String STUDODSLPRED_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.stud.StudOdslPredListaFrame";

  public static final String STUDODSLIZV_LISTA_NAME = "studOdslPredIzv_lista";
  public static final String STUDODSLIZV_LISTA_TITLE =
      "Lista-Studenti koji su odslušali predmet (s izvođačima)";
  public static final String STUDODSLIZV_LISTA_MENU =
      "Lista-Studenti koji su odslušali predmet (s izvođačima)";
  public static final String STUDODSLIZV_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.ispit.StudUpPredIzvListaFrame";

  /**
   * The STUDVU child is bound as a free-form lookup, and customizeOpening casts its default form
   * to FreeForm, so STUDVU_CLASS has to open a FreeForm.
   */
  public static final String STUDVU_NAME = "studVU";
  public static final String STUDVU_TITLE =
      "Studenti koji imaju pravo polaganja ispita iz predmeta";
  public static final String STUDVU_MENU =
      "Studenti koji imaju pravo polaganja ispita iz predmeta";
  public static final String STUDVU_CLASS =
      "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";

  public static final String PRIJAVIZV_NAME = "studPrijavIzv";
  public static final String PRIJAVIZV_TITLE =
      "Lista-Prijavljeni studenti (s izvođačima)";
  public static final String PRIJAVIZV_MENU =
      "Lista-Prijavljeni studenti (s izvođačima)";
  public static final String PRIJAVIZV_CLASS =
      "isvu.app.standalone.gui.frame.ispit.StudPrijavIzvListaFrame";

  /**
   * Action strings: PRINT_PRIJAVA, ISPITNA_LISTA_PDF, ISPITNA_LISTA_FIX and OBAVIJEST are used as
   * menu item or side-bar button text, and the same strings are compared in executeCustomAction
   * and isActionPermittedByFrame.
   */
  public static final String ISPIS                   = "Ispis";
  public static final String DODATNA_POLJA           = "Dodatna polja";
  public static final String PRINT_PRIJAVA           = "Popis prijava";
  public static final String ISPITNA_LISTA_PDF       = "Ispitna lista";
  public static final String ISPITNA_LISTA_FIX       = "Ispitna lista - fiksna";
  public static final String ALATI                   = "Alati";
  public static final String OBAVIJEST               = "Obavijest uz ispitni rok";

  /**
   * Notice child: opened by the OBAVIJEST action rather than through bindLookup, made modal by
   * isOpeningModal, and given its starting values through user properties in customizeOpening.
   */
  public static final String ROKOBAVIJEST_NAME     = "rokObavijest";
  public static final String ROKOBAVIJEST_TITLE    = "Obavijest uz ispitni rok";
  public static final String ROKOBAVIJEST_MENU     = "Obavijest uz ispitni rok";
  public static final String ROKOBAVIJEST_CLASS    =
      "isvu.app.standalone.gui.frame.basic.RokObavijestFrame";

  /**
   * Column toggles for the registration list. Each one pairs with a label field and a property key
   * below, and its selection is copied into a static flag on Ispit2Wrapper by
   * handleListFormColumns.
   */
  private JCheckBoxMenuItem prikaziBrojDanaOdPrijave;
  private JCheckBoxMenuItem prikaziCentarVU;
  private JCheckBoxMenuItem prikaziSmjerove;
  private JCheckBoxMenuItem prikaziZadnjuAkGodinu;
  private JCheckBoxMenuItem prikaziIspunjenjePravila;
  private JCheckBoxMenuItem prikaziCentarVUPravilaRoka;
  private JCheckBoxMenuItem prikaziUpisObavioSveZaAkGodinaRokPredmet;

  /**
   * Labels are not final because init swaps five of them for HTML text under GUI version 2;
   * isActionPermittedByFrame compares action names with whatever text these fields hold at that
   * moment.
   */
  private String BROJ_DANA_LABELA = "Broj dana od zadnje prijave";
  private String CENTAR_VU_I_IZVEDBA_LABELA =
      "Centar visokog učilišta i izvedba studija";
  private String SMJEROVI_I_IZB_GRUPE_LABELA =
      "Predmet upisan na el. strukt. studija (izbornoj grupi)";
  private String ZADNJA_AK_GODINA_LABELA =
      "Ak. godina zadnjeg upisa predmeta";
  private String ISPUNJENA_PRAVILA_ROKA_LABELA = "Ispunjena pravila roka";
  private String CENTAR_VU_PRAVILA_ROKA_LABELA =
      "Centar VU i izvedba studija za pravila roka";
  private String UPIS_OBAVIO_SVE_ZA_AKGOD_ROK_PRED_LABELA =
      "Upis obavljen u cijelosti u ak. godini roka za predmet";

  /**
   * Keys under which each toggle's state is saved as the text of a Boolean; handleListFormColumns
   * also uses these keys to pick the flag it sets.
   */
  private String BROJ_DANA_PROP = "prijavaIspitMDFrame.brDanaOdZadnjePrijave_prikaz";
  private String CENTAR_VU_I_IZVEDBA_PROP = "prijavaIspitMDFrame.centriVUInacinIzvedbe_prikaz";
  private String SMJEROVI_I_IZB_GRUPE_PROP =
      "prijavaIspitMDFrame.smjeroviIizbGrupe_prikaz)";
  private String ZADNJA_AK_GODINA_PROP =
      "prijavaIspitMDFrame.zadnjaAkGodinaUpPred_prikaz";
  private String ISPUNJENA_PRAVILA_ROKA_PROP =
      "prijavaIspitMDFrame.ispunjenaPraviloRoka_prikaz";
  private String CENTAR_VU_PRAVILA_ROKA_PROP =
      "prijavaIspitMDFrame.centriVUPravilaRoka_prikaz";
  private String UPIS_OBAVIO_SVE_ZA_AKGOD_ROK_PRED_PROP =
      "prijavaIspitMDFrame.upisObavioSveZaAkGodinaRokPredmet_prikaz";

  /**
   * Header and registration list forms, both created in init and null until it runs.
   */
  protected IspitGlavaForm ispitGlavaForm;
  protected PrijavaIspitListaForm prijavaIspitListaForm;

  /**
   * Sets only the help ID; forms, check boxes and lookups are created later in init.
   */
  public PrijavaIspitMDFrame() {
    setHelpIDString("ID_prijavaIspita");
  }

  protected void init() {
    // Under GUI version 2 five labels become HTML so they break over two lines, two of them in
    // blue; BROJ_DANA and ZADNJA_AK_GODINA keep plain text. The swap must happen before the check
    // boxes below are built, because each box takes its label when it is constructed.
    if (GUIApplicationContext.getGuiVersion() == 2) {
      CENTAR_VU_I_IZVEDBA_LABELA =
          "<html>Centar visokog učilišta i<br/>izvedba studija</html>";
      SMJEROVI_I_IZB_GRUPE_LABELA =
          "<html>Predmet upisan na <br/>el. strukt. studija (izbornoj grupi)</html>";
      UPIS_OBAVIO_SVE_ZA_AKGOD_ROK_PRED_LABELA =
          "<html>Upis obavljen u cijelosti<br/>u ak. godini roka za predmet</html>";
      ISPUNJENA_PRAVILA_ROKA_LABELA =
          "<html><font color=blue>Ispunjena pravila roka</html>";
      CENTAR_VU_PRAVILA_ROKA_LABELA =
          "<html><font color=blue>Centar VU i izvedba studija <br/>za pravila roka</html>";
    }

    prikaziBrojDanaOdPrijave =
        new JCheckBoxMenuItem(BROJ_DANA_LABELA);
    prikaziCentarVU =
        new JCheckBoxMenuItem(CENTAR_VU_I_IZVEDBA_LABELA);
    prikaziSmjerove =
        new JCheckBoxMenuItem(SMJEROVI_I_IZB_GRUPE_LABELA);
    prikaziZadnjuAkGodinu =
        new JCheckBoxMenuItem(ZADNJA_AK_GODINA_LABELA);

    prikaziUpisObavioSveZaAkGodinaRokPredmet =
        new JCheckBoxMenuItem(UPIS_OBAVIO_SVE_ZA_AKGOD_ROK_PRED_LABELA);
    prikaziIspunjenjePravila =
        new JCheckBoxMenuItem(ISPUNJENA_PRAVILA_ROKA_LABELA);
    prikaziCentarVUPravilaRoka =
        new JCheckBoxMenuItem(CENTAR_VU_PRAVILA_ROKA_LABELA);

    // Each listener stores the new state under its key first, so that init restores it on the next
    // opening, and then applies it to the list at once. Example: ticking this box stores "true"
    // under BROJ_DANA_PROP and sets Ispit2Wrapper.PRIKAZI_BROJ_DANA_OD_PRIJAVE to true before the
    // list columns are rebuilt.
    prikaziBrojDanaOdPrijave.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        UserPropertyManager.setUserProperty(BROJ_DANA_PROP,
                                            new Boolean(prikaziBrojDanaOdPrijave.
            isSelected()).toString());
        handleListFormColumns(BROJ_DANA_PROP, prikaziBrojDanaOdPrijave.isSelected());
      }
    });

    // The remaining listeners repeat the same store-then-apply order, each with its own property
    // key.
    prikaziCentarVU.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        UserPropertyManager.setUserProperty(CENTAR_VU_I_IZVEDBA_PROP,
                                            new Boolean(prikaziCentarVU.
            isSelected()).toString());
        handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP, prikaziCentarVU.isSelected());
      }
    });

    prikaziSmjerove.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        UserPropertyManager.setUserProperty(SMJEROVI_I_IZB_GRUPE_PROP,
                                            new Boolean(prikaziSmjerove.
            isSelected()).toString());
        handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP, prikaziSmjerove.isSelected());

      }
    });

    prikaziZadnjuAkGodinu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        UserPropertyManager.setUserProperty(ZADNJA_AK_GODINA_PROP,
                                            new Boolean(prikaziZadnjuAkGodinu.
            isSelected()).toString());
        handleListFormColumns(ZADNJA_AK_GODINA_PROP, prikaziZadnjuAkGodinu.isSelected());

      }
    });

    prikaziUpisObavioSveZaAkGodinaRokPredmet.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        UserPropertyManager.setUserProperty(UPIS_OBAVIO_SVE_ZA_AKGOD_ROK_PRED_PROP,
                                            new Boolean(prikaziUpisObavioSveZaAkGodinaRokPredmet.
            isSelected()).toString());
        handleListFormColumns(UPIS_OBAVIO_SVE_ZA_AKGOD_ROK_PRED_PROP,
                              prikaziUpisObavioSveZaAkGodinaRokPredmet.isSelected());

      }
    });

    prikaziIspunjenjePravila.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        UserPropertyManager.setUserProperty(ISPUNJENA_PRAVILA_ROKA_PROP,
                                            new Boolean(prikaziIspunjenjePravila.
            isSelected()).toString());
        handleListFormColumns(ISPUNJENA_PRAVILA_ROKA_PROP,
                              prikaziIspunjenjePravila.isSelected());

      }
    });

    prikaziCentarVUPravilaRoka.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        UserPropertyManager.setUserProperty(CENTAR_VU_PRAVILA_ROKA_PROP,
                                            new Boolean(prikaziCentarVUPravilaRoka.
            isSelected()).toString());
        handleListFormColumns(CENTAR_VU_PRAVILA_ROKA_PROP,
                              prikaziCentarVUPravilaRoka.isSelected());

      }
    });

    // The header's overridden insert hooks below reach this list form through the frame field.
    prijavaIspitListaForm = new PrijavaIspitListaForm(
        this, "Studenti prijavljeni na ispitnom roku");
    // Anonymous header form: defaultPredefined carries the list's predefined where part from the
    // pre-commit hook to the post-commit hook of an insert.
    ispitGlavaForm = new IspitGlavaForm(this) {
      String defaultPredefined;
      protected boolean afterInsertPreCommit() {
        // ako postoji predefinirani uvjet, privremeno ga zamijeni s 0=1
        QBEManager qbem = prijavaIspitListaForm.getWrapper().getQBEManager();
        defaultPredefined = qbem.getPredefinedWherePart();
        // Only a non-empty where part is replaced; when it is null or empty nothing changes here,
        // and the post-commit hook later writes that same value back.
        if (defaultPredefined != null && !defaultPredefined.equals("")) {
          // 0=1 matches no row, so any fetch the list makes before the post-commit hook restores
          // the saved condition returns nothing.
          qbem.setPredefinedWherePart("0=1");
        }
        return true;
      }
      protected void afterInsertPostCommit() {
        // The list's "Unesi (F8)" action runs before the saved where part is restored, so the 0=1
        // condition is still in place while that action executes.
        prijavaIspitListaForm.executeAction("Unesi (F8)");
        // i odmah vratimo prethodni uvjet
        prijavaIspitListaForm.getWrapper().getQBEManager().setPredefinedWherePart(defaultPredefined);
      }
      // Preview of the header form is allowed only while its form state machine is enabled and its
      // state machine is in DATA. Every other action follows the default rules.
      protected boolean isActionPermittedRoot(String action) {
        if (action.equals("Preview")) {
          return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        }
        return super.isActionPermittedRoot(action);
      }

    };


    // The header form is added first and the list form second.
    addForm(ispitGlavaForm);
    addForm(prijavaIspitListaForm);

    // The header is connected to the list for multi-form queries through the /ispit2/ispitGlava
    // path, and the list's wrapper is told to retain that multi-form condition.
    prijavaIspitListaForm.setMultiFormQueryEnabled(true);
    ispitGlavaForm.addMultiformQbeConnection(prijavaIspitListaForm, "/ispit2/ispitGlava");
    prijavaIspitListaForm.getWrapper().setRetainMFQbeCond(true);

    // Header on top and registration list below, in one split container added to the frame.
    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent(ispitGlavaForm);
    spl.addBottomFrameComponent(prijavaIspitListaForm);
    addFrameComponent(spl);


    // Restores each toggle from its saved property. Only the exact string "true" selects a box, so
    // "false" or "TRUE" leaves it off. handleListFormColumns is called for every toggle, on or
    // off, so each static flag on Ispit2Wrapper is set again from this user's saved choice.
    boolean oznaceno = false;

    if (UserPropertyManager.getUserProperty(BROJ_DANA_PROP).equals("true")) {
      oznaceno = true;
    }
    else {
      oznaceno = false;
    }
    // setState here and setSelected below both set the selection of a JCheckBoxMenuItem, and
    // neither fires its ActionListeners, which is why handleListFormColumns is called explicitly
    // after each one.
    prikaziBrojDanaOdPrijave.setState(oznaceno);
    handleListFormColumns(BROJ_DANA_PROP, oznaceno);

    if (UserPropertyManager.getUserProperty(CENTAR_VU_I_IZVEDBA_PROP).equals("true")) {
      oznaceno = true;
    }
    else {
      oznaceno = false;
    }
    prikaziCentarVU.setSelected(oznaceno);
    handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP, oznaceno);

    if (UserPropertyManager.getUserProperty(SMJEROVI_I_IZB_GRUPE_PROP).equals("true")) {
      oznaceno = true;
    }
    else {
      oznaceno = false;
    }
    prikaziSmjerove.setSelected(oznaceno);
    handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP, oznaceno);

    if (UserPropertyManager.getUserProperty(ZADNJA_AK_GODINA_PROP).equals("true")) {
      oznaceno = true;
    }
    else {
      oznaceno = false;
    }
    prikaziZadnjuAkGodinu.setSelected(oznaceno);
    handleListFormColumns(ZADNJA_AK_GODINA_PROP, oznaceno);

    if (UserPropertyManager.getUserProperty(UPIS_OBAVIO_SVE_ZA_AKGOD_ROK_PRED_PROP).equals("true")) {
      oznaceno = true;
    }
    else {
      oznaceno = false;
    }
    prikaziUpisObavioSveZaAkGodinaRokPredmet.setSelected(oznaceno);
    handleListFormColumns(UPIS_OBAVIO_SVE_ZA_AKGOD_ROK_PRED_PROP, oznaceno);

    if (UserPropertyManager.getUserProperty(ISPUNJENA_PRAVILA_ROKA_PROP).equals("true")) {
      oznaceno = true;
    }
    else {
      oznaceno = false;
    }
    prikaziIspunjenjePravila.setSelected(oznaceno);
    handleListFormColumns(ISPUNJENA_PRAVILA_ROKA_PROP, oznaceno);

    if (UserPropertyManager.getUserProperty(CENTAR_VU_PRAVILA_ROKA_PROP).equals("true")) {
      oznaceno = true;
    }
    else {
      oznaceno = false;
    }
    prikaziCentarVUPravilaRoka.setSelected(oznaceno);
    handleListFormColumns(CENTAR_VU_PRAVILA_ROKA_PROP, oznaceno);

    // Master-detail key: the list follows the current header row on these four fields, and the
    // same array is passed for both sides.
    Object[] bf1 = {"F.sifPred", "F.datumRok", "F.oznVrstaRok", "F.sifVU"};
    bindMDForms(ispitGlavaForm, prijavaIspitListaForm, bf1, bf1);
    // Binds the ispitGlava list frame as this frame's list view.
    bindList(ISPITGLAVA_LISTA_NAME, ISPITGLAVA_LISTA_TITLE, ISPITGLAVA_LISTA_CLASS);

    // Arrays passed in pairs to bindLookup. Most pairs hold the same fields on both sides, but
    // bfFkOrgJed and bfPkOrgJed differ (F.sifVU against F.sifOrgJed). The two Sensitive arrays are
    // an extra argument, passed only to the ROK_LISTA and PRIJAVIZV lookups.
    final Object[] bfFkOrgJed       = {"F.sifVU"};
    final Object[] bfPkOrgJed       = {"F.sifOrgJed"};
    final Object[] bfFkRok          = {"F.sifPred", "F.datumRok", "F.oznVrstaRok"};
    final Object[] bfPkRok          = {"F.sifPred", "F.datumRok", "F.oznVrstaRok"};
    final Object[] bfFkSensitiveRok = {"F.datumRok"};
    final Object[] bfFkPred         = {"F.sifPred"};
    final Object[] bfPkPred         = {"F.sifPred"};
    final Object[] bfFkStudOdslPred = {"F.sifVU", "F.JMBAG", "F.sifPred"};
    final Object[] bfPkStudOdslPred = {"F.sifVU", "F.JMBAG", "F.sifPred"};
    final Object[] bfFkStudVU       = {"F.JMBAG", "F.sifVU"};
    final Object[] bfPkStudVU       = {"F.JMBAG", "F.sifVU"};
    final Object[] bfFkIspit        = {"F.JMBAG", "F.sifPred", "F.datumRok"};
    final Object[] bfPkIspit        = {"F.JMBAG", "F.sifPred", "F.datumRok"};
    final Object[] bfFkSensitiveIspit = {"F.JMBAG"};

    // Header lookups: subject as free form and as grid, exam period as free form with the extra
    // "rok2Lista" argument and as grid, and the VU list.
    bindLookup("Lookup free", PRED_MENU, PRED_NAME, PRED_TITLE, PRED_CLASS,
               ispitGlavaForm, bfFkPred, bfPkPred);
    bindLookup("Lookup grid", PRED_LISTA_MENU, PRED_LISTA_NAME, PRED_LISTA_TITLE, PRED_LISTA_CLASS,
               ispitGlavaForm, bfFkPred, bfPkPred);
    bindLookup("Lookup free", ROK_MENU, ROK_NAME, ROK_TITLE, ROK_CLASS,
               ispitGlavaForm, "rok2Lista", bfFkRok, bfPkRok);
    bindLookup("Lookup grid", ROK_LISTA_MENU, ROK_LISTA_NAME, ROK_LISTA_TITLE, ROK_LISTA_CLASS,
               ispitGlavaForm, bfFkRok, bfPkRok, bfFkSensitiveRok);
    bindLookup("Lookup grid", USERVU_LISTA_MENU, USERVU_LISTA_NAME, USERVU_LISTA_TITLE, USERVU_LISTA_CLASS,
               ispitGlavaForm, bfFkOrgJed, bfPkOrgJed);
    // Student lookups fill the registration list form; STUDODSLPRED and STUDODSLIZV are given the
    // same field arrays.
    bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS,
               prijavaIspitListaForm, bfFkStudVU, bfPkStudVU);
    bindLookup("Lookup grid", STUDODSLPRED_LISTA_MENU, STUDODSLPRED_LISTA_NAME, STUDODSLPRED_LISTA_TITLE, STUDODSLPRED_LISTA_CLASS,
               prijavaIspitListaForm, bfFkStudOdslPred, bfPkStudOdslPred);
    bindLookup("Lookup grid", STUDODSLIZV_LISTA_MENU, STUDODSLIZV_LISTA_NAME, STUDODSLIZV_LISTA_TITLE, STUDODSLIZV_LISTA_CLASS,
               prijavaIspitListaForm, bfFkStudOdslPred, bfPkStudOdslPred);
    bindLookup("Lookup grid", PRIJAVIZV_MENU, PRIJAVIZV_NAME, PRIJAVIZV_TITLE, PRIJAVIZV_CLASS,
               prijavaIspitListaForm, bfFkIspit, bfPkIspit, bfFkSensitiveIspit);
  }

  /**
   * Automatski se poziva prije otvaranja child prozora
   */
  protected void customizeOpening() {
    // lastChild is the child about to open, and conditions and QBE strings go onto its default
    // form. The branch is chosen by the child's name, and a child whose name matches no branch
    // opens unchanged.
    ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
    // Created only so that its table select name can be used inside the subqueries built below.
    Ispit2Wrapper ispitWrapper = new Ispit2Wrapper();

    // Subject and exam period children start filtered by the header's F.sifVU, and the exam period
    // child also by F.sifPred; a null header value leaves that child field's QBE string unset.
    if (lastChild.getName().equals(PRED_LISTA_NAME) ||
        lastChild.getName().equals(PRED_NAME) ||
        lastChild.getName().equals(ROK_NAME)) {

      WrapperField wf1 = ispitGlavaForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }

      if (lastChild.getName().equals(ROK_NAME)) {
        WrapperField wf3 = ispitGlavaForm.getFormField("F.sifPred").getWrapperField();
        WrapperField wf4 = childForm.getFormField("F.sifPred").getWrapperField();
        if (!wf3.isNull()) {
          wf4.setQbeString(wf3.getValue().toString());
        }
      }

      // The base condition is pred.polazeSe = 'D'. For the ROK child with a header date, the date
      // is appended: the text becomes pred.polazeSe = 'D' AND rokGlava.datumRok = followed by the
      // date's quoted formatted value.
      String dodatniUvjet = " pred.polazeSe = 'D'";
      if (lastChild.getName().equals(ROK_NAME) &&
        !ispitGlavaForm.getFormField("F.datumRok").getWrapperField().isNull()) {
        dodatniUvjet += " AND rokGlava.datumRok = "+
        ispitGlavaForm.getFormField("F.datumRok").getWrapperField().getQuotedFormatted();
      }

      // ako je korisnik pristupio dohvatu - ne zelim suzavati u odnosu na predmet
      if (ispitGlavaForm.getFsa().getState() == FSA.QUERY_STARTED ) {
        dodatniUvjet += "";
      }
      else {
        // Outside query mode, the ROK child is limited to rokGlava.oznZakljuc = 'N', and the
        // subject children to subjects with at least one rok row whose oznZakljuc is 'N', found
        // through a correlated IN subquery on the rok table.
        if (lastChild.getName().equals(ROK_NAME)) {
          dodatniUvjet += " AND rokGlava.oznZakljuc = 'N' ";
        }
        else {
          RokWrapper rokWrapper = new RokWrapper();
          dodatniUvjet += " AND pred.sifPred IN " +
              " (SELECT DISTINCT rok.sifPred FROM " + rokWrapper.getTableSelectName() +" rok" +
              "   WHERE rok.sifPred = pred.sifPred" +
              "    AND rok.oznZakljuc = 'N')";
        }
      }

      // This where part replaces any predefined condition the child held, and F.sifVU is then
      // copied into the child's QBE string a second time.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }
    }

    else if (lastChild.getName().equals(ROK_LISTA_NAME)) {
      // The ROK_LISTA child holds the VU value in F.predSifVU, so the header's F.sifVU is copied
      // there; F.sifPred is copied the same way as for the ROK child.
      WrapperField wf1 = ispitGlavaForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wf2 = childForm.getFormField("F.predSifVU").getWrapperField();
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }

      WrapperField wf3 = ispitGlavaForm.getFormField("F.sifPred").getWrapperField();
      WrapperField wf4 = childForm.getFormField("F.sifPred").getWrapperField();
      if (!wf3.isNull()) {
        wf4.setQbeString(wf3.getValue().toString());
      }

      // ako je korisnik pristupio dohvatu - ne zelim suzavati u odnosu na predmet
      if (ispitGlavaForm.getFsa().getState() == FSA.QUERY_STARTED ) {
        // Both branches require vrstaRok.zaStudomat = 'D'; outside query mode the condition also
        // requires rok.oznZakljuc = 'N'.
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(
            " vrstaRok.zaStudomat = 'D'");
      }
      else {
        // samo otvoreni rokovi
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(
            " vrstaRok.zaStudomat = 'D' AND rok.oznZakljuc = 'N'");
      }
    }
    else if (lastChild.getName().equals(STUDVU_NAME)) {
      // Built in both branches below and set as the child's predefined where part after them.
      String dodatniUvjet;
      // INSERT_STARTED and UPDATE_STARTED of the registration list are treated as entry. Here the student lookup
      // joins enrolled subjects and year enrolments; the "isvuzav" application, when the user is
      // not a CP employee, uses the ZaZav tables instead. Students offered must have the header's
      // subject enrolled with status 3, must not have passed it already (oslPolaganja 'N'), and
      // must have no registration on this exam date or a later one.
      if (prijavaIspitListaForm.getFsa().getState() == FSA.UPDATE_STARTED ||
          prijavaIspitListaForm.getFsa().getState() == FSA.INSERT_STARTED) {
        dodatniUvjet = "";
        if (ApplicationContext.getApplicationName().startsWith("isvuzav") && !Globals.isDjelatnikCP) {
          childForm.getWrapper().getQBEManager().setPredefinedTablePart(
              "upPredZaZav upPred, upisGodineZaZav upisGodine");
        }
        else {
          childForm.getWrapper().getQBEManager().setPredefinedTablePart("upPred, upisGodine");
        }
        // studenti s upisanim predmetom koji nemaju prijavu na ovom ili kasnijem roku
        dodatniUvjet =
          "upPred.sifUpGod = upisGodine.sifUpGod       AND upPred.sifStatUpPred = 3       AND upPred.oslPolaganja = 'N'       AND upPred.sifPred = " +
          ispitGlavaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
          "      AND upisGodine.JMBAG = studVUOP.JMBAG       AND upisGodine.sifVU = studVUOP.sifVU  AND NOT EXISTS (SELECT * FROM " +
          ispitWrapper.getTableSelectName() +
          " ispit             WHERE ispit.JMBAG = studVUOP.JMBAG               AND ispit.sifVU = studVUOP.sifVU               AND ispit.datumRok >= " +
          ispitGlavaForm.getFormField("F.datumRok").getWrapperField().getQuotedFormatted() + ")";
      }
      else {
        // Outside entry, the child offers students with any ispit row for the same JMBAG and
        // sifVU, narrowed by the header's F.sifPred and F.datumRok when each is set. Example: with
        // both null the text is EXISTS (SELECT * FROM <table> ispit WHERE ispit.JMBAG =
        // studVUOP.JMBAG AND ispit.sifVU = studVUOP.sifVU ).
        dodatniUvjet =
          " EXISTS (SELECT * FROM " + ispitWrapper.getTableSelectName() +
          " ispit " +
          "            WHERE ispit.JMBAG = studVUOP.JMBAG" +
          "               AND ispit.sifVU = studVUOP.sifVU ";
        FormField ff1 = ispitGlavaForm.getFormField("F.sifPred");
        WrapperField wf1 = ff1.getWrapperField();
        if( !wf1.isNull())
            dodatniUvjet += " AND ispit.sifPred = " + wf1.getValue().toString();

        FormField ff2 = ispitGlavaForm.getFormField("F.datumRok");
        WrapperField wf2 = ff2.getWrapperField();
        if(!wf2.isNull())
            dodatniUvjet += " AND ispit.datumRok = " + wf2.getQuotedFormatted().toString();
        // The closing parenthesis is appended after the optional terms, so the EXISTS stays
        // balanced whichever terms were added.
        dodatniUvjet += ")";
      }
      // The predefined table part is set only in the entry branch, while the where part is set in
      // both.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      ((FreeForm)childForm).setFetchLookupIfFull(true);

  }
    else if (lastChild.getName().equals(STUDODSLPRED_LISTA_NAME)) {
      // Copies the header's F.sifVU and F.sifPred into the child's QBE strings and fixes
      // F.sifStatUpPred to 3, the same status value the STUDVU entry condition requires.
      FormField ff1 = ispitGlavaForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      FormField ff2 = childForm.getFormField("F.sifVU");
      WrapperField wf2 = ff2.getWrapperField();
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }
      ff1 = ispitGlavaForm.getFormField("F.sifPred");
      wf1 = ff1.getWrapperField();
      ff2 = childForm.getFormField("F.sifPred");
      wf2 = ff2.getWrapperField();
      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }

      ff2 = childForm.getFormField("F.sifStatUpPred");
      wf2 = ff2.getWrapperField();
      wf2.setQbeString("3");

      // Keeps only students whose studVUOP row for the same JMBAG and sifVU has datIspis null.
      StudVUOPWrapper studVUOPWrapper = new StudVUOPWrapper();
      String dodatniUvjet =
          " EXISTS (SELECT 1 FROM " + studVUOPWrapper.getTableSelectName()  +  " studVUOP" +
          " WHERE studOdslPred.JMBAG = studVUOP.JMBAG" +
          " AND studOdslPred.sifVU = studVUOP.sifVU" +
          " AND studVUOP.datIspis IS NULL )";
      // The list's UPDATE_STARTED alone triggers the exclusion here, while the lookup for students with
      // lecturers below excludes in GridFSA.INSERT_STARTED and GridFSA.UPDATE_STARTED. Both leave out students already
      // registered on the list's exam date or a later one.
      if (prijavaIspitListaForm.getFsa().getState() == FSA.UPDATE_STARTED ) {
        // izostavi studente koji vec imaju prijavu na ovom ili kasnijem roku
        dodatniUvjet += " AND NOT EXISTS" +
                " (SELECT 1 FROM " + ispitWrapper.getTableSelectName() +" ispit" +
                "  WHERE ispit.sifPred = studOdslPred.sifPred" +
                "  AND ispit.JMBAG = studOdslPred.JMBAG" +
                "  AND ispit.datumRok >= " +
                prijavaIspitListaForm.getFormField("F.datumRok").getWrapperField().getQuotedFormatted() +")";

      }

      // Whatever the list state, this where part replaces the child's previous predefined
      // condition.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
    }
    else if (lastChild.getName().equals(STUDODSLIZV_LISTA_NAME)) {
      // The condition is built from the header's F.sifPred, quoted, together with status 3 and a
      // studVUOP row whose datIspis is null.
      WrapperField wf1a =
          ispitGlavaForm.getFormField("F.sifPred").getWrapperField();

      StudVUOPWrapper studVUOPWrapper = new StudVUOPWrapper();
      String dodatniUvjet = " studUpPredIzv.sifPred = " + wf1a.getQuotedFormatted() +
           " AND studUpPredIzv.sifStatUpPred = 3" +
           " AND EXISTS (SELECT 1 FROM " + studVUOPWrapper.getTableSelectName()  +  " studVUOP" +
           " WHERE studUpPredIzv.JMBAG = studVUOP.JMBAG" +
           " AND studUpPredIzv.sifVU = studVUOP.sifVU" +
           " AND studVUOP.datIspis IS NULL )";
      // This branch reads the list's grid state machine, whereas the STUDODSLPRED branch reads its
      // form state machine.
      if (prijavaIspitListaForm.getGridFsa().getState() == GridFSA.UPDATE_STARTED ||
          prijavaIspitListaForm.getGridFsa().getState() == GridFSA.INSERT_STARTED){
        // izostavi studente koji vec imaju prijavu na ovom ili kasnijem roku
        dodatniUvjet +=
        " AND NOT EXISTS" +
                " (SELECT 1 FROM " + ispitWrapper.getTableSelectName() +" ispit" +
                "  WHERE ispit.sifPred = studUpPredIzv.sifPred" +
                "  AND ispit.JMBAG = studUpPredIzv.JMBAG" +
                "  AND ispit.datumRok >= " +
                prijavaIspitListaForm.getFormField("F.datumRok").getWrapperField().getQuotedFormatted() +")";

      }
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
    }
    else if (lastChild.getName().equals(PRIJAVIZV_NAME)) {
      FormField ff1 = ispitGlavaForm.getFormField("F.sifPred");
      WrapperField wf1 = ff1.getWrapperField();
      // datum roka
      FormField ff2 = ispitGlavaForm.getFormField("F.datumRok");
      WrapperField wf2 = ff2.getWrapperField();
      // The registrations-with-lecturers lookup is narrowed to the header's subject and date only
      // when the list is in DATA. In other states the child keeps whatever condition it had
      // before.
      if (prijavaIspitListaForm.getFsa().getState() == FSA.DATA) {
        // Example: with a subject and a date in the header, the text is ispit.sifPred = <quoted
        // F.sifPred> AND ispit.datumRok = <quoted F.datumRok>.
        String dodatniUvjet = " ispit.sifPred = " + wf1.getQuotedFormatted() +
            " AND ispit.datumRok = " + wf2.getQuotedFormatted();
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      }

    }
    else if (lastChild.getName().equals(ROKOBAVIJEST_NAME)) {
      // The notice child reads its starting values from user properties. The header's F.sifVU,
      // F.sifPred, F.datumRok and F.oznVrstaRok are stored under property names that the child's
      // own form builds from these keys.
      WrapperField wfSifVU = ispitGlavaForm.getFormField("F.sifVU").getWrapperField();
      WrapperField wfSifPred = ispitGlavaForm.getFormField("F.sifPred").getWrapperField();
      WrapperField wfDatumRok = ispitGlavaForm.getFormField("F.datumRok").getWrapperField();
      WrapperField wfOznVrstaRok = ispitGlavaForm.getFormField("F.oznVrstaRok").getWrapperField();

      // The form is fetched from lastChild by ROKOBAVIJEST_NAME, and only its getPropertyName is
      // used; the query below runs on the default form.
      ClassicForm rokObavijestForm = (ClassicForm)lastChild.getForm(ROKOBAVIJEST_NAME);

      UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("SIF_VU") ,
                                          wfSifVU.getInteger().toString());
      UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("SIF_PRED") ,
                                          wfSifPred.getInteger().toString());
      UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("DATUM_ROK"),
                                          wfDatumRok.getFormatted());
      UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("OZN_VRSTA_ROK"),
                                          wfOznVrstaRok.getString().toString());

      // A query runs at once only when F.sifPred, F.datumRok and F.oznVrstaRok are all set. The
      // where part is placed between initQuery and confirmQuery, so the confirmed query is the one
      // that uses it.
      if (!wfSifPred.isNull() &&
          !wfDatumRok.isNull() &&
          !wfOznVrstaRok.isNull()) {
        String dodatniUvjet = " rokObavijest.sifPred = " + wfSifPred.getQuotedFormatted() +
                              " AND rokObavijest.datumRok = " + wfDatumRok.getQuotedFormatted() +
                              " AND rokObavijest.oznVrstaRok = " + wfOznVrstaRok.getQuotedFormatted();

        childForm.initQuery();
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
        childForm.confirmQuery();
      }
    }
  }

  /**
   * Provjerava smije li se otvoriti lookup
   * @param values Object[]
   * @return boolean, true ako je dozvoljen lookup, false inace
   */
  public boolean canOpenLookup(Object[] values) {
    // values[0] is the lookup name. In a blocked state the named lookups show a message and return
    // false; otherwise the superclass decides. The user properties stored in two branches are
    // written before the superclass is asked, so they are set even if it refuses.
    if (values[0].equals(STUDODSLPRED_LISTA_NAME)) {
      if (prijavaIspitListaForm.getFsa().getState() == FSA.QUERY_STARTED) {
        MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
        return false;
      }
    }
    else if (values[0].equals(PRIJAVIZV_NAME)) {
      // PRIJAVIZV is refused while the list is in query or update, but not in insert; when
      // allowed, the header's quoted F.sifPred is stored under the plain key SIF_PRED.
      if (prijavaIspitListaForm.getFsa().getState() == FSA.QUERY_STARTED ||
          prijavaIspitListaForm.getFsa().getState() == FSA.UPDATE_STARTED) {
        MessageDialog.information(this, "U dohvatu i unosu nije moguće koristiti ovu opciju!");
        return false;
      }
      UserPropertyManager.setUserProperty("SIF_PRED",
                                          ispitGlavaForm.getFormField("F.sifPred").
                                          getWrapperField().getQuotedFormatted());
    }
    else if (values[0].equals(ROK_LISTA_NAME)) {
      // ROK_LISTA depends on the header's state: always refused in query, and in insert only while
      // F.sifPred is still empty.
      if (ispitGlavaForm.getFsa().getState() == FSA.QUERY_STARTED) {
        MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
        return false;
      }
      else if (ispitGlavaForm.getFsa().getState() == FSA.INSERT_STARTED &&
               ispitGlavaForm.getFormField("F.sifPred").getWrapperField().isNull()) {
        MessageDialog.information(this, "U unosu nije moguće koristiti ovu opciju\n"+
                                  "ako nije zadan predmet!");
        return false;
      }
    }
    else if (values[0].equals(STUDODSLIZV_LISTA_NAME)) {
      // STUDODSLIZV is refused only in the list's query state; when allowed, it stores the
      // header's quoted F.sifPred and F.datumRok under SIF_PRED and DATUM_ROK.
      if (prijavaIspitListaForm.getFsa().getState() == FSA.QUERY_STARTED) {
        MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
        return false;
      }
      UserPropertyManager.setUserProperty("SIF_PRED",
                                          ispitGlavaForm.getFormField("F.sifPred").
                                          getWrapperField().getQuotedFormatted());
      UserPropertyManager.setUserProperty("DATUM_ROK",
                                          ispitGlavaForm.getFormField("F.datumRok").
                                          getWrapperField().getQuotedFormatted());
    }
    return super.canOpenLookup(values);
  }

  public void addCustomToolbarButtons() {

    // GUI version 2 places the actions in side-bar task panes; any other version uses two toolbar
    // menu buttons. Both layouts show the same check box objects created in init, so their
    // listeners and saved state are shared.
    if(GUIApplicationContext.getGuiVersion() == 2){

      addCustomSideBarTaskPane(ISPIS,
          new JComponent[] {
          createLinkButtonForSideBar(PRINT_PRIJAVA),createSideBarGap(),
          createLinkButtonForSideBar(ISPITNA_LISTA_PDF),createSideBarGap(),
          createLinkButtonForSideBar(ISPITNA_LISTA_FIX)    }
      );

      // Only the side-bar layout gives the check boxes a hand cursor.
      prikaziBrojDanaOdPrijave.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      prikaziCentarVU.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      prikaziSmjerove.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      prikaziZadnjuAkGodinu.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      prikaziUpisObavioSveZaAkGodinaRokPredmet.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      prikaziIspunjenjePravila.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      prikaziCentarVUPravilaRoka.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

      // Extra-columns pane; it is collapsed further down, as is the "Aktivno polje" pane.
      addCustomSideBarTaskPane(DODATNA_POLJA,
                               new JComponent[] {
                               prikaziBrojDanaOdPrijave, createSideBarGap(),
			       prikaziCentarVU, createSideBarGap(),
                               prikaziSmjerove, createSideBarGap(),
                               prikaziZadnjuAkGodinu, createSideBarGap(),
                               prikaziUpisObavioSveZaAkGodinaRokPredmet, createSideBarGap(), createSideBarGap(),
                               prikaziIspunjenjePravila, createSideBarGap(),
                               prikaziCentarVUPravilaRoka
      });
      addCustomSideBarTaskPane(ALATI,
                               new JComponent[] {
                               createLinkButtonForSideBar(OBAVIJEST)
      });

      setTaskPaneCollapsed(DODATNA_POLJA, true);
      setTaskPaneCollapsed("Aktivno polje", true);
    }
    else{
      // In the toolbar layout the check boxes sit in the Ispis menu below a separator, after the
      // three print items, and OBAVIJEST stands alone under Alati.
      addCustomToolbarMenuButton(
          new ToolbarMenuButton(ISPIS),
          new JComponent[]
          {
          new JMenuItem(PRINT_PRIJAVA),
          new JMenuItem(ISPITNA_LISTA_PDF),
          new JMenuItem(ISPITNA_LISTA_FIX),
          new JSeparator(),
          prikaziBrojDanaOdPrijave,
          prikaziCentarVU,
          prikaziSmjerove,
          prikaziZadnjuAkGodinu,
          prikaziUpisObavioSveZaAkGodinaRokPredmet,
          prikaziIspunjenjePravila,
          prikaziCentarVUPravilaRoka
      });
      addCustomToolbarMenuButton(
          new ToolbarMenuButton(ALATI),
          new JComponent[]
          {
          new JMenuItem(OBAVIJEST)
      });
    }
  }

  /**
   * Dispatches by action string. For the two exam list reports a CustomException becomes a warning
   * message on the frame instead of propagating; an action string matching no branch does nothing.
   */
  public void executeCustomAction(String action) {
    if (action.equals(PRINT_PRIJAVA)) {
      this.printPrijava();
    }
    else if (action.equals(ISPITNA_LISTA_PDF)) {
      try {
        this.printIspitnaListaPDF();
      }
      catch (hr.fer.zpm.common.CustomException e) {
        setMessage(e.getMessage(), Message.WARNING);
      }

    }
    else if (action.equals(ISPITNA_LISTA_FIX)) {
      try {
        this.printIspitnaListaPravo();
      }
      catch (hr.fer.zpm.common.CustomException e) {
        setMessage(e.getMessage(), Message.WARNING);
      }

    }
    else if(action.equals(OBAVIJEST)){
          // The array follows the name, title, class order of the other child constants, with the
          // name at index 0, which is the position isOpeningModal reads.
          Object[] values =
              {ROKOBAVIJEST_NAME, ROKOBAVIJEST_TITLE, ROKOBAVIJEST_CLASS};
          openChild(values);
    }
  }

  /**
   * Postavke da li forma otvara child u modalnom prozoru
   * @param values Object[]
   * @return boolean true ako child treba otvoriti modalno
   */
  protected boolean isOpeningModal(Object[] values) {
    // Only the notice child is opened modally here; every other value defers to the superclass.
    if (values[0]==ROKOBAVIJEST_NAME) return true;
    return super.isOpeningModal(values);
  }

  protected boolean isActionPermittedByFrame(String action) {

    // Print and notice actions, including the ALATI button, are allowed only while the header
    // shows data and its form state machine is enabled.
    if(action.equals(PRINT_PRIJAVA) ||
       action.equals(ISPITNA_LISTA_PDF) ||
       action.equals(ISPITNA_LISTA_FIX) ||
       action.equals(ALATI) ||
       action.equals(OBAVIJEST) ){
          return ispitGlavaForm.getFsa().isDataState() && !ispitGlavaForm.getFormFsa().isDisabled();
    }
    // Column toggles are matched by their current label text. If the header is stable but not
    // showing data, the superclass decides. Otherwise a grid not in a stable state refuses them.
    // Example: header showing data and the list grid mid-edit gives false.
    if(action.equals(CENTAR_VU_I_IZVEDBA_LABELA)||
       action.equals(BROJ_DANA_LABELA)||
       action.equals(SMJEROVI_I_IZB_GRUPE_LABELA)||
       action.equals(ZADNJA_AK_GODINA_LABELA) ||
       action.equals(ISPUNJENA_PRAVILA_ROKA_LABELA) ||
       action.equals(CENTAR_VU_PRAVILA_ROKA_LABELA) ||
       action.equals(UPIS_OBAVIO_SVE_ZA_AKGOD_ROK_PRED_LABELA)){

          if( ispitGlavaForm.getFsa().isStableState() &&
              ispitGlavaForm.getFsa().isDataState()==false )
          {
             return super.isActionPermittedByFrame(action);
          }

          if (prijavaIspitListaForm.getGridFsa().isStableState() == false){
            return false;
          }
    }

    // Any other action, and any toggle that passed the checks above, is decided by the superclass.
    return super.isActionPermittedByFrame(action);
  }

  /**
   * Shows a 200 by 200 options dialog centred on this frame; cancelling returns with nothing
   * printed. Otherwise the report is built from both forms' wrappers and the list's DB cursor,
   * then prepared and previewed, and an SQLException is shown through DbManager.interpret.
   */
  private void printPrijava() {
    PrijavaIspitOglasDialog prijavaIspitOglasDialog =
        new PrijavaIspitOglasDialog(getMainFrame());
    prijavaIspitOglasDialog.setSize(new Dimension(200, 200));
    prijavaIspitOglasDialog.setLocation(GUIApplicationContext.
                                        getCenteredOnParent(
        prijavaIspitOglasDialog, this));

    prijavaIspitOglasDialog.setVisible(true);

    if (prijavaIspitOglasDialog.isCanceled()) { return; }

    Ispit2Wrapper prijavaIspit =
        (Ispit2Wrapper) prijavaIspitListaForm.getWrapper();
    IspitGlavaWrapper ispitGlava =
        (IspitGlavaWrapper) ispitGlavaForm.getWrapper();

    PrijavaIspitReport prijavaIspitReport =
        new PrijavaIspitReport(ispitGlava, prijavaIspit,
                               prijavaIspitListaForm.getDbCursor());
    setWaitCursor();
    try {
      // When prirediReport returns true the cursor is reset before the preview opens; preview runs
      // in either case, and the finally block resets the cursor again on every path.
      if (prijavaIspitReport.prirediReport()) {
        setDefaultCursor();
      }
      prijavaIspitReport.preview();
    }
    catch (SQLException e) {
      MessageDialog.error(this, DbManager.interpret(e));
    }
    finally {
      setDefaultCursor();
    }

  }

  /**
   * The dialog receives the header's F.sifPred as an int. After it is confirmed, the header's
   * subject, name, date and oznVrstaRok wrapper fields are cast to IntegerField, CharField and
   * DateField and passed to the PDF report; a field of another type makes its cast throw
   * ClassCastException.
   */
  private void printIspitnaListaPDF() throws CustomException {
    WrapperField sifPred = ispitGlavaForm.getFormField("F.sifPred").
        getWrapperField();

    IspitnaListaDialog ispitnaListaDialog =
        new IspitnaListaDialog(getMainFrame(), this, sifPred.getIntValue());

    ispitnaListaDialog.setSize(new Dimension(310, 550));
    ispitnaListaDialog.setLocation(GUIApplicationContext.getCenteredOnParent(
        ispitnaListaDialog, this));

    ispitnaListaDialog.setVisible(true);

    if (ispitnaListaDialog.isCanceled()) { return; }

    this.setWaitCursor();
    WrapperField
        kratPred = ispitGlavaForm.getFormField("F.kratPred").
        getWrapperField();
    WrapperField
        nazPred = ispitGlavaForm.getFormField("F.nazPred").getWrapperField();
    WrapperField
        datumRok = ispitGlavaForm.getFormField("F.datumRok").
        getWrapperField();
    // oznVrstaRok is taken straight from the header wrapper by column name, not through a form
    // field as the other values are.
    WrapperField oznVrstaRok = ispitGlavaForm.getWrapper().
        getWrapperField("oznVrstaRok");

    IspitnaListaPDFReport
        report = new IspitnaListaPDFReport("ISPITNA LISTA", (IntegerField)sifPred,
        (CharField)kratPred, (CharField)nazPred,
        (DateField)datumRok, (CharField)oznVrstaRok,this);
    // The wait cursor covers only the building of the report and is reset before the preview is
    // shown.
    this.setDefaultCursor();
    report.preview();

  }

  /**
   * Passes the same fields and casts as the PDF list but shows no options dialog and changes no
   * cursor; the fixed report is shown with previewForDesktop.
   */
  private void printIspitnaListaPravo() throws CustomException {
    WrapperField sifPred = ispitGlavaForm.getFormField("F.sifPred").
        getWrapperField();
    WrapperField
        kratPred = ispitGlavaForm.getFormField("F.kratPred").
        getWrapperField();
    WrapperField
        nazPred = ispitGlavaForm.getFormField("F.nazPred").getWrapperField();
    WrapperField
        datumRok = ispitGlavaForm.getFormField("F.datumRok").
        getWrapperField();
    WrapperField oznVrstaRok = ispitGlavaForm.getWrapper().
        getWrapperField("oznVrstaRok");

    IspitnaListaFiksnaReport
        report = new IspitnaListaFiksnaReport("ISPITNA LISTA", (IntegerField)sifPred,
                                               (CharField)kratPred, (CharField)nazPred,
                                               (DateField)datumRok, (CharField)oznVrstaRok,this);
    report.previewForDesktop();

  }

  /**
   * Maps a property key to one static flag on Ispit2Wrapper. An unknown key sets no flag, but the
   * wrapper fields and list columns are still rebuilt. Because the flags are static, their values
   * hold for every Ispit2Wrapper in the running program, not only this frame's.
   */
  public void handleListFormColumns(String mode, boolean startValue){

	Ispit2Wrapper ispit2Wrapper = (Ispit2Wrapper)prijavaIspitListaForm.getWrapper();

	if (mode.equals (BROJ_DANA_PROP)){
		Ispit2Wrapper.PRIKAZI_BROJ_DANA_OD_PRIJAVE=startValue;
	}
	else if (mode.equals (CENTAR_VU_I_IZVEDBA_PROP)){
		Ispit2Wrapper.PRIKAZI_CENTAR_VU_UP_LIST=startValue;
	}
        else if (mode.equals (SMJEROVI_I_IZB_GRUPE_PROP)){
		Ispit2Wrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE=startValue;
	}
	else if (mode.equals (ZADNJA_AK_GODINA_PROP)){
		Ispit2Wrapper.PRIKAZI_ZADNJU_AK_GODINU=startValue;
	}

	else if (mode.equals (UPIS_OBAVIO_SVE_ZA_AKGOD_ROK_PRED_PROP)) {
			Ispit2Wrapper.PRIKAZI_UPIS_OBAVIO_SVE_ZA_AKGOD_ROK_PRED
																												= startValue;
		}

	else if (mode.equals (ISPUNJENA_PRAVILA_ROKA_PROP)) {
		Ispit2Wrapper.PRIKAZI_ISPUNJENJE_PRAVILA_ROKA = startValue;
	}
	else if (mode.equals (CENTAR_VU_PRAVILA_ROKA_PROP)) {
		Ispit2Wrapper.PRIKAZI_CENTAR_VU_PRAVILA_ROKA = startValue;
	}


	// The wrapper fields are rebuilt from the flags before the list's columns are added or
	// removed.
	ispit2Wrapper.handleCustomWrapperFields();

        // dodaje ili uklanja stupce liste prema odabranim opcijama
	prijavaIspitListaForm.addOrRemoveFields();

	// Refetches only while the list shows data, so the visible rows get values for the new
	// columns; in other states nothing is fetched.
	if (prijavaIspitListaForm.getFsa().isDataState())
		prijavaIspitListaForm.refetch();

  }

  /**
   * Delegates the preview to IsvuMDFrameReportPreview, passing this frame.
   */
  public void preview(){
      IsvuMDFrameReportPreview.preview(this);
  }

}
