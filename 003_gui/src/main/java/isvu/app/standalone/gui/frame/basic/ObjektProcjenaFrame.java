/*
 * Hosts an ObjektProcjenaForm and binds a list frame by a fixed name, title and class name; it
 * registers no lookups, help ID or opening hook.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ObjektProcjenaForm;

public class ObjektProcjenaFrame extends ClassicFormFrame  {

  public static final String OBJEKTPROCJENA_LISTA_NAME = "objektProcjena_lista";
  public static final String OBJEKTPROCJENA_LISTA_TITLE = "Lista-Objekt procjene na anketi";
  /**
   * Given as text, so moving or renaming ObjektProcjenaListaFrame is not caught when compiling.
   */
  public static final String OBJEKTPROCJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ObjektProcjenaListaFrame";

  protected ObjektProcjenaForm objektProcjenaForm;

  protected void init() {
    objektProcjenaForm = new ObjektProcjenaForm(this);
    addForm(objektProcjenaForm);
    addFrameComponent(objektProcjenaForm);
    bindList(OBJEKTPROCJENA_LISTA_NAME, OBJEKTPROCJENA_LISTA_TITLE,
          OBJEKTPROCJENA_LISTA_CLASS);

  }

}
