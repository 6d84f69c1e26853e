/*
 * Builds the detail form frame for ISVUADM.AAIPOVEZANOST. init creates one AAIPovezanostForm and
 * registers it both as a form and as a frame component. It then binds the matching list frame and
 * attaches a free lookup and a grid lookup, both of which fill the form's sifVU from an
 * organisational unit's sifOrgJed. The form object is passed to every binding, so it must be
 * assigned before the binding calls run.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AAIPovezanostForm;

 /**
  * Ova klasa je namijenjena detaljiziranom pregledu i izmjeni podataka 
  * u obrascu za tablicu ISVUADM.AAIPOVEZANOST.
  */
public class AAIPovezanostFrame extends ClassicFormFrame {

  public static final String AAIPOVEZANOST_LISTA_NAME = "aaiPovezanost_lista";
  public static final String AAIPOVEZANOST_LISTA_TITLE = "Lista-Uloga za AAI";
  public static final String AAIPOVEZANOST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AAIPovezanostListaFrame";

  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Visoko učilište";
  public static final String ORGJED_MENU = "Visoko učilište";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Ustanova";
  public static final String ORGJED_LISTA_MENU = "Lista-Ustanova";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UstanovaListaFrame";

  public static final String AAIVRSTAPOVEZANOST_NAME = "aaiVrstaPovezanost";
  public static final String AAIVRSTAPOVEZANOST_TITLE = "Vrsta uloge";
  public static final String AAIVRSTAPOVEZANOST_MENU = "Vrsta uloge";
  public static final String AAIVRSTAPOVEZANOST_CLASS = "isvu.app.standalone.gui.frame.basic.AAIVrstaPovezanostFrame";
  public static final String AAIVRSTAPOVEZANOST_LISTA_NAME = "aaiVrstaPovezanost_lista";
  public static final String AAIVRSTAPOVEZANOST_LISTA_TITLE = "Lista-Vrsta uloge";
  public static final String AAIVRSTAPOVEZANOST_LISTA_MENU = "Lista-Vrsta uloge";
  public static final String AAIVRSTAPOVEZANOST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AAIVrstaPovezanostListaFrame";


/**
 * This field is assigned only in init and is passed to both lookups, so it is null until init has
 * run.
 */
protected AAIPovezanostForm AAIPovezanost;

  public AAIPovezanostFrame(){
     setHelpIDString("ID_AAIPovezanost");
  }

  protected void init() {

    AAIPovezanost = new AAIPovezanostForm(this);
    addForm(AAIPovezanost);
    addFrameComponent(AAIPovezanost);

    bindList(AAIPOVEZANOST_LISTA_NAME,
             AAIPOVEZANOST_LISTA_TITLE,
             AAIPOVEZANOST_LISTA_CLASS);

    // F.sifVU is the form-side key and F.sifOrgJed is the key on the organisational unit side.
    // This one pair of arrays serves both lookups below, so a change here affects both of them at
    // once.
    Object[] bfFkOrgJed = { "F.sifVU"};
    Object[] bfPkOrgJed = { "F.sifOrgJed"};

    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME,
        ORGJED_MENU, ORGJED_CLASS, AAIPovezanost,
        bfFkOrgJed, bfPkOrgJed);
    // This is the grid variant of the free lookup above. It uses the same key arrays but opens
    // UstanovaListaFrame under the name orgJed_lista instead of the single-record OrgJedFrame.
    bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME,
        ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, AAIPovezanost,
        bfFkOrgJed, bfPkOrgJed);
  }
}
