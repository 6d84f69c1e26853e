/*
 * Sets up the editing frame for KompIzvPredAkGodGlava records. init creates the form, passes it to
 * addForm and then addFrameComponent, and attaches the list frame named by the three
 * POCIZVPREDAGGLAVA_LISTA_* constants. No lookups are bound here.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.KompIzvPredAkGodGlavaForm;

public class KompIzvPredAkGodGlavaFrame extends ClassicFormFrame {
  
  public static final String POCIZVPREDAGGLAVA_LISTA_NAME = "kompIzvPredAkGodGlava_lista";
  public static final String POCIZVPREDAGGLAVA_LISTA_TITLE = "Lista-Predavanje izbornih predmeta u akademskoj godini";
  public static final String POCIZVPREDAGGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodGlavaListaFrame";

  /**
   * Set in init; it is the only form this frame registers.
   */
  protected KompIzvPredAkGodGlavaForm kompIzvPredAkGodGlavaForm;

  /**
   * Instancira formu, dodaje je na frame te povezuje listu.
   */
  protected void init() {
    // forma
    kompIzvPredAkGodGlavaForm = new KompIzvPredAkGodGlavaForm(this);
    addForm(kompIzvPredAkGodGlavaForm);
    addFrameComponent(kompIzvPredAkGodGlavaForm);

    
    // lista
    bindList(POCIZVPREDAGGLAVA_LISTA_NAME, POCIZVPREDAGGLAVA_LISTA_TITLE, POCIZVPREDAGGLAVA_LISTA_CLASS);
    
  }

}
