/*
 * Grid list of NarodWrapper rows. The constructor creates the wrapper, applies its default
 * ordering and names it as the only fetch field. It then binds the code and name columns and calls
 * addToForm last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NarodWrapper;

public class NarodListaForm extends GridForm {

  protected NarodWrapper narod;
  
  public NarodListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(narod = new NarodWrapper());
    narod.setDefaultOrderBy();
    // Only the wrapper itself is listed, since both bound columns belong to it directly with no
    // nested wrapper.
    setFetchFields(new Object[]{narod});
  }

  public void setDefaultFormFields() {
    FormField sifNarodFF = new TextFormField("F.sifNarod", "Šifra nacionalnosti", "", 2, this);
    this.addFormField(sifNarodFF, narod.sifNarod);
    FormField nazNarodFF = new TextFormField("F.nazNarod", "Naziv nacionalnosti", "", 15, this);
    this.addFormField(nazNarodFF, narod.nazNarod);
  }
}
