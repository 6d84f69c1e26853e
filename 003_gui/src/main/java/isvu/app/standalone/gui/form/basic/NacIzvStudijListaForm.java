/*
 * Lists study delivery modes in a grid of two columns, mark and name, bound to a
 * NacIzvStudijWrapper built without an expand constraint. The wrapper is set up before the columns
 * that read it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NacIzvStudijWrapper;

public class NacIzvStudijListaForm extends GridForm {

  protected NacIzvStudijWrapper nacIzvStudij;

  public NacIzvStudijListaForm(FormFrame parentFrame) {
    super(parentFrame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(nacIzvStudij=new NacIzvStudijWrapper());
    nacIzvStudij.setDefaultOrderBy();
    // Only the root wrapper is listed because both columns are its own fields, with no related
    // rows to fetch.
    setFetchFields(new Object[]{nacIzvStudij});
  }

  public void setDefaultFormFields() {
    FormField oznNacIzvStudijFF = new TextFormField("F.oznNacIzvStudij","Oznaka nač.izv. studija","",2,this);
    addFormField(oznNacIzvStudijFF,nacIzvStudij.oznNacIzvStudij);

    FormField nazNacIzvStudijFF = new TextFormField("F.nazNacIzvStudij","Naziv nač.izv. studija","",20,this);
    addFormField(nazNacIzvStudijFF,nacIzvStudij.nazNacIzvStudij);

  }

}
