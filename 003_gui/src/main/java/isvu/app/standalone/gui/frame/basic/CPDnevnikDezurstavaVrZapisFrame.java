/*
 * Editing frame for CPDnevnikDezurstavaVrZapisForm that adds the form and binds one list action
 * naming CPDnevnikDezurstavaVrZapisListaFrame, with its own list name and title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPDnevnikDezurstavaVrZapisForm;

public class CPDnevnikDezurstavaVrZapisFrame extends ClassicFormFrame {

  /**
   * VRZAPIS_LISTA
   */
  public static final String VRZAPIS_LISTA_NAME = "vrZapis_lista";
  public static final String VRZAPIS_LISTA_TITLE = "Lista-Vrsta zapisa u dnevniku dežurstava";
  public static final String VRZAPIS_LISTA_CLASS =
          "isvu.app.standalone.gui.frame.basic.CPDnevnikDezurstavaVrZapisListaFrame";


  /**
   * The field is named vrZapisForm, matching the short VRZAPIS prefix of the list constants rather
   * than the full form type name.
   */
  protected CPDnevnikDezurstavaVrZapisForm vrZapisForm;

  protected void init() {
    vrZapisForm = new CPDnevnikDezurstavaVrZapisForm(this);
    addForm(vrZapisForm);
    addFrameComponent(vrZapisForm);

    //LIST ACTIONS
    bindList(VRZAPIS_LISTA_NAME, VRZAPIS_LISTA_TITLE, VRZAPIS_LISTA_CLASS);
  }
}
