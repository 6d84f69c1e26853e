package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.GranicaBodSmjerForm;

/**
 * GranicaBodSmjerFrame is a frame for displaying GranicaBodSmjerForm object.
 * 
 */
public class GranicaBodSmjerFrame extends ClassicFormFrame {

  /**
   * The JEZIK names and titles are paired with GranicaBodSmjerListaFrame as the class, so the list
   * shown is that frame whatever the names say.
   */
  public static final String JEZIK_LISTA_NAME = "jezik_lista";
  public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
  public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.GranicaBodSmjerListaFrame";

	/**
	 * GranicaBodSmjerForm object.
	 *
	 */
	protected GranicaBodSmjerForm granicaBodSmjerForm;

  /**
   * Default class constructor.
   */
	public GranicaBodSmjerFrame() {
		// This constructor runs before init, as it does in GradOpcinaDGUFrame.
		super();
		// The help ID is "ID_jezik", which follows the JEZIK constants rather than the class name.
		setHelpIDString("ID_jezik"); // Sets helpIDString.
	}

  /**
   * This method is called to initialize frame content.
   * 
   */
  protected void init() {
		// Adds current form to frame's content pane.
		granicaBodSmjerForm = new GranicaBodSmjerForm(this); // Initializes GranicaBodSmjerForm object.
		// This frame binds only the list and no lookups, so the form is the single component
		// registered here.
		addForm(granicaBodSmjerForm); // Adds GranicaBodSmjerForm object.
		addFrameComponent(granicaBodSmjerForm); // Adds GranicaBodSmjerForm object to frame's content pane.

		// Adds list frame GranicaBodSmjerListaFrame.
		bindList(JEZIK_LISTA_NAME, JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS);

  }

}
