/*
 * Builds the single-record window for OgranIstovNastPred data. init creates an
 * OgranIstovNastPredForm, registers it as form and frame component, binds its list window and then
 * binds three lookup targets. Each target is bound as "Lookup free" with its plain constants and
 * as "Lookup grid" with its _LISTA_ constants, and both bindings share one foreign-key and one
 * primary-key field array. OgranIstovNastPredListaFrame takes its preview title from
 * OGRANISTOVNASTPRED_LISTA_TITLE here.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OgranIstovNastPredForm;

public class OgranIstovNastPredFrame extends ClassicFormFrame  {
  public OgranIstovNastPredFrame() {
  }
  /**
   * These list constants feed the bindList call in init. OgranIstovNastPredListaFrame.preview
   * reuses the title, so a change here shows in both places.
   */
  public static final String OGRANISTOVNASTPRED_LISTA_NAME = "ogranIstovNastPred_lista";
  public static final String OGRANISTOVNASTPRED_LISTA_TITLE = "Predmeti iz ograni\u010denja na broj istovremene nastave";
  public static final String OGRANISTOVNASTPRED_LISTA_CLASS = "nullListaFrame";

  /**
   * The OgranIstovNast _LISTA_ name and title hold the same text as the list constants in
   * OgranIstovNastFrame, but they are separate fields, so editing one class leaves the other
   * unchanged.
   */
  public static final String OGRANISTOVNAST_NAME = "ogranIstovNast";
  public static final String OGRANISTOVNAST_TITLE = "Ograni\u010denje na broj istovremene nastave za raspored";
  public static final String OGRANISTOVNAST_MENU = "Ograni\u010denje na broj istovremene nastave za raspored";
  public static final String OGRANISTOVNAST_CLASS = "nullFrame";

  public static final String OGRANISTOVNAST_LISTA_NAME = "ogranIstovNast_lista";
  public static final String OGRANISTOVNAST_LISTA_TITLE = "Ograni\u010denje na broj istovremene nastave za raspored";
  public static final String OGRANISTOVNAST_LISTA_MENU = "Ograni\u010denje na broj istovremene nastave za raspored";
  public static final String OGRANISTOVNAST_LISTA_CLASS = "nullListaFrame";

  public static final String OPTKOMPIZVPRED_NAME = "optKompIzvPred";
  public static final String OPTKOMPIZVPRED_TITLE = "Optere\u0107enje komponente izvedbe predmeta";
  public static final String OPTKOMPIZVPRED_MENU = "Optere\u0107enje komponente izvedbe predmeta";
  public static final String OPTKOMPIZVPRED_CLASS = "nullFrame";

  public static final String OPTKOMPIZVPRED_LISTA_NAME = "optKompIzvPred_lista";
  public static final String OPTKOMPIZVPRED_LISTA_TITLE = "Optere\u0107enje komponente izvedbe predmeta";
  public static final String OPTKOMPIZVPRED_LISTA_MENU = "Optere\u0107enje komponente izvedbe predmeta";
  public static final String OPTKOMPIZVPRED_LISTA_CLASS = "nullListaFrame";

  public static final String KOMPIZVPREDAKGOD_NAME = "kompIzvPredAkGod";
  public static final String KOMPIZVPREDAKGOD_TITLE = "Komponenta izvedbe predmeta u akademskoj godini za semesar";
  public static final String KOMPIZVPREDAKGOD_MENU = "Komponenta izvedbe predmeta u akademskoj godini za semesar";
  public static final String KOMPIZVPREDAKGOD_CLASS = "nullFrame";

  public static final String KOMPIZVPREDAKGOD_LISTA_NAME = "kompIzvPredAkGod_lista";
  public static final String KOMPIZVPREDAKGOD_LISTA_TITLE = "Komponenta izvedbe predmeta u akademskoj godini za semesar";
  public static final String KOMPIZVPREDAKGOD_LISTA_MENU = "Komponenta izvedbe predmeta u akademskoj godini za semesar";
  public static final String KOMPIZVPREDAKGOD_LISTA_CLASS = "nullListaFrame";

  /**
   * Stays null until init runs, because the constructor does no setup.
   */
  protected OgranIstovNastPredForm ogranIstovNastPredForm;

  protected void init() {
    ogranIstovNastPredForm = new OgranIstovNastPredForm(this);
    addForm(ogranIstovNastPredForm);
    addFrameComponent(ogranIstovNastPredForm);

    bindList(OgranIstovNastPredFrame.OGRANISTOVNASTPRED_LISTA_NAME, OgranIstovNastPredFrame.OGRANISTOVNASTPRED_LISTA_TITLE, OgranIstovNastPredFrame.OGRANISTOVNASTPRED_LISTA_CLASS);

    // The key arrays grow from target to target: one field for OgranIstovNast, four for
    // OptKompIzvPred and five for KompIzvPredAkGod. In each pair, the foreign-key and primary-key
    // arrays list the same names in the same order.
    Object[] bfFkOgranIstovNast = new Object[] {"F.sifOgran"};
    Object[] bfPkOgranIstovNast = new Object[] {"F.sifOgran"};
    Object[] bfFkOptKompIzvPred = new Object[] {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.oznVrNast"};
    Object[] bfPkOptKompIzvPred = new Object[] {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.oznVrNast"};
    // The KompIzvPredAkGod keys share their first three fields, "F.sifPred", "F.rbrIzvedba" and
    // "F.rbrKompIzvPred", with the OptKompIzvPred keys. In place of "F.oznVrNast" they add
    // "F.akGodina" and "F.rbrElUstNast".
    Object[] bfFkKompIzvPredAkGod = new Object[] {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast"};
    Object[] bfPkKompIzvPredAkGod = new Object[] {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast"};
    // The bindings come in free-then-grid pairs per target, and all six name
    // ogranIstovNastPredForm as the form to bind to.
    bindLookup("Lookup free", OGRANISTOVNAST_TITLE, OGRANISTOVNAST_NAME, OGRANISTOVNAST_MENU, OGRANISTOVNAST_CLASS, ogranIstovNastPredForm, bfFkOgranIstovNast, bfPkOgranIstovNast);
    bindLookup("Lookup grid", OGRANISTOVNAST_LISTA_TITLE, OGRANISTOVNAST_LISTA_NAME, OGRANISTOVNAST_LISTA_MENU, OGRANISTOVNAST_LISTA_CLASS, ogranIstovNastPredForm, bfFkOgranIstovNast, bfPkOgranIstovNast);
    bindLookup("Lookup free", OPTKOMPIZVPRED_TITLE, OPTKOMPIZVPRED_NAME, OPTKOMPIZVPRED_MENU, OPTKOMPIZVPRED_CLASS, ogranIstovNastPredForm, bfFkOptKompIzvPred, bfPkOptKompIzvPred);
    bindLookup("Lookup grid", OPTKOMPIZVPRED_LISTA_TITLE, OPTKOMPIZVPRED_LISTA_NAME, OPTKOMPIZVPRED_LISTA_MENU, OPTKOMPIZVPRED_LISTA_CLASS, ogranIstovNastPredForm, bfFkOptKompIzvPred, bfPkOptKompIzvPred);
    bindLookup("Lookup free", KOMPIZVPREDAKGOD_TITLE, KOMPIZVPREDAKGOD_NAME, KOMPIZVPREDAKGOD_MENU, KOMPIZVPREDAKGOD_CLASS, ogranIstovNastPredForm, bfFkKompIzvPredAkGod, bfPkKompIzvPredAkGod);
    bindLookup("Lookup grid", KOMPIZVPREDAKGOD_LISTA_TITLE, KOMPIZVPREDAKGOD_LISTA_NAME, KOMPIZVPREDAKGOD_LISTA_MENU, KOMPIZVPREDAKGOD_LISTA_CLASS, ogranIstovNastPredForm, bfFkKompIzvPredAkGod, bfPkKompIzvPredAkGod);
  }
}
