/*
 * Hosts an OcjenaForm, sets a help ID at construction and binds a list frame by name, title and
 * class name; no lookups are registered.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OcjenaForm;

public class OcjenaFrame extends ClassicFormFrame  {

  public static final String OCJENA_LISTA_NAME = "ocjena_lista";
  public static final String OCJENA_LISTA_TITLE = "Lista-Ocjena";
  public static final String OCJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaListaFrame";

  protected OcjenaForm ocjenaForm;

  {
    // Instance initializer, so the help ID is set whichever constructor builds the frame.
    setHelpIDString("ID_ocjena");

  }

  protected void init() {
    ocjenaForm = new OcjenaForm(this);
    addForm(ocjenaForm);
    addFrameComponent(ocjenaForm);
    bindList(OCJENA_LISTA_NAME, OCJENA_LISTA_TITLE,
          OCJENA_LISTA_CLASS);

  }

}
