/*
 * Detail frame for enrollment indicators. The constructor assigns a help ID. init creates
 * IndUpisForm, registers it as form and frame component, and then binds the list that opens
 * IndUpisListaFrame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IndUpisForm;

public class IndUpisFrame
    extends ClassicFormFrame {

  public static final String INDUPIS_LISTA_NAME = "indUpis_lista";
  public static final String INDUPIS_LISTA_TITLE = "Lista-" +
      "Indikator upisa";
  public static final String INDUPIS_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.IndUpisListaFrame";

  protected IndUpisForm indUpisForm;

  /**
   * The help ID is set at construction, independent of init, so the frame carries it regardless of
   * when its form is built.
   */
  public IndUpisFrame() {
    setHelpIDString("ID_indikator_upisa");
  }

  @Override
  protected void init() {
    indUpisForm = new IndUpisForm(this);
    addForm(indUpisForm);
    addFrameComponent(indUpisForm);
    bindList(INDUPIS_LISTA_NAME, INDUPIS_LISTA_TITLE, INDUPIS_LISTA_CLASS);

  }

}
