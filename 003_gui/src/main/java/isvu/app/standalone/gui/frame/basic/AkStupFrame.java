/*
 * Edit window for AkStup records: sets help ID "ID_akStup", then init creates and registers
 * AkStupForm and binds its list window.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AkStupForm;

public class AkStupFrame extends ClassicFormFrame {

  public static final String AKSTUP_LISTA_NAME = "akStup_lista";
  public static final String AKSTUP_LISTA_TITLE = "Lista - Akademski stupanj";
  /**
   * Held as a string, so renaming AkStupListaFrame is not caught by the compiler and must be
   * mirrored here.
   */
  public static final String AKSTUP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupListaFrame";

  /** Glavna forma */
  protected AkStupForm akStupForm;

  /**
   * Konstruktor
   */
  public AkStupFrame() {
    setHelpIDString("ID_akStup");
  }

  /**
   * Inicijalizacija
   */
  protected void init() {

    // Kreiranje forme
    akStupForm = new AkStupForm(this);

    // Dodavanje forme u prozor
    addForm(akStupForm);
    
    addFrameComponent(akStupForm);

    // Ako se koristi kao lookup free
    bindList(AKSTUP_LISTA_NAME, AKSTUP_LISTA_TITLE, AKSTUP_LISTA_CLASS);
  }
  

}
