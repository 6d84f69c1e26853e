/*
 * Lists uzdrzavatelj records in a grid with a code column and a description column. Unlike the
 * free form, it also registers the wrapper as the fetch field. Its fields are added without layout
 * newlines, so they form the grid's columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.UzdrzavateljWrapper;

/**
 * <p>Title: Uzdrzavatelj Lista Form</p>
 */
public class UzdrzavateljListaForm extends GridForm {

  protected UzdrzavateljWrapper uzdrzavatelj;

  public UzdrzavateljListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();

    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(uzdrzavatelj = new UzdrzavateljWrapper());
    uzdrzavatelj.setDefaultOrderBy();
    // The grid fetches rows into this wrapper, whose fields the two columns are bound to.
    setFetchFields(new Object[] {uzdrzavatelj});
  }

  public void setDefaultFormFields() {
    FormField f;
    f = new TextFormField("F.sifUzdrzavatelj", "Šifra uzdržavatelja", "", 2,
                          this);
    addFormField(f, uzdrzavatelj.sifUzdrzavatelj);
    f = new TextFormField("F.opisUzdrzavatelj", "Opis uzdržavatelja", "", 30,
                          this);
    addFormField(f, uzdrzavatelj.opisUzdrzavatelj);
  }

}
