/*
 * Single-form list frame: init creates the rule-head list form, registers it, and shows it as the
 * only component. PraviloPrijenosFrame binds this class as its lookup list.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.PraviloPrijenosGlavaListaForm;

public class PraviloPrijenosGlavaListaFrame extends ClassicFormFrame {
  
  protected PraviloPrijenosGlavaListaForm praviloPrijenosGlavaListaForm;
  
  protected void init() {
    praviloPrijenosGlavaListaForm = new PraviloPrijenosGlavaListaForm(this);
    
    addForm(praviloPrijenosGlavaListaForm);
    addFrameComponent(praviloPrijenosGlavaListaForm);
    
  }
}
