package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrStipendijaForm;

/**
 * Frejm klase VrStipendijaFrame.
 */
public class VrStipendijaFrame extends ClassicFormFrame {

  /**
   * Konstatna koja definira naziv liste vrStipendija.
   */
  public static final String VRSTIPENDIJA_LISTA_NAME =
      "vrStipendija_lista";

  /**
   * Konstatna koja definira naziv liste vrStipendija.
   */
  public static final String VRSTIPENDIJA_LISTA_TITLE =
      "Lista-Vrsta stipendije";

  /**
   * Konstatna koja definira klasu liste vrStipendija.
   */
  public static final String VRSTIPENDIJA_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrStipendijaListaFrame";

  /**
   * Glavna forma frejma VrStipendijaFrame.
   */
  protected VrStipendijaForm vrStipendijaForm;

  /** Konstruktor */
  public VrStipendijaFrame() {
    // The help ID is set in the constructor, before init runs.
    setHelpIDString("ID_vrsta_stipendije");
  }

  /**
   * Inicijalizira sve grafičke komponente.
   */
  protected void init() {
    // The form is created first because the calls below register this same instance.
    vrStipendijaForm = new VrStipendijaForm(this);
    addForm(vrStipendijaForm);
    addFrameComponent(vrStipendijaForm);
    // The list class is given by name, so renaming VrStipendijaListaFrame breaks only at run time.
    bindList(VRSTIPENDIJA_LISTA_NAME, VRSTIPENDIJA_LISTA_TITLE,
             VRSTIPENDIJA_LISTA_CLASS);
  }
}
