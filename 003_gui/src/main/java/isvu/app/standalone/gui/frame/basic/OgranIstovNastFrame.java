/*
 * Builds the single-record window for OgranIstovNast data. init creates one OgranIstovNastForm and
 * registers it with the frame as both a form and a frame component. It then binds a list window
 * and two lookup targets. Each target is bound twice, as "Lookup free" with its plain constants
 * and as "Lookup grid" with its _LISTA_ constants, and both bindings reuse the same pair of
 * key-field arrays. OgranIstovNastListaFrame reads its preview title from the list constants here.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OgranIstovNastForm;

public class OgranIstovNastFrame extends ClassicFormFrame  {
  public OgranIstovNastFrame() {
  }
  /**
   * OGRANISTOVNAST_LISTA_TITLE is also the title that OgranIstovNastListaFrame.preview passes to
   * the report preview, so editing it renames both the bound list and that preview.
   */
  public static final String OGRANISTOVNAST_LISTA_NAME = "ogranIstovNast_lista";
  public static final String OGRANISTOVNAST_LISTA_TITLE = "Ograni\u010denje na broj istovremene nastave za raspored";
  public static final String OGRANISTOVNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OgranIstovNastListaFrame";

  /**
   * Each lookup target has a group of four constants (name, title, menu text and class name), and
   * its _LISTA_ group fills the same roles for the grid binding.
   */
  public static final String ELUSTNASTVU_NAME = "elUstNastVU";
  public static final String ELUSTNASTVU_TITLE = "Izvo\u0111enje nastave na visokom u\u010dili\u0161tu";
  public static final String ELUSTNASTVU_MENU = "Izvo\u0111enje nastave na visokom u\u010dili\u0161tu";
  public static final String ELUSTNASTVU_CLASS = "isvu.app.standalone.gui.frame.basic.OgranIstovNastFrame";

  public static final String ELUSTNASTVU_LISTA_NAME = "elUstNastVU_lista";
  public static final String ELUSTNASTVU_LISTA_TITLE = "Izvo\u0111enje nastave na visokom u\u010dili\u0161tu";
  public static final String ELUSTNASTVU_LISTA_MENU = "Izvo\u0111enje nastave na visokom u\u010dili\u0161tu";
  public static final String ELUSTNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OgranIstovNastListaFrame";

  public static final String RBRELUSTNAST_NAME = "rbrElUstNast";
  public static final String RBRELUSTNAST_TITLE = "Redni broj elementa ustroja nastave";
  public static final String RBRELUSTNAST_MENU = "Redni broj elementa ustroja nastave";
  public static final String RBRELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.basic.OgranIstovNastFrame";

  public static final String RBRELUSTNAST_LISTA_NAME = "rbrElUstNast_lista";
  public static final String RBRELUSTNAST_LISTA_TITLE = "Redni broj elementa ustroja nastave";
  public static final String RBRELUSTNAST_LISTA_MENU = "Redni broj elementa ustroja nastave";
  public static final String RBRELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OgranIstovNastListaFrame";

  /**
   * Stays null until init runs, because the constructor does no setup.
   */
  protected OgranIstovNastForm ogranIstovNastForm;

  protected void init() {
    ogranIstovNastForm = new OgranIstovNastForm(this);
    addForm(ogranIstovNastForm);
    addFrameComponent(ogranIstovNastForm);

    bindList(OgranIstovNastFrame.OGRANISTOVNAST_LISTA_NAME, OgranIstovNastFrame.OGRANISTOVNAST_LISTA_TITLE, OgranIstovNastFrame.OGRANISTOVNAST_LISTA_CLASS);

    // For each target, a foreign-key array and a primary-key array go to bindLookup together. For
    // ElUstNastVU both arrays hold "F.sifVU" then "F.oznElUstNast".
    Object[] bfFkElUstNastVU = new Object[] {"F.sifVU", "F.oznElUstNast"};
    Object[] bfPkElUstNastVU = new Object[] {"F.sifVU", "F.oznElUstNast"};
    Object[] bfFkRbrElUstNast = new Object[] {"F.oznElUstNast", "F.rbrElUstNast"};
    // The RbrElUstNast arrays both start with "F.oznElUstNast" but differ in their second entry:
    // "F.rbrElUstNast" in the foreign-key array against "F.rbr" in the primary-key array.
    Object[] bfPkRbrElUstNast = new Object[] {"F.oznElUstNast", "F.rbr"};
    bindLookup("Lookup free", ELUSTNASTVU_TITLE, ELUSTNASTVU_NAME, ELUSTNASTVU_MENU, ELUSTNASTVU_CLASS, ogranIstovNastForm, bfFkElUstNastVU, bfPkElUstNastVU);
    bindLookup("Lookup grid", ELUSTNASTVU_LISTA_TITLE, ELUSTNASTVU_LISTA_NAME, ELUSTNASTVU_LISTA_MENU, ELUSTNASTVU_LISTA_CLASS, ogranIstovNastForm, bfFkElUstNastVU, bfPkElUstNastVU);
    bindLookup("Lookup free", RBRELUSTNAST_TITLE, RBRELUSTNAST_NAME, RBRELUSTNAST_MENU, RBRELUSTNAST_CLASS, ogranIstovNastForm, bfFkRbrElUstNast, bfPkRbrElUstNast);
    bindLookup("Lookup grid", RBRELUSTNAST_LISTA_TITLE, RBRELUSTNAST_LISTA_NAME, RBRELUSTNAST_LISTA_MENU, RBRELUSTNAST_LISTA_CLASS, ogranIstovNastForm, bfFkRbrElUstNast, bfPkRbrElUstNast);
  }
}
