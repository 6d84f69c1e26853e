package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.EvidSkolarinaUpPredForm;

/**
 * EvidSkolarinaUpPredFrame is a frame for displaying EvidSkolarinaUpPredForm object.
 * 
 */
public class EvidSkolarinaUpPredFrame extends ClassicFormFrame {

  /**
   * The UPISGODINE constants repeat the values in EvidSkolarinaFrame and are declared separately,
   * so the two copies have to be edited together.
   */
  public static final String EVIDSKOLARINAUPPRED_LISTA_NAME = "evidSkolarinaUpPred_lista";
  public static final String EVIDSKOLARINAUPPRED_LISTA_TITLE = "Lista-Školarine za predmete s upisnog lista";
  public static final String EVIDSKOLARINAUPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.EvidSkolarinaUpPredListaFrame";
  public static final String UPISGODINE_NAME = "upisGodine";
  public static final String UPISGODINE_TITLE = "Upisni list u ak.godini na VU";
  public static final String UPISGODINE_MENU = "Upisni list u ak.godini na VU";
  public static final String UPISGODINE_CLASS = "isvu.app.standalone.gui.frame.basic.UpisGodineFrame";
  public static final String UPISGODINE_LISTA_NAME = "upisGodine_lista";
  public static final String UPISGODINE_LISTA_TITLE = "Lista-Upisni list u ak.godini na VU";
  public static final String UPISGODINE_LISTA_MENU = "Lista-Upisni list u ak.godini na VU";
  public static final String UPISGODINE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpisGodineListaFrame";
  public static final String KOMPIZVPRED_NAME = "kompIzvPred";
  public static final String KOMPIZVPRED_TITLE = "Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_MENU = "Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredFrame";
  public static final String KOMPIZVPRED_LISTA_NAME = "kompIzvPred_lista";
  public static final String KOMPIZVPRED_LISTA_TITLE = "Lista-Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_LISTA_MENU = "Lista-Komponenta izvedbe predmeta";
  public static final String KOMPIZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredListaFrame";
  public static final String STATUPPRED_NAME = "statUpPred";
  public static final String STATUPPRED_TITLE = "Status upisanog predmeta";
  public static final String STATUPPRED_MENU = "Status upisanog predmeta";
  public static final String STATUPPRED_CLASS = "isvu.app.standalone.gui.frame.basic.StatUpPredFrame";
  public static final String STATUPPRED_LISTA_NAME = "statUpPred_lista";
  public static final String STATUPPRED_LISTA_TITLE = "Lista-Status upisanog predmeta";
  public static final String STATUPPRED_LISTA_MENU = "Lista-Status upisanog predmeta";
  public static final String STATUPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatUpPredListaFrame";

	/**
	 * EvidSkolarinaUpPredForm object.
	 *
	 */
	protected EvidSkolarinaUpPredForm evidSkolarinaUpPredForm;

  /**
   * This method is called to initialize frame content.
   * 
   */
  protected void init() {
		// Adds current form to frame's content pane.
		evidSkolarinaUpPredForm = new EvidSkolarinaUpPredForm(this); // Initializes EvidSkolarinaUpPredForm object.
		// The form has to exist before the bindLookup calls below, because every one of them is
		// passed this instance.
		addForm(evidSkolarinaUpPredForm); // Adds EvidSkolarinaUpPredForm object.
		addFrameComponent(evidSkolarinaUpPredForm); // Adds EvidSkolarinaUpPredForm object to frame's content pane.

		// Adds list frame EvidSkolarinaUpPredListaFrame.
		bindList(EVIDSKOLARINAUPPRED_LISTA_NAME, EVIDSKOLARINAUPPRED_LISTA_TITLE, EVIDSKOLARINAUPPRED_LISTA_CLASS);

    /**
     * Adds UPISGODINE_NAME lookup free frame.
     */
    // UPISGODINE_NAME(child id) (FK)
    Object[] bfFkUpisGodine = new Object[] {
      "F.sifUpGod" };

    // UPISGODINE_NAME(parent id) (PK)
    Object[] bfPkUpisGodine = new Object[] {
      "F.sifUpGod" };

    // The lookups are bound in the order UPISGODINE, KOMPIZVPRED, STATUPPRED, each as a free frame
    // followed by a grid frame.
    bindLookup("Lookup free",
	       UPISGODINE_TITLE,
	       UPISGODINE_NAME, // Name of form field.
	       UPISGODINE_MENU, // Menu name where menu item for lookup free will be added.
	       UPISGODINE_CLASS,
	       evidSkolarinaUpPredForm, // Form object.
	       bfFkUpisGodine, // FK values.
	       bfPkUpisGodine); // PK values.

    /**
     * Adds UPISGODINE_LISTA_NAME lookup grid frame.
     */
    bindLookup("Lookup grid",
	       UPISGODINE_LISTA_TITLE,
	       UPISGODINE_LISTA_NAME, // Name of form field.
	       UPISGODINE_LISTA_MENU, //Menu name where menu item for lookup grid will be added.
	       UPISGODINE_LISTA_CLASS,
	       evidSkolarinaUpPredForm, // Form object.
	       bfFkUpisGodine, // FK values.
	       bfPkUpisGodine); // PK values.

    /**
     * Adds KOMPIZVPRED_NAME lookup free frame.
     */
    // KOMPIZVPRED_NAME(child id) (FK)
    Object[] bfFkKompIzvPred = new Object[] {
      "F.sifPred",
      "F.rbrIzvedba",
      "F.rbrKompIzvPred" };

    // KOMPIZVPRED_NAME(parent id) (PK)
    Object[] bfPkKompIzvPred = new Object[] {
      "F.sifPred",
      "F.rbrIzvedba",
      "F.rbrKompIzvPred" };

    // KOMPIZVPRED has a three-field composite key, sifPred, rbrIzvedba, rbrKompIzvPred, and its FK
    // and PK arrays must keep the same length and order.
    bindLookup("Lookup free",
	       KOMPIZVPRED_TITLE,
	       KOMPIZVPRED_NAME, // Name of form field.
	       KOMPIZVPRED_MENU, // Menu name where menu item for lookup free will be added.
	       KOMPIZVPRED_CLASS,
	       evidSkolarinaUpPredForm, // Form object.
	       bfFkKompIzvPred, // FK values.
	       bfPkKompIzvPred); // PK values.

    /**
     * Adds KOMPIZVPRED_LISTA_NAME lookup grid frame.
     */
    bindLookup("Lookup grid",
	       KOMPIZVPRED_LISTA_TITLE,
	       KOMPIZVPRED_LISTA_NAME, // Name of form field.
	       KOMPIZVPRED_LISTA_MENU, //Menu name where menu item for lookup grid will be added.
	       KOMPIZVPRED_LISTA_CLASS,
	       evidSkolarinaUpPredForm, // Form object.
	       bfFkKompIzvPred, // FK values.
	       bfPkKompIzvPred); // PK values.

    /**
     * Adds STATUPPRED_NAME lookup free frame.
     */
    // STATUPPRED_NAME(child id) (FK)
    Object[] bfFkStatUpPred = new Object[] {
      "F.sifStatUpPred" };

    // STATUPPRED_NAME(parent id) (PK)
    Object[] bfPkStatUpPred = new Object[] {
      "F.sifStatUpPred" };

    // STATUPPRED has a one-field key, and its free and grid lookups share the same arrays.
    bindLookup("Lookup free",
	       STATUPPRED_TITLE,
	       STATUPPRED_NAME, // Name of form field.
	       STATUPPRED_MENU, // Menu name where menu item for lookup free will be added.
	       STATUPPRED_CLASS,
	       evidSkolarinaUpPredForm, // Form object.
	       bfFkStatUpPred, // FK values.
	       bfPkStatUpPred); // PK values.

    /**
     * Adds STATUPPRED_LISTA_NAME lookup grid frame.
     */
    bindLookup("Lookup grid",
	       STATUPPRED_LISTA_TITLE,
	       STATUPPRED_LISTA_NAME, // Name of form field.
	       STATUPPRED_LISTA_MENU, //Menu name where menu item for lookup grid will be added.
	       STATUPPRED_LISTA_CLASS,
	       evidSkolarinaUpPredForm, // Form object.
	       bfFkStatUpPred, // FK values.
	       bfPkStatUpPred); // PK values.

  }

}
