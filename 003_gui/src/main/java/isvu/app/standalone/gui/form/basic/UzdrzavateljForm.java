/*
 * Edits one uzdrzavatelj record in a free layout, showing a code and a description on separate
 * lines. The constructor builds the wrapper with default ordering, binds the two text fields to
 * its columns, then calls addToForm. The wrapper has to be created first, because the fields bind
 * to its column objects.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.UzdrzavateljWrapper;

/**
 * <p>Title: Uzdrzavatelj Form</p>
 */
public class UzdrzavateljForm extends FreeForm {

  protected UzdrzavateljWrapper uzdrzavatelj;

  public UzdrzavateljForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();

    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(uzdrzavatelj = new UzdrzavateljWrapper());
    uzdrzavatelj.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    FormField f;
    f = new TextFormField("F.sifUzdrzavatelj", "Šifra uzdržavatelja", "", 2,
                          this);
    addFormField(f, uzdrzavatelj.sifUzdrzavatelj);
    // Each newline call starts the next field on a new layout row.
    simpleLayoutAddNewline();
    f = new TextFormField("F.opisUzdrzavatelj", "Opis uzdržavatelja", "", 30,
                          this);
    addFormField(f, uzdrzavatelj.opisUzdrzavatelj);
    simpleLayoutAddNewline();
  }

}
