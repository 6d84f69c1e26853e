package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.ElUstNastMLForm;

/**
 * Edit frame for teaching-structure elements; its list frame is bound by the class name in
 * ELUSTNASTML_LISTA_CLASS.
 */
public class ElUstNastMLFrame extends ClassicFormFrame {

  // Unspoken constants available from outside of this class
  public static final String ELUSTNASTML_LISTA_NAME = "elUstNast_lista";
  public static final String ELUSTNASTML_LISTA_TITLE = "Lista - Element ustroja nastave";
  public static final String ELUSTNASTML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.ElUstNastMLListaFrame";
  // Unspoken private and protected components
  protected ElUstNastMLForm elUstNastForm;

  public ElUstNastMLFrame() {
    super();
    setHelpIDString("ID_ElemUstNast");
  }
  /**
   * Intialize the HM component.
   */
  protected void init() {
    // Create the form and frame components
    elUstNastForm = new ElUstNastMLForm(this);
    // Registers the form and then shows it as the frame's only component.
    addForm(elUstNastForm);
    addFrameComponent(elUstNastForm);
    
    // Bind lists
    bindList(ELUSTNASTML_LISTA_NAME, ELUSTNASTML_LISTA_TITLE, ELUSTNASTML_LISTA_CLASS);
  }

}
