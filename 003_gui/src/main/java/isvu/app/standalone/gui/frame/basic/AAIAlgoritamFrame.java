/*
 * Builds the detail form frame for ISVUADM.AAIALGORITAM rows. init creates one AAIAlgoritamForm
 * and registers it both as a form and as a frame component. It then binds the matching list frame,
 * so the user can switch to a grid view.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AAIAlgoritamForm;

 /**
  * Ova klasa je namijenjena detaljiziranom pregledu i izmjeni podataka 
  * u obrascu za tablicu ISVUADM.AAIALGORITAM.
  */
public class AAIAlgoritamFrame extends ClassicFormFrame {

  public static final String AAIALGORITAM_LISTA_NAME = "aaialgoritam_lista";
  public static final String AAIALGORITAM_LISTA_TITLE = "Lista - Algoritam za AAI";
  /**
   * The class name is a plain string, so the compiler does not check it. Renaming
   * AAIAlgoritamListaFrame means updating this value by hand.
   */
  public static final String AAIALGORITAM_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AAIAlgoritamListaFrame";

  protected AAIAlgoritamForm AAIAlgoritamForm;

  public AAIAlgoritamFrame(){
     setHelpIDString("ID_AAIAlgoritam");
  }

  protected void init() {

    AAIAlgoritamForm = new AAIAlgoritamForm(this);
    addForm(AAIAlgoritamForm);
    addFrameComponent(AAIAlgoritamForm);

    bindList(AAIALGORITAM_LISTA_NAME,
             AAIALGORITAM_LISTA_TITLE,
             AAIALGORITAM_LISTA_CLASS);

  }


}
