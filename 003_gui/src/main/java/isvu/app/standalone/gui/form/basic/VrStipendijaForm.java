/*
 * Single-record free form over VrStipendijaWrapper that shows the code and the description on
 * separate layout lines. The constructor creates the wrapper with its default ordering, then binds
 * the two text fields to its columns, then calls addToForm. No fetch fields are set, unlike the
 * grid form for the same wrapper type.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrStipendijaWrapper;

/**
 * Razred koji predstavlja pojedinačni prikaz vrste stipendije
 * (template shema)
 */
public class VrStipendijaForm extends FreeForm {
  protected VrStipendijaWrapper vrStipendija;

  
  public VrStipendijaForm(FormFrame frame) {
    super(frame);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(vrStipendija = new VrStipendijaWrapper());
    vrStipendija.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    FormField sifVrStipendijaFF = new TextFormField("F.sifVrStipendija",
      "Šifra vrste stipendije", "", 3, this);
    addFormField(sifVrStipendijaFF, vrStipendija.sifVrStipendija);
    // Each field is followed by a newline, so the code and the description occupy lines of their
    // own.
    simpleLayoutAddNewline();

    FormField opisVrStipendijaFF = new TextFormField("F.opisVrStipendija",
		"Opis vrste stipendije", "", 30, this);
    addFormField(opisVrStipendijaFF, vrStipendija.opisVrStipendija);
    simpleLayoutAddNewline();
  }
}
