/*
 * Opens VrDokumVUForm in a frame and wires its lookups. init creates the form, registers it with
 * addForm and addFrameComponent, and binds its list view. It then calls bindLookup eight times.
 * For each of four key fields of the form, it binds one "Lookup free" entry naming a single-record
 * frame and one "Lookup grid" entry naming a list frame. Each binding pairs an array of form
 * fields with an array of fields in the looked-up frame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrDokumVUForm;

public class VrDokumVUFrame
  extends ClassicFormFrame {

  public static final String VRDOKUMVU_LISTA_NAME = "vrDokumVU_lista";
  public static final String VRDOKUMVU_LISTA_TITLE = "Lista-Vrsta dokumanta na visokom učilištu";
  public static final String VRDOKUMVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumVUListaFrame";

  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
  public static final String ORGJED_MENU = "Ustrojstvena jedinica";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";
  public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";
  public static final String ORGJED_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
  /**
   * VRDOKUM_LISTA_NAME, VRDOKUM_LISTA_TITLE and VRDOKUM_LISTA_CLASS repeat the values of
   * VrDokumFrame's list constants. The class strings here name VrDokumFrame and VrDokumListaFrame.
   */
  public static final String VRDOKUM_NAME = "vrDokum";
  public static final String VRDOKUM_TITLE = "Vrsta dokumenta";
  public static final String VRDOKUM_MENU = "Vrsta dokumenta";
  public static final String VRDOKUM_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumFrame";
  public static final String VRDOKUM_LISTA_NAME = "vrDokum_lista";
  public static final String VRDOKUM_LISTA_TITLE = "Lista-Vrsta dokumenta";
  public static final String VRDOKUM_LISTA_MENU = "Lista-Vrsta dokumenta";
  public static final String VRDOKUM_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrDokumListaFrame";
  public static final String DUZNOST_NAME = "duznost";
  public static final String DUZNOST_TITLE = "Dužnost";
  public static final String DUZNOST_MENU = "Dužnost";
  public static final String DUZNOST_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLFrame";
  public static final String DUZNOST_LISTA_NAME = "duznost_lista";
  public static final String DUZNOST_LISTA_TITLE = "Lista-Dužnost";
  public static final String DUZNOST_LISTA_MENU = "Lista-Dužnost";
  public static final String DUZNOST_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.katalog.DuznostMLListaFrame";

  protected VrDokumVUForm vrDokumVUForm;

  public VrDokumVUFrame() {
    this.setHelpIDString("ID_vrDokumVU");
  }

  protected void init() {
    this.vrDokumVUForm = new VrDokumVUForm(this);

    this.addForm(this.vrDokumVUForm);

    this.addFrameComponent(this.vrDokumVUForm);

    bindList(VRDOKUMVU_LISTA_NAME, VRDOKUMVU_LISTA_TITLE, VRDOKUMVU_LISTA_CLASS);
    // The form must already exist here because every bindLookup below receives vrDokumVUForm. Each
    // Fk array lists the form's field and the Pk array the matching field of the looked-up frame,
    // one element each. For example, the form's F.sifVU is paired with F.sifOrgJed of OrgJedFrame
    // and OrgJedListaFrame.
    Object[] bfFkOrgJed = new Object[] {
        "F.sifVU"};
    Object[] bfPkOrgJed = new Object[] {
        "F.sifOrgJed"};
    Object[] bfFkVrDokum = new Object[] {
        "F.sifVrDokum"};
    Object[] bfPkVrDokum = new Object[] {
        "F.sifVrDokum"};
    // Two form fields, F.sifDuznost1 and F.sifDuznost2, both map to the same F.sifDuznost key, so
    // the Duznost frames are bound twice below, once per field.
    Object[] bfFkDuznost1 = new Object[] {
        "F.sifDuznost1"};
    Object[] bfPkDuznost1 = new Object[] {
        "F.sifDuznost"};
    Object[] bfFkDuznost2 = new Object[] {
        "F.sifDuznost2"};
    Object[] bfPkDuznost2 = new Object[] {
        "F.sifDuznost"};
    // Each key is bound twice with the same arrays: "Lookup free" with the single-record frame
    // class and "Lookup grid" with the list frame class.
    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS,
               vrDokumVUForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE,
               ORGJED_LISTA_CLASS, vrDokumVUForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup free", VRDOKUM_TITLE, VRDOKUM_NAME, VRDOKUM_TITLE, VRDOKUM_CLASS,
               vrDokumVUForm, bfFkVrDokum, bfPkVrDokum);
    bindLookup("Lookup grid", VRDOKUM_LISTA_TITLE, VRDOKUM_LISTA_NAME, VRDOKUM_LISTA_TITLE,
               VRDOKUM_LISTA_CLASS, vrDokumVUForm, bfFkVrDokum, bfPkVrDokum);
    bindLookup("Lookup free", DUZNOST_TITLE, DUZNOST_NAME, DUZNOST_TITLE, DUZNOST_CLASS,
               vrDokumVUForm, bfFkDuznost1, bfPkDuznost1);
    bindLookup("Lookup grid", DUZNOST_LISTA_TITLE, DUZNOST_LISTA_NAME, DUZNOST_LISTA_TITLE,
               DUZNOST_LISTA_CLASS, vrDokumVUForm, bfFkDuznost1, bfPkDuznost1);
    bindLookup("Lookup free", DUZNOST_TITLE, DUZNOST_NAME, DUZNOST_TITLE, DUZNOST_CLASS,
               vrDokumVUForm, bfFkDuznost2, bfPkDuznost2);
    bindLookup("Lookup grid", DUZNOST_LISTA_TITLE, DUZNOST_LISTA_NAME, DUZNOST_LISTA_TITLE,
               DUZNOST_LISTA_CLASS, vrDokumVUForm, bfFkDuznost2, bfPkDuznost2);
  }
}
