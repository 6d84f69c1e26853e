package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrRazmjenaMLForm;

/**
 * Frejm klase VrRazmjenaMLFrame.
 */
public class VrRazmjenaMLFrame extends ClassicFormFrame {

  /**
   * Konstatna koja definira naziv liste VrRazmjenaML.
   */
  public static final String VRRAZMJENAML_LISTA_NAME = "vrRazmjenaML_lista";

  /**
   * Konstatna koja definira naziv liste VrRazmjenaML.
   */
  public static final String VRRAZMJENAML_LISTA_TITLE = "Lista-Vrsta razmjene";

  /**
   * Konstatna koja definira klasu liste VrRazmjenaML.
   */
  public static final String VRRAZMJENAML_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrRazmjenaMLListaFrame";

  /**
   * Konstatna koja definira naziv lookup forme objekta vrRazmjena.
   */
  public static final String VRRAZMJENA_NAME = "vrRazmjena";

  /**
   * Konstatna koja definira naslov lookup forme objekta vrRazmjena.
   */
  public static final String VRRAZMJENA_TITLE = "Vrsta razmjene";

  /**
   * Konstatna koja definira naziv izbora u lookup izborniku objekta vrRazmjena.
   */
  public static final String VRRAZMJENA_MENU = "Vrsta razmjene";

  /**
   * Konstatna koja definira klasu lookup forme objekta vrRazmjena.
   */
  public static final String VRRAZMJENA_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrRazmjenaFrame";

  /**
   * Konstatna koja definira naziv liste vrRazmjena.
   */
  public static final String VRRAZMJENA_LISTA_NAME = "vrRazmjena_lista";

  /**
   * Konstatna koja definira naziv menu itema liste vrRazmjena.
   */
  public static final String VRRAZMJENA_LISTA_TITLE = "Lista-Vrsta razmjene";

  /**
   * Konstatna koja definira naziv menu itema lookup izbora objekta vrRazmjena.
   */
  public static final String VRRAZMJENA_LISTA_MENU = "Lista-Vrsta razmjene";

  /**
   * Konstatna koja definira naziv klase forme liste vrRazmjena.
   */
  public static final String VRRAZMJENA_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrRazmjenaListaFrame";

  /**
   * Konstatna koja definira naziv lookup forme objekta jezik.
   */
  public static final String JEZIK_NAME = "jezik";

  /**
   * Konstatna koja definira naslov lookup forme objekta jezik.
   */
  public static final String JEZIK_TITLE = "Jezik";

  /**
   * Konstatna koja definira naziv izbora u lookup izborniku objekta jezik.
   */
  public static final String JEZIK_MENU = "Jezik";

  /**
   * Konstatna koja definira klasu lookup forme objekta jezik.
   */
  public static final String JEZIK_CLASS =
      "isvu.app.standalone.gui.frame.basic.JezikFrame";

  /**
   * Konstatna koja definira naziv liste jezik.
   */
  public static final String JEZIK_LISTA_NAME = "jezik_lista";

  /**
   * Konstatna koja definira naziv menu itema liste jezik.
   */
  public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";

  /**
   * Konstatna koja definira naziv menu itema lookup izbora objekta jezik.
   */
  public static final String JEZIK_LISTA_MENU = "Lista-Jezik";

  /**
   * Konstatna koja definira naziv klase forme liste jezik.
   */
  public static final String JEZIK_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

  /**
   * Glavna forma frejma VrRazmjenaMLFrame.
   */
  protected VrRazmjenaMLForm vrRazmjenaMLForm;

  /**
   * Inicijalizira sve grafičke komponente.
   */
  protected void init() {

    // The form is created before anything else because addForm, addFrameComponent and every
    // bindLookup below take this same instance.
    vrRazmjenaMLForm = new VrRazmjenaMLForm(this);
    addForm(vrRazmjenaMLForm);
    addFrameComponent(vrRazmjenaMLForm);

    // The list frame is named by a class string, so renaming VrRazmjenaMLListaFrame without
    // updating VRRAZMJENAML_LISTA_CLASS breaks only at run time.
    bindList(VRRAZMJENAML_LISTA_NAME, VRRAZMJENAML_LISTA_TITLE,
             VRRAZMJENAML_LISTA_CLASS);

    // Foreign and primary key field lists pair up by position; both hold the single field
    // F.sifVrRazmjena, so the lookup copies that key across.
    Object[] bfFkVrRazmjena = {
        "F.sifVrRazmjena"};
    Object[] bfPkVrRazmjena = {"F.sifVrRazmjena"};

    // Language lookups match on F.oznJezik alone; adding a field here needs a matching entry in
    // the other array at the same position.
    Object[] bfFkJezik = {"F.oznJezik"};
    Object[] bfPkJezik = {"F.oznJezik"};

    // The free lookup and the grid lookup below share the same key arrays, so both fill the form
    // with the same field.
    bindLookup("Lookup free", VRRAZMJENA_MENU,
               VRRAZMJENA_NAME, VRRAZMJENA_TITLE, VRRAZMJENA_CLASS,
               vrRazmjenaMLForm, bfFkVrRazmjena, bfPkVrRazmjena);

    bindLookup("Lookup grid", VRRAZMJENA_LISTA_MENU,
               VRRAZMJENA_LISTA_NAME, VRRAZMJENA_LISTA_TITLE,
               VRRAZMJENA_LISTA_CLASS, vrRazmjenaMLForm, bfFkVrRazmjena,
               bfPkVrRazmjena);

    // The language lookup is bound to the same form as the exchange-type lookup, so one form
    // carries both keys.
    bindLookup("Lookup free", JEZIK_MENU, JEZIK_NAME,
               JEZIK_TITLE, JEZIK_CLASS, vrRazmjenaMLForm, bfFkJezik, bfPkJezik);

    bindLookup("Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME,
               JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS, vrRazmjenaMLForm,
               bfFkJezik, bfPkJezik);

  }
}
