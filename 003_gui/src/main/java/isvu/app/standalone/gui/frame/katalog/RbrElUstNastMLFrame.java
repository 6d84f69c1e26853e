/*
 * Edits the ordinal numbers of teaching-structure elements in one form. init registers the form
 * and binds its list window. It then adds two lookups on oznElUstNast, one free-form and one grid,
 * so an element can be chosen either way. The constants hold the name, title, menu text and class
 * of each bound frame.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.RbrElUstNastMLForm;

public class RbrElUstNastMLFrame extends ClassicFormFrame {


  public static final String RBRELUSTNAST_LISTA_NAME  = "rbrElUstNast_lista";
  public static final String RBRELUSTNAST_LISTA_TITLE = "Lista-Redni broj elementa ustroja nastave";
  public static final String RBRELUSTNAST_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.katalog.RbrElUstNastMLListaFrame";

  public static final String ELUSTNAST_NAME       = "elustNast";
  public static final String ELUSTNAST_TITLE      = "Element ustroja nastave";
  public static final String ELUSTNAST_MENU       = "Element ustroja nastave";
  public static final String ELUSTNAST_CLASS      = "isvu.app.standalone.gui.frame.basic.ElUstNastFrame";
  public static final String ELUSTNAST_LISTA_NAME = "elustNast_lista";

  public static final String ELUSTNAST_LISTA_TITLE = "Lista-Element ustroja nastave";
  public static final String ELUSTNAST_LISTA_MENU  = "Lista-Element ustroja nastave";
  public static final String ELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastListaFrame";

  /**
   * Target of both lookup bindings in init. It stays null until init assigns it.
   */
  protected RbrElUstNastMLForm rbrElUstNastForm;

  public RbrElUstNastMLFrame() {
    setHelpIDString("ID_rbrElemUstNast");
  }

  protected void init() {
    rbrElUstNastForm = new RbrElUstNastMLForm(this);
    addForm(rbrElUstNastForm);
    addFrameComponent(rbrElUstNastForm);

    bindList(RBRELUSTNAST_LISTA_NAME, RBRELUSTNAST_LISTA_TITLE, RBRELUSTNAST_LISTA_CLASS);

    // The element code has the same name in this form and in the element table, so the foreign and
    // primary key arrays match.
    Object fkElustNast[] = new Object[] {"F.oznElUstNast"};
    Object pkElustNast[] = new Object[] {"F.oznElUstNast"};

    bindLookup("Lookup free", ELUSTNAST_TITLE, ELUSTNAST_NAME, ELUSTNAST_MENU, ELUSTNAST_CLASS, rbrElUstNastForm,
               fkElustNast, pkElustNast);
    bindLookup("Lookup grid", ELUSTNAST_LISTA_TITLE, ELUSTNAST_LISTA_NAME, ELUSTNAST_LISTA_MENU,
               ELUSTNAST_LISTA_CLASS, rbrElUstNastForm, fkElustNast, pkElustNast);
  }

}
