package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.EvidSkolarinaZaRjesPromSkolarinaForm;

/**
 * EvidSkolarinaZaRjesPromSkolarinaFrame is a frame for displaying EvidSkolarinaZaRjesPromSkolarinaForm object.
 * 
 */
public class EvidSkolarinaZaRjesPromSkolarinaFrame extends ClassicFormFrame {

  /**
   * STUDVU_NAME and STUDVU_CLASS match those in EvidSkolarinaFrame, but the titles and menu names
   * differ, so the same StudVUFrame is reached under other labels.
   */
  public static final String EVIDSKOLARINAZARJESPROMSKOLARINA_LISTA_NAME = "evidSkolarinaZaRjesPromSkolarina_lista";
  public static final String EVIDSKOLARINAZARJESPROMSKOLARINA_LISTA_TITLE = "Lista-Školarine za rješenje o promjeni školarine";
  public static final String EVIDSKOLARINAZARJESPROMSKOLARINA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.EvidSkolarinaZaRjesPromSkolarinaListaFrame";
  public static final String STUDVU_NAME = "studVU";
  public static final String STUDVU_TITLE = "Student u visokom učilištu";
  public static final String STUDVU_MENU = "Student u visokom učilištu";
  public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUFrame";
  public static final String STUDVU_LISTA_NAME = "studVU_lista";
  public static final String STUDVU_LISTA_TITLE = "Lista-Student u visokom učilištu";
  public static final String STUDVU_LISTA_MENU = "Lista-Student u visokom učilištu";
  public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";

	/**
	 * EvidSkolarinaZaRjesPromSkolarinaForm object.
	 *
	 */
	protected EvidSkolarinaZaRjesPromSkolarinaForm evidSkolarinaZaRjesPromSkolarinaForm;

  /**
   * This method is called to initialize frame content.
   * 
   */
  protected void init() {
		// Adds current form to frame's content pane.
		evidSkolarinaZaRjesPromSkolarinaForm = new EvidSkolarinaZaRjesPromSkolarinaForm(this); // Initializes EvidSkolarinaZaRjesPromSkolarinaForm object.
		// The form is created and registered before the lookups below, which depend on it.
		addForm(evidSkolarinaZaRjesPromSkolarinaForm); // Adds EvidSkolarinaZaRjesPromSkolarinaForm object.
		addFrameComponent(evidSkolarinaZaRjesPromSkolarinaForm); // Adds EvidSkolarinaZaRjesPromSkolarinaForm object to frame's content pane.

		// Adds list frame EvidSkolarinaZaRjesPromSkolarinaListaFrame.
		bindList(EVIDSKOLARINAZARJESPROMSKOLARINA_LISTA_NAME, EVIDSKOLARINAZARJESPROMSKOLARINA_LISTA_TITLE, EVIDSKOLARINAZARJESPROMSKOLARINA_LISTA_CLASS);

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

    // JMBAG and sifVU form the composite key here, in the same order as in EvidSkolarinaFrame.
    bindLookup("Lookup free",
	       STUDVU_TITLE,
	       STUDVU_NAME, // Name of form field.
	       STUDVU_MENU, // Menu name where menu item for lookup free will be added.
	       STUDVU_CLASS,
	       evidSkolarinaZaRjesPromSkolarinaForm, // Form object.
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
	       evidSkolarinaZaRjesPromSkolarinaForm, // Form object.
	       bfFkStudVU, // FK values.
	       bfPkStudVU); // PK values.

  }

}
