/*
 * Hosts one TipElementIzvjestajaAnketeForm with its own help ID and ties it to the list frame
 * TipElementIzvjestajaAnketeListaFrame; init creates the form, adds it as form and component, then
 * binds the list.
 */
package isvu.app.standalone.gui.frame.anketa;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.anketa.TipElementIzvjestajaAnketeForm;

public class TipElementIzvjestajaAnketeFrame extends ClassicFormFrame{
  public final static String TIPELEMENTIZVJESTAJAANKETE_LISTA_NAME  = "tipElementIzvjestajaAnkete_lista";
  public final static String TIPELEMENTIZVJESTAJAANKETE_LISTA_TITLE = "Lista - Tip elementa izvještaja ankete";
  /**
   * Passed as a string, so it must track the list frame's fully qualified name if that class
   * moves.
   */
  public final static String TIPELEMENTIZVJESTAJAANKETE_LISTA_CLASS = "isvu.app.standalone.gui.frame.anketa.TipElementIzvjestajaAnketeListaFrame";

  protected TipElementIzvjestajaAnketeForm tipElementIzvjestajaAnketeForm;

  public TipElementIzvjestajaAnketeFrame(){
    setHelpIDString("ID_tipElementIzvjestajaAnkete");
  }

  protected void init(){
    tipElementIzvjestajaAnketeForm = new TipElementIzvjestajaAnketeForm(this);
    addForm(tipElementIzvjestajaAnketeForm);
    addFrameComponent(tipElementIzvjestajaAnketeForm);

    bindList(TIPELEMENTIZVJESTAJAANKETE_LISTA_NAME, TIPELEMENTIZVJESTAJAANKETE_LISTA_TITLE, TIPELEMENTIZVJESTAJAANKETE_LISTA_CLASS);
  }
}
