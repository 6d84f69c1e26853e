/*
 * Holds a single list form, created with this frame as owner in init and registered both as a form
 * and as a frame component. Unlike some sibling list frames, it declares no preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudProgUpisnikListaForm;

public class StudProgUpisnikListaFrame extends ClassicFormFrame {

  protected StudProgUpisnikListaForm studProgUpisnikListaForm;

  protected void init() {
    studProgUpisnikListaForm = new StudProgUpisnikListaForm(this);
    addForm(studProgUpisnikListaForm);
    addFrameComponent(studProgUpisnikListaForm);
  }
}
