/*
 * Builds a grid form over VrRjesPromSkolarinaWrapper with two text columns: the reason code and
 * its description. The constructor's order matters. The wrapper is created and stored first, then
 * the columns are bound to its fields, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrRjesPromSkolarinaWrapper;

/**
 * Razred koji predstavlja grid pogled na vrstu rješenja
 * promjene školarine (template shema)
 */
public class VrRjesPromSkolarinaListaForm extends GridForm {
  protected VrRjesPromSkolarinaWrapper vrRjesPromSkolarina;
  
  public VrRjesPromSkolarinaListaForm(FormFrame frame) {
    super(frame);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    // The assignment inside setWrapper keeps the wrapper in the field that setDefaultFormFields
    // reads. If the fields were bound before this method ran, that field would still be null and
    // the binding would throw.
    setWrapper(vrRjesPromSkolarina = new VrRjesPromSkolarinaWrapper());
    vrRjesPromSkolarina.setDefaultOrderBy();
    // The single-element array names the whole wrapper as the grid's fetch object.
    setFetchFields(new Object[] { vrRjesPromSkolarina });
  }

  public void setDefaultFormFields() {
    FormField sifRazlogPromSkolFF = new TextFormField("F.sifRazlogPromSkol",
        "Razlog promjene školarine", "", 4, this);
    addFormField(sifRazlogPromSkolFF, vrRjesPromSkolarina.sifRazlogPromSkola); 
    
    FormField opisRazlogPromSkolaFF = new TextFormField("F.opisRazlogPromSkola",
		 "Opis razloga promjene školarine", "",  30, this);
    addFormField(opisRazlogPromSkolaFF,  vrRjesPromSkolarina.opisRazlogPromSkola);
  }  
}
