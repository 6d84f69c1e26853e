/*
 * Sets up an edit frame around one StudRaspPismeniForm. It binds its list frame, then two lookup
 * targets, each bound as "Lookup free" and "Lookup grid". Each pair of bindings shares one
 * key-field pair. The form must be assigned before the binds because all four bindLookup calls
 * receive it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudRaspPismeniForm;

public class StudRaspPismeniFrame extends ClassicFormFrame {

  /**
   * List-frame constants without a MENU entry, since bindList takes only name, title and class.
   */
  public static final String STUDRASPPISMENI_LISTA_NAME = "studRaspPismeni_lista";

  public static final String STUDRASPPISMENI_LISTA_TITLE = "Lista-Raspored studenta za pismeni ispit";

  public static final String STUDRASPPISMENI_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudRaspPismeniListaFrame";

  public static final String TERMINPISMENI_NAME = "terminPismeni";

  public static final String TERMINPISMENI_TITLE = "Termin pismenog ispita";

  public static final String TERMINPISMENI_MENU = "Termin pismenog ispita";

  public static final String TERMINPISMENI_CLASS = "isvu.app.standalone.gui.frame.basic.TerminPismeniFrame";

  public static final String TERMINPISMENI_LISTA_NAME = "terminPismeni_lista";

  public static final String TERMINPISMENI_LISTA_TITLE = "Lista-Termin pismenog ispita";

  public static final String TERMINPISMENI_LISTA_MENU = "Lista-Termin pismenog ispita";

  public static final String TERMINPISMENI_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TerminPismeniListaFrame";

  public static final String ISPIT_NAME = "ispit";

  public static final String ISPIT_TITLE = "Ispit";

  public static final String ISPIT_MENU = "Ispit";

  public static final String ISPIT_CLASS = "isvu.app.standalone.gui.frame.basic.IspitFrame";

  public static final String ISPIT_LISTA_NAME = "ispit_lista";

  public static final String ISPIT_LISTA_TITLE = "Lista-Ispit";

  public static final String ISPIT_LISTA_MENU = "Lista-Ispit";

  public static final String ISPIT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IspitListaFrame";

  protected StudRaspPismeniForm studRaspPismeniForm;

  protected void init() {
    studRaspPismeniForm = new StudRaspPismeniForm(this);
    addForm(studRaspPismeniForm);
    addFrameComponent(studRaspPismeniForm);

    bindList(STUDRASPPISMENI_LISTA_NAME, STUDRASPPISMENI_LISTA_TITLE,
        STUDRASPPISMENI_LISTA_CLASS);

    // Single-field key for the TerminPismeni target. The same name appears in both arrays.
    Object[] bfFkTerminPismeni = new Object[] {"F.sifTerminPismeni"};
    Object[] bfPkTerminPismeni = new Object[] {"F.sifTerminPismeni"};
    // Argument order is title, name, menu, class, then the form and the two key arrays. Both
    // TerminPismeni bindings reuse these arrays.
    bindLookup("Lookup free", TERMINPISMENI_TITLE, TERMINPISMENI_NAME, TERMINPISMENI_MENU,
               TERMINPISMENI_CLASS, studRaspPismeniForm, bfFkTerminPismeni, bfPkTerminPismeni);
    bindLookup("Lookup grid", TERMINPISMENI_LISTA_TITLE, TERMINPISMENI_LISTA_NAME,
               TERMINPISMENI_LISTA_MENU, TERMINPISMENI_LISTA_CLASS, studRaspPismeniForm,
               bfFkTerminPismeni, bfPkTerminPismeni);
    // Three-field key for the Ispit target. Foreign-key and primary-key arrays list the same names
    // in the same order.
    Object[] bfFkIspit = new Object[] {"F.JMBAG", "F.sifPred", "F.datumRok"};
    Object[] bfPkIspit = new Object[] {"F.JMBAG", "F.sifPred", "F.datumRok"};
    bindLookup("Lookup free", ISPIT_TITLE, ISPIT_NAME, ISPIT_MENU, ISPIT_CLASS,
               studRaspPismeniForm, bfFkIspit, bfPkIspit);
    bindLookup("Lookup grid", ISPIT_LISTA_TITLE, ISPIT_LISTA_NAME, ISPIT_LISTA_MENU,
               ISPIT_LISTA_CLASS, studRaspPismeniForm, bfFkIspit, bfPkIspit);
  }
}
