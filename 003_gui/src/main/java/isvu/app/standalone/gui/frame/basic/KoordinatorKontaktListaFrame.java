/*
 * Shows the coordinator contact list. init creates KoordinatorKontaktListaForm and passes it to
 * addForm and then addFrameComponent. Unlike the other list frames here, this class defines no
 * preview method.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.KoordinatorKontaktListaForm;

public class KoordinatorKontaktListaFrame extends ClassicFormFrame {

  protected KoordinatorKontaktListaForm koordinatorKontaktLista;

  /**
   * Instancira formu i dodaje je na frame.
   */
  protected void init() {
    // forma
    koordinatorKontaktLista = new KoordinatorKontaktListaForm(this);
    addForm(koordinatorKontaktLista);
    addFrameComponent(koordinatorKontaktLista);
  }


}
