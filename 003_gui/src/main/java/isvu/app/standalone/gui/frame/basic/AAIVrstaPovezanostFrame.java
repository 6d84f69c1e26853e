/*
 * Builds the detail form frame for ISVUADM.AAIVRSTAPOVEZANOST. init creates the form, registers it
 * as a form and as a frame component, and binds the list frame. No lookups are attached.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AAIVrstaPovezanostForm;

 /**
  * Ova klasa je namijenjena detaljiziranom pregledu i izmjeni podataka 
  * u obrascu za tablicu ISVUADM.AAIVRSTAPOVEZANOST.
  */
public class AAIVrstaPovezanostFrame extends ClassicFormFrame {

  public static final String AAIVRSTAPOVEZANOST_LISTA_NAME = "aaiVrstaPovezanost_lista";
  public static final String AAIVRSTAPOVEZANOST_LISTA_TITLE = "Lista - Vrsta povezanosti s ustanovom (AAI)";
  /**
   * The fully qualified class name is a plain string, so the compiler does not check it. Renaming
   * AAIVrstaPovezanostListaFrame means updating it here.
   */
  public static final String AAIVRSTAPOVEZANOST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AAIVrstaPovezanostListaFrame";


protected AAIVrstaPovezanostForm AAIVrstaPovezanost;

  public AAIVrstaPovezanostFrame(){
     setHelpIDString("ID_aaiVrstaPovezanost");
  }

  protected void init() {

    AAIVrstaPovezanost = new AAIVrstaPovezanostForm(this);
    addForm(AAIVrstaPovezanost);
    addFrameComponent(AAIVrstaPovezanost);

    bindList(AAIVRSTAPOVEZANOST_LISTA_NAME,
             AAIVRSTAPOVEZANOST_LISTA_TITLE,
             AAIVRSTAPOVEZANOST_LISTA_CLASS);
  }

}
