/*
 * Sets up a master-detail frame for groups of equivalent subjects: the top form holds the subject
 * that heads a group and the bottom list holds the subjects in that group, joined on
 * F.sifPredStari. init builds both forms, binds them and registers the lookup frames.
 * customizeOpening then narrows each lookup with a predefined WHERE part chosen from the lookup's
 * name and the current form state. A tools action opens a modal list of prerequisites filtered to
 * the whole group, and it is allowed only when exactly one detail row is selected.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasprog.EkvivPred2ListaForm;
import isvu.app.standalone.gui.form.nasprog.PredstavEkvivPredForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class EkvivPredMDFrame extends ClassicFormFrame {

  /**
   * Name, title and class of the list frame registered through bindList in init.
   */
  public static final String EKVIVPRED_LISTA_NAME =
    "ekvivPred_lista";
  public static final String EKVIVPRED_LISTA_TITLE =
    "Ekvivalentni predmeti";
  public static final String EKVIVPRED_LISTA_CLASS =
    "isvu.app.standalone.gui.frame.nasprog.PredstavEkvivPredListaFrame";
  public static final String ORGJED_NAME =
    "orgJed";
  public static final String ORGJED_TITLE =
    "Visoko učilište";
  public static final String ORGJED_MENU =
    "Visoko učilište";
  public static final String ORGJED_CLASS =
    "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  public static final String ORGJED_LISTA_NAME =
    "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE =
    "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_MENU =
    "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_CLASS =
    "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  /**
   * The head-subject and member-subject lookups below share frame classes, so customizeOpening
   * tells them apart only by these NAME values.
   */
  public static final String PREDSTARI_NAME =
    "predStari";
  public static final String PREDSTARI_TITLE =
    "Predmet-predstavnik grupe";
  public static final String PREDSTARI_MENU =
    "Predmet-predstavnik grupe";
  public static final String PREDSTARI_CLASS =
    "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
  public static final String PREDSTARI_LISTA_NAME =
    "predStari_lista";
  public static final String PREDSTARI_LISTA_TITLE =
    "Predmet-predstavnik grupe - lista";
  public static final String PREDSTARI_LISTA_MENU =
    "Predmet-predstavnik grupe - lista";
  public static final String PREDSTARI_LISTA_CLASS =
    "isvu.app.standalone.gui.frame.basic.PredListaFrame";
  public static final String PREDNOVI_NAME =
    "predNovi";
  public static final String PREDNOVI_TITLE =
    "Predmet";
  public static final String PREDNOVI_MENU =
    "Predmet";
  public static final String PREDNOVI_CLASS =
    "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
  public static final String PREDNOVI_LISTA_NAME =
    "predNovi_lista";
  public static final String PREDNOVI_LISTA_TITLE =
    "Predmet - lista";
  public static final String PREDNOVI_LISTA_MENU =
    "Predmet - lista";
  public static final String PREDNOVI_LISTA_CLASS =
    "isvu.app.standalone.gui.frame.basic.PredListaFrame";
  /**
   * Opened only by kopirajUvjetPred; customizeOpening and isOpeningModal both recognise it by this
   * name.
   */
  public static final String UVJETPRED_COPY_LISTA_NAME =
    "uvjetPredCopy_lista";
  public static final String UVJETPRED_COPY_LISTA_TITLE =
    "Lista preduvjeta za upis/polaganje ekvivalentnih predmeta";
  public static final String UVJETPRED_COPY_LISTA_MENU =
    "Lista preduvjeta za upis/polaganje ekvivalentnih predmeta";
  public static final String UVJETPRED_COPY_LISTA_CLASS =
    "isvu.app.standalone.gui.frame.nasprog.UvjetPredListaFrame";

  public static final String ALATI = "Alati";
  public static String KOPIRAJPREDUVJET =
    "Kopiranje preduvjeta na označeni predmet";
  /**
   * Master form: the subject that heads the group.
   */
  protected PredstavEkvivPredForm predstavEkvivPredForm;
  /**
   * Detail list: subjects belonging to the group shown in the master.
   */
  protected EkvivPred2ListaForm ekvivPred2ListaForm;


  public EkvivPredMDFrame() {
    setHelpIDString("ID_ekvivPred");
  }

  protected void init() {
    // Created before the master because the master's overridden callbacks read this field.
    ekvivPred2ListaForm =
      new EkvivPred2ListaForm(this, "Predmeti iz grupe ekvivalentnih predmeta");

    predstavEkvivPredForm =
      new PredstavEkvivPredForm(this) {
        // Holds the detail's predefined WHERE part between the pre-commit and post-commit
        // callbacks.
        String defaultPredefined;

        protected boolean afterInsertPreCommit() {
          QBEManager qbem =
            ekvivPred2ListaForm.getWrapper().getQBEManager();
          defaultPredefined = qbem.getPredefinedWherePart();
          System.out.println("predefined=" + defaultPredefined);
          // A non-empty filter is swapped for "0=1", which no row satisfies, while the "Unesi
          // (F8)" action runs. A null or empty filter is left as it is, and restoring it later
          // sets the same value back.
          if (defaultPredefined != null &&
              !defaultPredefined.equals(""))
            qbem.setPredefinedWherePart("0=1");
          return true;
        }

        protected void afterInsertPostCommit() {
          ekvivPred2ListaForm.executeAction("Unesi (F8)");
          // Puts back the value saved in afterInsertPreCommit, so the detail's normal filter
          // applies again after the action runs.
          ekvivPred2ListaForm.getWrapper().getQBEManager().
            setPredefinedWherePart(defaultPredefined);
        }

        protected boolean isActionPermittedRoot(String action) {
          // Preview is allowed only when the form is enabled and its state machine is in DATA.
          // Other actions go to the parent rules.
          if (action.equals("Preview"))
            return !formFsa.isDisabled()
              && fsa.getState() == FSA.DATA;
          return super.isActionPermittedRoot(action);
        }
      };

    addForm(predstavEkvivPredForm);
    addForm(ekvivPred2ListaForm);
    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent(predstavEkvivPredForm);
    spl.addBottomFrameComponent(ekvivPred2ListaForm);
    addFrameComponent(spl);

    Object[] bf1 = new Object[] {"F.sifPredStari"};
    // The same field array serves as both the master and the detail key, so detail rows follow the
    // master's F.sifPredStari.
    bindMDForms(predstavEkvivPredForm, ekvivPred2ListaForm, bf1, bf1);
    ekvivPred2ListaForm.setMultiFormQueryEnabled(true);
    // Lets a query on the master also use criteria entered in the detail, through the given path.
    predstavEkvivPredForm.
      addMultiformQbeConnection(ekvivPred2ListaForm, "/ekvivPred2/predstavEkvivPred");
    bindList(EKVIVPRED_LISTA_NAME, EKVIVPRED_LISTA_TITLE,
             EKVIVPRED_LISTA_CLASS);

// Binding lookup fields

    Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
    Object[] bfPkOrgJed =
      new Object[] {"F.sifOrgJed"};
    Object[] bfFkOrgJedIzv = new Object[] {"F.sifOrgJedIzvNovi"};
    Object[] bfPkOrgJedIzv =
      new Object[] {"F.sifOrgJed"};
    Object[] bfFkPredStari = new Object[] {"F.sifPredStari"};
    Object[] bfPkPredStari =
      new Object[] {"F.sifPred"};
    Object[] bfFkPredNovi = new Object[] {"F.sifPredNovi"};
    Object[] bfPkPredNovi =
      new Object[] {"F.sifPred"};

    // Each lookup target is bound twice, once as a single-record frame and once as a list, with
    // the same key mapping. Both visitor-unit lookups fill a form's foreign key from F.sifOrgJed:
    // the master's F.sifVU here, and the detail's F.sifOrgJedIzvNovi below.
    bindLookup("Lookup grid", ORGJED_TITLE,
               ORGJED_NAME, ORGJED_MENU,
               ORGJED_CLASS, predstavEkvivPredForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup grid", ORGJED_LISTA_TITLE,
               ORGJED_LISTA_NAME, ORGJED_LISTA_MENU,
               ORGJED_LISTA_CLASS, predstavEkvivPredForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup grid", ORGJED_TITLE,
               ORGJED_NAME, ORGJED_MENU,
               ORGJED_CLASS, ekvivPred2ListaForm, bfFkOrgJedIzv,
               bfPkOrgJedIzv);
    bindLookup("Lookup grid", ORGJED_LISTA_TITLE,
               ORGJED_LISTA_NAME, ORGJED_LISTA_MENU,
               ORGJED_LISTA_CLASS, ekvivPred2ListaForm, bfFkOrgJedIzv, bfPkOrgJedIzv);

    // Subject lookups map F.sifPred to F.sifPredStari on the master and to F.sifPredNovi on the
    // detail.
    bindLookup("Lookup free", PREDSTARI_TITLE,
               PREDSTARI_NAME, PREDSTARI_MENU, PREDSTARI_CLASS,
               predstavEkvivPredForm, bfFkPredStari,
               bfPkPredStari);
    bindLookup("Lookup grid", PREDSTARI_LISTA_TITLE,
               PREDSTARI_LISTA_NAME, PREDSTARI_LISTA_MENU,
               PREDSTARI_LISTA_CLASS, predstavEkvivPredForm, bfFkPredStari,
               bfPkPredStari);
    bindLookup("Lookup free", PREDNOVI_TITLE,
               PREDNOVI_NAME, PREDNOVI_MENU, PREDNOVI_CLASS,
               ekvivPred2ListaForm, bfFkPredNovi,
               bfPkPredNovi);
    bindLookup("Lookup grid", PREDNOVI_LISTA_TITLE,
               PREDNOVI_LISTA_NAME, PREDNOVI_LISTA_MENU,
               PREDNOVI_LISTA_CLASS, ekvivPred2ListaForm, bfFkPredNovi,
               bfPkPredNovi);
  }

  protected void customizeOpening() {
    // lastChild is the lookup or list frame being opened, and its default form is the one whose
    // query is narrowed.
    ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
    if (lastChild.getName().equals(PREDSTARI_NAME) ||
        lastChild.getName().equals(PREDSTARI_LISTA_NAME)) {
      // predmet predstavnik grupe

      FormField ffSifVU = predstavEkvivPredForm.getFormField("F.sifVU");
      WrapperField wfSifVU = ffSifVU.getWrapperField();
      WrapperField wfSifVUC = childForm.
        getFormField("F.sifVU").getWrapperField();
      // The master's visitor unit is copied into the child's query-by-example field, so the lookup
      // opens limited to that unit. When the master field is null, no criterion is set.
      if (!wfSifVU.isNull())
        wfSifVUC.setQbeString(wfSifVU.getValue().toString());


      // In master INSERT_STARTED the lookup leaves out subjects already recorded as sifPredNovi in
      // ekvivPred. In any other state it shows only subjects that already head a group as
      // sifPredStari.
      if (predstavEkvivPredForm.getFsa().getState() == FSA.INSERT_STARTED) {
        String dodatniUvjet =
          " NOT EXISTS (SELECT * FROM ekvivPred WHERE ekvivPred.sifPredNovi = pred.sifPred )";
        childForm.getWrapper().getQBEManager().
          setPredefinedWherePart(dodatniUvjet);
      }
      else {
        String dodatniUvjet =
          " EXISTS (SELECT * FROM ekvivPred WHERE ekvivPred.sifPredStari = pred.sifPred  )";
        childForm.getWrapper().getQBEManager().
          setPredefinedWherePart(dodatniUvjet);
      }
    }
    else if (lastChild.getName().equals(PREDNOVI_NAME) ||
             lastChild.getName().equals(PREDNOVI_LISTA_NAME)) {
      // predmet
      FormField ffSifVU = predstavEkvivPredForm.getFormField("F.sifVU");
      WrapperField wfSifVU = ffSifVU.getWrapperField();
      WrapperField wfSifVUC = childForm.
        getFormField("F.sifVU").getWrapperField();
      if (!wfSifVU.isNull())
        wfSifVUC.setQbeString(wfSifVU.getValue().toString());
      // pazi subquery !!!!
      if (ekvivPred2ListaForm.getFsa().getState() == FSA.UPDATE_STARTED) {
        String dodatniUvjet =
          " NOT EXISTS (SELECT 1 FROM ekvivPred WHERE ekvivPred.sifPredStari = pred.sifPred )";
        childForm.getWrapper().getQBEManager().
          setPredefinedWherePart(dodatniUvjet);
      }
      else {
        String dodatniUvjet =
          " EXISTS (SELECT 1 FROM ekvivPred WHERE ekvivPred.sifPredNovi = pred.sifPred  )";
        childForm.getWrapper().getQBEManager().
          setPredefinedWherePart(dodatniUvjet);
      }
    }
    else if (lastChild.getName().equals(UVJETPRED_COPY_LISTA_NAME)) {
      // uvjetiPredmeta za upis
      ((UvjetPredListaFrame)lastChild).setReferenca(this);
      FormField ff2 = ekvivPred2ListaForm.getFormField("F.sifPredNovi");
      ff2.getWrapperField();
      FormField ff3 = predstavEkvivPredForm.getFormField("F.sifPredStari");
      WrapperField wf3 = ff3.getWrapperField();
      // The resulting filter keeps prerequisites whose sifPredAkc is the head subject itself or
      // any member of its group. For example, with a head code of 42 it reads "sifPredAkc IN
      // (members where sifPredStari = 42) OR sifPredAkc = 42", using whatever quoting
      // getQuotedFormatted produces.
      String pwp =
        " (uvjetPred.sifPredAkc IN  (SELECT ekvivPred.sifPredNovi FROM ekvivPred  WHERE ekvivPred.sifPredStari = "
        + wf3.getQuotedFormatted() + ") OR uvjetPred.sifPredAkc = " +
        wf3.getQuotedFormatted() + ")";
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
      // Runs the query at once, so the list opens already filled.
      childForm.confirmQuery(true);
    }
  }

  public void addCustomToolbarButtons() {
    // The tools entry appears only in applications whose name starts with "isvustud". GUI version
    // 1 gets a toolbar menu button, and any other version gets a side-bar task pane.
    if (ApplicationContext.getApplicationName().startsWith(
        "isvustud")) {
      if (GUIApplicationContext.getGuiVersion() == 1) {
        // The item text equals KOPIRAJPREDUVJET, which is the string that isActionPermittedByFrame
        // and executeCustomAction match.
        addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI),
                                   new JComponent[] {
                                   new JMenuItem(KOPIRAJPREDUVJET)
        });
      }
      else {
        addCustomSideBarTaskPane(ALATI, new JComponent[] {
                                 createLinkButtonForSideBar(KOPIRAJPREDUVJET)});
      }
    }
  }

  protected boolean isActionPermittedByFrame(String action) {
    if (action.equals(KOPIRAJPREDUVJET)) {
      // The copy action needs the detail in a data state with exactly one selected row. With zero
      // rows or two rows selected it is refused before the parent rules are asked.
      if (!ekvivPred2ListaForm.getFsa().isDataState() ||
          ekvivPred2ListaForm.getTablePanel().getSelectedRows().length != 1)
        return false;
      return super.isActionPermittedByFrame(action);
    }
    else
      return super.isActionPermittedByFrame(action);
  }

  protected boolean isOpeningModal(Object[] values) {
    // Matches by reference against the constant that kopirajUvjetPred places first in its array,
    // so that list opens modally.
    if (values[0] == UVJETPRED_COPY_LISTA_NAME)
      return true;
    return super.isOpeningModal(values);
  }

  /**
   * Only the copy action is handled here, and any other action string does nothing.
   */
  public void executeCustomAction(String action) {
    if (action.equals(KOPIRAJPREDUVJET)) {
      try {
        kopirajUvjetPred();
      }
      catch (SQLException e) {
        // An SQLException from opening the list is shown as a message rather than propagated.
        setMessage(e);
      }
    }
  }

  /**
   * Gives outside code access to the detail list form.
   */
  public EkvivPred2ListaForm listaForm() {
    return ekvivPred2ListaForm;
  }

  private void kopirajUvjetPred() throws SQLException {
    // The array holds name, title and class, in the order isOpeningModal and openChild read it.
    Object[] values = new Object[] {UVJETPRED_COPY_LISTA_NAME,
        UVJETPRED_COPY_LISTA_TITLE, UVJETPRED_COPY_LISTA_CLASS};
    openChild(values);
  }

  /**
   * Delegates report preview to the shared helper. The master's isActionPermittedRoot allows
   * Preview only when the form is enabled and in the DATA state.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }
}
