/*
 * Builds a master-detail window for exam periods: a header form per subject sits above a list of
 * its periods, and a tabbed area below shows the notices and rules of the selected period. init
 * creates the four forms, swaps table or view names for PDS and "isvuzav", links the forms by key
 * fields and multi-form queries, and registers lookups. customizeOpening pre-sets query conditions
 * on each child window from lastChild and the header values. The custom actions are enabled by
 * isActionPermittedByFrame and dispatched by executeCustomAction; publish and activation toggle
 * run UPDATE statements keyed on the notice form's fields and then refetch it. The static caption
 * strings serve both as labels and as the values compared against incoming actions, so the
 * constructor's rewrite of them changes what the dispatch code matches.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasplan.PraviloRok2ListaForm;
import isvu.app.standalone.gui.form.nasplan.Rok2ListaForm;
import isvu.app.standalone.gui.form.nasplan.RokGlavaForm;
import isvu.app.standalone.gui.form.nasplan.RokObavijest2Form;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.nasplan.ParametriKopiranjaRokaDialog;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RokGlavaWrapper;
import isvu.db.wrapper.nasplan.PraviloRok2Wrapper;
import isvu.db.wrapper.nasplan.Rok2Wrapper;
import isvu.db.wrapper.nasplan.RokObavijest2Wrapper;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * Glavni prozor za entitet Rok.
 */
public class RokMDFrame extends ClassicFormFrame {

  public static final String ROK_LISTA_NAME = "rokGlava_lista";
  public static final String ROK_LISTA_TITLE = "Lista - Predmeti za koje su evidentirani ispitni rokovi";
  public static final String ROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokGlavaListaFrame";
  public static final String PRED_NAME = "pred";
  public static final String PRED_TITLE = "Predmet";
  public static final String PRED_MENU = "Predmet";
  public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
  public static final String PRED_LISTA_NAME = "pred_lista";
  public static final String PRED_LISTA_TITLE = "Lista - Predmet";
  public static final String PRED_LISTA_MENU = "Lista - Predmet";
  public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
  public static final String USERVU_LISTA_NAME = "userVU_lista";
  public static final String USERVU_LISTA_TITLE = "Lista - Visoko učilište";
  public static final String USERVU_LISTA_MENU = "Lista - Visoko učilište";
  public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  public static final String VRSTAROK_NAME = "vrstaRok";
  public static final String VRSTAROK_TITLE = "Vrsta roka";
  public static final String VRSTAROK_MENU = "Vrsta roka";
  public static final String VRSTAROK_CLASS = "isvu.app.standalone.gui.frame.basic.VrstaRokFrame";
  public static final String VRSTAROK_LISTA_NAME = "vrstaRok_lista";
  public static final String VRSTAROK_LISTA_TITLE = "Lista - Vrsta roka";
  public static final String VRSTAROK_LISTA_MENU = "Lista - Vrsta roka";
  public static final String VRSTAROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrstaRokListaFrame";
  public static final String CENTARVU_NAME = "centarVU";
  public static final String CENTARVU_TITLE = "Centri visokog učilišta";
  public static final String CENTARVU_MENU = "Centri visokog učilišta";
  public static final String CENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";
  public static final String CENTARVU_LISTA_NAME = "centarVU_lista";
  public static final String CENTARVU_LISTA_TITLE = "Lista-Centri visokog učilišta";
  public static final String CENTARVU_LISTA_MENU = "Lista-Centri visokog učilišta";
  public static final String CENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame";
  public static final String ROKCOPY_LISTA_NAME = "rokCopy_lista";
  public static final String ROKCOPY_LISTA_TITLE = "Lista predmeta za koje se kopira ispitni rok";
  public static final String ROKCOPY_LISTA_MENU = "Lista predmeta za koje se kopira ispitni rok";
  public static final String ROKCOPY_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasplan.RokCopyListaFrame";
  public static final String ALATI = "Alati";

  /**
   * These captions are not final because the constructor rewrites all but OBJAVI for GUI version
   * 2; being static, the rewrite is seen by every instance and by every later comparison in
   * executeCustomAction and isActionPermittedByFrame.
   */
  public static String OBJAVI = "Objavi obavijest";
  public static String DEAKTIVIRAJ = "Deaktiviraj/aktiviraj obavijest";
  public static String KOPIRAJ = "Kopiranje ozna\u010denih rokova";
  public static String SVI_PREDMETI = "Prikaz rokova za sve predmete na VU";
  public static String KOPIRAJ_PARAMETRI = "Parametri kopiranja rokova";

  public static final String OBAVIJEST = "Obavijest";
  public static final String ROK = "Rok";

  /**
   * Checkbox whose state is persisted as a user property keyed by the SVI_PREDMETI caption, so the
   * key differs between GUI versions 1 and 2; prikazSvihPredmeta exposes its state.
   */
  private JCheckBoxMenuItem prikaziSvePredmete;

  /**
   * The form fields stay null until init runs; listaForm returns null before then.
   */
  protected RokGlavaForm rokGlavaForm;
  protected Rok2ListaForm rok2ListaForm;
  protected RokObavijest2Form rokObavijest2Form;
  protected PraviloRok2ListaForm praviloRok2ListaForm;
  protected TabbedFrameContainer tab;

  /**
   * This class extends ClassicFormFrame to create
   * Rok Frame.
   */
  public RokMDFrame() {
    super();
    setHelpIDString("ID_rok");
    // Only GUI version 2 gets HTML captions with line breaks, from decorateHtmlLinkCaption, for
    // the side-bar link buttons.
    if (GUIApplicationContext.getGuiVersion() == 2) {
      DEAKTIVIRAJ = decorateHtmlLinkCaption("Deaktiviraj/aktiviraj <br>obavijest");
      KOPIRAJ = decorateHtmlLinkCaption("Kopiranje <br>ozna\u010denih rokova");
      SVI_PREDMETI = decorateHtmlLinkCaption("Prikaz rokova <br> za sve predmete na VU");

      KOPIRAJ_PARAMETRI = decorateHtmlLinkCaption("Parametri <br>kopiranja rokova");
    }
  }

  /**
   * Vraća vezanu listu
   *
   * @return listaForm
   */
  public Rok2ListaForm listaForm() {
    return rok2ListaForm;
  }

  /*
   * Kreira i inicijalizira sve komponente forme.
   */
  protected void init() {

    prikaziSvePredmete = new JCheckBoxMenuItem(SVI_PREDMETI, false);

    // Stores the selection as the string "true" or "false" each time the checkbox changes state.
    prikaziSvePredmete.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        UserPropertyManager.setUserProperty(SVI_PREDMETI,
            (new Boolean(prikaziSvePredmete.isSelected())).toString());
      }
    });

    // An empty stored value leaves the box unchecked; otherwise Boolean.valueOf yields true only
    // for "true" in any letter case. Because the listener is already attached, restoring a checked
    // state fires it and writes the same value back.
    String printSviPredmetiString = UserPropertyManager
        .getUserProperty(SVI_PREDMETI);
    if (!printSviPredmetiString.equals("")) {
      prikaziSvePredmete.setSelected(Boolean
          .valueOf(printSviPredmetiString).booleanValue());
    }

    // Anonymous subclass that overrides only the "Preview" permission; fsa and formFsa are fields
    // inherited from the form class.
    rokGlavaForm = new RokGlavaForm(this) {
      protected boolean isActionPermittedRoot(String action) {
        // pregled je dozvoljen samo ako forma nije onemogucena i u stanju DATA

        if (action.equals("Preview")) {
          // Preview is allowed only when the form is not disabled and its fsa is in DATA; every
          // other action falls through to the inherited rule.
          return (!formFsa.isDisabled() && fsa.getState() == FSA.DATA);
        } else {
          return super.isActionPermittedRoot(action);
        }

      }
    };
    rok2ListaForm = new Rok2ListaForm(this);
    // Under PDS the period list reads from "rokZaPDS" and writes through "uRokZaPDS" for insert,
    // update and delete.
    if (Globals.isPDS) {
      ((Rok2Wrapper) rok2ListaForm.getWrapper()).getTable()
          .setSelectName("rokZaPDS");
      ((Rok2Wrapper) rok2ListaForm.getWrapper()).getTable()
          .setInsertName("uRokZaPDS");
      ((Rok2Wrapper) rok2ListaForm.getWrapper()).getTable()
          .setUpdateName("uRokZaPDS");
      ((Rok2Wrapper) rok2ListaForm.getWrapper()).getTable()
          .setDeleteName("uRokZaPDS");
    }
    if (ApplicationContext.getApplicationName()
        .startsWith("isvuzav")) {
    }
    rokObavijest2Form = new RokObavijest2Form(this);
    praviloRok2ListaForm = new PraviloRok2ListaForm(this);
    // The update name set here is also the table name used by the hand-built UPDATE statements in
    // objaviObavijest and updAktivnaObavijest, so under PDS those go through "uRokObavijestZaPDS".
    if (Globals.isPDS) {
      ((RokObavijest2Wrapper) rokObavijest2Form.getWrapper()).getTable()
          .setInsertName("uRokObavijestZaPDS");
      ((RokObavijest2Wrapper) rokObavijest2Form.getWrapper()).getTable()
          .setUpdateName("uRokObavijestZaPDS");
      ((RokObavijest2Wrapper) rokObavijest2Form.getWrapper()).getTable()
          .setDeleteName("uRokObavijestZaPDS");
    }

    // For "isvuzav" users who are not isDjelatnikCP, all four wrappers read their subject lookup
    // from "vPredVU" instead of the default table.
    if (ApplicationContext.getApplicationName()
        .startsWith("isvuzav")
        && !Globals.isDjelatnikCP) {
      ((RokGlavaWrapper) rokGlavaForm.getWrapper()).pred.getTable()
          .setSelectName("vPredVU");
      ((Rok2Wrapper) rok2ListaForm.getWrapper()).pred
          .getTable().setSelectName("vPredVU");
      ((RokObavijest2Wrapper) rokObavijest2Form.getWrapper()).rok2.pred
          .getTable().setSelectName("vPredVU");
      ((PraviloRok2Wrapper) praviloRok2ListaForm.getWrapper()).rok2.pred
          .getTable().setSelectName("vPredVU");
    }

    // dodaj forme u frame
    addForm(rokGlavaForm);
    addForm(rok2ListaForm);

    // ove forme ce biti dodane unutar tabbed componente
    addForm(rokObavijest2Form);
    addForm(praviloRok2ListaForm);

    // definiraj multiform queries
    rok2ListaForm.setMultiFormQueryEnabled(true);
    // A query by example on the header is carried into the list along the path "/rok2/rokGlava",
    // and the list wrapper keeps that condition.
    rokGlavaForm.addMultiformQbeConnection(rok2ListaForm, "/rok2/rokGlava");
    rok2ListaForm.getWrapper().setRetainMFQbeCond(true);

    tab = new TabbedFrameContainer();
    tab.addFrameComponent(rokObavijest2Form, "Obavijesti");
    tab.addFrameComponent(praviloRok2ListaForm, "Pravila vezana uz centar VU i na\u010din izvedbe");

    rokObavijest2Form.setMultiFormQueryEnabled(true);
    // The list drives both tab forms the same way, through the paths "/rokObavijest2/rok2" and
    // "/praviloRok2/rok2".
    rok2ListaForm.addMultiformQbeConnection(rokObavijest2Form,
        "/rokObavijest2/rok2");

    praviloRok2ListaForm.setMultiFormQueryEnabled(true);
    rok2ListaForm.addMultiformQbeConnection(praviloRok2ListaForm,
        "/praviloRok2/rok2");

    // raspodjela forme na prozoru
    // podijeli prozor na dva dijela po horizontali
    SplitFrameContainer spl = new SplitFrameContainer();
    // Two nested splits: header above list, then that pair above the tab container.
    spl.addTopFrameComponent(rokGlavaForm);
    spl.addBottomFrameComponent(rok2ListaForm);

    // podijeli donji dio prozora na dva dijela po vertikali
    SplitFrameContainer sp2 = new SplitFrameContainer();

    sp2.addTopFrameComponent(spl);
    sp2.addBottomFrameComponent(tab);

    // prikazi komponente
    this.addFrameComponent(sp2);

    // definiraj linkove izmedju forme/frameova
    Object[] bf1 = { "F.sifPred" };
    // The header and list are linked by subject code alone; the list and each tab form by the
    // three-part period key of subject, date and period kind, which is also the core of the WHERE
    // clause in the notice UPDATE statements.
    bindMDForms(rokGlavaForm, rok2ListaForm, bf1, bf1);

    Object[] bf2 = { "F.sifPred", "F.datumRok", "F.oznVrstaRok" };
    bindMDForms(rok2ListaForm, rokObavijest2Form, bf2, bf2);
    bindMDForms(rok2ListaForm, praviloRok2ListaForm, bf2, bf2);

    // definiraj listu
    bindList(ROK_LISTA_NAME, ROK_LISTA_TITLE, ROK_LISTA_CLASS);

    // definiraj lookupove
    Object[] bfFkOrgJed = { "F.sifVU" };
    // The university lookup maps the form's F.sifVU onto the lookup's F.sifOrgJed key.
    Object[] bfPkOrgJed = { "F.sifOrgJed" };

    Object[] bfFkPred = { "F.sifPred" };
    Object[] bfPkPred = { "F.sifPred" };

    Object[] bfFkVrstaRok = { "F.oznVrstaRok" };
    Object[] bfPkVrstaRok = { "F.oznVrstaRok" };

    Object[] bfFkCentarVU = { "F.sifVU", "F.oznCentarVU" };
    Object[] bfPkCentarVU = { "F.sifVU", "F.oznCentarVU" };
    // For the centre lookups only oznCentarVU is given as the sensitive field, although both sifVU
    // and oznCentarVU are mapped.
    Object[] bfFkSensitiveCentarVU = { "F.oznCentarVU" };

    // Each looked-up entity gets a "Lookup free" window and, except the university, a "Lookup
    // grid" list; the form argument decides which form's fields are filled.
    bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU, PRED_CLASS,
        rokGlavaForm, bfFkPred, bfPkPred);
    bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME,
        PRED_LISTA_MENU, PRED_LISTA_CLASS, rokGlavaForm, bfFkPred, bfPkPred);
    bindLookup("Lookup free", USERVU_LISTA_TITLE, USERVU_LISTA_NAME,
        USERVU_LISTA_MENU, USERVU_LISTA_CLASS, rokGlavaForm, bfFkOrgJed,
        bfPkOrgJed);
    bindLookup("Lookup free", VRSTAROK_TITLE, VRSTAROK_NAME, VRSTAROK_MENU,
        VRSTAROK_CLASS, rok2ListaForm, bfFkVrstaRok, bfPkVrstaRok);
    bindLookup("Lookup grid", VRSTAROK_LISTA_TITLE, VRSTAROK_LISTA_NAME,
        VRSTAROK_LISTA_MENU, VRSTAROK_LISTA_CLASS, rok2ListaForm, bfFkVrstaRok,
        bfPkVrstaRok);
    bindLookup("Lookup free", CENTARVU_TITLE, CENTARVU_NAME, CENTARVU_MENU,
        CENTARVU_CLASS, praviloRok2ListaForm, bfFkCentarVU, bfPkCentarVU,
        bfFkSensitiveCentarVU);
    bindLookup("Lookup grid", CENTARVU_LISTA_TITLE, CENTARVU_LISTA_NAME,
        CENTARVU_LISTA_MENU, CENTARVU_LISTA_CLASS, praviloRok2ListaForm,
        bfFkCentarVU, bfPkCentarVU, bfFkSensitiveCentarVU);
  }

  // ako se otvaraju forme Predmet i CentarVU
  // onda se s glavne forme zada qbe za visoko uciliste na
  // predefiniranu vrijednost (iz glava dijela)

  protected void customizeOpening() {
    FormField ff1, ff2, ff3;
    WrapperField wf1, wf2, wf3;
    String pwp;
    String dodatniUvjet;
    // lastChild is the window being opened; its default form is cast to ClassicForm before any
    // name check, so every child opened from here must have a ClassicForm default form.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

    // Subject windows get the header's university code as their query value, if the header has
    // one, and are limited to subjects with polazeSe = 'D'.
    if (lastChild.getName().equals(PRED_LISTA_NAME)
        || lastChild.getName().equals(PRED_NAME)) {

      wf1 = this.rokGlavaForm.getFormField("F.sifVU").getWrapperField();

      wf2 = childForm.getFormField("F.sifVU").getWrapperField();

      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }

      // Ponudi samo predmete koji se polazu.
      dodatniUvjet = " pred.polazeSe = 'D'";
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(
          dodatniUvjet);

    } else if (lastChild.getName().equals(VRSTAROK_LISTA_NAME)
        || lastChild.getName().equals(VRSTAROK_NAME)) {

      // Period-kind windows are limited to kinds for which the database function chkMozeEvidRok
      // returns 1.
      dodatniUvjet = " chkMozeEvidRok (vrstaRok.oznvrstaRok) = 1";
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(
          dodatniUvjet);

    } else if (lastChild.getName().equals(ROKCOPY_LISTA_NAME)) {
      // retci za kopirati
      ((RokCopyListaFrame) lastChild).setReferenca(this);

      // The copy list receives this frame through setReferenca, is pre-filtered to the header's
      // university, and excludes the header's own subject.
      ff1 = this.rokGlavaForm.getFormField("F.sifVU");
      wf1 = ff1.getWrapperField();

      ff2 = this.rokGlavaForm.getFormField("F.sifPred");
      wf2 = ff2.getWrapperField();

      ff3 = childForm.getFormField("F.sifVU");
      wf3 = ff3.getWrapperField();

      if (!wf1.isNull()) {
        wf3.setQbeString(wf1.getValue().toString());
      }

      pwp = " pred.sifPred <> " + wf2.getQuotedFormatted();

      // For "isvustud" and "isvupds" the candidates are further limited to subjects found in a
      // study program, either directly or through an offered elective group; for "isvuzav" to
      // subjects where mozeMijenjatiPred is non-zero. Any other application keeps only the subject
      // exclusion.
      if (ApplicationContext.getApplicationName()
          .startsWith("isvustud")
          || ApplicationContext.getApplicationName().startsWith(
              "isvupds")) {
        pwp += " AND pred.sifPred IN "
            + " (SELECT nasProgPred.sifPred "
            + " FROM nasProgPred, nasProgSmjer, smjer "
            + " WHERE nasProgSmjer.sifNasProgSmjer = nasProgPred.sifNasProgSmjer"
            + " AND nasProgSmjer.sifVU = smjer.sifVU"
            + " AND nasProgSmjer.sifSmjer = smjer.sifSmjer"
            + " UNION SELECT izbGrupaPred.sifPred "
            + " FROM izbGrupaPred, ponudaIzbGrupa, nasProgSmjer, smjer "
            + " WHERE izbGrupaPred.sifIzbGrupa = ponudaIzbGrupa.sifIzbGrupa"
            + " AND ponudaIzbGrupa.sifNasProgSmjer = nasProgSmjer.sifNasProgSmjer"
            + " AND nasProgSmjer.sifVU = smjer.sifVU"
            + " AND nasProgSmjer.sifSmjer = smjer.sifSmjer)";
      } else if (ApplicationContext.getApplicationName()
          .startsWith("isvuzav")) {
        pwp += " AND mozeMijenjatiPred(pred.sifPred) != 0";
      }

      childForm.getWrapper().getQBEManager().setPredefinedWherePart(
          pwp);

      // Only this branch confirms the query at once; the other branches only pre-set conditions
      // that the user still runs.
      childForm.confirmQuery(true);

    }

    // A separate if, not part of the chain above: only the centre list window, not the free centre
    // window, gets the header's university code as its query value.
    if (lastChild.getName().equals(CENTARVU_LISTA_NAME)) {
      wf1 = this.rokGlavaForm.getFormField("F.sifVU").getWrapperField();

      wf2 = childForm.getFormField("F.sifVU").getWrapperField();

      if (!wf1.isNull()) {
        wf2.setQbeString(wf1.getValue().toString());
      }

    }

  }

  public void addCustomToolbarButtons() {
    // Version 1 puts every tool into a single Alati toolbar menu without the checkbox; version 2
    // builds side-bar panes, and shows the checkbox only for "isvuzav".
    if (GUIApplicationContext.getGuiVersion() == 1) {
      addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI),
          new JComponent[] {
              new JMenuItem(OBJAVI),
              new JMenuItem(DEAKTIVIRAJ),
              new JSeparator(),
              new JMenuItem(KOPIRAJ_PARAMETRI),
              new JMenuItem(KOPIRAJ)
      });
    } else {
      if (ApplicationContext.getApplicationName()
          .startsWith("isvuzav")) {
        addCustomSideBarTaskPane(ALATI,
            new JComponent[] { prikaziSvePredmete });
      }
      addCustomSideBarTaskPane(ROK,
          new JComponent[] { createLinkButtonForSideBar(KOPIRAJ_PARAMETRI),
              createSideBarGap(), createLinkButtonForSideBar(KOPIRAJ) });
      addCustomSideBarTaskPane(OBAVIJEST,
          new JComponent[] { createLinkButtonForSideBar(OBJAVI),
              createSideBarGap(), createLinkButtonForSideBar(DEAKTIVIRAJ) });
    }
  }

  /**
   * Actions are matched by caption text; anything unmatched is ignored. A database error from
   * kopirajRok is shown with setMessage.
   */
  public void executeCustomAction(String action) {
    if (action.equals(OBJAVI)) {
      objaviObavijest();
    } else if (action.equals(DEAKTIVIRAJ)) {
      deaktivirajObavijest();
    } else if (action.equals(KOPIRAJ_PARAMETRI)) {
      odaberiParametreKopiranja();
    } else if (action.equals(KOPIRAJ)) {
      try {
        kopirajRok();
      } catch (SQLException e) {
        setMessage(e);
      }
    }
  }

  /*
   * must check if custom menu items are enabled
   */
  protected boolean isActionPermittedByFrame(String action) {

    // In version 1 the whole Alati menu is enabled only while the header is in data state; in
    // version 2 each of the four tools is checked the same way. In both versions the per-action
    // checks below still apply.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      if (action.equals(ALATI)) {
        return rokGlavaForm.getFsa().isDataState();
      }
    } else {
      if (action.equals(OBJAVI) || action.equals(DEAKTIVIRAJ)
          || action.equals(KOPIRAJ) || action.equals(KOPIRAJ_PARAMETRI)) {
        if (!rokGlavaForm.getFsa().isDataState()) {
          return false;
        }
      }
    }

    if (action.equals(OBJAVI)) {
      // ovdje treba provjeriti de li je na obavijesti
      // vrijednost vrijemeObjava null ili nije. Ako nije, onda ne dopusti
      // objavljivanj;
      WrapperField wrField = rokObavijest2Form.getFormField(
          "F.vrijemeObjava")
          .getWrapperField();
      // Publishing is possible only while vrijemeObjava is still null, so a notice is published at
      // most once.
      if (!wrField.isNull()) return false;

      return rokObavijest2Form.getFsa().isDataState()
          && !rokObavijest2Form.getFormFsa().isDisabled();

    } else if (action.equals(DEAKTIVIRAJ)) {
      // ovdje treba provjeriti de li je na obavijesti
      // vrijednost vrijemeObjava postavljena ili nije. Ako nije, onda ne
      // dopusti
      // deaktivaciju;
      WrapperField wrField = rokObavijest2Form.getFormField(
          "F.vrijemeObjava")
          .getWrapperField();
      // The reverse rule: activation can be toggled only after the notice has a publication time.
      if (wrField.isNull()) return false;

      return rokObavijest2Form.getFsa().isDataState()
          && !rokObavijest2Form.getFormFsa().isDisabled();
    } else if (action.equals(KOPIRAJ)) {
      // Copying needs the list in data state and at least one selected row; only then does the
      // superclass decide.
      if (rok2ListaForm.getFsa().isDataState()
          && rok2ListaForm.getTablePanel().getSelectedRows().length > 0) {
        return super.isActionPermittedByFrame(action);
      } else {
        return false;
      }
    } else {
      return super.isActionPermittedByFrame(action);
    }

  }

  /**
   * Isprintaj popis rokova za predmet.
   */
  public void preview() {
    // The report is produced from this frame's current state by IsvuMDFrameReportPreview.
    IsvuMDFrameReportPreview.preview(this);
  }

  /**
   * <p>
   * Otvara listu predmeta na koje se kopiraju označeni rokovi
   * </p>
   * <p>
   * </p>
   *
   * @throws SQLException
   *           dolazi do greške kod dohvata podataka iz baze podataka
   */
  private void kopirajRok() throws SQLException {
    Object[] values;

    // The name passed here is the one customizeOpening matches to set up the copy list.
    values = new Object[] { ROKCOPY_LISTA_NAME, ROKCOPY_LISTA_TITLE,
        ROKCOPY_LISTA_CLASS };

    openChild(values);

  }

  /**
   * <p>
   * Prikaz svih predmeta na VU
   * </p>
   * <p>
   * </p>
   */
  public boolean prikazSvihPredmeta() {
    // For a JCheckBoxMenuItem getState equals isSelected; in GUI version 1 the box is never shown,
    // so the restored or default value is returned.
    return prikaziSvePredmete.getState();
  }

  /**
   * <p>
   * Postavljanje svih parametara kopiranja rokova
   * </p>
   * <p>
   * </p>
   */
  private void odaberiParametreKopiranja() {
    // The dialog is owned by the main frame, receives this frame, and is given a fixed 300 by 150
    // size centred on this frame.
    ParametriKopiranjaRokaDialog parametriKopiranjaRokaDialog = new ParametriKopiranjaRokaDialog(
        getMainFrame(), this);

    parametriKopiranjaRokaDialog.setSize(new Dimension(300, 150));
    parametriKopiranjaRokaDialog
        .setLocation(GUIApplicationContext.getCenteredOnParent(
            parametriKopiranjaRokaDialog, this));
    parametriKopiranjaRokaDialog.setVisible(true);
  }

  /**
   * <p>
   * Objavi obavijest uz ispitni rok
   * </p>
   * <p>
   * </p>
   */
  private void objaviObavijest() {
    // After confirmation, one row is updated: vrijemeObjava becomes CURRENT and aktivnaObavijest
    // 'D', chosen by subject, date, period kind and notice number from the notice form.
    if (MessageDialog.askConfirm(this,
        "Objavljenu obavijest nije mogu\u0107e mijenjati!\n\u017delite li objaviti prikazanu obavijest uz ispitni rok?",
        "Objava obavijesti uz ispitni rok")) {
      try {
        DbStatement
            .executeUpdateAndRelease("UPDATE "
                + rokObavijest2Form.getWrapper().getTable().getUpdateName()
                + " SET vrijemeObjava = CURRENT, aktivnaObavijest = 'D' WHERE sifPred = "
                + rokObavijest2Form.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()

                + " AND datumRok = "
                + rokObavijest2Form.getFormField("F.datumRok").getWrapperField().getQuotedFormatted()

                + " AND oznVrstaRok = "
                + rokObavijest2Form.getFormField("F.oznVrstaRok").getWrapperField().getQuotedFormatted()

                + " AND rbrObavijest = "
                + rokObavijest2Form.getFormField("F.rbrObavijest").getWrapperField().getQuotedFormatted());
        // The refetch loads the new publication time, which makes isActionPermittedByFrame disable
        // publishing and enable activation. On an SQL error the message is shown and no refetch
        // happens.
        rokObavijest2Form.refetch(false);

      } catch (SQLException ex) {
        setMessage(ex);
        return;
      }
    }
  }

  /**
   * <p>
   * Deaktiviraj obavijest uz ispitni rok
   * </p>
   * <p>
   * </p>
   */
  private void deaktivirajObavijest() {
    String aktivnaObav;

    WrapperField aktivnaObavWrField = rokObavijest2Form.getFormField(
        "F.aktivnaObavijest")
        .getWrapperField();
    // Any value other than "D", including "N", is treated as inactive, so confirming sets it to
    // "D".
    aktivnaObav = aktivnaObavWrField.getString();

    if (aktivnaObav.equals("D")) {
      if (MessageDialog.askConfirm(this,
          "Neaktivna obavijest nije vidljiva na studomatu!\n\u017delite li deaktivirati prikazanu obavijest uz ispitni rok?",
          "Deaktivacija obavijesti uz ispitni rok")) {
        updAktivnaObavijest("N");
      }
    } else {
      if (MessageDialog.askConfirm(this,
          "Aktivna obavijest je vidljiva na studomatu!\n\u017delite li aktivirati prikazanu obavijest uz ispitni rok?",
          "Aktivacija obavijesti uz ispitni rok")) {
        updAktivnaObavijest("D");
      }
    }

  }

  /**
   * The argument goes into the SQL between quotes unchanged; both callers pass only "D" or "N".
   * The WHERE clause uses the same four key fields as objaviObavijest, and on failure the form is
   * not refetched.
   */
  private void updAktivnaObavijest(String aktivna) {
    try {
      DbStatement.executeUpdateAndRelease("UPDATE "
          + rokObavijest2Form.getWrapper().getTable().getUpdateName()
          + " SET aktivnaObavijest = '"
          + aktivna
          + "' WHERE sifPred = "
          + rokObavijest2Form.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()

          + " AND datumRok = "
          + rokObavijest2Form.getFormField("F.datumRok").getWrapperField().getQuotedFormatted()

          + " AND oznVrstaRok = "
          + rokObavijest2Form.getFormField("F.oznVrstaRok").getWrapperField().getQuotedFormatted()

          + " AND rbrObavijest = "
          + rokObavijest2Form.getFormField("F.rbrObavijest").getWrapperField().getQuotedFormatted());
      rokObavijest2Form.refetch(false);

    } catch (SQLException ex) {
      setMessage(ex);
      return;
    }
  }
}
