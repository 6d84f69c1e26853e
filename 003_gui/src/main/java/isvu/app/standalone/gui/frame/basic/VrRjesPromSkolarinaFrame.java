package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrRjesPromSkolarinaForm;

/**
 * Frejm klase VrRjesPromSkolarinaFrame.
 */
public class VrRjesPromSkolarinaFrame extends ClassicFormFrame {

  /**
   * Konstatna koja definira naziv liste vrRjesPromSkolarina.
   */
  public static final String VRRJESPROMSKOLARINA_LISTA_NAME =
      "vrRjesPromSkolarina_lista";

  /**
   * Konstatna koja definira naziv liste vrRjesPromSkolarina.
   */
  public static final String VRRJESPROMSKOLARINA_LISTA_TITLE =
      "Lista-Vrsta promjene \u0161kolarine";

  /**
   * Konstatna koja definira klasu liste vrRjesPromSkolarina.
   */
  public static final String VRRJESPROMSKOLARINA_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrRjesPromSkolarinaListaFrame";

  /**
   * Glavna forma frejma VrRjesPromSkolarinaFrame.
   */
  protected VrRjesPromSkolarinaForm vrRjesPromSkolarinaForm;

  /** Konstruktor */
  public VrRjesPromSkolarinaFrame() {
    // This help ID is shared with VrRjesPromSkolarinaListaFrame.
    setHelpIDString("ID_VrRjesPromSkol");
  }

  /**
   * Inicijalizira sve grafičke komponente.
   */
  protected void init() {
    // The form is created first because the calls below register this same instance.
    vrRjesPromSkolarinaForm = new VrRjesPromSkolarinaForm(this);
    addForm(vrRjesPromSkolarinaForm);
    addFrameComponent(vrRjesPromSkolarinaForm);
    // The class string must match the list frame's fully qualified name, because it is resolved
    // only at run time.
    bindList(VRRJESPROMSKOLARINA_LISTA_NAME,
             VRRJESPROMSKOLARINA_LISTA_TITLE,
             VRRJESPROMSKOLARINA_LISTA_CLASS);
  }
}
