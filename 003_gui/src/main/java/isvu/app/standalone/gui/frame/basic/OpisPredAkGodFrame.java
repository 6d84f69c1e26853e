/*
 * Builds the single-record window for OpisPredAkGod data. init creates an OpisPredAkGodForm,
 * registers it as form and frame component, binds its list window and then binds two lookup
 * targets, Jezik and PredAkGod. Each target gets a "Lookup free" binding with its plain constants
 * and a "Lookup grid" binding with its _LISTA_ constants, and both bindings share the target's
 * key-field arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OpisPredAkGodForm;

public class OpisPredAkGodFrame extends ClassicFormFrame  {
  public OpisPredAkGodFrame() {
  }
  public static final String OPISPREDAKGOD_LISTA_NAME = "opisPredAkGod_lista";
  public static final String OPISPREDAKGOD_LISTA_TITLE = "Lista-Opis predmeta u akademskoj godini";
  public static final String OPISPREDAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OpisPredAkGodListaFrame";

  /**
   * The class constants are fully qualified class names held as strings, so renaming or moving
   * JezikFrame, PredAkGodFrame or their list frames means changing these values too, since the
   * compiler does not check them.
   */
  public static final String JEZIK_NAME = "jezik";
  public static final String JEZIK_TITLE = "Jezik";
  public static final String JEZIK_MENU = "Jezik";
  public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";

  public static final String JEZIK_LISTA_NAME = "jezik_lista";
  public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
  public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
  public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

  public static final String PREDAKGOD_NAME = "predAkGod";
  public static final String PREDAKGOD_TITLE = "Predmet u akademskoj godini";
  public static final String PREDAKGOD_MENU = "Predmet u akademskoj godini";
  public static final String PREDAKGOD_CLASS = "isvu.app.standalone.gui.frame.basic.PredAkGodFrame";

  public static final String PREDAKGOD_LISTA_NAME = "predAkGod_lista";
  public static final String PREDAKGOD_LISTA_TITLE = "Lista-Predmet u akademskoj godini";
  public static final String PREDAKGOD_LISTA_MENU = "Lista-Predmet u akademskoj godini";
  public static final String PREDAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredAkGodListaFrame";

  protected OpisPredAkGodForm opisPredAkGodForm;

  protected void init() {
    opisPredAkGodForm = new OpisPredAkGodForm(this);
    addForm(opisPredAkGodForm);
    addFrameComponent(opisPredAkGodForm);

    bindList(OpisPredAkGodFrame.OPISPREDAKGOD_LISTA_NAME, OpisPredAkGodFrame.OPISPREDAKGOD_LISTA_TITLE, OpisPredAkGodFrame.OPISPREDAKGOD_LISTA_CLASS);

    // Jezik is keyed on the single field "F.oznJezik" in both arrays.
    Object[] bfFkJezik = new Object[] {"F.oznJezik"};
    Object[] bfPkJezik = new Object[] {"F.oznJezik"};
    // The PredAkGod keys are two fields, "F.akGodina" then "F.sifPred", in the same order in both
    // arrays.
    Object[] bfFkPredAkGod = new Object[] {"F.akGodina", "F.sifPred"};
    Object[] bfPkPredAkGod = new Object[] {"F.akGodina", "F.sifPred"};
    bindLookup("Lookup free", JEZIK_TITLE, JEZIK_NAME, JEZIK_MENU, JEZIK_CLASS, opisPredAkGodForm, bfFkJezik, bfPkJezik);
    bindLookup("Lookup grid", JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME, JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS, opisPredAkGodForm, bfFkJezik, bfPkJezik);
    bindLookup("Lookup free", PREDAKGOD_TITLE, PREDAKGOD_NAME, PREDAKGOD_MENU, PREDAKGOD_CLASS, opisPredAkGodForm, bfFkPredAkGod, bfPkPredAkGod);
    bindLookup("Lookup grid", PREDAKGOD_LISTA_TITLE, PREDAKGOD_LISTA_NAME, PREDAKGOD_LISTA_MENU, PREDAKGOD_LISTA_CLASS, opisPredAkGodForm, bfFkPredAkGod, bfPkPredAkGod);
  }
}
