/*
 * Builds a single-record free form over VrRjesSmSkolarinaWrapper, showing the reason code and its
 * description on separate layout lines. Unlike the grid variant, it sets no fetch fields. The
 * wrapper must exist before setDefaultFormFields binds the two text fields to its columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrRjesSmSkolarinaWrapper;

/**
 * Razred koji predstavlja pojedinačni prikaz vrste rješenja
 * smanjenja školarine (template shema)
 */
public class VrRjesSmSkolarinaForm extends FreeForm {
  protected VrRjesSmSkolarinaWrapper vrRjesSmSkolarina;

  
  public VrRjesSmSkolarinaForm(FormFrame frame) {
    super(frame);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(vrRjesSmSkolarina = new VrRjesSmSkolarinaWrapper());
    vrRjesSmSkolarina.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    FormField sifRazlogSmSkolFF = new TextFormField("F.sifRazlogSmSkol",
      "Šifra razloga smanjenja školarine", "", 4, this);
    // The binding reads the wrapper field set in setDefaultWrapper, so the constructor must call
    // that method first.
    addFormField(sifRazlogSmSkolFF, vrRjesSmSkolarina.sifRazlogSmSkol);
    // Ends the current layout line, so the description field starts below the code field.
    simpleLayoutAddNewline();
    
    FormField opisRazlogSmSkolaFF = new TextFormField("F.opisRazlogSmSkola",
		 "Opis razloga smanjenja školarine", "",  30, this);
    addFormField(opisRazlogSmSkolaFF,  vrRjesSmSkolarina.opisRazlogSmSkola);
  }
}
