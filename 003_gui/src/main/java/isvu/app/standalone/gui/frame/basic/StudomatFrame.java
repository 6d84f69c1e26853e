package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudomatForm;

/**
 * Edit frame for studomat records, with a list binding.
 */
public class StudomatFrame extends ClassicFormFrame
{

  public static final String STUDOMAT_LISTA_NAME = "studomat_lista";
  public static final String STUDOMAT_LISTA_TITLE = "Studomat";
  /**
   * This class string is bound as given, so opening the list loads the studomat list frame.
   */
  public static final String STUDOMAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudomatListaFrame";

  protected StudomatForm studomatForm;

  protected void init()
  {

    studomatForm = new StudomatForm(this);
    addForm(studomatForm);
    addFrameComponent(studomatForm);
    bindList(STUDOMAT_LISTA_NAME, STUDOMAT_LISTA_TITLE, STUDOMAT_LISTA_CLASS);

  }

}
