/*
 * Grid form over VrStudijWrapper with a code column and a name column. setDefaultWrapper stores
 * the wrapper, applies default ordering and passes it to setFetchFields. The column bindings in
 * setDefaultFormFields read that stored wrapper, so the constructor must call them in this order.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrStudijWrapper;

/**
 * Razred grid pogled na šifrarnik vrste studija
 * (template shema)
 */
public class VrStudijListaForm extends GridForm {
  protected VrStudijWrapper vrStudij;

  public VrStudijListaForm(FormFrame frame) {
    super(frame);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(vrStudij = new VrStudijWrapper());
    vrStudij.setDefaultOrderBy();
    // The array holds only the wrapper itself, so the grid fetches its own columns and nothing
    // joined.
    setFetchFields(new Object[] { vrStudij });
  }

  public void setDefaultFormFields() {
    FormField oznVrStudijFF = new TextFormField("F.oznVrStudij",
      "Oznaka vrste studija", "", 2, this);
    addFormField(oznVrStudijFF, vrStudij.oznVrStudij);

    FormField nazVrStudijFF = new TextFormField("F.nazVrStudij",
			"Naziv vrste studija", "", 30, this);
    addFormField(nazVrStudijFF, vrStudij.nazVrStudij);
    
  }
}
