/*
 * Detail frame for teaching groups in a semester. init creates GrupaZaNastPredGlavaForm, registers
 * it as both the frame's form and a visible component, and binds the list named by the
 * GRUPAZANASTPREDGLAVA_LISTA constants, whose class string opens GrupaZaNastPredGlavaListaFrame.
 * No lookups are attached here.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.GrupaZaNastPredGlavaForm;

public class GrupaZaNastPredGlavaFrame
    extends ClassicFormFrame {

  public static final String GRUPAZANASTPREDGLAVA_LISTA_NAME = "grupaZaNastPredGlava_lista";
  public static final String GRUPAZANASTPREDGLAVA_LISTA_TITLE = "Grupa za nastavu u semestru";
  public static final String GRUPAZANASTPREDGLAVA_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.GrupaZaNastPredGlavaListaFrame";

  protected GrupaZaNastPredGlavaForm grupaZaNastPredGlavaForm;

  @Override
  protected void init() {
    grupaZaNastPredGlavaForm = new GrupaZaNastPredGlavaForm(this);
    addForm(grupaZaNastPredGlavaForm);
    addFrameComponent(grupaZaNastPredGlavaForm);
    bindList(GRUPAZANASTPREDGLAVA_LISTA_NAME, GRUPAZANASTPREDGLAVA_LISTA_TITLE,
        GRUPAZANASTPREDGLAVA_LISTA_CLASS);

  }

}
