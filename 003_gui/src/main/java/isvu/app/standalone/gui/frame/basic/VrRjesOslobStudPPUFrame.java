package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrRjesOslobStudPPUForm;

/**
 * Frejm klase VrRjesOslobStudPPUFrame.
 */
public class VrRjesOslobStudPPUFrame extends ClassicFormFrame {

  /**
   * Konstatna koja definira naziv liste vrRjesOslobStudPPU.
   */
  public static final String VRRJESOSLOBSTUDPPU_LISTA_NAME =
      "vrRjesOslobStudPPU_lista";

  /**
   * Konstatna koja definira naziv liste vrRjesOslobStudPPU.
   */
  public static final String VRRJESOSLOBSTUDPPU_LISTA_TITLE =
      "Lista-Vrsta oslobo]enja studenta participacije";

  /**
   * Konstatna koja definira klasu liste vrRjesOslobStudPPU.
   */
  public static final String VRRJESOSLOBSTUDPPU_LISTA_CLASS =
      "isvu.app.standalone.gui.frame." +
      "basic.VrRjesOslobStudPPUListaFrame";

  /**
   * Glavna forma frejma VrRjesOslobStudPPUFrame.
   */
  protected VrRjesOslobStudPPUForm vrRjesOslobStudPPUForm;

  /** Konstruktor */
  public VrRjesOslobStudPPUFrame() {
    // This help ID is shared with VrRjesOslobStudPPUListaFrame, so both frames open the same help
    // page.
    setHelpIDString("ID_VrRjesOslobStudPPU");
  }

  /**
   * Inicijalizira sve grafičke komponente.
   */
  protected void init() {
    // The form is built first because the next two calls register this same instance.
    vrRjesOslobStudPPUForm = new VrRjesOslobStudPPUForm(this);
    addForm(vrRjesOslobStudPPUForm);
    addFrameComponent(vrRjesOslobStudPPUForm);
    // The list class is given as a string, so renaming the list frame is not caught at compile
    // time.
    bindList(VRRJESOSLOBSTUDPPU_LISTA_NAME,
             VRRJESOSLOBSTUDPPU_LISTA_TITLE,
             VRRJESOSLOBSTUDPPU_LISTA_CLASS);
  }
}
