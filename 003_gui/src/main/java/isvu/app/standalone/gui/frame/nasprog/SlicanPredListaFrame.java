/*
 * Shows the similar-subject pairs as a standalone list, without a master header. init() registers
 * the single list form and places it as the frame's only component. It then binds a free and a
 * grid lookup for both the old and the new subject key. Preview prints the grid under a fixed
 * report title.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.SlicanPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SlicanPredListaFrame extends ClassicFormFrame {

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

  protected void init() {
    slicanPredListaForm = new SlicanPredListaForm(this);
    this.addForm(slicanPredListaForm);

    this.addFrameComponent(slicanPredListaForm);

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

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Slični predmeti");
  }

  @Override
  public void executeAction(String actionName) {
    // After the base handling, Preferences also clears the list form's row-renderer data.
    super.executeAction(actionName);
    if (actionName.equals("Preferences")) {
      slicanPredListaForm.resetRowRendererData();
    }
  }

}
