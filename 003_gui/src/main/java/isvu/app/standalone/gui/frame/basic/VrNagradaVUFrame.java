/*
 * Opens VrNagradaVUForm in a frame and binds its list view and one lookup pair. init creates the
 * form, registers it with addForm and addFrameComponent, and binds VrNagradaVUListaFrame as its
 * list. It then binds the form's F.sifVU field to F.sifOrgJed through both OrgJedFrame and
 * OrgJedListaFrame. The constructor sets no help ID.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrNagradaVUForm;

public class VrNagradaVUFrame
  extends ClassicFormFrame {

  public static final String VRNAGRADAVU_LISTA_NAME = "vrNagradaVU_lista";
  public static final String VRNAGRADAVU_LISTA_TITLE = "Lista-Vrsta nagrade na visokom učilištu";
  public static final String VRNAGRADAVU_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrNagradaVUListaFrame";

  /**
   * The ORGJED constants repeat the values declared in VrDokumVUFrame, so a change to one class's
   * copy does not reach the other.
   */
  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
  public static final String ORGJED_MENU = "Ustrojstvena jedinica";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";
  public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";
  public static final String ORGJED_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

  protected VrNagradaVUForm vrNagradaVUForm;

  public VrNagradaVUFrame() {
  }

  protected void init() {
    this.vrNagradaVUForm = new VrNagradaVUForm(this);

    this.addForm(this.vrNagradaVUForm);

    this.addFrameComponent(this.vrNagradaVUForm);

    bindList(VRNAGRADAVU_LISTA_NAME, VRNAGRADAVU_LISTA_TITLE, VRNAGRADAVU_LISTA_CLASS);
    // vrNagradaVUForm must be assigned before these calls, since both bindLookup calls pass it.
    // Both calls share the same one-element arrays.
    Object[] bfFkOrgJed = new Object[] {
        "F.sifVU"};
    Object[] bfPkOrgJed = new Object[] {
        "F.sifOrgJed"};
    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS,
               vrNagradaVUForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE,
               ORGJED_LISTA_CLASS, vrNagradaVUForm, bfFkOrgJed, bfPkOrgJed);
  }
}
