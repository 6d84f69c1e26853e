/*
 * Opens VrDokumAdminForm in a frame: init creates the form with this frame as owner, registers it
 * with addForm and addFrameComponent, then binds its list view through bindList.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrDokumAdminForm;

public class VrDokumAdminFrame
  extends ClassicFormFrame {

  public static final String VRDOKUMADMIN_LISTA_NAME = "vrDokumAdmin_lista";
  public static final String VRDOKUMADMIN_LISTA_TITLE = "Lista - Vrsta dokumenta";
  /**
   * The companion list frame is named only as a string, so the compiler does not check this name
   * if VrDokumAdminListaFrame is renamed or moved.
   */
  public static final String VRDOKUMADMIN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumAdminListaFrame";

  protected VrDokumAdminForm vrDokumAdminForm;

  public VrDokumAdminFrame() {
    this.setHelpIDString("ID_vrDokumAdmin");
  }

  protected void init() {
    this.vrDokumAdminForm = new VrDokumAdminForm(this);

    this.addForm(this.vrDokumAdminForm);

    this.addFrameComponent(this.vrDokumAdminForm);

    bindList(VRDOKUMADMIN_LISTA_NAME, VRDOKUMADMIN_LISTA_TITLE, VRDOKUMADMIN_LISTA_CLASS);
  }
}
