package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrStudijForm;

/**
 * Frejm klase VrStudijFrame.
 */
public class VrStudijFrame extends ClassicFormFrame {

  /**
   * Konstatna koja definira naziv liste vrStudij.
   */
  public static final String VRSTUDIJ_LISTA_NAME = "vrStudij_lista";

  /**
   * Konstatna koja definira naziv liste vrStudij.
   */
  public static final String VRSTUDIJ_LISTA_TITLE =
      "Lista-Vrsta studija";

  /**
   * Konstatna koja definira klasu liste vrStudij.
   */
  public static final String VRSTUDIJ_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrStudijListaFrame";

  /**
   * Glavna forma frejma VrStudijFrame.
   */
  protected VrStudijForm vrStudijForm;

  /**
   * Inicijalizira sve grafičke komponente.
   */
  protected void init() {
    // The form is built before the registration calls that take it.
    vrStudijForm = new VrStudijForm(this);
    addForm(vrStudijForm);
    addFrameComponent(vrStudijForm);
    // VrStudijPadezMDFrame binds the same list class string, so renaming VrStudijListaFrame
    // affects both frames.
    bindList(VRSTUDIJ_LISTA_NAME, VRSTUDIJ_LISTA_TITLE, VRSTUDIJ_LISTA_CLASS);
  }
}
