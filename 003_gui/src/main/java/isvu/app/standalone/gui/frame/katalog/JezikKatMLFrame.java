package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.JezikKatMLForm;

/**
 * Edit frame for catalogue languages; the list frame is bound by the class name in
 * JEZIKKATML_LISTA_CLASS.
 */
public class JezikKatMLFrame extends ClassicFormFrame {

  // Unspoken constants available from outside of this class
  public static final String JEZIKKATML_LISTA_NAME = "jezikKat_lista";
  public static final String JEZIKKATML_LISTA_TITLE = "Lista - Jezik";
  public static final String JEZIKKATML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.JezikKatMLListaFrame";
  // Unspoken private and protected components
  protected JezikKatMLForm jezikKatForm;

  protected void init() {
    // Create the form and frame components
    jezikKatForm = new JezikKatMLForm(this);
    // Registers the form before adding it as the visible component.
    addForm(jezikKatForm);
    addFrameComponent(jezikKatForm);
    
    // Bind lists
    bindList(JEZIKKATML_LISTA_NAME, JEZIKKATML_LISTA_TITLE, JEZIKKATML_LISTA_CLASS);
  }

}
