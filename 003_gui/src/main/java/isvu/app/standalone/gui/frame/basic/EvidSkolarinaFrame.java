package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.EvidSkolarinaForm;

/**
 * EvidSkolarinaFrame is a frame for displaying EvidSkolarinaForm object.
 * 
 */
public class EvidSkolarinaFrame extends ClassicFormFrame {

  /**
   * Each _CLASS constant names its frame class as a string only, so renaming or moving a frame
   * class leaves these values stale without any compile error.
   */
  public static final String EVIDSKOLARINA_LISTA_NAME = "evidSkolarina_lista";
  public static final String EVIDSKOLARINA_LISTA_TITLE = "Lista-Evidencija školarine";
  public static final String EVIDSKOLARINA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.EvidSkolarinaListaFrame";
  public static final String STUDVU_NAME = "studVU";
  public static final String STUDVU_TITLE = "Prvi upis studenta na VU";
  public static final String STUDVU_MENU = "Prvi upis studenta na VU";
  public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUFrame";
  public static final String STUDVU_LISTA_NAME = "studVU_lista";
  public static final String STUDVU_LISTA_TITLE = "Lista-Prvi upis studenta na VU";
  public static final String STUDVU_LISTA_MENU = "Lista-Prvi upis studenta na VU";
  public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";
  public static final String UPISGODINE_NAME = "upisGodine";
  public static final String UPISGODINE_TITLE = "Upisni list u ak.godini na VU";
  public static final String UPISGODINE_MENU = "Upisni list u ak.godini na VU";
  public static final String UPISGODINE_CLASS = "isvu.app.standalone.gui.frame.basic.UpisGodineFrame";
  public static final String UPISGODINE_LISTA_NAME = "upisGodine_lista";
  public static final String UPISGODINE_LISTA_TITLE = "Lista-Upisni list u ak.godini na VU";
  public static final String UPISGODINE_LISTA_MENU = "Lista-Upisni list u ak.godini na VU";
  public static final String UPISGODINE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpisGodineListaFrame";
  public static final String VRPLACANJE_NAME = "vrPlacanje";
  public static final String VRPLACANJE_TITLE = "Vrsta plaćanja";
  public static final String VRPLACANJE_MENU = "Vrsta plaćanja";
  public static final String VRPLACANJE_CLASS = "isvu.app.standalone.gui.frame.basic.VrPlacanjeFrame";
  public static final String VRPLACANJE_LISTA_NAME = "vrPlacanje_lista";
  public static final String VRPLACANJE_LISTA_TITLE = "Lista-Vrsta plaćanja";
  public static final String VRPLACANJE_LISTA_MENU = "Lista-Vrsta plaćanja";
  public static final String VRPLACANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrPlacanjeListaFrame";

	/**
	 * EvidSkolarinaForm object.
	 *
	 */
	protected EvidSkolarinaForm evidSkolarinaForm;

  /**
   * This method is called to initialize frame content.
   * 
   */
  protected void init() {
		// Adds current form to frame's content pane.
		evidSkolarinaForm = new EvidSkolarinaForm(this); // Initializes EvidSkolarinaForm object.
		// The form is registered before any bindList or bindLookup call, and each lookup below
		// receives this same form instance, so it must exist first.
		addForm(evidSkolarinaForm); // Adds EvidSkolarinaForm object.
		// addForm and addFrameComponent are separate steps, and both are given the same form
		// instance.
		addFrameComponent(evidSkolarinaForm); // Adds EvidSkolarinaForm object to frame's content pane.

		// Adds list frame EvidSkolarinaListaFrame.
		bindList(EVIDSKOLARINA_LISTA_NAME, EVIDSKOLARINA_LISTA_TITLE, EVIDSKOLARINA_LISTA_CLASS);

    /**
     * Adds STUDVU_NAME lookup free frame.
     */
    // STUDVU_NAME(child id) (FK)
    Object[] bfFkStudVU = new Object[] {
      "F.JMBAG",
      "F.sifVU" };

    // STUDVU_NAME(parent id) (PK)
    Object[] bfPkStudVU = new Object[] {
      "F.JMBAG",
      "F.sifVU" };

    // The FK and PK arrays list the same fields in the same order, here JMBAG then sifVU, so the
    // two keys pair up position by position.
    bindLookup("Lookup free",
	       STUDVU_TITLE,
	       STUDVU_NAME, // Name of form field.
	       STUDVU_MENU, // Menu name where menu item for lookup free will be added.
	       STUDVU_CLASS,
	       evidSkolarinaForm, // Form object.
	       bfFkStudVU, // FK values.
	       bfPkStudVU); // PK values.

    /**
     * Adds STUDVU_LISTA_NAME lookup grid frame.
     */
    bindLookup("Lookup grid",
	       STUDVU_LISTA_TITLE,
	       STUDVU_LISTA_NAME, // Name of form field.
	       STUDVU_LISTA_MENU, //Menu name where menu item for lookup grid will be added.
	       STUDVU_LISTA_CLASS,
	       evidSkolarinaForm, // Form object.
	       bfFkStudVU, // FK values.
	       bfPkStudVU); // PK values.

    /**
     * Adds UPISGODINE_NAME lookup free frame.
     */
    // UPISGODINE_NAME(child id) (FK)
    Object[] bfFkUpisGodine = new Object[] {
      "F.sifUpGod" };

    // UPISGODINE_NAME(parent id) (PK)
    Object[] bfPkUpisGodine = new Object[] {
      "F.sifUpGod" };

    // UPISGODINE uses a single-field key, sifUpGod, which is both the child field and the parent
    // field.
    bindLookup("Lookup free",
	       UPISGODINE_TITLE,
	       UPISGODINE_NAME, // Name of form field.
	       UPISGODINE_MENU, // Menu name where menu item for lookup free will be added.
	       UPISGODINE_CLASS,
	       evidSkolarinaForm, // Form object.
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
	       evidSkolarinaForm, // Form object.
	       bfFkUpisGodine, // FK values.
	       bfPkUpisGodine); // PK values.

    /**
     * Adds VRPLACANJE_NAME lookup free frame.
     */
    // VRPLACANJE_NAME(child id) (FK)
    Object[] bfFkVrPlacanje = new Object[] {
      "F.sifVrPlacanje" };

    // VRPLACANJE_NAME(parent id) (PK)
    Object[] bfPkVrPlacanje = new Object[] {
      "F.sifVrPlacanje" };

    // The free lookup and the grid lookup for VRPLACANJE share one pair of key arrays, so a change
    // to either array affects both lookups.
    bindLookup("Lookup free",
	       VRPLACANJE_TITLE,
	       VRPLACANJE_NAME, // Name of form field.
	       VRPLACANJE_MENU, // Menu name where menu item for lookup free will be added.
	       VRPLACANJE_CLASS,
	       evidSkolarinaForm, // Form object.
	       bfFkVrPlacanje, // FK values.
	       bfPkVrPlacanje); // PK values.

    /**
     * Adds VRPLACANJE_LISTA_NAME lookup grid frame.
     */
    bindLookup("Lookup grid",
	       VRPLACANJE_LISTA_TITLE,
	       VRPLACANJE_LISTA_NAME, // Name of form field.
	       VRPLACANJE_LISTA_MENU, //Menu name where menu item for lookup grid will be added.
	       VRPLACANJE_LISTA_CLASS,
	       evidSkolarinaForm, // Form object.
	       bfFkVrPlacanje, // FK values.
	       bfPkVrPlacanje); // PK values.

  }

}
