package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PadezForm;

/**
 * Edit frame for the grammatical case code table; it binds only a list view and no lookups.
 */
public class PadezFrame extends ClassicFormFrame {


  public PadezFrame() {
    // Help topic identifier; it must match an entry in the help set for context help to open.
    this.setHelpIDString("ID_padez");
  }

  //The IDs and classes of secondary forms
  public static final String PADEZ_LISTA_NAME = "padez_lista";
  public static final String PADEZ_LISTA_TITLE = "Lista - Pade\u017e";
  public static final String PADEZ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PadezListaFrame";

  //The forms this frame is composed of
  protected PadezForm padezForm;


  @Override
  protected void init() {
    //Create and add form
    padezForm = new PadezForm(this);
    addForm(padezForm);

    //Add menu/toolbar actions defined in the form
    addFrameComponent(padezForm);

    bindList(PADEZ_LISTA_NAME, PADEZ_LISTA_TITLE, PADEZ_LISTA_CLASS);
  }

}
