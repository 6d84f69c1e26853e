/*
 * Edit frame built around IspitGlavaForm: init creates the form, registers it as both a form and a
 * frame component, then binds the list frame named by the three constants, adding no lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IspitGlavaForm;

@SuppressWarnings("all")

public class IspitGlavaFrame extends ClassicFormFrame {
  public static final String ISPITGLAVA_LISTA_NAME  = "ispitGlava_lista";
  public static final String ISPITGLAVA_LISTA_TITLE = "Lista-Evidencija ispita - rok";
  public static final String ISPITGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IspitGlavaListaFrame";

  protected IspitGlavaForm ispitGlavaForm;

  protected void init() {

    ispitGlavaForm = new IspitGlavaForm(this);

    addForm(ispitGlavaForm);
    addFrameComponent(ispitGlavaForm);

    bindList(ISPITGLAVA_LISTA_NAME, ISPITGLAVA_LISTA_TITLE, ISPITGLAVA_LISTA_CLASS);

  }
}
