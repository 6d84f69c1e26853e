/*
 * Edits vocational area records in one form. init creates, registers and places the form, then
 * binds the StrukaMLListaFrame list window under the name and title constants declared here.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.StrukaMLForm;

public class StrukaMLFrame extends ClassicFormFrame {

  public static final String STRUKAML_LISTA_NAME  = "struka_lista";
  public static final String STRUKAML_LISTA_TITLE = "Lista - Strukovno područje";
  public static final String STRUKAML_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.katalog.StrukaMLListaFrame";

  protected StrukaMLForm struka;

  protected void init() {
    struka = new StrukaMLForm(this);
    addForm(struka);
    addFrameComponent(struka);

    bindList(STRUKAML_LISTA_NAME,STRUKAML_LISTA_TITLE,STRUKAML_LISTA_CLASS);
  }

}
