/*
 * Opens VrNastForm in a frame: init creates the form with this frame as owner, registers it with
 * addForm and addFrameComponent, then binds VrNastListaFrame, named by string, as its list view,
 * with no lookups bound.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrNastForm;

public class VrNastFrame
  extends ClassicFormFrame {

  public static final String VRNAST_LISTA_NAME = "vrNast_lista";
  public static final String VRNAST_LISTA_TITLE = "Lista - Vrsta nastave";
  public static final String VRNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastListaFrame";

  protected VrNastForm vrNastForm;

  public VrNastFrame() {
  }

  protected void init() {
    this.vrNastForm = new VrNastForm(this);

    this.addForm(this.vrNastForm);

    this.addFrameComponent(this.vrNastForm);

    bindList(VRNAST_LISTA_NAME, VRNAST_LISTA_TITLE, VRNAST_LISTA_CLASS);
  }
}
