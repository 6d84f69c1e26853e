/*
 * Opens VrDokumForm in a frame with help ID "ID_vrDokum": init creates the form, registers it with
 * addForm and addFrameComponent, then binds the list view whose name, title and class name are the
 * constants below.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrDokumForm;

public class VrDokumFrame
  extends ClassicFormFrame {

  public static final String VRDOKUM_LISTA_NAME = "vrDokum_lista";
  public static final String VRDOKUM_LISTA_TITLE = "Lista-Vrsta dokumenta";
  /**
   * VrDokumListaFrame is named here as a string, which the compiler does not check against the
   * class.
   */
  public static final String VRDOKUM_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumListaFrame";

  protected VrDokumForm vrDokumForm;

  public VrDokumFrame() {
    this.setHelpIDString("ID_vrDokum");
  }

  protected void init() {
    this.vrDokumForm = new VrDokumForm(this);

    this.addForm(this.vrDokumForm);

    this.addFrameComponent(this.vrDokumForm);

    bindList(VRDOKUM_LISTA_NAME, VRDOKUM_LISTA_TITLE, VRDOKUM_LISTA_CLASS);
  }
}
