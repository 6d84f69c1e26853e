package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.GradOpcinaDGUForm;

/**
 * GradOpcinaDGUFrame is a frame for displaying GradOpcinaDGUForm object.
 * 
 */
public class GradOpcinaDGUFrame extends ClassicFormFrame {

  /**
   * The list constant carries "Lista-" with no spaces, while the ZUPANIJADGU list constants use
   * "Lista - " with spaces around the dash.
   */
  public static final String GRADOPCINADGU_LISTA_NAME = "gradOpcinaDGU_lista";
  public static final String GRADOPCINADGU_LISTA_TITLE = "Lista-Grad/općina - DGU";
  public static final String GRADOPCINADGU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.GradOpcinaDGUListaFrame";
  public static final String ZUPANIJADGU_NAME = "zupanijaDGU";
  public static final String ZUPANIJADGU_TITLE = "Županija - DGU";
  public static final String ZUPANIJADGU_MENU = "Županija - DGU";
  public static final String ZUPANIJADGU_CLASS = "isvu.app.standalone.gui.frame.basic.ZupanijaDGUFrame";
  public static final String ZUPANIJADGU_LISTA_NAME = "zupanijaDGU_lista";
  public static final String ZUPANIJADGU_LISTA_TITLE = "Lista - Županija - DGU";
  public static final String ZUPANIJADGU_LISTA_MENU = "Lista - Županija - DGU";
  public static final String ZUPANIJADGU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZupanijaDGUListaFrame";

	/**
	 * GradOpcinaDGUForm object.
	 *
	 */
	protected GradOpcinaDGUForm gradOpcinaDGUForm;

  /**
   * Default class constructor.
   */
	public GradOpcinaDGUFrame() {
		// The help ID is set in the constructor, so it applies before init runs.
		super();
		// The help ID refers to zupanijaDGU rather than to this frame's own name.
		setHelpIDString("ID_zupanijaDGU"); // Sets helpIDString.
	}

  /**
   * This method is called to initialize frame content.
   * 
   */
  protected void init() {
		// Adds current form to frame's content pane.
		gradOpcinaDGUForm = new GradOpcinaDGUForm(this); // Initializes GradOpcinaDGUForm object.
		// The form instance is created here and reused by both ZUPANIJADGU lookups below.
		addForm(gradOpcinaDGUForm); // Adds GradOpcinaDGUForm object.
		addFrameComponent(gradOpcinaDGUForm); // Adds GradOpcinaDGUForm object to frame's content pane.

		// Adds list frame GradOpcinaDGUListaFrame.
		bindList(GRADOPCINADGU_LISTA_NAME, GRADOPCINADGU_LISTA_TITLE, GRADOPCINADGU_LISTA_CLASS);

    /**
     * Adds ZUPANIJADGU_NAME lookup free frame.
     */
    // ZUPANIJADGU_NAME(child id) (FK)
    Object[] bfFkZupanijaDGU = new Object[] {
      "F.jedIdZupanija" };

    // ZUPANIJADGU_NAME(parent id) (PK)
    Object[] bfPkZupanijaDGU = new Object[] {
      "F.jedIdZupanija" };

    // The key is a single field, jedIdZupanija, used as both the FK and the PK, and both lookups
    // share these arrays.
    bindLookup("Lookup free",
	       ZUPANIJADGU_TITLE,
	       ZUPANIJADGU_NAME, // Name of form field.
	       ZUPANIJADGU_MENU, // Menu name where menu item for lookup free will be added.
	       ZUPANIJADGU_CLASS,
	       gradOpcinaDGUForm, // Form object.
	       bfFkZupanijaDGU, // FK values.
	       bfPkZupanijaDGU); // PK values.

    /**
     * Adds ZUPANIJADGU_LISTA_NAME lookup grid frame.
     */
    bindLookup("Lookup grid",
	       ZUPANIJADGU_LISTA_TITLE,
	       ZUPANIJADGU_LISTA_NAME, // Name of form field.
	       ZUPANIJADGU_LISTA_MENU, //Menu name where menu item for lookup grid will be added.
	       ZUPANIJADGU_LISTA_CLASS,
	       gradOpcinaDGUForm, // Form object.
	       bfFkZupanijaDGU, // FK values.
	       bfPkZupanijaDGU); // PK values.

  }

}
