/*
 * Opens a one-form window for KategorijaNastavaForm, registering the form and adding it as the
 * frame component. It then binds a list frame whose class name is kept as a string in
 * KATEGORIJANASTAVA_LISTA_CLASS.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasplan.KategorijaNastavaForm;

public class KategorijaNastavaFrame extends ClassicFormFrame {

  // Konstante za koricenje u bindovanim frame-ovima
  public static final String KATEGORIJANASTAVA_LISTA_NAME = "kategorijaNastava_lista";
  public static final String KATEGORIJANASTAVA_LISTA_TITLE = "Lista - Kategorija održane nastave";
  public static final String KATEGORIJANASTAVA_LISTA_CLASS = 
                             "isvu.app.standalone.gui.frame.nasplan.KategorijaNastavaListaFrame";

  protected KategorijaNastavaForm kategorijaNastavaForm;
    
  @Override
  protected void init() {

    // kreiranje formi
    kategorijaNastavaForm = new KategorijaNastavaForm(this);
    addForm (kategorijaNastavaForm);
    addFrameComponent (kategorijaNastavaForm);
        
    // The class named here is KategorijaNastavaListaFrame, but because it is passed as a string, a
    // rename would not be caught at compile time.
    bindList(KATEGORIJANASTAVA_LISTA_NAME, KATEGORIJANASTAVA_LISTA_TITLE, 
             KATEGORIJANASTAVA_LISTA_CLASS);

  }
  
}
