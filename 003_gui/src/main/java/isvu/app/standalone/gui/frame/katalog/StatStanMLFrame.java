/*
 * Edits housing status records in one form. init creates the form, registers and places it, then
 * binds the StatStanMLListaFrame list under the name and title declared here.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.StatStanMLForm;

public class StatStanMLFrame extends ClassicFormFrame {

  public static final String STATSTANML_LISTA_NAME  = "statStanML-lista";
  public static final String STATSTANML_LISTA_TITLE = "Lista - Status stanovanja";
  public static final String STATSTANML_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.katalog.StatStanMLListaFrame";

  protected StatStanMLForm statStan;

  protected void init() {
    statStan = new StatStanMLForm(this);
    addForm(statStan);
    addFrameComponent(statStan);

    bindList(STATSTANML_LISTA_NAME,STATSTANML_LISTA_TITLE,STATSTANML_LISTA_CLASS);
  }

}
