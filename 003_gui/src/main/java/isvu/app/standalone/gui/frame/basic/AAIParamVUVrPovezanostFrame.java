/*
 * Builds the detail form frame for ISVUADM.AAIPARAMVUVRPOVEZANOST. init creates the form,
 * registers it as a form and as a frame component, binds its list frame, and attaches two lookups
 * on the organisational unit. Both lookups get the same key arrays, so the free lookup and the
 * grid lookup fill the same form field.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AAIParamVUVrPovezanostForm;

 /**
  * Ova klasa je namijenjena detaljiziranom pregledu i izmjeni podataka 
  * u obrascu za tablicu ISVUADM.AAIPARAMVUVRPOVEZANOST.
  */
public class AAIParamVUVrPovezanostFrame extends ClassicFormFrame {

  public static final String AAIPARAMVUVRPOVEZANOST_LISTA_NAME = "aaiParamVUVrPovezanost_lista";
  public static final String AAIPARAMVUVRPOVEZANOST_LISTA_TITLE = "Lista - Parametri ustanove za vrstu povezanosti (AAI)";
  public static final String AAIPARAMVUVRPOVEZANOST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AAIParamVUVrPovezanostListaFrame";

  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
  public static final String ORGJED_MENU = "Ustrojstvena jedinica";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  public static final String ORGJED_LISTA_NAME = "ustanova_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista - Visoko učilište";
  public static final String ORGJED_LISTA_MENU = "Lista - Visoko učilište";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UstanovaListaFrame";


  /**
   * This field is assigned only in init and is handed to both lookups, so it stays null until init
   * has run.
   */
  protected AAIParamVUVrPovezanostForm AAIParamVUVrPovezanost;

  public AAIParamVUVrPovezanostFrame(){
     setHelpIDString("ID_AAIParamVUVrPovezanost");
  }

  protected void init() {

    AAIParamVUVrPovezanost = new AAIParamVUVrPovezanostForm(this);
    addForm(AAIParamVUVrPovezanost);
    addFrameComponent(AAIParamVUVrPovezanost);

    bindList(AAIPARAMVUVRPOVEZANOST_LISTA_NAME,
             AAIPARAMVUVRPOVEZANOST_LISTA_TITLE,
             AAIPARAMVUVRPOVEZANOST_LISTA_CLASS);

    // F.sifVU is the form-side key and F.sifOrgJed is the key it is matched against on the
    // organisational unit side. One pair of arrays serves both lookups, so a change here affects
    // both, and the two arrays must stay the same length and order.
    Object[] bfFkOrgJed = { "F.sifVU"};
    Object[] bfPkOrgJed = { "F.sifOrgJed"};

    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME,
        ORGJED_MENU, ORGJED_CLASS, AAIParamVUVrPovezanost,
        bfFkOrgJed, bfPkOrgJed);
    // This is the grid variant of the lookup above. It uses the same keys but opens the class in
    // ORGJED_LISTA_CLASS under the name ustanova_lista, giving the user a list to pick from.
    bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME,
        ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, AAIParamVUVrPovezanost,
        bfFkOrgJed, bfPkOrgJed);
  }
}
