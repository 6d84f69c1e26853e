/*
 * Detail frame for the year-enrollment indicator used for meals. The constructor assigns a help
 * ID. init creates IndUpisaGodinePForm, registers it as form and component, and binds the list
 * whose class string opens IndUpisaGodinePListaFrame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IndUpisaGodinePForm;

public class IndUpisaGodinePFrame
    extends ClassicFormFrame {

  /**
   * These three constants travel together into bindList. The class string must name an existing
   * frame, since it is the only link to the list frame.
   */
  public static final String INDUPISAGODINEP_LISTA_NAME = "indUpisaGodineP_lista";
  public static final String INDUPISAGODINEP_LISTA_TITLE = "Lista-" +
      "Indikator upisa godine - za prehranu";
  public static final String INDUPISAGODINEP_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.IndUpisaGodinePListaFrame";

  protected IndUpisaGodinePForm indUpisaGodinePForm;

  public IndUpisaGodinePFrame() {
    setHelpIDString("ID_IndikatorUpisaGodineP");
  }

  @Override
  protected void init() {
    indUpisaGodinePForm = new IndUpisaGodinePForm(this);
    addForm(indUpisaGodinePForm);
    addFrameComponent(indUpisaGodinePForm);
    bindList(INDUPISAGODINEP_LISTA_NAME, INDUPISAGODINEP_LISTA_TITLE,
        INDUPISAGODINEP_LISTA_CLASS);

  }

}
