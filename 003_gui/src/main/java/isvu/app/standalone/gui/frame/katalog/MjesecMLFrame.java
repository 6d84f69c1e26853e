package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.MjesecMLForm;

/**
 * Edit frame for months; the list frame is bound by the class name in MJESECML_LISTA_CLASS.
 */
public class MjesecMLFrame extends ClassicFormFrame {

  // Unspoken constants available from outside of this class
  public static final String MJESECML_LISTA_NAME = "mjesec_lista";
  public static final String MJESECML_LISTA_TITLE = "Lista - Mjeseci";
  public static final String MJESECML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.MjesecMLListaFrame";
  // Unspoken private and protected components
  protected MjesecMLForm mjesecForm;

  public MjesecMLFrame() {
    setHelpIDString("ID_mjesec");
  }
  protected void init() {
    // Create the form and frame components
    mjesecForm = new MjesecMLForm(this);
    // Registers the form, then shows it as the single frame component.
    addForm(mjesecForm);
    addFrameComponent(mjesecForm);
    
    // Bind lists
    bindList(MJESECML_LISTA_NAME, MJESECML_LISTA_TITLE, MJESECML_LISTA_CLASS);
  }

}
