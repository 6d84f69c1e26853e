/*
 * Single-record form over one NarodWrapper, with two text fields (code and name) bound to its own
 * columns. Unlike NarodListaForm, it registers no fetch fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NarodWrapper;

public class NarodForm extends FreeForm {

  protected NarodWrapper narod;
  
  /**
   * The wrapper is set before the fields because both bindings read narod.sifNarod and
   * narod.nazNarod.
   */
  public NarodForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(narod = new NarodWrapper());
    narod.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    FormField sifNarodFF = new TextFormField("F.sifNarod", "Šifra nacionalnosti", "", 2, this);
    this.addFormField(sifNarodFF, narod.sifNarod);
    // simpleLayoutAddNewline follows every field in this form, including the last.
    simpleLayoutAddNewline();
    FormField nazNarodFF = new TextFormField("F.nazNarod", "Naziv nacionalnosti", "", 15, this);
    this.addFormField(nazNarodFF, narod.nazNarod);
    simpleLayoutAddNewline();
  }
}
