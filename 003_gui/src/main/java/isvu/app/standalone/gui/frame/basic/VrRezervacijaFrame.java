package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrRezervacijaForm;

/**
 * Frejm klase VrRezervacijaFrame.
 */
public class VrRezervacijaFrame extends ClassicFormFrame {

  /**
   * Konstatna koja definira naziv liste vrRezervacija.
   */
  public static final String VRREZERVACIJA_LISTA_NAME = "vrRezervacija_lista";

  /**
   * Konstatna koja definira naziv liste vrRezervacija.
   */
  public static final String VRREZERVACIJA_LISTA_TITLE =
      "Vrsta rezervacija";

  /**
   * Konstatna koja definira klasu liste vrRezervacija.
   */
  public static final String VRREZERVACIJA_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrRezervacijaListaFrame";

  /**
   * Glavna forma frejma VrRezervacijaFrame.
   */
  protected VrRezervacijaForm vrRezervacijaForm;

  /** Konstruktor */
  public VrRezervacijaFrame() {
    // The help ID is set in the constructor, so it is in place before init builds the form.
    setHelpIDString("ID_vrstaRez");
  }

  /**
   * Inicijalizira sve grafičke komponente.
   */
  protected void init() {
    // The same form instance is registered as a form and as a visible component.
    vrRezervacijaForm = new VrRezervacijaForm(this);
    addForm(vrRezervacijaForm);
    addFrameComponent(vrRezervacijaForm);
    // The list frame is named by a class string, so a rename of VrRezervacijaListaFrame shows up
    // only at run time.
    bindList(VRREZERVACIJA_LISTA_NAME, VRREZERVACIJA_LISTA_TITLE,
             VRREZERVACIJA_LISTA_CLASS);
  }
}
