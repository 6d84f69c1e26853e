/*
 * Opens VrNastAkGodVUForm in a frame. init creates and registers the form and binds
 * VrNastAkGodVUListaFrame as its list view. It then binds a "Lookup free" and a "Lookup grid"
 * entry that pair the form's F.oznVrNast with the same-named field of the looked-up frame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrNastAkGodVUForm;

public class VrNastAkGodVUFrame
  extends ClassicFormFrame {

  /**
   * These lookup classes sit in the nasprog package, not in this package alongside VrNastFrame and
   * VrNastListaFrame.
   */
  public static final String VRNAST_NAME = "vrNast";
  public static final String VRNAST_TITLE = "Vrsta nastave";
  public static final String VRNAST_MENU = "Vrsta nastave";
  public static final String VRNAST_CLASS =
      "isvu.app.standalone.gui.frame.nasprog.VrNastMLFrame";
  /**
   * VRNAST_LISTA_NAME has the same value "vrNast_lista" as in VrNastFrame, while the title and
   * class name differ.
   */
  public static final String VRNAST_LISTA_NAME = "vrNast_lista";
  public static final String VRNAST_LISTA_TITLE = "Lista-Vrsta nastave";
  public static final String VRNAST_LISTA_MENU = "Lista-Vrsta nastave";
  public static final String VRNAST_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.nasprog.VrNastMLListaFrame";

  public static final String VRNASTAKGODVU_LISTA_NAME = "vrNastAkGodVU_lista";
  public static final String VRNASTAKGODVU_LISTA_TITLE =
      "Lista - Vrsta nastave-parametri za izračun opterećenja";
  public static final String VRNASTAKGODVU_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrNastAkGodVUListaFrame";

  protected VrNastAkGodVUForm vrNastAkGodVUForm;

  public VrNastAkGodVUFrame() {
  }

  protected void init() {
    this.vrNastAkGodVUForm = new VrNastAkGodVUForm(this);

    this.addForm(this.vrNastAkGodVUForm);

    this.addFrameComponent(this.vrNastAkGodVUForm);

    bindList(VRNASTAKGODVU_LISTA_NAME, VRNASTAKGODVU_LISTA_TITLE, VRNASTAKGODVU_LISTA_CLASS);
    // Unlike the sif keys in the other frames, the form field and the lookup field have the same
    // name here.
    Object[] bfFkVrNast = new Object[] {
        "F.oznVrNast"};
    Object[] bfPkVrNast = new Object[] {
        "F.oznVrNast"};
    bindLookup("Lookup free", VRNAST_TITLE, VRNAST_NAME, VRNAST_TITLE, VRNAST_CLASS,
               vrNastAkGodVUForm, bfFkVrNast, bfPkVrNast);
    bindLookup("Lookup grid", VRNAST_LISTA_TITLE, VRNAST_LISTA_NAME, VRNAST_LISTA_TITLE,
               VRNAST_LISTA_CLASS, vrNastAkGodVUForm, bfFkVrNast, bfPkVrNast);
  }
}
