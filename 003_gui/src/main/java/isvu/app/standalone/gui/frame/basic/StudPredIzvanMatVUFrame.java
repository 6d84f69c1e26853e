/*
 * Sets up an edit frame around one StudPredIzvanMatVUForm. init builds the form and registers it
 * with the inherited frame. It then binds a companion list frame and three lookup targets. Each
 * target is bound twice, as "Lookup free" with its single-record constants and as "Lookup grid"
 * with its _LISTA constants, and both bindings share one pair of key-field arrays. Every frame
 * involved is named by a class-name string, never by a class literal.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudPredIzvanMatVUForm;

public class StudPredIzvanMatVUFrame extends ClassicFormFrame {

  /**
   * Constants come in groups for each bound frame: NAME, TITLE, MENU and CLASS, then the same
   * again with a _LISTA prefix. This own-list group has no MENU entry because bindList takes only
   * name, title and class.
   */
  public static final String STUDPREDIZVANMATVU_LISTA_NAME = "studPredIzvanMatVU_lista";

  public static final String STUDPREDIZVANMATVU_LISTA_TITLE = "Lista-Predmeti studenta izvan mati\u010Dnog VU";

  /**
   * This is a plain string, so the compiler does not check it. Renaming or moving the list frame
   * class leaves this value pointing at the old name until it is edited by hand.
   */
  public static final String STUDPREDIZVANMATVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudPredIzvanMatVUListaFrame";

  public static final String STUDPERIODBORAVAKIZVANMATVU_NAME = "studPeriodBoravakIzvanMatVU";

  public static final String STUDPERIODBORAVAKIZVANMATVU_TITLE = "Period boravka izvan maticnog VU";

  public static final String STUDPERIODBORAVAKIZVANMATVU_MENU = "Period boravka izvan maticnog VU";

  public static final String STUDPERIODBORAVAKIZVANMATVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudPeriodBoravakIzvanMatVUFrame";

  public static final String STUDPERIODBORAVAKIZVANMATVU_LISTA_NAME = "studPeriodBoravakIzvanMatVU_lista";

  public static final String STUDPERIODBORAVAKIZVANMATVU_LISTA_TITLE = "Lista-Period boravka izvan maticnog VU";

  public static final String STUDPERIODBORAVAKIZVANMATVU_LISTA_MENU = "Lista-Period boravka izvan maticnog VU";

  public static final String STUDPERIODBORAVAKIZVANMATVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudPeriodBoravakIzvanMatVUListaFrame";

  public static final String KOMPIZVPRED_NAME = "kompIzvPred";

  public static final String KOMPIZVPRED_TITLE = "Komponenta izvedbe";

  public static final String KOMPIZVPRED_MENU = "Komponenta izvedbe";

  public static final String KOMPIZVPRED_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredFrame";

  public static final String KOMPIZVPRED_LISTA_NAME = "kompIzvPred_lista";

  public static final String KOMPIZVPRED_LISTA_TITLE = "Lista-Komponenta izvedbe";

  public static final String KOMPIZVPRED_LISTA_MENU = "Lista-Komponenta izvedbe";

  public static final String KOMPIZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredListaFrame";

  public static final String UPPRED_NAME = "upPred";

  public static final String UPPRED_TITLE = "Upisani predmeti";

  public static final String UPPRED_MENU = "Upisani predmeti";

  public static final String UPPRED_CLASS = "isvu.app.standalone.gui.frame.basic.UpPredFrame";

  public static final String UPPRED_LISTA_NAME = "upPred_lista";

  public static final String UPPRED_LISTA_TITLE = "Lista-Upisani predmeti";

  public static final String UPPRED_LISTA_MENU = "Lista-Upisani predmeti";

  public static final String UPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpPredListaFrame";

  /**
   * Assigned in init. This one instance is passed to every bindLookup call, so it must exist
   * before they run.
   */
  protected StudPredIzvanMatVUForm studPredIzvanMatVUForm;

  protected void init() {

    // Created first with this frame as its owner, because the registration calls and all six
    // bindLookup calls that follow take this instance.
    studPredIzvanMatVUForm = new StudPredIzvanMatVUForm(this);
    addForm(studPredIzvanMatVUForm);
    addFrameComponent(studPredIzvanMatVUForm);

    bindList(STUDPREDIZVANMATVU_LISTA_NAME, STUDPREDIZVANMATVU_LISTA_TITLE,
        STUDPREDIZVANMATVU_LISTA_CLASS);

    // Seven field names, each prefixed "F.". The foreign-key and primary-key arrays here list the
    // same names in the same order, element by element.
    Object[] bfFkStudPeriodBoravakIzvanMatVU = new Object[] {"F.JMBAG", "F.sifVU",
        "F.paralelniStudij", "F.rbrBoravak", "F.akGodina", "F.oznElUstNast", "F.rbrElustNast"};
    Object[] bfPkStudPeriodBoravakIzvanMatVU = new Object[] {"F.JMBAG", "F.sifVU",
        "F.paralelniStudij", "F.rbrBoravak", "F.akGodina", "F.oznElUstNast", "F.rbrElustNast"};
    // bindLookup takes the title before the name, the reverse of bindList's order. Swapping the
    // two still compiles, since both are strings. The grid binding below reuses the same two
    // arrays rather than copies.
    bindLookup("Lookup free", STUDPERIODBORAVAKIZVANMATVU_TITLE,
        STUDPERIODBORAVAKIZVANMATVU_NAME, STUDPERIODBORAVAKIZVANMATVU_MENU,
        STUDPERIODBORAVAKIZVANMATVU_CLASS, studPredIzvanMatVUForm,
        bfFkStudPeriodBoravakIzvanMatVU, bfPkStudPeriodBoravakIzvanMatVU);
    bindLookup("Lookup grid", STUDPERIODBORAVAKIZVANMATVU_LISTA_TITLE,
        STUDPERIODBORAVAKIZVANMATVU_LISTA_NAME, STUDPERIODBORAVAKIZVANMATVU_LISTA_MENU,
        STUDPERIODBORAVAKIZVANMATVU_LISTA_CLASS, studPredIzvanMatVUForm,
        bfFkStudPeriodBoravakIzvanMatVU, bfPkStudPeriodBoravakIzvanMatVU);
    // Three-field key for the KompIzvPred target. Again the foreign-key and primary-key arrays are
    // identical.
    Object[] bfFkKompIzvPred = new Object[] {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
    Object[] bfPkKompIzvPred = new Object[] {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
    bindLookup("Lookup free", KOMPIZVPRED_TITLE, KOMPIZVPRED_NAME, KOMPIZVPRED_MENU,
        KOMPIZVPRED_CLASS, studPredIzvanMatVUForm, bfFkKompIzvPred, bfPkKompIzvPred);
    bindLookup("Lookup grid", KOMPIZVPRED_LISTA_TITLE, KOMPIZVPRED_LISTA_NAME,
        KOMPIZVPRED_LISTA_MENU, KOMPIZVPRED_LISTA_CLASS, studPredIzvanMatVUForm, bfFkKompIzvPred,
        bfPkKompIzvPred);
    // Six-field key. It shares F.sifVU with the first target's key and F.sifPred and
    // F.rbrKompIzvPred with the second's, but each target still gets its own arrays.
    Object[] bfFkUpPred = new Object[] {"F.sifUpGod", "F.sifVU", "F.sifSmjer", "F.sifPred",
        "F.rbrKompIzvPred", "F.rbrElUstNastSlusa"};
    Object[] bfPkUpPred = new Object[] {"F.sifUpGod", "F.sifVU", "F.sifSmjer", "F.sifPred",
        "F.rbrKompIzvPred", "F.rbrElUstNastSlusa"};
    bindLookup("Lookup free", UPPRED_TITLE, UPPRED_NAME, UPPRED_MENU, UPPRED_CLASS,
        studPredIzvanMatVUForm, bfFkUpPred, bfPkUpPred);
    bindLookup("Lookup grid", UPPRED_LISTA_TITLE, UPPRED_LISTA_NAME, UPPRED_LISTA_MENU,
        UPPRED_LISTA_CLASS, studPredIzvanMatVUForm, bfFkUpPred, bfPkUpPred);
  }
}
