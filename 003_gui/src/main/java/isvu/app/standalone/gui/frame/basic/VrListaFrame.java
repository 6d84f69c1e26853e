/*
 * Opens VrListaForm in a frame with help ID "ID_VrLista". init creates and registers the form,
 * binds its list view to VrListaListaFrame by class name, then binds one lookup on the form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrListaForm;

public class VrListaFrame
  extends ClassicFormFrame {

  public static final String VRLISTA_LISTA_NAME = "vrLista_lista";
  public static final String VRLISTA_LISTA_TITLE = "Lista-Vrsta liste na razredbenom postupku";
  public static final String VRLISTA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrListaListaFrame";

  public static final String USERVU_LISTA_NAME = "userVU_lista";
  public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String USERVU_LISTA_MENU = "Lista-Visoko učilište";
  public static final String USERVU_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  protected VrListaForm vrListaForm;

  public VrListaFrame() {
    this.setHelpIDString("ID_VrLista");
  }

  protected void init() {
    this.vrListaForm = new VrListaForm(this);

    this.addForm(this.vrListaForm);

    this.addFrameComponent(this.vrListaForm);

    bindList(VRLISTA_LISTA_NAME, VRLISTA_LISTA_TITLE, VRLISTA_LISTA_CLASS);
    // The form's F.sifVU is paired with F.sifOrgJed of UserVUListaFrame. Only a "Lookup grid"
    // entry is bound, so unlike VrDokumVUFrame there is no single-record lookup for this field.
    Object[] bfFkOrgJed = new Object[] {
        "F.sifVU"};
    Object[] bfPkOrgJed = new Object[] {
        "F.sifOrgJed"};
    bindLookup("Lookup grid", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_TITLE,
               USERVU_LISTA_CLASS, vrListaForm, bfFkOrgJed, bfPkOrgJed);
  }
}
