/*
 * Edits professional title records in one form, with lookups to qualification levels and to levels
 * of study. init registers the form and binds the title list window. It then adds a free-form
 * lookup and a grid lookup for each of sifStrSprema and sifRazStudij. The constants hold the name,
 * title, menu text and class of each bound frame.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.StrucniNazivMLForm;

public class StrucniNazivMLFrame extends ClassicFormFrame {

  public static final String STRUCNINAZIVML_LISTA_NAME  = "strucniNaziv_lista";
  public static final String STRUCNINAZIVML_LISTA_TITLE = "Lista-Stručni naziv";
  public static final String STRUCNINAZIVML_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.katalog.StrucniNazivMLListaFrame";

  public static final String RAZSTUDIJ_NAME       = "razStudij";
  public static final String RAZSTUDIJ_TITLE      = "Razina studija";
  public static final String RAZSTUDIJ_MENU       = "Razina studija";
  public static final String RAZSTUDIJ_CLASS      = "isvu.app.standalone.gui.frame.basic.RazStudijFrame";
  public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";

  public static final String RAZSTUDIJ_LISTA_TITLE = "Lista-Razina studija";
  public static final String RAZSTUDIJ_LISTA_MENU  = "Lista-Razina studija";
  public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";

  public static final String STRUCNASPREMA_NAME       = "strucnaSprema";
  public static final String STRUCNASPREMA_TITLE      = "Stručna sprema";
  public static final String STRUCNASPREMA_MENU       = "Stručna sprema";
  public static final String STRUCNASPREMA_CLASS      = "isvu.app.standalone.gui.frame.basic.StrSpremaFrame";
  public static final String STRUCNASPREMA_LISTA_NAME = "strucnaSprema_lista";

  public static final String STRUCNASPREMA_LISTA_TITLE = "Lista-Stručna sprema";
  public static final String STRUCNASPREMA_LISTA_MENU  = "Lista-Stručna sprema";
  public static final String STRUCNASPREMA_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.StrSpremaListaFrame";

  /**
   * Passed to all four lookup bindings in init, and null until init assigns it.
   */
  protected StrucniNazivMLForm strucniNazivForm;

  public StrucniNazivMLFrame() {
    setHelpIDString("ID_strucni_naziv");
  }

  protected void init() {
    strucniNazivForm = new StrucniNazivMLForm(this);
    addForm(strucniNazivForm);
    addFrameComponent(strucniNazivForm);

    bindList(STRUCNINAZIVML_LISTA_NAME, STRUCNINAZIVML_LISTA_TITLE, STRUCNINAZIVML_LISTA_CLASS);

    // Each key array holds one field name used on both sides, because the title form's column and
    // the referenced table's key share that name.
    Object fkStrSprema[] = new Object[] {"F.sifStrSprema"};
    Object pkStrSprema[] = new Object[] {"F.sifStrSprema"};

    Object fkRazStudij[] = new Object[] {"F.sifRazStudij"};
    Object pkRazStudij[] = new Object[] {"F.sifRazStudij"};

    // The free and grid lookups share the key arrays, so both are bound to the same sifStrSprema
    // field of the form, whichever window is used to pick a value.
    bindLookup("Lookup free", STRUCNASPREMA_TITLE, STRUCNASPREMA_NAME, STRUCNASPREMA_MENU, STRUCNASPREMA_CLASS,
               strucniNazivForm, fkStrSprema, pkStrSprema);
    bindLookup("Lookup grid", STRUCNASPREMA_LISTA_TITLE, STRUCNASPREMA_LISTA_NAME, STRUCNASPREMA_LISTA_MENU,
               STRUCNASPREMA_LISTA_CLASS, strucniNazivForm, fkStrSprema, pkStrSprema);

    // Same pattern for the level of study, keyed on sifRazStudij.
    bindLookup("Lookup free", RAZSTUDIJ_TITLE, RAZSTUDIJ_NAME, RAZSTUDIJ_MENU, RAZSTUDIJ_CLASS, strucniNazivForm,
               fkRazStudij, pkRazStudij);
    bindLookup("Lookup grid", RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_MENU,
               RAZSTUDIJ_LISTA_CLASS, strucniNazivForm, fkRazStudij, pkRazStudij);
  }

}
