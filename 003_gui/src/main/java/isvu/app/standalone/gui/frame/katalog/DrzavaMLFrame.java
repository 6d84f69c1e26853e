package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.DrzavaMLForm;

/**
 * Edit frame for one country record; the list frame it opens is named by class-name string in
 * DRZAVAML_LISTA_CLASS, so renaming that class breaks the list silently.
 */
public class DrzavaMLFrame extends ClassicFormFrame {

  // Unspoken constants available from outside of this class
  public static final String DRZAVAML_LISTA_NAME = "drzava_lista";
  public static final String DRZAVAML_LISTA_TITLE = "Lista-Drzava";
  public static final String DRZAVAML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.DrzavaMLListaFrame";
  // Unspoken private and protected components
  protected DrzavaMLForm drzavaForm;

  public DrzavaMLFrame() {
    super();
    setHelpIDString("ID_drzava");
  }
  /**
   * Intialize the HM component.
   */
  protected void init() {
    // Create the form and frame components
    drzavaForm = new DrzavaMLForm(this);
    // The form is registered for form handling and then added as the visible component; both calls
    // are needed.
    addForm(drzavaForm);
    addFrameComponent(drzavaForm);
    
    // Bind lookups and lists
    bindList(DRZAVAML_LISTA_NAME, DRZAVAML_LISTA_TITLE, DRZAVAML_LISTA_CLASS);
  }
  

}
