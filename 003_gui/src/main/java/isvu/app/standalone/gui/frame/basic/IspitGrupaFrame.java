/*
 * Edit frame built around IspitGrupaForm: init creates the form, registers it as both a form and a
 * frame component, then binds the list frame named by the three constants, with no lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IspitGrupaForm;

@SuppressWarnings("all")

public class IspitGrupaFrame extends ClassicFormFrame {
  public static final String ISPITGRUPA_LISTA_NAME  = "ispitGrupa_lista";
  public static final String ISPITGRUPA_LISTA_TITLE = "Lista-Ispitna grupa";
  public static final String ISPITGRUPA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IspitGrupaListaFrame";

  protected IspitGrupaForm ispitGrupaForm;

  protected void init() {

    ispitGrupaForm = new IspitGrupaForm(this);

    addForm(ispitGrupaForm);
    addFrameComponent(ispitGrupaForm);

    bindList(ISPITGRUPA_LISTA_NAME, ISPITGRUPA_LISTA_TITLE, ISPITGRUPA_LISTA_CLASS);

  }
}
