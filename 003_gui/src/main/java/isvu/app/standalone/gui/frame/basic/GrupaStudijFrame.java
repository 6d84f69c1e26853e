/*
 * Detail frame for study groupings. The constructor sets the frame's help ID. init then creates
 * GrupaStudijForm, registers it as form and as frame component, and binds a list through the three
 * GRUPASTUDIJ_LISTA constants.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.GrupaStudijForm;

public class GrupaStudijFrame
    extends ClassicFormFrame {

  public static final String GRUPASTUDIJ_LISTA_NAME = "grupaStudij_lista";
  public static final String GRUPASTUDIJ_LISTA_TITLE = "Lista-" +
      "Grupacija studija";
  /**
   * Fully qualified name of GrupaStudijListaFrame, given to bindList as a string rather than a
   * class reference, so a rename must update it by hand.
   */
  public static final String GRUPASTUDIJ_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.GrupaStudijListaFrame";

  protected GrupaStudijForm grupaStudijForm;

  public GrupaStudijFrame() {
    setHelpIDString("ID_grupacija_studija");
  }

  @Override
  protected void init() {
    grupaStudijForm = new GrupaStudijForm(this);
    addForm(grupaStudijForm);
    addFrameComponent(grupaStudijForm);
    bindList(GRUPASTUDIJ_LISTA_NAME, GRUPASTUDIJ_LISTA_TITLE,
        GRUPASTUDIJ_LISTA_CLASS);
        
    
  }



}
