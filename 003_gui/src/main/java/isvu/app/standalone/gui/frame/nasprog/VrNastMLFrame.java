/*
 * Shows a single VrNastMLForm with help ID "ID_vrsta_nastave". init creates the form, registers it
 * and displays it, then calls bindList with a name, a title and a class string to attach a list
 * view. The class string names VrNastMLListaFrame in this package.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.VrNastMLForm;

public class VrNastMLFrame extends ClassicFormFrame {

  public static final String VRNASTML_LISTA_NAME =
      "vrNast_lista";
  public static final String VRNASTML_LISTA_TITLE =
      "Lista - vrsta nastave";
  public static final String VRNASTML_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.nasprog.VrNastMLListaFrame";


  protected VrNastMLForm vrNastForm;

  public VrNastMLFrame() {
    setHelpIDString("ID_vrsta_nastave");
  }

  protected void init() {
    vrNastForm = new VrNastMLForm(this);
    addForm(vrNastForm);
    addFrameComponent(vrNastForm);
    bindList(VRNASTML_LISTA_NAME,
             VRNASTML_LISTA_TITLE,
             VRNASTML_LISTA_CLASS);


  }

}
