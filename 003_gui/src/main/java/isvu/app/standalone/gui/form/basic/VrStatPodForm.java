/*
 * Builds a single-record free form over VrStatPodWrapper with a code field and a description
 * field, each followed by a newline in the simple layout. The wrapper is created and given its
 * default ordering before the fields bind to its columns. addToForm is called last, after both
 * fields are registered.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrStatPodWrapper;

/**
 * Razred koji predstavlja pojedinačni prikaz šifrarnika
 * statusa podatka (template shema)
 */
public class VrStatPodForm extends FreeForm {
  protected VrStatPodWrapper vrStatPod;

  
  public VrStatPodForm(FormFrame frame) {
    super(frame);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    // The wrapper is kept in vrStatPod because setDefaultFormFields binds to its columns; it must
    // be set before that method runs.
    setWrapper(vrStatPod = new VrStatPodWrapper());
    vrStatPod.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    FormField sifVrStatPodFF = new TextFormField("F.sifVrStatPod",
      "Šifra", "", 4, this);
    addFormField(sifVrStatPodFF, vrStatPod.sifVrStatPod);
    simpleLayoutAddNewline();

    FormField opisVrStatPodFF = new TextFormField("F.opisVrStatPod", "Opis",
			"", 30, this);
    addFormField(opisVrStatPodFF, vrStatPod.opisVrStatPod);
    simpleLayoutAddNewline();
  }
}
