/*
 * Edits a reason for a Studomat ban in one form and binds the matching list window. init creates
 * the form before passing it to addForm and addFrameComponent, and calls bindList last with the
 * three list constants.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.RazlogZabranaStudomatMLForm;

public class RazlogZabranaStudomatMLFrame extends ClassicFormFrame {

  /**
   * The name, title and class together identify the list frame bound to this form.
   */
  public static final String RAZLOGZABRANAML_LISTA_NAME  = "razlogZabraneStudomat_lista";
  public static final String RAZLOGZABRANAML_LISTA_TITLE = "Lista - Razlog zabrane";
  public static final String RAZLOGZABRANAML_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.katalog.RazlogZabranaStudomatMLListaFrame";

  protected RazlogZabranaStudomatMLForm razlogZabranaStudomatForm;

  protected void init() {
    razlogZabranaStudomatForm = new RazlogZabranaStudomatMLForm(this);
    addForm(razlogZabranaStudomatForm);
    addFrameComponent(razlogZabranaStudomatForm);
    bindList(RAZLOGZABRANAML_LISTA_NAME,RAZLOGZABRANAML_LISTA_TITLE,RAZLOGZABRANAML_LISTA_CLASS);
  }

}
