/*
 * Builds the single-record window for OptKompIzvPred data. init creates an OptKompIzvPredForm,
 * registers it as form and frame component, binds its list window and then binds one lookup
 * target, KompIzvPred, both as "Lookup free" and as "Lookup grid".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OptKompIzvPredForm;

public class OptKompIzvPredFrame extends ClassicFormFrame  {
  public OptKompIzvPredFrame() {
  }
  /**
   * Only the bindList call in init uses OPTKOMPIZVPRED_LISTA_TITLE. OptKompIzvPredListaFrame
   * titles its preview with its own literal instead.
   */
  public static final String OPTKOMPIZVPRED_LISTA_NAME = "optKompIzvPred_lista";
  public static final String OPTKOMPIZVPRED_LISTA_TITLE = "Lista-Optere\u0107enje komponente izvedbe predmeta";
  public static final String OPTKOMPIZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OptKompIzvPredListaFrame";

  public static final String KOMPIZVPRED_NAME = "kompIzvPred";
  public static final String KOMPIZVPRED_TITLE = "Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_MENU = "Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredFrame";

  public static final String KOMPIZVPRED_LISTA_NAME = "kompIzvPred_lista";
  public static final String KOMPIZVPRED_LISTA_TITLE = "Lista-Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_LISTA_MENU = "Lista-Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredListaFrame";

  protected OptKompIzvPredForm optKompIzvPredForm;

  protected void init() {
    optKompIzvPredForm = new OptKompIzvPredForm(this);
    addForm(optKompIzvPredForm);
    addFrameComponent(optKompIzvPredForm);

    bindList(OptKompIzvPredFrame.OPTKOMPIZVPRED_LISTA_NAME, OptKompIzvPredFrame.OPTKOMPIZVPRED_LISTA_TITLE, OptKompIzvPredFrame.OPTKOMPIZVPRED_LISTA_CLASS);

    // The KompIzvPred keys are "F.sifPred", "F.rbrIzvedba" and "F.rbrKompIzvPred", identical in
    // both arrays. They match the first three of the four OptKompIzvPred keys bound in
    // OgranIstovNastPredFrame.
    Object[] bfFkKompIzvPred = new Object[] {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
    Object[] bfPkKompIzvPred = new Object[] {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
    bindLookup("Lookup free", KOMPIZVPRED_TITLE, KOMPIZVPRED_NAME, KOMPIZVPRED_MENU, KOMPIZVPRED_CLASS, optKompIzvPredForm, bfFkKompIzvPred, bfPkKompIzvPred);
    bindLookup("Lookup grid", KOMPIZVPRED_LISTA_TITLE, KOMPIZVPRED_LISTA_NAME, KOMPIZVPRED_LISTA_MENU, KOMPIZVPRED_LISTA_CLASS, optKompIzvPredForm, bfFkKompIzvPred, bfPkKompIzvPred);
  }
}
