package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SupplementXslForm;

/**
 * Edit frame for supplement XSL records; it binds only its list window and has no lookups.
 */
public class SupplementXslFrame extends ClassicFormFrame {

  // /////////////////////////////////////////////////////////////////////////
  // CONSTANT TOKENS BEGIN //
  // /////////////////////////////////////////////////////////////////////////

  // Constants for SUPPLEMENTXSL_LISTA.

  public static final String SUPPLEMENTXSL_LISTA_NAME = "supplementXsl_lista";

  public static final String SUPPLEMENTXSL_LISTA_TITLE = "Supplement XSL";

  /**
   * Fully qualified class name given as a string, so it must be kept in step with the list frame
   * class by hand.
   */
  public static final String SUPPLEMENTXSL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SupplementXslListaFrame";

  // /////////////////////////////////////////////////////////////////////////
  // CONSTANT TOKENS END //
  // /////////////////////////////////////////////////////////////////////////

  // An instance of SupplementXslForm class.
  protected SupplementXslForm supplementXslForm;

  /**
   * Constructor of class to set correct helpIDString.
   */
  public SupplementXslFrame() {

    // Set in the constructor so the help ID is already in place before the frame is initialised.
    setHelpIDString("ID_supplementXsl");
  }

  /**
   * Initializes the GUI.
   */
  protected void init() {

    supplementXslForm = new SupplementXslForm(this);
    addForm(supplementXslForm);
    addFrameComponent(supplementXslForm);

    // Defining info for child window supplementXsl_lista
    // (SUPPLEMENTXSL_LISTA).
    bindList(SUPPLEMENTXSL_LISTA_NAME, SUPPLEMENTXSL_LISTA_TITLE, SUPPLEMENTXSL_LISTA_CLASS);

  }

}
