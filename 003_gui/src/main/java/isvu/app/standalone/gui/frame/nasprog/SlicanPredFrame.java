/*
 * Builds a master/detail window with a header form for an institution on top and a list of
 * similar-subject pairs below it. In each pair row, the old subject and the new subject can be
 * looked up, each through a free lookup and a grid lookup. init() creates both forms, registers
 * them and lays them out in a split container. It then wires the query and master/detail links and
 * the lookups. Preview prints both forms through the master/detail report helper.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.UserVUGlavaForm;
import isvu.app.standalone.gui.form.nasprog.SlicanPredListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.db.wrapper.basic.SlicanPredWrapper;
import isvu.db.wrapper.basic.UserVUWrapper;

public class SlicanPredFrame extends ClassicFormFrame {

  /** Definitions of bound forms' names, titles, menus and classes. */
  public static final String PRED_NAME = "pred";
  public static final String PRED_TITLE = "Predmet";
  public static final String PRED_MENU = "Predmet";
  public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredLookupFrame";
  public static final String PRED_LISTA_NAME = "pred_lista";
  public static final String PRED_LISTA_TITLE = "Lista-Predmet";
  public static final String PRED_LISTA_MENU = "Lista-Predmet";
  public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLListaFrame";
  protected SlicanPredListaForm slicanPredListaForm;
  protected UserVUGlavaForm userVUGlavaForm;

  protected void init() {
    // The header is read-only here: the delete, insert and change actions are refused. Preview is
    // offered only while the form is enabled and its state machine holds fetched data, and any
    // other action falls back to the base rules.
    userVUGlavaForm = new UserVUGlavaForm(this) {
      @Override
      protected boolean isActionPermittedRoot(String action) {
        if (action.equals("Obri\u0161i (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)"))
          return false;
        else if (action.equals("Preview"))
          return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        else
          return super.isActionPermittedRoot(action);
      };
    };
    slicanPredListaForm = new SlicanPredListaForm(this);

    this.addForm(userVUGlavaForm);
    this.addForm(slicanPredListaForm);

    SplitFrameContainer sp2 = new SplitFrameContainer(0);
    sp2.addTopFrameComponent(userVUGlavaForm);
    sp2.addBottomFrameComponent(slicanPredListaForm);
    this.addFrameComponent(sp2);

    // Setup master/detail
    slicanPredListaForm.setMultiFormQueryEnabled(true);
    // The casts require each form's wrapper to be of these types. The query-by-example link then
    // matches the detail's new-subject sifVU against the master's sifOrgJed.
    UserVUWrapper masterWrapper = (UserVUWrapper) userVUGlavaForm.getWrapper();
    SlicanPredWrapper detailWrapper = (SlicanPredWrapper) slicanPredListaForm.getWrapper();

    userVUGlavaForm.addMultiformQbeConnection(slicanPredListaForm, null, new WrapperField[] { masterWrapper.sifOrgJed },
        new WrapperField[] { detailWrapper.predNovi.sifVU });

    // One array is passed as both the master and the detail key list, so F.sifVU is matched by the
    // same name on each side.
    Object[] bf1 = { "F.sifVU" };
    bindMDForms(userVUGlavaForm, slicanPredListaForm, bf1, bf1);

    // Bind predmet pred
    Object[] bfFkPredStari = { "F.sifPredStari" };
    Object[] bfPkPredStari = { "F.sifPred" };
    Object[] bfFkPredNovi = { "F.sifPredNovi" };
    Object[] bfPkPredNovi = { "F.sifPred" };

    this.bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU, PRED_CLASS,
        slicanPredListaForm, bfFkPredStari, bfPkPredStari);
    this.bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME,
        PRED_LISTA_MENU, PRED_LISTA_CLASS, slicanPredListaForm, bfFkPredStari, bfPkPredStari);

    this.bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU, PRED_CLASS,
        slicanPredListaForm, bfFkPredNovi, bfPkPredNovi);
    this.bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME,
        PRED_LISTA_MENU, PRED_LISTA_CLASS, slicanPredListaForm, bfFkPredNovi, bfPkPredNovi);

  }

  @Override
  public void executeAction(String actionName) {
    super.executeAction(actionName);
    // The base action always runs first, and only after Preferences is the list form's
    // row-renderer data reset.
    if (actionName.equals("Preferences")) {
      slicanPredListaForm.resetRowRendererData();
    }
  }

  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }

}
