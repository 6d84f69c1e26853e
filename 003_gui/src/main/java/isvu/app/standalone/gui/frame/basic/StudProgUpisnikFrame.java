/*
 * Sets up an edit frame around one StudProgUpisnikForm. It binds a companion list frame and one
 * lookup target, which is registered twice with the same single-field key. The two bindings differ
 * only in their title, name, menu and class constants; both pass "Lookup free".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudProgUpisnikForm;

public class StudProgUpisnikFrame extends ClassicFormFrame {

  public static final String STUDPROGUPISNIK_LISTA_NAME = "studProgUpisnik_lista";

  public static final String STUDPROGUPISNIK_LISTA_TITLE = "Lista-Katalog studijskih programa iz upisnika";

  public static final String STUDPROGUPISNIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudProgUpisnikListaFrame";

  /**
   * The name value "razinaHKO" lacks the ML that the constant and class names carry. Code matching
   * on this name must use the value as written.
   */
  public static final String RAZINAHKOML_NAME = "razinaHKO";

  public static final String RAZINAHKOML_TITLE = "Razina HKO";

  public static final String RAZINAHKOML_MENU = "Razina HKO";

  /**
   * Unlike the other targets, this frame class sits in the katalog package rather than basic.
   */
  public static final String RAZINAHKOML_CLASS = "isvu.app.standalone.gui.frame.katalog.RazinaHKOMLFrame";

  public static final String RAZINAHKOML_LISTA_NAME = "razinaHKO_lista";

  public static final String RAZINAHKOML_LISTA_TITLE = "Lista-Razina HKO";

  public static final String RAZINAHKOML_LISTA_MENU = "Lista-Razina HKO";

  public static final String RAZINAHKOML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.RazinaHKOMLListaFrame";

  protected StudProgUpisnikForm studProgUpisnikForm;

  protected void init() {
    studProgUpisnikForm = new StudProgUpisnikForm(this);
    addForm(studProgUpisnikForm);
    addFrameComponent(studProgUpisnikForm);

    bindList(STUDPROGUPISNIK_LISTA_NAME, STUDPROGUPISNIK_LISTA_TITLE,
        STUDPROGUPISNIK_LISTA_CLASS);

    // One-field key. The foreign-key and primary-key arrays name the same field.
    Object[] bfFkSifRazinaHKO = new Object[] {"F.sifRazinaHKO"};
    Object[] bfPkSifRazinaHKO = new Object[] {"F.sifRazinaHKO"};
    bindLookup("Lookup free", RAZINAHKOML_TITLE, RAZINAHKOML_NAME, RAZINAHKOML_MENU,
        RAZINAHKOML_CLASS, studProgUpisnikForm, bfFkSifRazinaHKO, bfPkSifRazinaHKO);
    // The list-variant constants are bound here with the same key arrays as the single-record
    // binding above.
    bindLookup("Lookup free", RAZINAHKOML_LISTA_TITLE, RAZINAHKOML_LISTA_NAME,
        RAZINAHKOML_LISTA_MENU, RAZINAHKOML_LISTA_CLASS, studProgUpisnikForm, bfFkSifRazinaHKO,
        bfPkSifRazinaHKO);
  }
}
