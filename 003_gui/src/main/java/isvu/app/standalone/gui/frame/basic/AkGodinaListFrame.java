package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AkGodinaListForm;

 /**
  * Ova klasa je namijenjena detaljiziranom pregledu i izmjeni podataka 
  * u obrascu za tablicu ISVUADM.AKGODINALIST.
  */
public class AkGodinaListFrame extends ClassicFormFrame {

  public static final String AKGODINALIST_LISTA_NAME = "akGodinaList_lista";
  public static final String AKGODINALIST_LISTA_TITLE = "Lista-";
  public static final String AKGODINALIST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AkGodinaListListaFrame";


protected AkGodinaListForm akGodinaListForm;

  /**
   * No constructor is declared, so the default one runs and no help ID string is set for this
   * frame. init is the only place the form is created.
   */
  protected void init() {

    akGodinaListForm = new AkGodinaListForm(this);
    addForm(akGodinaListForm);
    addFrameComponent(akGodinaListForm);

    bindList(AKGODINALIST_LISTA_NAME,
             AKGODINALIST_LISTA_TITLE,
             AKGODINALIST_LISTA_CLASS);
  }

}
