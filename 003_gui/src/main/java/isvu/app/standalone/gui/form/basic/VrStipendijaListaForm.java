/*
 * Grid form over VrStipendijaWrapper with a code column and a description column.
 * setDefaultWrapper stores the wrapper, sets its default ordering and registers it as the single
 * fetch object. setDefaultFormFields binds columns to that stored instance, so it depends on
 * running second.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrStipendijaWrapper;

/**
 * Razred grid pogled na šifrarnik vrste stipendije
 * (template shema)
 */
public class VrStipendijaListaForm extends GridForm {
  protected VrStipendijaWrapper vrStipendija;

  public VrStipendijaListaForm(FormFrame frame) {
    super(frame);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(vrStipendija = new VrStipendijaWrapper());
    vrStipendija.setDefaultOrderBy();
    // The grid fetches through the same wrapper whose fields the columns are bound to.
    setFetchFields(new Object[] { vrStipendija });
  }

  public void setDefaultFormFields() {
    FormField sifVrStipendijaFF = new TextFormField("F.sifVrStipendija",
      "Šifra vrste stipendije", "", 2, this);
    addFormField(sifVrStipendijaFF, vrStipendija.sifVrStipendija);

    FormField opisVrStipendijaFF = new TextFormField("F.opisVrStipendija",
		"Opis vrste stipendije", "", 30, this);
    addFormField(opisVrStipendijaFF, vrStipendija.opisVrStipendija);
  }
}
