/*
 * Builds the single-record window for Opcina data. init creates an OpcinaForm, registers it as
 * form and frame component, and binds the list window named by the OPCINA_LISTA constants, with no
 * lookups bound.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OpcinaForm;

public class OpcinaFrame extends ClassicFormFrame  {
  public OpcinaFrame() {
    // This is the only setup the constructor does; the form itself is built in init.
    setHelpIDString("ID_opcina");
  }
  public static final String OPCINA_LISTA_NAME = "opcina_lista";
  public static final String OPCINA_LISTA_TITLE = "Lista-Op\u0107ina";
  public static final String OPCINA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaListaFrame";

  protected OpcinaForm opcinaForm;

  protected void init() {
    opcinaForm = new OpcinaForm(this);
    addForm(opcinaForm);
    addFrameComponent(opcinaForm);

    bindList(OpcinaFrame.OPCINA_LISTA_NAME, OpcinaFrame.OPCINA_LISTA_TITLE, OpcinaFrame.OPCINA_LISTA_CLASS);
  }
}
