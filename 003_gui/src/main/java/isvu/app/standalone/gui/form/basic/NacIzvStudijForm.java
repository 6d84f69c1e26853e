/*
 * Edits a single study delivery mode as a free form with two fields, its mark and its name, bound
 * to a NacIzvStudijWrapper; the name field has an empty label.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NacIzvStudijWrapper;

public class NacIzvStudijForm extends FreeForm {

  protected NacIzvStudijWrapper nacIzvStudij;

  public NacIzvStudijForm(FormFrame parentFrame) {
    super(parentFrame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    // No expand constraint is passed because the form reads no related rows. The wrapper is set
    // before the fields that reference it.
    setWrapper(nacIzvStudij=new NacIzvStudijWrapper());
    nacIzvStudij.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    FormField oznNacIzvStudijFF = new TextFormField("F.oznNacIzvStudij","Način izvođenja studija","",2,this);
    addFormField(oznNacIzvStudijFF,nacIzvStudij.oznNacIzvStudij);

    FormField nazNacIzvStudijFF = new TextFormField("F.nazNacIzvStudij","","",20,this);
    addFormField(nazNacIzvStudijFF,nacIzvStudij.nazNacIzvStudij);

  }

}
