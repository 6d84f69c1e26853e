/*
 * Builds the detail form frame for ISVUADM.AAIVRALGORITAM. init creates one AAIVrAlgoritamForm,
 * registers it as a form and as a frame component, and binds the list frame named by the constants
 * below. No lookups are attached.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AAIVrAlgoritamForm;

 /**
  * Ova klasa je namijenjena detaljiziranom pregledu i izmjeni podataka 
  * u obrascu za tablicu ISVUADM.AAIVRALGORITAM.
  */
public class AAIVrAlgoritamFrame extends ClassicFormFrame {

  public static final String AAIVRALGORITAM_LISTA_NAME = "aaiVrAlgoritam_lista";
  public static final String AAIVRALGORITAM_LISTA_TITLE = "Lista - Vrsta algoritma za AAI";
  public static final String AAIVRALGORITAM_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AAIVrAlgoritamListaFrame";

  protected AAIVrAlgoritamForm AAIVrAlgoritamForm;

  public AAIVrAlgoritamFrame(){
     setHelpIDString("ID_AAIVrAlgoritam");
  }

  protected void init() {

    // The form is created first because the next two calls take it as their argument.
    AAIVrAlgoritamForm = new AAIVrAlgoritamForm(this);
    addForm(AAIVrAlgoritamForm);
    addFrameComponent(AAIVrAlgoritamForm);

    bindList(AAIVRALGORITAM_LISTA_NAME,
             AAIVRALGORITAM_LISTA_TITLE,
             AAIVRALGORITAM_LISTA_CLASS);

  }

}
