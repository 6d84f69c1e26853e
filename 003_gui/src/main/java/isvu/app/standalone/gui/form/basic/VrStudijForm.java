/*
 * Single-record free form over VrStudijWrapper with the code and the name on separate layout
 * lines. VrStudijPadezTempListaForm looks this form up in its frame under "vrStudij" and casts it
 * to this class, then reads the current code from its wrapper. The wrapper is created before the
 * fields bind to it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrStudijWrapper;

/**
 * Razred koji predstavlja pojedinačni prikaz vrste studija
 * (template shema)
 */
public class VrStudijForm extends FreeForm {
  protected VrStudijWrapper vrStudij;

  
  public VrStudijForm(FormFrame frame) {
    super(frame);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    // Other forms read the current row through getWrapper, which returns the instance stored here.
    setWrapper(vrStudij = new VrStudijWrapper());
    vrStudij.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    FormField oznVrStudijFF = new TextFormField("F.oznVrStudij",
      "Oznaka vrste studija", "", 2, this);
    addFormField(oznVrStudijFF, vrStudij.oznVrStudij);
    simpleLayoutAddNewline();
    
    FormField nazVrStudijFF = new TextFormField("F.nazVrStudij",
                "Naziv vrste studija", "", 30, this);
    addFormField(nazVrStudijFF, vrStudij.nazVrStudij);
  }
}
